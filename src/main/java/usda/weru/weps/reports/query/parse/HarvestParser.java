package usda.weru.weps.reports.query.parse;

import de.schlichtherle.truezip.file.TFile;
import de.schlichtherle.truezip.file.TFileReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class used to represent files written in harvest.out format.
 */
public class HarvestParser {
    // cycle, date, line number
    private List<Map<Date, List<Map<String, String>>>> harvestData;
    /**
     * SimpleDateFormat is not thread-safe, so one parser instance must not parse from two threads
     * at once.
     */
    private DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Each harvest record takes 13 fields; index 0 of each group is the date, so field k of a
     * record sits at index k % 13.
     */
    private String[] keySet = {"date", "flag", "cropName", "dryYield", "unitsDY", "dryResidue",
            "unitsDR", "harvInd", "unitsHI", "wetYield", "unitsWY", "moistCont", "unitsMC"};

    /**
     * Constructor for HarvestParser object.
     */
    public HarvestParser() {
        // One map per line read, so list position equals cycle number minus one.
        harvestData = new ArrayList<Map<Date, List<Map<String, String>>>>();
    }

    /**
     * Fills data from file.
     * @param fileName - the file to read, one cycle per line
     */
    public void parse(String fileName) {
        BufferedReader reader = null;
        try {
            TFile file = new TFile(fileName);
            reader = new BufferedReader(new TFileReader(file));
            String line;

            // Blank lines and lines starting with '#' are skipped by getLine, so they never create
            // a cycle.
            while ((line = Interval.getLine(reader)) != null) {
                Map<Date, List<Map<String, String>>> lineData =
                        new HashMap<Date, List<Map<String, String>>>();
                // The -1 limit keeps trailing empty fields, so a record's field positions stay
                // aligned to the 13-key layout.
                String[] seasonLine = line.split("\\|", -1);
                Date curDate;
                Map<String, String> dateData = new HashMap<String, String>();
                List<Map<String, String>> multiDate = new ArrayList<Map<String, String>>();
                for (int index = 0; index < seasonLine.length; index++) {
                    // A blank date field leaves the previous record's map current, so the fields
                    // that follow are written into that earlier record.
                    if (index % keySet.length == 0) {
                        try {
                            if (!seasonLine[index].trim().equals("")) {
                                curDate = dateFormat.parse(seasonLine[index].trim());
                                dateData = new HashMap<String, String>();
                                // Several records may share a termination date; they are kept in
                                // file order, which is the "order" index of getData.
                                multiDate = lineData.get(curDate);
                                if (multiDate == null) {
                                    multiDate = new ArrayList<Map<String, String>>();
                                    lineData.put(curDate, multiDate);
                                }
                                multiDate.add(dateData);
                            }
                        } catch (ParseException pe) {
                            // Rethrown as IOException so the outer handler stops the whole parse;
                            // cycles added before this line stay in harvestData.
                            throw new IOException("Termination Date out of place:  " + index);
                        }
                    } else {
                        // Fields before the first non-blank date go into a map that is never
                        // stored, so they are dropped.
                        dateData.put(keySet[index % keySet.length], seasonLine[index]);
                    }
                }
                // A line with no dates still adds an empty map, keeping cycle numbering aligned.
                harvestData.add(lineData);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // this is thrown if the file can't be closed.  So we should be good.
                }
            }
        }
    }

    /**
     * Gets the data given a date, line number, and cycle number.
     * @param cycleNum    - 1 based
     * @param termination - actual date
     * @param dataName    - the name of the desired key
     * @param order       - 0-based
     * @return the desired item
     */
    public String getData(int cycleNum, Date termination, String dataName, int order) {
        // Converts the 1-based cycle to a list index; 0 or a value above cycle() makes the list
        // get throw.
        cycleNum--;

        Map<Date, List<Map<String, String>>> dateMap = harvestData.get(cycleNum);
        List<Map<String, String>> dateList = dateMap.get(termination);
        if (dateList == null) {
            return null;
        }
        // An order past the records for that date gives null rather than an exception.
        if (order >= dateList.size()) {
            return null;
        }
        Map<String, String> keyMap = dateList.get(order);

        // Keys are those in keySet other than "date"; an unknown name gives null.
        return keyMap.get(dataName);
    }

    /**
     * Tells if any data parsed overall.
     * @return - if any data parsed
     */
    public boolean isEmpty() {
        // True only when no line was read; a file of lines with no dates still counts as not
        // empty.
        return harvestData.isEmpty();
    }

    /**
     * Tells how many cycles exist in the file - for dyndata.
     * @return - the cycles in the file
     */
    public int cycle() {
        // One cycle per non-comment, non-blank line.
        return harvestData.size();
    }
}
