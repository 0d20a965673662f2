package usda.weru.remoteDataAccess.remoteFiles.dbFile.soil;

import java.io.IOException;
import java.util.List;

/**
 * A map unit of a legend on the soil-data server; its children are components.
 */
public class SoilFileMapunit extends SoilFile {

    /**
     * @param name the map unit's name on the server
     * @param path the map unit's path on the server, "/legend/map unit"
     */
    public SoilFileMapunit(String name, String path) {
        super(name, path);
    }

    @Override
    public List<SoilFile> listChildren() throws IOException {
        // Component paths become "/L/M/file". download takes the file name from the last segment.
        return list(getPath(), name -> new SoilFileComponent(name, getPath() + "/" + name));
    }
}
