package usda.weru.weps;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Writes a small run directory for the report tests: the run file and the output files that the
 * detail and summary reports read, in their layouts.
 */
public class SampleRun {

    public static final String STIR = "Date|Operation|Crop|STIR|Energy (MJ/ha)|Crop sequence|Last harvest\n"
            + "15/04/2001|Chisel plow||45.2|120.5|1|0\n"
            + "01/05/2001|Planter|Corn|2.4|25.3|1|0\n"
            + "15/10/2001|Harvest|Corn|0.1|60.2|1|1\n"
            + "\n"
            + "20/10/2001|Disk||30.5|80.1|2|0\n"
            + "# soybean year\n"
            + "10/05/2002|Drill|Soybean|1.8|22.0|2|0\n"
            + "05/10/2002|Harvest|Soybean|0.1|55.0|2|1\n";

    /**
     * @param dir the run directory, made if missing
     * @return the run directory
     */
    public static Path write(Path dir) throws IOException {
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("weps.run"), "# run file\n\nRFD-Location=Riley County\n"
                + "RFD-Soil=Smolan silt loam\nRFD-Note=a=b\nPlain=not a report value\n");
        Files.writeString(dir.resolve("stir_energy.out"), STIR);
        Files.writeString(dir.resolve("sci_energy.out"), "# SCI|energy\n0.35|412.6\n0.21|0.66|-0.12\n"
                + "1.2|0.5|0.8|3.1\n3.4|1.25|0.80|41.5\n1.0\n");
        Files.writeString(dir.resolve("season.out"), "Crop|Biomass (kg/m^2)\nCorn|1.62\n");
        Files.writeString(dir.resolve("harvest_en.out"), "Crop|Yield (kg/m^2)\nCorn|0.98\n");
        return dir;
    }
}
