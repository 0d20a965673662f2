package usda.weru.remoteDataAccess.remoteFiles.dbFile.soil;

import java.util.ArrayList;
import java.util.List;

/**
 * A component of a map unit on the soil-data server: one soil file. The tree shows the file's
 * name without its extension.
 */
public class SoilFileComponent extends SoilFile {

    /**
     * @param fileName the soil file's name on the server
     * @param path the soil file's path on the server, "/legend/map unit/file"
     */
    public SoilFileComponent(String fileName, String path) {
        // Only the last extension is dropped: "clay.loam.sol" shows as "clay.loam". A name with no
        // dot shows unchanged.
        super(fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName, path);
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public List<SoilFile> listChildren() {
        // A component asks the server nothing and has no children. Each call returns a new empty
        // list.
        return new ArrayList<>();
    }
}
