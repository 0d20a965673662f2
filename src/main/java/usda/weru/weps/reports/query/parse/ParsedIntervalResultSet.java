/*
 * Builds the "cropinterval" report table from each run's output files and from the season and
 * hydrobal parsers that the connection shares. For each run directory, fill reads the rotation
 * length from mandate.out and the first line of season.out, and turns them into cropping
 * intervals. Then, for each simulation cycle, it writes one summary row per interval, followed by
 * sub-rows: one for the span before the planting date, when one applies, and one for each piece
 * returned by assembleMultiHarv. Sub-row values come from getData lookups keyed by cycle, date and
 * a repeat counter, and each summary row holds sums or ratios over its sub-rows. fill does its
 * work once per instance, guarded by c_filled, and getName exposes the table name.
 */
package usda.weru.weps.reports.query.parse;

import de.schlichtherle.truezip.file.TFile;
import de.schlichtherle.truezip.file.TFileReader;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import usda.weru.weps.reports.query.WepsConnection;
import usda.weru.weps.reports.query.WepsResultSet;
import usda.weru.weps.wepsDate.WepsDateUtils;

/**
 * creates table which summarizes the values of different parameters that a computed from the hydrobal and season file
 * over many cropping periods
 */
public class ParsedIntervalResultSet extends WepsResultSet {

    private static final Logger LOGGER = LogManager.getLogger(ParsedIntervalResultSet.class);

    /**
     * Table name that getName returns; report queries refer to this table by it.
     */
    public static final String NAME = "cropinterval";
    /**
     * Column-name constants: setRowValue is called with these names, so each string must match the
     * name given to addColumn in the constructor.
     */
    public static final String COLUMN_CROP_CI = "crop";
    public static final String COLUMN_RUNID_CI = "runid";
    public static final String COLUMN_CYCLENUMBER_CI = "cyclenumber";
    public static final String COLUMN_TERMINATEDATE_CI = "terminatedate";
    public static final String COLUMN_PREVIOUSDATE_CI = "previousdate";
    public static final String COLUMN_DURATION_CI = "duration";
    public static final String COLUMN_CROPINDEX_CI = "cropindex";
    public static final String COLUMN_RAIN_CI = "rain";
    public static final String COLUMN_IRRIG_CI = "irrig";
    public static final String COLUMN_INITSWC_CI = "initswc";
    public static final String COLUMN_FINALSWC_CI = "finalswc";
    public static final String COLUMN_DELTASWC_CI = "deltaswc";
    public static final String COLUMN_TRANSP_CI = "transp";
    public static final String COLUMN_EVAP_CI = "evap";
    public static final String COLUMN_RUNOFF_CI = "runoff";
    public static final String COLUMN_DRAIN_CI = "drain";
    public static final String COLUMN_EVAP_LOSS_CI = "evaploss";
    public static final String COLUMN_RUNOFF_LOSS_CI = "runoffloss";
    public static final String COLUMN_DRAIN_LOSS_CI = "drainloss";
    public static final String COLUMN_WUE_CI = "wue";
    public static final String COLUMN_FALLOWEFF_CI = "fallow";
    public static final String COLUMN_WATERSTORAGE_CI = "water_storage";
    public static final String COLUMN_CROP_PERIOD_CI = "period";
    public static final String COLUMN_BIOMASS_CI = "biomass";
    public static final String COLUMN_STANDING_STEM_CI = "standing_stem";
    public static final String COLUMN_STANDING_LEAF_CI = "standing_leaf";
    public static final String COLUMN_AVG_HEIGHT_CI = "avg_height";
    public static final String COLUMN_STEM_COUNT_CI = "stem_count";
    public static final String COLUMN_INT_CI = "crop_int";
    public static final String COLUMN_UNITS_CI = "units";
    public static final String COLUMN_KEY_CI = "key";

    /**
     * Set to true only at the end of a fill pass that processes every run without returning early,
     * so an interrupted pass is tried again on the next call.
     */
    private boolean c_filled;
    /**
     * Source of the run directories, the unit setting and both parsers; each run directory is
     * indexed by the runid stored in each row.
     */
    private final WepsConnection c_con;
    /**
     * Parser taken from the connection once, at construction, and queried for height and standing
     * stem and leaf values on the harvest sub-rows and for the number of cycles to loop over.
     */
    private final SeasonParser season;
    /**
     * Parser taken from the connection at construction and queried for crop names and all
     * water-balance quantities, by cycle, date and repeat counter.
     */
    private final HydrobalParser hydro;

    /**
     * Only stores references and declares the schema; no file is read until fill is called.
     */
    public ParsedIntervalResultSet(WepsConnection con) {
        super();
        c_con = con;
        season = con.getSeasonParser();
        hydro = con.getHydroParser();
        c_filled = false;

        // Columns are declared in a fixed order, noted by the trailing index comments, and values
        // are later set by name rather than by position.
        addColumn(COLUMN_TERMINATEDATE_CI, Types.DATE, 10, 0);   // 0
        addColumn(COLUMN_PREVIOUSDATE_CI, Types.DATE, 10, 0);    // 1
        addColumn(COLUMN_DURATION_CI, Types.INTEGER, 10, 0);     // 2
        addColumn(COLUMN_CROPINDEX_CI, Types.INTEGER, 10, 0);    // 3
        addColumn(COLUMN_RUNID_CI, Types.INTEGER, 10, 0);    // 4
        addColumn(COLUMN_CYCLENUMBER_CI, Types.INTEGER, 10, 0);    // 5
        addColumn(COLUMN_RAIN_CI, Types.DOUBLE, 10, 3);   // 6
        addColumn(COLUMN_IRRIG_CI, Types.DOUBLE, 10, 3);   // 7
        addColumn(COLUMN_INITSWC_CI, Types.DOUBLE, 10, 3);   // 8
        addColumn(COLUMN_FINALSWC_CI, Types.DOUBLE, 10, 3);   // 9
        addColumn(COLUMN_DELTASWC_CI, Types.DOUBLE, 10, 3);   // 10
        addColumn(COLUMN_TRANSP_CI, Types.DOUBLE, 10, 3);   // 11
        addColumn(COLUMN_EVAP_CI, Types.DOUBLE, 10, 3);   // 12
        addColumn(COLUMN_RUNOFF_CI, Types.DOUBLE, 10, 3);   // 13
        addColumn(COLUMN_DRAIN_CI, Types.DOUBLE, 10, 3);   // 14
        addColumn(COLUMN_EVAP_LOSS_CI, Types.DOUBLE, 10, 3);   // 15
        addColumn(COLUMN_RUNOFF_LOSS_CI, Types.DOUBLE, 10, 3);   // 16
        addColumn(COLUMN_DRAIN_LOSS_CI, Types.DOUBLE, 10, 3);   // 17
        addColumn(COLUMN_WUE_CI, Types.DOUBLE, 10, 3);   // 18
        addColumn(COLUMN_FALLOWEFF_CI, Types.DOUBLE, 10, 3); // 19
        addColumn(COLUMN_WATERSTORAGE_CI, Types.DOUBLE, 10, 3); // 20
        addColumn(COLUMN_CROP_PERIOD_CI, Types.VARCHAR, 255, 0); // 21
        addColumn(COLUMN_BIOMASS_CI, Types.DOUBLE, 10, 3); // 22
        addColumn(COLUMN_CROP_CI, Types.VARCHAR, 255, 0); // 23
        addColumn(COLUMN_STANDING_STEM_CI, Types.DOUBLE, 10, 3); // 24
        addColumn(COLUMN_STANDING_LEAF_CI, Types.DOUBLE, 10, 3); // 25
        addColumn(COLUMN_AVG_HEIGHT_CI, Types.DOUBLE, 10, 3); // 26
        addColumn(COLUMN_STEM_COUNT_CI, Types.DOUBLE, 10, 3); // 27
        // crop_int marks a row as a cropping-interval summary (true) or as one of its sub-rows
        // (false), and units records whether the US factors were applied to that row.
        addColumn(COLUMN_INT_CI, Types.BOOLEAN, 10, 3); // 28
        addColumn(COLUMN_UNITS_CI, Types.BOOLEAN, 10, 3); // 29
        addColumn(COLUMN_KEY_CI, Types.VARCHAR, 255, 0); // 30
    }


    /*
    Gets number of rotation years from mandate.out file in the project path
     */
    public int getRotationYears(int index) throws IOException {
        // Reads the first line of mandate.out in the run directory at the given index and parses
        // its second whitespace-separated token as an integer.
        int rot_nums = 0;                                    // defaults to 0 when the value is not a number
        TFileReader man_f;
        String line_rotationYears;
        // index selects an entry of c_con.getRunFiles(), the same index that fill loops over, so
        // it must lie inside that array.
        TFile manfile = new TFile(c_con.getRunFiles()[index], "mandate.out");
        // A missing file is reported by throwing FileNotFoundException, which fill treats as fatal
        // for the whole pass; an empty file leaves the result at 0.
        if (manfile.exists()) {
            try {
                man_f = new TFileReader(manfile);
                try (BufferedReader readManFile = new BufferedReader(man_f)){
                    line_rotationYears = readManFile.readLine();     // read the first line of the mandate.out file
                    if (line_rotationYears != null) {
                        // Splitting "x 3 y" on runs of whitespace gives ["x","3","y"], so split[1]
                        // is 3; a line with leading spaces, such as " 3 y", gives ["","3","y"],
                        // which also yields 3.
                        String[] split = line_rotationYears.split("\\s+");
                        rot_nums = Integer.parseInt(split[1]);
                    }
                }
            } catch (NumberFormatException nf_e) {
                // A non-numeric token falls back to 0 instead of failing, and 0 is then passed on
                // to interval generation and duration calculation.
                LOGGER.error("rotation year is not a number. Defaulting to 0.");
                rot_nums = 0;
            }
            return rot_nums;
        }
        else {LOGGER.error("mandate.out file does not exist in project path.");
            // The FileNotFoundException carries no message; the log line above is the only record
            // of which file was missing.
            throw(new FileNotFoundException());}
    }

    /**
     * Walks every run directory, builds its cropping intervals, and appends one summary row per
     * interval and cycle, each followed by its sub-rows. Summary rows are created before their
     * sub-rows but filled in last, once all the accumulators are complete. Early returns leave
     * c_filled false.
     */
    @Override
    public void fill() throws SQLException {
        // The result set is filled at most once per completed pass; later calls return without
        // reading the files again.
        if (c_filled) {
            return;
        }

        // The run index also becomes the runid column and the argument to getRotationYears, so
        // rows from different runs are kept apart by this value.
        for (int runIndex = 0; runIndex < c_con.getRunFiles().length; runIndex++) {
            // The unit choice is read on every run; when it is "US", the factors below are applied
            // to this run's water and biomass values.
            boolean US = "US".equals(c_con.getUnits());
            int rot_yrs = 0;
            try {
                // An IOException other than a missing file leaves rot_yrs at 0 and the run goes
                // on.
                rot_yrs = getRotationYears(runIndex);
            } catch (FileNotFoundException fof_e) {
                LOGGER.error("Failed to find mandate.out file in path.");
                // A missing mandate.out ends the whole fill, not just this run, and rows already
                // added for earlier runs remain.
                return;
            } catch (IOException io_e) {
                LOGGER.error("Failed to find rotation years in mandate.out : Defaulting to 0.");
            }

            // Starts as an empty array, so a missing season.out hands no fields to interval
            // generation instead of a null.
            String[] seasonLine = new String[]{};
            BufferedReader season_f = null;

            try {
                TFile seasonFile = new TFile(c_con.getRunFiles()[runIndex], "season.out");
                if (seasonFile.exists()) {
                    season_f = new BufferedReader(new TFileReader(seasonFile));
                    // Only the first line of season.out is read; it holds all the fields that
                    // interval generation uses.
                    String season_l = Interval.getLine(season_f);    // read the first line of the season.out file
                    if (season_l != null) {
                        // The limit of -1 keeps trailing empty fields, so "a|b||" gives four
                        // elements, not two, and field positions stay fixed.
                        seasonLine = season_l.split("\\|", -1);

                    } else {
                        // An empty season.out ends the whole fill; the stream is still closed by
                        // the finally block.
                        return;
                    }
                }
            } catch (IOException ioe) {
                LOGGER.error("Failed to find rotation years in mandate.out.  Defaulting to 0.");
            } finally {
                // Closing happens in finally so the reader is released whether the read succeeded,
                // returned early or threw.
                if (season_f != null) {
                    try {
                        season_f.close();
                    } catch (IOException e) {
                        // we did not open this stream or it could not be closed.
                    }
                }
            }
            // Harvest names are collected from every line of harvest_en.out in this run directory,
            // each trimmed before it is added.
            ArrayList<String> harvests = new ArrayList<>();
            ArrayList<String> clippings = new ArrayList<>();
            String[] harvestLine = new String[]{};
            BufferedReader harvest_f = null;
            try {
                TFile harvestFile = new TFile(c_con.getRunFiles()[runIndex], "harvest_en.out");
                if (harvestFile.exists()) {
                    harvest_f = new BufferedReader(new TFileReader(harvestFile));
                    int i = 1;
                    for (String harvest_l = Interval.getLine(harvest_f); harvest_l != null; harvest_l = Interval.getLine(harvest_f)) {
                        harvestLine = harvest_l.split("\\|", -1);
                        // Names are read at offset 2 of each 13-field group; for a line of 28
                        // fields, i takes 0 and 13, giving fields 2 and 15, and stops at 26
                        // because 26 is not below 15.
                        int h = 2;

                        for (i = 0; i < harvestLine.length - 13; i = i + 13) {
                            String harvestName = harvestLine[i + h];
                            if (!harvests.contains(harvestName)) harvests.add(harvestName.trim());
                        }
                    }
                }

            } catch (IOException ioe) {
                System.err.println(ioe.getMessage());
            } finally {
                if (harvest_f != null) {
                    try {
                        harvest_f.close();
                    } catch (IOException e) {
                    }
                }
            }

            // The interval list depends only on the season fields and the rotation length, so
            // every cycle below reuses the same intervals.
            List<Interval> intervals = Interval.generateProperIntervals(seasonLine, rot_yrs);

            // With a single interval, a missing crop name in cycle 1 at its planting date means
            // nothing was simulated, so fill returns before adding any row for this run.
            if (intervals.size() == 1) {
                String s = hydro.getData(1, intervals.get(0).getPlant(), "cropName",0);
                if (s == null) return;// no cycle was run
            }

            // Cycles are numbered from 1 up to the count reported by the season parser, and every
            // getData call below passes this number.
            for (int cycle = 1; cycle <= season.cycle(); cycle++) {
                // Crop indices restart at 0 in each cycle and run across summary and sub-rows
                // together; a summary row at 0 with a pre-planting row and two harvest rows uses 0
                // to 3, and the next interval's summary row gets 4.
                int counter = 0;


                // duplicateDates and lastDate persist across all intervals of a cycle: when
                // consecutive sub-rows look up the same date, the counter rises, so lookup dates
                // D, D, E pass 0, 1, 0 to getData.
                int duplicateDates = 0;
                java.util.Date lastDate = null;
                for (int index = 0; index < intervals.size(); index++) {
                    // Create the cropping interval row
                    Object[] cropIntervalRow = createNewRow(true);
                    // inter is reassigned to each harvest piece further down, so every summary-row
                    // field that depends on the whole interval is set before that happens.
                    Interval inter = intervals.get(index);

                    setRowValue(cropIntervalRow, COLUMN_CYCLENUMBER_CI, cycle);
                    setRowValue(cropIntervalRow, COLUMN_RUNID_CI, runIndex);
                    setRowValue(cropIntervalRow, COLUMN_UNITS_CI, US);
                    // "CP_N" marks the summary row, while its sub-rows get "CP_0" for the
                    // pre-planting span and "CP_1", "CP_2", ... for the harvest pieces.
                    setRowValue(cropIntervalRow, COLUMN_KEY_CI, "CP_N");
                    setRowValue(cropIntervalRow, COLUMN_INT_CI, true);
                    setRowValue(cropIntervalRow, COLUMN_CROP_PERIOD_CI, "");
                    setRowValue(cropIntervalRow, COLUMN_STEM_COUNT_CI, 0.0);
                    // The summary row spans from the interval's begin date to its terminate date,
                    // with a duration taken straight from the interval rather than summed from
                    // sub-rows.
                    setRowValue(cropIntervalRow, COLUMN_TERMINATEDATE_CI, WepsDateUtils.getSqlDateWeps(inter.getTermin()));
                    setRowValue(cropIntervalRow, COLUMN_PREVIOUSDATE_CI, WepsDateUtils.getSqlDateWeps(inter.getBegin()));
                    setRowValue(cropIntervalRow, COLUMN_DURATION_CI, inter.getLengthDays());
                    // The summary row takes the current counter before any of its sub-rows, so it
                    // always has the lowest crop index of its group.
                    setRowValue(cropIntervalRow, COLUMN_CROPINDEX_CI, counter);
                    setRowValue(cropIntervalRow, COLUMN_CROP_CI, inter.getCrop());
                    counter++;

                    // accumulators
                    int durAcc = 0;
                    // These totals start at zero for each interval and cycle, and are written into
                    // the summary row after the sub-row loops.
                    double rainAcc = 0.0;
                    double irrAcc = 0.0;
                    // Tracks whether the starting soil water and snow have been taken yet, so the
                    // summary row's initial values come from the first sub-row that sets them.
                    boolean firstSWC = true;
                    // Unlike the flux totals, the four soil-water and snow totals hold one
                    // boundary value each: the initial pair comes from the first sub-row and the
                    // final pair from the last one processed.
                    double swciAcc = 0.0;
                    double swcfAcc = 0.0;
                    double snowiAcc = 0.0;
                    double snowfAcc = 0.0;
                    double transpAcc = 0.0;
                    double evapAcc = 0.0;
                    double runoffAcc = 0.0;
                    double drainAcc = 0.0;
                    double falAcc = 0.0;
                    double bioAcc = 0.0;
                    double stStAcc = 0.0;
                    double stLeAcc = 0.0;
                    double heightAcc = 0.0;


                    // subIntervals created with multiple harvest interval
                    //////////////////////////////////////////////////////
                    List<Interval> termins = inter.assembleMultiHarv();
                    //////////////////////////////////////////////////////
                    // Create a subinterval that handles unterminated growth

                    if (!inter.getBegin().equals(inter.getPlant())) {
                        // create sub interval
                        Date plantDate = inter.getPlant();

                        // A pre-planting sub-row is added only when the interval begins before its
                        // planting date and the hydrobal parser has a crop name for that date in
                        // this cycle.
                        if (hydro.getData(cycle,plantDate,"cropName",duplicateDates) != null) {

                            Object[] subIntervalRow = createNewRow(true);

                            setRowValue(subIntervalRow, COLUMN_CYCLENUMBER_CI, cycle);
                            setRowValue(subIntervalRow, COLUMN_RUNID_CI, runIndex);
                            setRowValue(subIntervalRow, COLUMN_UNITS_CI, US);
                            // "CP_0" identifies the span from the interval's begin date up to
                            // planting, before any harvest pieces.
                            setRowValue(subIntervalRow, COLUMN_KEY_CI, "CP_0");
                            setRowValue(subIntervalRow, COLUMN_INT_CI, false);
                            setRowValue(subIntervalRow, COLUMN_CROP_PERIOD_CI, "");
                            setRowValue(subIntervalRow, COLUMN_STEM_COUNT_CI, 0.0);
                            // The repeat counter is updated from the planting date before the
                            // lookups below, so each value for this row comes from the same
                            // occurrence of the date.
                            if (plantDate.equals(lastDate)) {
                                duplicateDates++;
                            } else {
                                lastDate = plantDate;
                                duplicateDates = 0;
                            }
                            // The terminate date of this sub-row is the planting date, and its
                            // previous date is the interval's begin date.
                            setRowValue(subIntervalRow, COLUMN_TERMINATEDATE_CI, WepsDateUtils.getSqlDateWeps(plantDate));
                            setRowValue(subIntervalRow, COLUMN_PREVIOUSDATE_CI, WepsDateUtils.getSqlDateWeps(
                                    inter.getBegin()));
                            // Uses the next counter value after the summary row, so the
                            // pre-planting row always directly follows it in index order.
                            setRowValue(subIntervalRow, COLUMN_CROPINDEX_CI, counter);
                            setRowValue(subIntervalRow, COLUMN_CROP_CI,
                                    hydro.getData(cycle, plantDate, "cropName", duplicateDates));
                            counter++;

                            // duration calculation

                            int dur = WepsDateUtils.getIntervalLengthDays(inter.getBegin(), plantDate,rot_yrs);
                            // Duration counts the days from begin to planting, with the rotation
                            // length passed along for the date arithmetic.
                            durAcc += dur;

                            setRowValue(subIntervalRow, COLUMN_DURATION_CI, dur);

                            // get all relevant numbers
                            String temp = "";
                            // Each quantity defaults to 0.0, so a missing value (a null, caught as
                            // NullPointerException) or an unparsable one leaves 0.0 in the row and
                            // logs the cycle number.
                            double transp = 0.0;
                            temp = hydro.getData(cycle,plantDate,"trans",duplicateDates);
                            try {
                                transp = Double.parseDouble(temp);
                            }
                            catch (NumberFormatException | NullPointerException nfpe) {
                                LOGGER.error("Failure to parse transp from hydrobal:  Line:  "+ cycle);
                            }

                            // The same factor is applied to every water quantity of a US-unit row,
                            // so each row stays in one unit system.
                            if (US) {
                                transp *= 0.0393701;
                            }

                            transpAcc += transp;


                            setRowValue(subIntervalRow, COLUMN_TRANSP_CI, transp);

                            // This row has no height source, so it always adds 0.0 to the height
                            // total.
                            double height = 0.0;
                            // no avg height calc available
                            heightAcc += height;

                            setRowValue(subIntervalRow, COLUMN_AVG_HEIGHT_CI, height);

                            // A null lookup is skipped before parsing, leaving wue at 0.0.
                            double wue = 0.0;
                            temp = hydro.getData(cycle,plantDate,"wateruse_eff",duplicateDates);
                            if (temp != null) {
                                try {
                                    wue = Double.parseDouble(temp);
                                }
                                catch (NumberFormatException | NullPointerException nfpe) {
                                    LOGGER.error("Failure to parse wue from hydrobal:  Line:  "+ cycle);
                                }
                            }
                            // The parsed value is scaled by 100 after parsing, so a stored 0.25
                            // appears as 25.0 and a missing value stays 0.0.
                            wue *= 100.0;
                            setRowValue(subIntervalRow, COLUMN_WUE_CI, wue);

                            // Fallow values are summed per row into falAcc, which becomes the
                            // summary row's fallow column as it stands, without any ratio.
                            double falEff = 0.0;
                            temp = hydro.getData(cycle,plantDate,"falloweff",duplicateDates);
                            if (temp != null) {
                                try {
                                    falEff = Double.parseDouble(temp);
                                }
                                catch (NumberFormatException | NullPointerException nfpe) {
                                LOGGER.error("Failure to parse falEff from hydrobal:  Line:  "+ cycle);
                            }
                            }
                            falAcc += falEff;
                            setRowValue(subIntervalRow, COLUMN_FALLOWEFF_CI, falEff);

                            //Stem count - not in unterminated subinterval
                            double stSt = 0;
                            // No stem or leaf values are read for the pre-planting span, so
                            // biomass is always 0 here and the US factor leaves it at 0.
                            double stLe = 0;
                            double bio = stSt+stLe;

                            if (US) { bio *= 8921.79;}
                            stStAcc += stSt;
                            stLeAcc += stLe;
                            bioAcc += bio;
                            //set parameters
                            setRowValue(subIntervalRow,COLUMN_STANDING_STEM_CI,stSt);
                            setRowValue(subIntervalRow,COLUMN_STANDING_LEAF_CI,stLe);
                            setRowValue(subIntervalRow,COLUMN_BIOMASS_CI,bio);

                            // water balance components
                            double rain = 0.0;
                            // All water-balance terms start at 0.0 for this row and are filled one
                            // at a time below; a term that fails to parse stays 0.0 in the
                            // denominators used later.
                            double irrig = 0.0;
                            double swci = 0.0;
                            double swcf = 0.0;
                            double snowi = 0.0;
                            double snowf = 0.0;
                            double evap = 0.0;
                            double runoff = 0.0;
                            double drain = 0.0;

                            double evapLoss = 0.0;
                            double runoffLoss = 0.0;
                            double drainLoss = 0.0;
                            double ws = 0.0;

                            // Rain and irrigation are summed into the totals, while the soil-water
                            // and snow values are boundary values handled separately.
                            temp = hydro.getData(cycle,plantDate,"rain",duplicateDates);
                            try {
                                rain = Double.parseDouble(temp);
                            }
                            catch (NumberFormatException | NullPointerException nfpe) {
                                LOGGER.error("Failure to parse rain from hydrobal:  Line:  "+ cycle);
                            }

                            if (US) {
                                rain *= 0.0393701;
                            }
                            rainAcc += rain;
                            setRowValue(subIntervalRow, COLUMN_RAIN_CI, rain);

                            temp = hydro.getData(cycle,plantDate,"irrigation",duplicateDates);
                            try {
                                irrig = Double.parseDouble(temp);
                            }
                            catch (NumberFormatException | NullPointerException nfpe) {
                                LOGGER.error("Failure to parse irrig from hydrobal:  Line:  "+ cycle);
                            }
                            if (US) {
                                irrig *= 0.0393701;
                            }
                            irrAcc += irrig;
                            setRowValue(subIntervalRow, COLUMN_IRRIG_CI, irrig);


                            // Start and end soil water are read and scaled together, so that delta
                            // swc is the end value minus the start value, both in the same units.
                            temp = hydro.getData(cycle,plantDate,"Startswc",duplicateDates);
                            try {
                                swci = Double.parseDouble(temp);
                            }
                            catch (NumberFormatException | NullPointerException nfpe) {
                                LOGGER.error("Failure to parse swci from hydrobal:  Line:  "+ cycle);
                            }
                            temp = hydro.getData(cycle,plantDate,"Endswc",duplicateDates);
                            try {
                                swcf = Double.parseDouble(temp);
                            }
                            catch (NumberFormatException | NullPointerException nfpe) {
                                LOGGER.error("Failure to parse swcf from hydrobal:  Line:  "+ cycle);
                            }
                            if (US) {
                                swci *= 0.0393701;
                                swcf *= 0.0393701;
                            }
                            // This sets the summary row's initial soil water and clears firstSWC,
                            // so the harvest rows below never overwrite it.
                            swciAcc = swci;
                            firstSWC = false;
                            swcfAcc = swcf;
                            setRowValue(subIntervalRow, COLUMN_INITSWC_CI, swci);
                            setRowValue(subIntervalRow, COLUMN_FINALSWC_CI, swcf);
                            setRowValue(subIntervalRow, COLUMN_DELTASWC_CI, (swcf - swci));

                            temp = hydro.getData(cycle,plantDate,"Startsnow",duplicateDates);
                            try {
                                snowi = Double.parseDouble(temp);
                            }
                            catch (NumberFormatException | NullPointerException nfpe) {
                                LOGGER.error("Failure to parse snowi from hydrobal:  Line:  "+ cycle);
                            }
                            temp = hydro.getData(cycle,plantDate,"Endsnow",duplicateDates);
                            try {
                                snowf = Double.parseDouble(temp);
                            }
                            catch (NumberFormatException | NullPointerException nfpe) {
                                LOGGER.error("Failure to parse snowf from hydrobal:  Line:  "+ cycle);
                            }
                            if (US) {
                                snowi *= 0.0393701;
                                snowf *= 0.0393701;
                            }
                            // Snow boundary values from this row become the summary row's starting
                            // and, unless a harvest row replaces it, ending snow.
                            snowiAcc = snowi;
                            snowfAcc = snowf;

                            temp = hydro.getData(cycle,plantDate,"evap",duplicateDates);
                            try {
                                evap = Double.parseDouble(temp);
                            }
                            catch (NumberFormatException | NullPointerException nfpe) {
                                LOGGER.error("Failure to parse evap from hydrobal:  Line:  "+ cycle);
                            }
                            if (US) {
                                evap *= 0.0393701;
                            }
                            evapAcc += evap;
                            // Each loss is a percentage of the water available over the row: rain
                            // 100, irrigation 0, start soil water 50, no snow and end soil water
                            // 30 give 120, so evap 60 yields 50.0; a zero denominator gives
                            // Infinity or NaN under double division.
                            evapLoss = 100.0 * evap / ((rain + irrig + swci + snowi) - swcf - snowf);

                            setRowValue(subIntervalRow, COLUMN_EVAP_CI, evap);
                            setRowValue(subIntervalRow, COLUMN_EVAP_LOSS_CI, evapLoss);

                            temp = hydro.getData(cycle,plantDate,"runoff",duplicateDates);
                            try {
                                runoff = Double.parseDouble(temp);
                            }
                            catch (NumberFormatException | NullPointerException nfpe) {
                                LOGGER.error("Failure to parse runoff from hydrobal:  Line:  "+ cycle);
                            }
                            if (US) {
                                runoff *= 0.0393701;
                            }
                            runoffAcc += runoff;
                            // Uses the same denominator as the evaporation loss, so for a given
                            // row the three loss percentages are directly comparable.
                            runoffLoss = 100.0 * runoff / ((rain + irrig + swci + snowi) - swcf - snowf);

                            setRowValue(subIntervalRow, COLUMN_RUNOFF_CI, runoff);
                            setRowValue(subIntervalRow, COLUMN_RUNOFF_LOSS_CI, runoffLoss);

                            temp = hydro.getData(cycle,plantDate,"drain",duplicateDates);
                            try {
                                drain = Double.parseDouble(temp);
                            }
                            catch (NumberFormatException | NullPointerException nfpe) {
                                LOGGER.error("Failure to parse drain from hydrobal:  Line:  "+ cycle);
                            }
                            if (US) {
                                drain *= 0.0393701;
                            }
                            drainAcc += drain;
                            // Drain loss follows the same formula, with drain as the numerator.
                            drainLoss = 100.0 * drain / ((rain + irrig + swci + snowi) - swcf - snowf);
                            setRowValue(subIntervalRow, COLUMN_DRAIN_CI, drain);
                            setRowValue(subIntervalRow, COLUMN_DRAIN_LOSS_CI, drainLoss);

                            // Water storage compares the end water minus irrigation with the
                            // starting water plus rain: end soil water 30, no snow or irrigation,
                            // start soil water 50 and rain 100 give 100 × 30 / 150 = 20.0.
                            ws = 100.0 * (swcf + snowf - irrig) / (swci + snowi + rain);
                            setRowValue(subIntervalRow, COLUMN_WATERSTORAGE_CI, ws);


                        }}

                    //  Loop through sub intervals summing rain etc


                    for (int term = 0; term < termins.size(); term++) {
                        // One sub-row per harvest piece, created after any pre-planting row, so
                        // crop indices and keys keep to that order.
                        Object[] subIntervalRow = createNewRow(true);
                        setRowValue(subIntervalRow, COLUMN_CYCLENUMBER_CI, cycle);
                        setRowValue(subIntervalRow, COLUMN_RUNID_CI, runIndex);
                        setRowValue(subIntervalRow, COLUMN_UNITS_CI, US);
                        // Keys are numbered from 1, so the first harvest piece is "CP_1" and
                        // "CP_0" stays reserved for the pre-planting row.
                        setRowValue(subIntervalRow, COLUMN_KEY_CI, "CP_" + (term+1));
                        setRowValue(subIntervalRow, COLUMN_INT_CI, false);
                        setRowValue(subIntervalRow, COLUMN_CROP_PERIOD_CI, "");
                        setRowValue(subIntervalRow, COLUMN_STEM_COUNT_CI, 0.0);
                        // From here on, inter is the harvest piece, and its begin and terminate
                        // dates drive every lookup in this iteration.
                        inter = termins.get(term);
                        // Compares with the last date looked up, which may be the planting date of
                        // the pre-planting row or the previous piece's terminate date, so repeats
                        // across those rows also raise the counter.
                        if (inter.getTermin().equals(lastDate)) {
                            duplicateDates++;
                        } else {
                            lastDate = inter.getTermin();
                            duplicateDates = 0;
                        }
                        setRowValue(subIntervalRow, COLUMN_TERMINATEDATE_CI, WepsDateUtils.getSqlDateWeps(inter.getTermin()));
                        setRowValue(subIntervalRow, COLUMN_PREVIOUSDATE_CI, WepsDateUtils.getSqlDateWeps(inter.getBegin()));
                        setRowValue(subIntervalRow, COLUMN_CROPINDEX_CI, counter);
                        // The crop name is looked up at the piece's terminate date, so each
                        // harvest piece can carry its own crop name.
                        setRowValue(subIntervalRow, COLUMN_CROP_CI,
                                hydro.getData(cycle, inter.getTermin(), "cropName", duplicateDates));
                        counter++;

                        // duration calculation

                        int dur = WepsDateUtils.getIntervalLengthDays(inter.getBegin(), inter.getTermin(), rot_yrs);
                        // Each piece's duration is computed from its own begin and terminate
                        // dates, using the same rotation length.
                        durAcc += dur;

                        setRowValue(subIntervalRow, COLUMN_DURATION_CI, dur);

                        // get all relevant numbers
                        String temp = "";
                        double transp = 0.0;
                        temp = hydro.getData(cycle,inter.getTermin(),"trans",duplicateDates);
                        try {
                            transp = Double.parseDouble(temp);
                        }
                        catch (NumberFormatException | NullPointerException nfpe) {
                            LOGGER.error("Failure to parse transp from hydrobal:  Line:  "+ cycle);
                        }
                        if (US) {
                            transp *= 0.0393701;
                        }
                        transpAcc += transp;


                        setRowValue(subIntervalRow, COLUMN_TRANSP_CI, transp);

                        double height = 0.0;
                        // Height comes from the season parser at the terminate date and is added
                        // to heightAcc, so the summary row receives the sum of the piece heights.
                        temp = season.getData(cycle,inter.getTermin(), "height", duplicateDates);
                        try {
                            height = Double.parseDouble(temp);
                        }
                        catch (NumberFormatException | NullPointerException nfpe) {
                            LOGGER.error("Failure to parse height from season:  Line:  "+ cycle);
                        }

                        heightAcc += height;

                        setRowValue(subIntervalRow, COLUMN_AVG_HEIGHT_CI, height);

                        double wue = 0.0;
                        temp = hydro.getData(cycle,inter.getTermin(),"wateruse_eff",duplicateDates);
                        if (temp != null) {
                            try {
                                wue = Double.parseDouble(temp);
                            }
                            catch (NumberFormatException | NullPointerException nfpe) {
                                LOGGER.error("Failure to parse wue from hydrobal:  Line:  "+ cycle);
                            }
                        }
                        wue *= 100.0;
                        setRowValue(subIntervalRow, COLUMN_WUE_CI, wue);

                        double falEff = 0.0;
                        temp = hydro.getData(cycle,inter.getTermin(),"falloweff",duplicateDates);
                        if (temp != null) {
                            try {
                                falEff = Double.parseDouble(temp);
                            }
                            catch (NumberFormatException | NullPointerException nfpe) {
                                LOGGER.error("Failure to parse falEff from hydrobal:  Line:  "+ cycle);
                            }
                        }
                        falAcc += falEff;
                        setRowValue(subIntervalRow, COLUMN_FALLOWEFF_CI, falEff);

                        double stSt = 0;
                        double stLe = 0;
                        double bio = 0.0;
                        // Standing stem and leaf are read from the season parser and stored as
                        // read; only their sum, the biomass, gets the US factor below.
                        temp = season.getData(cycle,inter.getTermin(), "standingStem", duplicateDates);
                        try {
                            stSt = Double.parseDouble(temp);
                        }
                        catch (NumberFormatException | NullPointerException nfpe) {
                            LOGGER.error("Failure to parse stSt from season:  Line:  "+ cycle);
                        }
                        temp = season.getData(cycle,inter.getTermin(), "standingLeaf", duplicateDates);
                        try {
                            stLe = Double.parseDouble(temp);
                        }
                        catch (NumberFormatException | NullPointerException nfpe) {
                            LOGGER.error("Failure to parse stLe from season:  Line:  "+ cycle);
                        }
                        // With stem 1.2 and leaf 0.3, bio is 1.5 before any unit factor, and the
                        // factor applies only to this sum.
                        bio = stSt + stLe;

                        // The stem and leaf totals stay in the units they were read in, while the
                        // biomass total uses the scaled values.
                        if (US) { bio *= 8921.79;}
                        stStAcc += stSt;
                        stLeAcc += stLe;
                        bioAcc += bio;
                        //set parameters
                        setRowValue(subIntervalRow,COLUMN_STANDING_STEM_CI,stSt);
                        setRowValue(subIntervalRow,COLUMN_STANDING_LEAF_CI,stLe);
                        setRowValue(subIntervalRow,COLUMN_BIOMASS_CI,bio);

                        // water balance components
                        double rain = 0.0;
                        double irrig = 0.0;
                        double swci = 0.0;
                        double swcf = 0.0;
                        double snowi = 0.0;
                        double snowf = 0.0;
                        double evap = 0.0;
                        double runoff = 0.0;
                        double drain = 0.0;

                        double evapLoss = 0.0;
                        double runoffLoss = 0.0;
                        double drainLoss = 0.0;
                        double ws = 0.0;

                        temp = hydro.getData(cycle,inter.getTermin(),"rain",duplicateDates);
                        try {
                            rain = Double.parseDouble(temp);
                        }
                        catch (NumberFormatException | NullPointerException nfpe) {
                            LOGGER.error("Failure to parse rain from hydrobal:  Line:  "+ cycle);
                        }
                        if (US) {
                            rain *= 0.0393701;
                        }
                        rainAcc += rain;
                        setRowValue(subIntervalRow, COLUMN_RAIN_CI, rain);

                        temp = hydro.getData(cycle,inter.getTermin(),"irrigation",duplicateDates);
                        try {
                            irrig = Double.parseDouble(temp);
                        }
                        catch (NumberFormatException | NullPointerException nfpe) {
                            LOGGER.error("Failure to parse irrig from hydrobal:  Line:  "+ cycle);
                        }
                        if (US) {
                            irrig *= 0.0393701;
                        }
                        irrAcc += irrig;
                        setRowValue(subIntervalRow, COLUMN_IRRIG_CI, irrig);


                        temp = hydro.getData(cycle,inter.getTermin(),"Startswc",duplicateDates);
                        try {
                            swci = Double.parseDouble(temp);
                        }
                        catch (NumberFormatException | NullPointerException nfpe) {
                            LOGGER.error("Failure to parse swci from hydrobal:  Line:  "+ cycle);
                        }
                        temp = hydro.getData(cycle,inter.getTermin(),"Endswc",duplicateDates);
                        try {
                            swcf = Double.parseDouble(temp);
                        }
                        catch (NumberFormatException | NullPointerException nfpe) {
                            LOGGER.error("Failure to parse swcf from hydrobal:  Line:  "+ cycle);
                        }
                        if (US) {
                            swci *= 0.0393701;
                            swcf *= 0.0393701;
                        }
                        // Each piece overwrites the final soil water, so the summary row ends with
                        // the value of the last piece processed.
                        swcfAcc = swcf;
                        setRowValue(subIntervalRow, COLUMN_INITSWC_CI, swci);
                        setRowValue(subIntervalRow, COLUMN_FINALSWC_CI, swcf);
                        setRowValue(subIntervalRow, COLUMN_DELTASWC_CI, swcf - swci);

                        temp = hydro.getData(cycle,inter.getTermin(),"Startsnow",duplicateDates);
                        try {
                            snowi = Double.parseDouble(temp);
                        }
                        catch (NumberFormatException | NullPointerException nfpe) {
                            LOGGER.error("Failure to parse snowi from hydrobal:  Line:  "+ cycle);
                        }
                        temp = hydro.getData(cycle,inter.getTermin(),"Endsnow",duplicateDates);
                        try {
                            snowf = Double.parseDouble(temp);
                        }
                        catch (NumberFormatException | NullPointerException nfpe) {
                            LOGGER.error("Failure to parse snowf from hydrobal:  Line:  "+ cycle);
                        }
                        if (US) {
                            snowi *= 0.0393701;
                            snowf *= 0.0393701;
                        }
                        // Without a pre-planting row, the first harvest piece supplies the summary
                        // row's initial soil water and snow.
                        if (firstSWC) {
                            swciAcc = swci;
                            firstSWC = false;
                            snowiAcc = snowi;
                        }
                        // As with soil water, the last piece processed supplies the summary row's
                        // final snow.
                        snowfAcc = snowf;

                        temp = hydro.getData(cycle,inter.getTermin(),"evap",duplicateDates);
                        try {
                            evap = Double.parseDouble(temp);
                        }
                        catch (NumberFormatException | NullPointerException nfpe) {
                            LOGGER.error("Failure to parse evap from hydrobal:  Line:  "+ cycle);
                        }
                        if (US) {
                            evap *= 0.0393701;
                        }
                        evapAcc += evap;
                        // Per-piece losses use the piece's own boundary values, not the running
                        // totals, so each row stands alone.
                        evapLoss = 100.0 * evap / ((rain + irrig + swci + snowi) - swcf - snowf);

                        setRowValue(subIntervalRow, COLUMN_EVAP_CI, evap);
                        setRowValue(subIntervalRow, COLUMN_EVAP_LOSS_CI, evapLoss);

                        temp = hydro.getData(cycle,inter.getTermin(),"runoff",duplicateDates);
                        try {
                            runoff = Double.parseDouble(temp);
                        }
                        catch (NumberFormatException | NullPointerException nfpe) {
                            LOGGER.error("Failure to parse runoff from hydrobal:  Line:  "+ cycle);
                        }
                        if (US) {
                            runoff *= 0.0393701;
                        }
                        runoffAcc += runoff;
                        runoffLoss = 100.0 * runoff / ((rain + irrig + swci + snowi) - swcf - snowf);

                        setRowValue(subIntervalRow, COLUMN_RUNOFF_CI, runoff);
                        setRowValue(subIntervalRow, COLUMN_RUNOFF_LOSS_CI, runoffLoss);

                        temp = hydro.getData(cycle,inter.getTermin(),"drain",duplicateDates);
                        try {
                            drain = Double.parseDouble(temp);
                        }
                        catch (NumberFormatException | NullPointerException nfpe) {
                            LOGGER.error("Failure to parse drain from hydrobal:  Line:  "+ cycle);
                        }
                        if (US) {
                            drain *= 0.0393701;
                        }
                        drainAcc += drain;
                        drainLoss = 100.0 * drain / ((rain + irrig + swci + snowi) - swcf - snowf);
                        setRowValue(subIntervalRow, COLUMN_DRAIN_CI, drain);
                        setRowValue(subIntervalRow, COLUMN_DRAIN_LOSS_CI, drainLoss);

                        // Water storage uses the same formula as in the pre-planting row, applied
                        // to this piece's values.
                        ws = 100.0 * (swcf + snowf - irrig) / (swci + snowi + rain);
                        setRowValue(subIntervalRow, COLUMN_WATERSTORAGE_CI, ws);

                    }


                    // summarize cropping interval
                    double evapLossAcc = 100.0 * evapAcc / (rainAcc + irrAcc + swciAcc + snowiAcc - swcfAcc - snowfAcc);
                    // Summary losses use the same formula on the totals: summed fluxes over the
                    // initial boundary from the first sub-row and the final boundary from the
                    // last; with no sub-rows every total is 0, giving NaN.
                    double runoffLossAcc = 100.0 * runoffAcc / (rainAcc + irrAcc + swciAcc + snowiAcc - swcfAcc - snowfAcc);
                    double drainLossAcc = 100.0 * drainAcc / (rainAcc + irrAcc + swciAcc + snowiAcc - swcfAcc - snowfAcc);
                    // The summary row's water-use value is computed from summed transpiration over
                    // the same available-water denominator, not from the per-row wue values.
                    double wueAcc = 100.0 * transpAcc / (rainAcc + irrAcc + swciAcc + snowiAcc - swcfAcc - snowfAcc);
                    // Summary water storage repeats the per-row formula with the boundary values
                    // and summed rain and irrigation.
                    double wsAcc = 100.0 * (swcfAcc + snowfAcc - irrAcc) / (swciAcc + snowiAcc + rainAcc);


                    // The summary row is completed only now, after every sub-row for this interval
                    // has added to the totals.
                    setRowValue(cropIntervalRow, COLUMN_RAIN_CI, rainAcc);
                    setRowValue(cropIntervalRow, COLUMN_IRRIG_CI, irrAcc);
                    setRowValue(cropIntervalRow, COLUMN_INITSWC_CI, swciAcc);
                    setRowValue(cropIntervalRow, COLUMN_FINALSWC_CI, swcfAcc);
                    setRowValue(cropIntervalRow, COLUMN_DELTASWC_CI, swcfAcc - swciAcc);
                    setRowValue(cropIntervalRow, COLUMN_TRANSP_CI, transpAcc);
                    setRowValue(cropIntervalRow, COLUMN_EVAP_CI, evapAcc);
                    setRowValue(cropIntervalRow, COLUMN_RUNOFF_CI, runoffAcc);
                    setRowValue(cropIntervalRow, COLUMN_DRAIN_CI, drainAcc);
                    setRowValue(cropIntervalRow, COLUMN_EVAP_LOSS_CI, evapLossAcc);
                    setRowValue(cropIntervalRow, COLUMN_RUNOFF_LOSS_CI, runoffLossAcc);
                    setRowValue(cropIntervalRow, COLUMN_DRAIN_LOSS_CI, drainLossAcc);
                    setRowValue(cropIntervalRow, COLUMN_WUE_CI, wueAcc);
                    setRowValue(cropIntervalRow, COLUMN_FALLOWEFF_CI, falAcc);
                    setRowValue(cropIntervalRow, COLUMN_WATERSTORAGE_CI, wsAcc);
                    setRowValue(cropIntervalRow, COLUMN_BIOMASS_CI, bioAcc);
                    setRowValue(cropIntervalRow, COLUMN_STANDING_STEM_CI, stStAcc);
                    setRowValue(cropIntervalRow, COLUMN_STANDING_LEAF_CI, stLeAcc);
                    // avg_height on the summary row receives heightAcc as it stands.
                    setRowValue(cropIntervalRow, COLUMN_AVG_HEIGHT_CI, heightAcc);

                }}}
        // Reached only when every run finished without an early return, which makes later calls to
        // fill return at once.
        c_filled = true;
    }

    /**
     * Returns the table name "cropinterval" that identifies this result set.
     */
    @Override
    public String getName() {
        return NAME;
    }
}
