import java.io.BufferedReader;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;

import usda.weru.weps.reports.query.parse.HydrobalParser;
import usda.weru.weps.reports.query.parse.Interval;

/**
 * Short example that calls the program's libraries. Run it from the repository root after the build:
 * {@code java -cp 'target/classes:target/lib/*' examples/LibrariesExample.java}
 */
public class LibrariesExample {

    public static void main(String[] args) throws Exception {
        parsers();
    }

    /**
     * Output parsers: parses examples/hydrobal.out, splits the first season line of
     * examples/season.out (a two-year rotation) into crop intervals, and reads the hydrobal values
     * at each interval's planting and termination.
     */
    static void parsers() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        HydrobalParser hydro = new HydrobalParser();
        hydro.parse("examples/hydrobal.out");
        System.out.println("hydrobal cycles: " + hydro.cycle());
        if (hydro.cycle() == 0) {
            return; // the parser has reported the line it could not read
        }
        String[] seasonLine;
        try (BufferedReader in = new BufferedReader(new FileReader("examples/season.out"))) {
            seasonLine = Interval.getLine(in).split("\\|", -1);
        }
        for (Interval inter : Interval.generateProperIntervals(seasonLine, 2)) {
            Date plant = inter.getPlant();
            System.out.println(inter.getCrop() + ": " + format.format(inter.getBegin()) + " to "
                    + format.format(inter.getTermin()) + ", " + inter.getLengthDays() + " days, planted "
                    + format.format(plant) + " (crop then: " + hydro.getData(1, plant, "cropName", 0)
                    + ", soil water at the start " + hydro.getData(1, plant, "Startswc", 0) + ")");
            for (Interval piece : inter.assembleMultiHarv()) {
                System.out.println("  growth " + format.format(piece.getBegin()) + " to "
                        + format.format(piece.getTermin()) + ", " + piece.getLengthDays() + " days, rain "
                        + hydro.getData(1, piece.getTermin(), "rain", 0) + ", transpiration "
                        + hydro.getData(1, piece.getTermin(), "trans", 0));
            }
        }
    }
}
