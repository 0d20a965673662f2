package usda.weru.remoteDataAccess.remoteFiles.dbFile.soil;

import java.io.IOException;
import java.util.List;

/**
 * A soil survey legend on the soil-data server; its children are map units.
 */
public class SoilFileLegend extends SoilFile {

    /**
     * @param name the legend's name on the server
     */
    public SoilFileLegend(String name) {
        // Legends sit at the top of the tree, so the path is "/" and the name.
        super(name, "/" + name);
    }

    /**
     * Asks the server for every legend it holds.
     * @return the legends, in the server's order
     * @throws IOException when the server cannot be reached or refuses
     */
    public static List<SoilFile> listLegends() throws IOException {
        // The empty path lists the top folder, which holds the legends.
        return list("", SoilFileLegend::new);
    }

    @Override
    public List<SoilFile> listChildren() throws IOException {
        // A map unit's path is this legend's path, a "/" and its name, for example "/L/M". The
        // name is sent unquoted; fetch quotes it.
        return list(getPath(), name -> new SoilFileMapunit(name, getPath() + "/" + name));
    }
}
