package usda.weru.weps.reports.query.parse;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import usda.weru.weps.wepsDate.WepsDateUtils;

/**
 * Class that defines an interval for weather data and properly groups intervals.
 */
public class Interval {
    private static final Logger LOGGER = LogManager.getLogger(Interval.class);
    private final Date begin, termin, plant;
    private final int lengthDays, rotYears;
    private final String cropName;
    private boolean isWrap;
    private List<Interval> subInts;
    static DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Number of fields per crop record in a season line; record k starts at index k * 25, with
     * plant date at +0, termination at +1 and crop name at +2.
     */
    public static final int seasonCycleLength = 25;

    /**
     * Constructor for Interval.
     * @param start      - the beginning date of the interval
     * @param end        - the terminating date of the interval
     * @param plantDate  - the planting date of the crop during the interval
     * @param name       - the name of the crop during the interval
     * @param rotYears   - the number of years in the rotation
     */
    public Interval(Date start, Date end, Date plantDate, String name, int rotYears) {
        this.begin = start;
        this.termin = end;
        this.plant = plantDate;
        this.cropName = name;
        this.rotYears = rotYears;
        // Length comes from WepsDateUtils and takes the rotation years, so an interval that wraps
        // past the end of the rotation still gets a length.
        this.lengthDays = WepsDateUtils.getIntervalLengthDays(start, end, rotYears);
        subInts = new ArrayList<Interval>();
        // The first sub-interval always runs from start to planting; sub-intervals themselves get
        // a null plant date, and that null is what marks them.
        if (plantDate != null) {
            subInts.add(new Interval(start, plant, null, null, rotYears));
        }
    }

    /**
     * Determines if the interval is a sub interval.
     * @return if the interval is a subinterval
     */
    public boolean isSubInterval() {
        // Top-level intervals built by the parsing code always have a plant date, so only the
        // generated pieces count as sub-intervals.
        return plant == null;
    }

    /**
     * Adjusts the subintervals so they end exactly at the termination of this interval.
     * The subintervals are expected in order, starting at the beginning of the interval.
     * @return true when the subintervals already ended at the termination date, false when they were re-built.
     */
    public boolean finalizeSubInts() {
        boolean returnCase = true;
        // Sub-intervals exist only when a plant date was given.
        if (subInts.size() == 0) {
            return returnCase;
        }
        Date finalTerm = subInts.get(subInts.size() - 1).termin;
        if (termin.equals(finalTerm)) {
            return true;
        }
        // A wrapping interval's pieces can cross the rotation end, so dates are not compared for
        // trimming; the gap is simply closed.
        if (isWrap) {
            // A wrapping interval only gets a closing sub-interval up to its termination date.
            subInts.add(
                    new Interval(subInts.get(subInts.size() - 1).termin, termin, null, null, rotYears));
            return false;
        }
        // Drop trailing sub-intervals that end after this interval.
        while (termin.before(finalTerm)) {
            // Assumes at least one sub-interval ends on or before termin; removing the last one
            // would make the next get throw.
            subInts.remove(subInts.size() - 1);
            finalTerm = subInts.get(subInts.size() - 1).termin;
            returnCase = false;
        }

        if (termin.after(finalTerm)) {
            subInts.add(
                    new Interval(subInts.get(subInts.size() - 1).termin, termin, null, null, rotYears));
            returnCase = false;
        }
        return returnCase;
    }

    /**
     * Sets the flag that is tested in finalizeSubInts.
     */
    private void setWrap() {
        isWrap = true;
    }

    /**
     * Checks if the intervals represents a multiharvest.
     * @return true if the interval is multiharvest
     */
    public boolean isMultiHarv() {
        // More than two pieces means the pre-planting piece plus at least two harvest pieces.
        return subInts.size() > 2;
    }

    /**
     * This will assemble the subintervals of a multiharvest into a List<Interval>.
     * @return List<Intervals>
     */
    public List<Interval> assembleMultiHarv() {
        // The pre-planting piece at index 0 is always left out.
        ArrayList<Interval> storage = new ArrayList<Interval>();
        if (isMultiHarv()) {
            for (int index = 1; index < subInts.size(); index++) {
                storage.add(subInts.get(index));
            }
        } else {
            // Assumes a second piece exists; with one sub-interval or fewer this throws.
            storage.add(subInts.get(1));
        }
        return storage;
    }

    /**
     * Returns the planting date of the current date intervals.
     * @return the plant date of the current interval
     */
    public Date getPlant() {
        return plant;
    }

    /**
     * Returns the name of the crop in the current interval.
     * @return the name of the crop in the current interval
     */
    public String getCrop() {
        return cropName;
    }

    /**
     * Returns the beginning date of the interval.
     * @return the beginning date of the interval
     */
    public Date getBegin() {
        return begin;
    }

    /**
     * Returns the terminating date of the interval.
     * @return the terminating date of the interval
     */
    public Date getTermin() {
        return termin;
    }

    /**
     * Length of the interval in days.
     * @return days between beginning and ending dates in interval
     */
    public int getLengthDays() {
        return lengthDays;
    }

    /**
     * Adds sub-intervals to an interval and finalizes them.
     * @param ints - the list to add
     */
    public void setSubIntervals(List<Interval> ints) {
        this.subInts.addAll(ints);
        // Run after adding so the pieces are trimmed or extended to end at this interval's
        // termination.
        finalizeSubInts();
    }

    /**
     * Takes the input from a season line and properly orders the entry into intervals.
     * @param seasonLine - a single season line
     * @param numYears   - number of years in the run
     * @return list of intervals from the single season line
     */
    public static List<Interval> generateProperIntervals(String[] seasonLine, int numYears) {
        return generateProperIntervals(seasonLine, numYears, null);
    }

    /**
     * Takes the input from a season line and properly orders the entry into intervals.
     * @param seasonLine - a single season line
     * @param numYears   - number of years in the run
     * @param harvests   - crop names to keep, or null for all
     * @return list of intervals from the single season line
     */
    public static List<Interval> generateProperIntervals(String[] seasonLine, int numYears,
                                                         ArrayList<String> harvests) {
        List<Interval> correctIntervals = new ArrayList<Interval>();
        try {
            // An empty line yields no intervals.
            if (seasonLine.length == 0) {
                return correctIntervals;
            }
            // A single record gives one interval that starts and ends on its termination date,
            // planted on its plant date.
            if (seasonLine.length == seasonCycleLength) {
                correctIntervals.add(new Interval(WepsDateUtils.parseDateWeps(seasonLine[1]),
                        WepsDateUtils.parseDateWeps(seasonLine[1]),
                        WepsDateUtils.parseDateWeps(seasonLine[0]), seasonLine[2].trim(), numYears));
                return correctIntervals;
            }
            int firstIndex = 0;
            Date firstTerm = null, prevTerm = null;
            Date curPlant = WepsDateUtils.parseDateWeps(seasonLine[0]),
                    curTerm = WepsDateUtils.parseDateWeps(seasonLine[1]), nextPlant, nextTerm;
            String cropName = seasonLine[2].trim();
            boolean unlinked = false;
            List<Interval> storage = new ArrayList<Interval>();
            // Walks records 2..n; the bound stops before index + 1 can run past the array on a
            // complete record.
            for (int index = seasonCycleLength; index < seasonLine.length - 1; index += seasonCycleLength) {
                nextPlant = WepsDateUtils.parseDateWeps(seasonLine[index]);
                nextTerm = WepsDateUtils.parseDateWeps(seasonLine[index + 1]);
                // the same planting date again means another harvest of the current crop
                if (curPlant.equals(nextPlant)) {
                    unlinked = true;
                    if (firstTerm == null) {
                        curTerm = nextTerm;
                    } else {
                        if (storage.size() == 0) {
                            storage.add(new Interval(curPlant, curTerm, null, null, numYears));
                        }
                        storage.add(new Interval(curTerm, nextTerm, null, null, numYears));
                        curTerm = nextTerm;
                    }
                } else {
                    unlinked = true;
                    if (firstTerm == null) {
                        firstTerm = curTerm;
                        // Index of the last record of the first crop; its records are revisited
                        // after the loop to close the wrap-around interval.
                        firstIndex = index - seasonCycleLength;
                        prevTerm = curTerm;
                        curPlant = nextPlant;
                        curTerm = nextTerm;
                        cropName = seasonLine[index + 2].trim();
                    } else {
                        // Filtered-out crops are skipped without moving prevTerm, so the next kept
                        // crop's interval starts at the last kept termination.
                        if (harvests == null || harvests.contains(cropName)) {
                            Interval inter = new Interval(prevTerm, curTerm, curPlant, cropName, numYears);
                            if (storage.size() != 0) {
                                inter.setSubIntervals(storage);
                                storage = new ArrayList<Interval>();
                            } else {
                                inter.finalizeSubInts();
                            }
                            correctIntervals.add(inter);
                            prevTerm = curTerm;
                        }
                        storage.clear(); // a filtered-out crop's pieces go with it
                        curPlant = nextPlant;
                        curTerm = nextTerm;
                        cropName = seasonLine[index + 2].trim();
                    }
                }
            }
            // No crop change seen: the whole line is one crop, with every record a harvest piece.
            if (prevTerm == null) {
                storage = new ArrayList<Interval>();
                curPlant = WepsDateUtils.parseDateWeps(seasonLine[0]);
                // a planting year below 1 is moved forward by the rotation length
                try{
                    // Example: "15/ 4/0" with numYears 3 becomes "15/ 4/3/", the year moved into
                    // the rotation.
                    String[] plantTest = seasonLine[0].split("/");
                    String yearOne = plantTest[plantTest.length - 1];
                    int firstYear = Integer.parseInt(yearOne.trim());
                    if (firstYear < 1) {
                        String firstPlantString = "";
                        firstYear += numYears;
                        plantTest[plantTest.length - 1] = Integer.toString(firstYear);
                        for (String item : plantTest) {
                            firstPlantString = firstPlantString + item + "/";
                        }
                        curPlant = WepsDateUtils.parseDateWeps(firstPlantString);
                    }
                } catch (NumberFormatException e) {
                    // a non-numeric year keeps the date as parsed
                }
                curTerm = WepsDateUtils.parseDateWeps(seasonLine[1]);
                storage.add(new Interval(curPlant, curTerm, null, null, numYears));
                for (int index = seasonCycleLength; index < seasonLine.length - 1; index += seasonCycleLength) {
                    nextTerm = WepsDateUtils.parseDateWeps(seasonLine[index + 1]);
                    storage.add(new Interval(curTerm, nextTerm, null, null, numYears));
                    curTerm = nextTerm;
                }
                // Starts and ends on the last termination; the pieces hold the real span from
                // planting.
                Interval inter = new Interval(curTerm, curTerm, curPlant, seasonLine[2].trim(), numYears);
                if (storage.size() != 0) {
                    inter.setSubIntervals(storage);
                    storage = new ArrayList<Interval>();
                } else {
                    inter.finalizeSubInts();
                }
                correctIntervals.add(inter);
                curPlant = WepsDateUtils.parseDateWeps(seasonLine[0]);
            } else {
                if (unlinked) {
                    Date firstPlant = WepsDateUtils.parseDateWeps(seasonLine[0]);
                    try {
                        String[] plantTest = seasonLine[0].split("/");
                        String yearOne = plantTest[plantTest.length - 1];
                        int firstYear = Integer.parseInt(yearOne.trim());
                        if (firstYear < 1) {
                            String firstPlantString = "";
                            firstYear += numYears;
                            plantTest[plantTest.length - 1] = Integer.toString(firstYear);
                            for (String item : plantTest) {
                                firstPlantString = firstPlantString + item + "/";
                            }

                            firstPlant = WepsDateUtils.parseDateWeps(firstPlantString);
                        }
                    } catch (NumberFormatException e) {
                        // a non-numeric year keeps the date as parsed
                    }
                    // The last crop's plant date matches the first record's, so it continues into
                    // the first crop's harvests at the rotation start.
                    if (curPlant.equals(firstPlant)) {
                        if (storage.size() == 0) {
                            storage.add(new Interval(curPlant, curTerm, null, null, numYears));
                        }
                        // Steps over termination fields of the first crop's records, index 1, 26,
                        // 51..., up to firstIndex.
                        for (int index = 1; index <= firstIndex; index += seasonCycleLength) {
                            nextTerm = WepsDateUtils.parseDateWeps(seasonLine[index]);
                            storage.add(new Interval(curTerm, nextTerm, null, null, numYears));
                            curTerm = nextTerm;
                        }
                        Interval inter = new Interval(prevTerm, firstTerm, curPlant, seasonLine[2].trim(), numYears);
                        inter.setWrap();
                        if (storage.size() != 0) {
                            inter.setSubIntervals(storage);
                            storage = new ArrayList<Interval>();
                        } else {
                            inter.finalizeSubInts();
                        }
                        if (harvests == null || harvests.contains(seasonLine[2].trim())) {
                            correctIntervals.add(inter);
                        }
                        // -1 marks the wrap as handled so no closing interval is built below.
                        firstIndex = -1;
                    }
                    if (firstIndex != -1) {
                        if (harvests == null || harvests.contains(cropName)) {
                            Interval inter = new Interval(prevTerm, curTerm, curPlant, cropName, numYears);
                            if (storage.size() != 0) {
                                inter.setSubIntervals(storage);
                                storage = new ArrayList<Interval>();
                            } else {
                                inter.finalizeSubInts();
                            }
                            correctIntervals.add(inter);
                        }
                        storage.clear(); // a filtered-out crop's pieces go with it
                        // Later wrap interval uses the first record's (year-adjusted) plant date.
                        curPlant = firstPlant;
                    }
                }

                if (firstIndex != -1) {
                    String cropNameTemp = seasonLine[2].trim();
                    if (harvests == null || harvests.contains(cropNameTemp)) {
                        // Wrap interval from the last termination across the rotation end to the
                        // first crop's first termination; it is inserted first in the list.
                        Interval inter = new Interval(curTerm, firstTerm, curPlant, cropNameTemp, numYears);
                        curTerm = curPlant; // the first harvest piece starts at planting
                        for (int index = 1; index < firstIndex; index += seasonCycleLength) {
                            nextTerm = WepsDateUtils.parseDateWeps(seasonLine[index]);
                            storage.add(new Interval(curTerm, nextTerm, null, null, numYears));
                            curTerm = nextTerm;
                        }
                        inter.setWrap();
                        if (storage.size() != 0) {
                            inter.setSubIntervals(storage);
                        } else {
                            inter.finalizeSubInts();
                        }
                        correctIntervals.add(0, inter);
                    }
                }
            }

        } catch (ParseException pe) {
            // Intervals built before the failure are still returned.
            if (correctIntervals.size() == 0) {
                LOGGER.error("No correct intervals could be assembled from the given season.out.  Likely due to an old Season.out or a corrutped season.out");
            } else {
                LOGGER.error("Season file parsing failed.  There are either fewer or too many columns in the season.out file (WEPS requires"
                        + seasonCycleLength + "columns.  This could be due to a new/oldformat or a corrupted data source.");

            }

        }
        return correctIntervals;
    }

    /**
     * This returns the next line from a reader.
     * It ignores lines starting with #
     * @param in - reader to scan the line in
     * @return the line or null if end is found
     * @throws IOException if the reader fails
     */
    public static String getLine(BufferedReader in) throws IOException {
        String temp;
        while ((temp = in.readLine()) != null) {
            temp = temp.trim();
            // Trimmed first, so indented '#' lines are also skipped.
            if (temp.length() != 0 && temp.charAt(0) != '#') {
                return temp;
            }
        }
        return null;
    }

    /**
     * Determines the leap years that will occur between two dates.
     * @param first - beginning date of the period to be checked
     * @param second - ending date of the period to be checked
     * @return the number of leap years from the first date's year (or the next one, if the first date is
     * after Feb 29) up to the second date's year
     */
    public static int getLeap(Date first, Date second) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(first);
        int feb29 = 0;
        int yearFirst = cal.get(Calendar.YEAR);
        try {
            // The string is built with a space before the month to suit parseDateWeps; Feb 29 in a
            // non-leap year may be rejected, which only prints.
            Date leap = WepsDateUtils.parseDateWeps("29/ 2/" + yearFirst);
            // A start after Feb 29 cannot include that year's leap day, so counting begins the
            // next year.
            if (first.after(leap)) {
                yearFirst++;
            }
        } catch (ParseException pe) {
            System.out.println("Failed to parse:   29/ 2/" + yearFirst);
        }
        cal = Calendar.getInstance();
        cal.setTime(second);
        int yearLast = cal.get(Calendar.YEAR);
        for (; yearFirst <= yearLast; yearFirst++) {
            // Gregorian rule: 2000 counts, 1900 does not.
            if (((yearFirst % 4) == 0 && (yearFirst % 100) != 0) || (yearFirst % 400) == 0) {
                feb29++;
            }
        }
        return feb29;
    }

}
