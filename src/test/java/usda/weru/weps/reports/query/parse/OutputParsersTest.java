/*
 * Checks the hydrobal and harvest parsers and the season interval builder on records built here,
 * in the space-padded day/month/year form that WepsDateUtils parses. Records are joined with '|'
 * into lines, and getData looks a value up by data line, date, key and position among records
 * sharing that date. Interval cases build season lines for rotations of two and three years and
 * check the crops, dates and lengths in days that generateProperIntervals and assembleMultiHarv
 * return, with and without a crop filter, along with leap-day counting and text that is no date.
 */
package usda.weru.weps.reports.query.parse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import usda.weru.weps.wepsDate.WepsDateUtils;

/**
 * Reads hydrobal and harvest files and season lines made here, through the parsers and Interval.
 */
class OutputParsersTest {

    @TempDir
    Path c_dir;

    private static Date d(String text) throws ParseException {
        // Expected dates come from the same WEPS parser, so they compare equal to those the
        // parsers build.
        return WepsDateUtils.parseDateWeps(text);
    }

    private String write(String name, String... lines) throws IOException {
        // Writes one line per argument and returns the path as a string, the form the parsers
        // take.
        return Files.write(c_dir.resolve(name), List.of(lines)).toString();
    }

    /** One 19-field hydrobal record: date, crop, then five key groups, the last two with a prefix. */
    private static String hydro(String date, String crop, int rain) {
        // Each key group lists its keys, separated by commas, followed by one value per key; the
        // End swc value is rain + 20, so rain 9 gives 29.
        return date + "|" + crop + "|rain,irrigation|" + rain + "|1|trans,evap,runoff,drain|2|3|4|5"
                + "|wateruse_eff,falloweff|0.6|0.1|Start swc,snow|20|0|End swc,snow|" + (rain + 20) + "|0";
    }

    /** One 25-field season record: planting, termination, crop and 22 values. */
    private static String season(String plant, String term, String crop) {
        // The repeat adds seasonCycleLength - 3 zero fields, so each record has exactly
        // seasonCycleLength fields.
        return plant + "|" + term + "|" + crop + "|0".repeat(Interval.seasonCycleLength - 3);
    }

    @Test
    void hydrobalGroupsPrefixesAndRecordsSharingADate() throws Exception {
        HydrobalParser parser = new HydrobalParser();
        // The comment line adds no cycle; the line with three records becomes cycle 1 and the last
        // line cycle 2.
        parser.parse(write("hydrobal.out", "# cycle lines",
                hydro(" 1/ 5/2", "fallow", 7) + "|" + hydro(" 1/ 5/2", "corn", 9) + "|"
                        + hydro("15/ 7/2", "corn", 11),
                hydro(" 1/ 5/2", "wheat", 3)));

        assertEquals(2, parser.cycle());
        Date may = d("01/05/0002");
        // Two records share 1 May of year 2, so position 0 is fallow and 1 is corn, in their order
        // on the line.
        assertEquals("fallow", parser.getData(1, may, "cropName", 0));
        assertEquals("corn", parser.getData(1, may, "cropName", 1));
        assertEquals("9", parser.getData(1, may, "rain", 1));
        // drain is the fourth key of its group and takes the fourth value, 5.
        assertEquals("5", parser.getData(1, may, "drain", 0));
        // A prefixed group joins its prefix, without the space, to the key name: Start swc gives
        // Startswc, End swc gives Endswc.
        assertEquals("20", parser.getData(1, may, "Startswc", 0));
        // Corn's End swc is its rain plus 20: 9 + 20 = 29.
        assertEquals("29", parser.getData(1, may, "Endswc", 1));
        assertEquals("31", parser.getData(1, d("15/ 7/2"), "Endswc", 0));
        assertEquals("3", parser.getData(2, may, "rain", 0));

        // Null covers a date with no record, a key seen only inside a prefixed group, and a
        // position past the records of that date.
        assertNull(parser.getData(1, d(" 2/ 5/2"), "rain", 0));
        assertNull(parser.getData(1, may, "swc", 0));
        assertNull(parser.getData(1, may, "rain", 2));
    }

    @Test
    void harvestRecordsByDate() throws Exception {
        HarvestParser parser = new HarvestParser();
        // Two 13-field records on one line, so both belong to cycle 1.
        parser.parse(write("harvest.out",
                " 1/ 6/1|H|alfalfa|3.1|Mg/ha|1.2|Mg/ha|0.7|-|3.5|Mg/ha|12|%"
                        + "|15/ 7/2|H|corn|9.5|Mg/ha|8.0|Mg/ha|0.5|-|11|Mg/ha|15|%"));

        assertFalse(parser.isEmpty());
        assertEquals("corn", parser.getData(1, d("15/ 7/2"), "cropName", 0));
        assertEquals("3.1", parser.getData(1, d(" 1/ 6/1"), "dryYield", 0));
        // Same day and month as the alfalfa record but year 2, so nothing matches.
        assertNull(parser.getData(1, d(" 1/ 6/2"), "dryYield", 0));
    }

    /**
     * Rotation of two years: alfalfa planted in the year before the line (year 0) and cut twice,
     * then corn; the alfalfa interval wraps from the corn harvest past the rotation end.
     */
    @Test
    void seasonLineWithCropChangeMultiHarvestAndWrap() throws Exception {
        String line = season(" 1/ 8/0", " 1/ 6/1", "alfalfa") + "|" + season(" 1/ 8/0", " 1/ 8/1", "alfalfa")
                + "|" + season(" 1/ 5/2", "15/ 7/2", "corn");
        // 2 is the rotation length in years.
        List<Interval> intervals = Interval.generateProperIntervals(line.split("\\|", -1), 2);

        assertEquals(2, intervals.size());
        Interval alfalfa = intervals.get(0);
        assertEquals("alfalfa", alfalfa.getCrop());
        // The alfalfa interval runs from the corn harvest, 15 Jul year 2, across the rotation end
        // to its last cut, 1 Aug year 1; its year-0 planting is moved by the rotation length to
        // year 2.
        assertEquals(d("15/ 7/2"), alfalfa.getBegin());
        assertEquals(d(" 1/ 8/1"), alfalfa.getTermin());
        assertEquals(d(" 1/ 8/2"), alfalfa.getPlant());
        // 15 Jul year 2 to 15 Jul year 3 is 365 days, plus 17 to 1 Aug, gives 382.
        assertEquals(382, alfalfa.getLengthDays());
        assertTrue(alfalfa.isMultiHarv());
        List<Interval> cuts = alfalfa.assembleMultiHarv();
        assertEquals(2, cuts.size());
        assertEquals(alfalfa.getPlant(), cuts.get(0).getBegin());
        // The first cut runs from planting, 1 Aug year 2, to 1 Jun of the wrapped year: 153 days
        // to the new year plus 151 gives 304; the second, 1 Jun to 1 Aug, is 30 + 31 = 61.
        assertEquals(304, cuts.get(0).getLengthDays());
        assertEquals(61, cuts.get(1).getLengthDays());

        Interval corn = intervals.get(1);
        assertEquals("corn", corn.getCrop());
        assertEquals(d(" 1/ 8/1"), corn.getBegin());
        // 1 Aug year 1 to 15 Jul year 2 is 365 - 17 = 348.
        assertEquals(348, corn.getLengthDays());
        assertFalse(corn.isMultiHarv());
        // A single-harvest crop still yields one interval, from planting on 1 May to harvest on 15
        // Jul: 31 + 30 + 14 = 75.
        assertEquals(75, corn.assembleMultiHarv().get(0).getLengthDays());
    }

    /**
     * Three-year rotations of winter wheat, sorghum and oat hay cut twice; filtered to wheat and
     * sorghum, the oat hay cuts go with the oat hay, whether it comes last or in the middle.
     */
    @Test
    void filteredOutCropDropsItsHarvestsAndCropNamesAreTrimmed() throws Exception {
        String wheat = season(" 1/10/0", "15/ 7/1", "winter wheat");
        java.util.ArrayList<String> filter = new java.util.ArrayList<>(List.of("winter wheat", "sorghum"));
        String[] oatLast = (wheat + "|" + season("15/ 5/2", " 1/10/2", "sorghum") + "|"
                + season(" 1/ 4/3", "20/ 6/3", "oat hay") + "|" + season(" 1/ 4/3", " 5/ 9/3", "oat hay")).split("\\|", -1);
        String[] oatMiddle = (wheat + "|" + season(" 1/ 4/2", "20/ 6/2", "oat hay") + "|"
                + season(" 1/ 4/2", " 5/ 9/2", "oat hay") + "|" + season("15/ 5/3", " 1/10/3", "sorghum")).split("\\|", -1);
        for (String[] line : List.of(oatLast, oatMiddle)) {
            // Both orders must give the same kept crops and the same lengths.
            List<Interval> kept = Interval.generateProperIntervals(line, 3, filter);
            assertEquals(List.of("winter wheat", "sorghum"), kept.stream().map(Interval::getCrop).toList());
            // Wheat's planting moves from year 0 to year 3, so its 1 Oct to 15 Jul span crosses
            // the Feb 29 of year 4: 92 + 196 = 288.
            assertEquals(List.of(288), kept.get(0).assembleMultiHarv().stream().map(Interval::getLengthDays).toList());
            // 15 May to 1 Oct is 17 + 30 + 31 + 31 + 30 = 139.
            assertEquals(List.of(139), kept.get(1).assembleMultiHarv().stream().map(Interval::getLengthDays).toList());
        }
        List<Interval> all = Interval.generateProperIntervals(oatLast, 3);
        assertEquals(3, all.size());
        // Unfiltered, oat hay's cuts are 1 Apr to 20 Jun, 30 + 31 + 19 = 80, and 20 Jun to 5 Sep,
        // 11 + 31 + 31 + 4 = 77.
        assertEquals(List.of(80, 77), all.get(2).assembleMultiHarv().stream().map(Interval::getLengthDays).toList());
        assertEquals(288, all.get(0).assembleMultiHarv().get(0).getLengthDays());

        // grass continues across the rotation end into its own first cut: the filter keeps corn alone
        String[] grassWraps = (season(" 1/ 4/1", "15/ 6/1", "grass") + "|" + season(" 1/ 5/2", "15/ 9/2", "corn")
                + "|" + season(" 1/ 4/1", " 1/10/2", "grass")).split("\\|", -1);
        assertEquals(List.of("corn"), Interval.generateProperIntervals(grassWraps, 2,
                new java.util.ArrayList<>(List.of("corn"))).stream().map(Interval::getCrop).toList());

        // one record, one crop cut twice, and grass that continues into its own first cut at the wrap
        String grass = season(" 1/ 4/1", "15/ 6/1", " grass ");
        for (String line : List.of(grass, grass + "|" + season(" 1/ 4/1", " 1/ 9/1", " grass "),
                grass + "|" + season(" 1/ 5/2", "15/ 9/2", "corn") + "|" + season(" 1/ 4/1", " 1/10/2", " grass "))) {
            for (Interval interval : Interval.generateProperIntervals(line.split("\\|", -1), 2)) {
                // The padding around " grass " must be gone from every interval, in each of the
                // three line shapes.
                assertEquals(interval.getCrop().trim(), interval.getCrop());
            }
        }
    }

    @Test
    void leapDaysFollowTheGregorianRule() throws Exception {
        // 1896 and 1904 count; 1900, a century year not divisible by 400, does not.
        assertEquals(2, Interval.getLeap(d(" 1/ 1/1896"), d("31/12/1904")));
        assertEquals(1, Interval.getLeap(d(" 1/ 3/1996"), d(" 1/ 1/2000")));
        // 2000 is divisible by 400, so its year has 366 days; year 100 is not, so its February has
        // 28.
        assertEquals(366, WepsDateUtils.getIntervalLengthDays(d(" 1/ 1/2000"), d(" 1/ 1/2001"), 0));
        assertEquals(28, WepsDateUtils.getIntervalLengthDays(d(" 1/ 2/100"), d(" 1/ 3/100"), 0));
        // a wrap of a three-year rotation ends in year 4, which has a Feb 29
        assertEquals(91, WepsDateUtils.getIntervalLengthDays(d(" 1/12/3"), d(" 1/ 3/1/"), 3));
    }

    @Test
    void textThatIsNoDate() throws Exception {
        // An ISO-form date and a blank string both throw ParseException.
        assertThrows(ParseException.class, () -> WepsDateUtils.parseDateWeps("2004-05-01"));
        assertThrows(ParseException.class, () -> WepsDateUtils.parseDateWeps("  "));

        HydrobalParser parser = new HydrobalParser();
        parser.parse(write("bad.out", hydro(" 1/ 5/2", "corn", 9), hydro("xx/ 5/2", "corn", 9)));
        // The line whose date fails to parse adds no cycle, and the first line's data stays
        // readable.
        assertEquals(1, parser.cycle());
        assertEquals("9", parser.getData(1, d(" 1/ 5/2"), "rain", 0));
    }
}
