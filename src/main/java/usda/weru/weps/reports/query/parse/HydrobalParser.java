package usda.weru.weps.reports.query.parse;

import de.schlichtherle.truezip.file.TFile;
import de.schlichtherle.truezip.file.TFileReader;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import usda.weru.weps.wepsDate.WepsDateUtils;

/**
 * Class used to parse hydroout files.
 */
public class HydrobalParser {
    /**
     * Indexed by cycle - 1, then termination date, then file order among records sharing that
     * date.
     */
    private final List<Map<Date, List<Map<String, String>>>> hydroData;

    /**
     * Creates a new HydrobalParser object.
     */
    public HydrobalParser() {
        hydroData = new ArrayList<Map<Date, List<Map<String, String>>>>();
    }

    /**
     * Fills up data from hydroout file.
     * Each line holds one cycle.
     * @param fileName - the location of the file
     */
    public void parse(String fileName) {
        TFile file = new TFile(fileName);
        // Each record spans 19 fields: index 0 is the date, index 1 the crop name, and the rest
        // hold group headers followed by their values.
        final int numberOfKeys = 19;
        try (BufferedReader read = new BufferedReader(new TFileReader(file))) {
            String line;
            String[] keySet;
            int keySet_offset;
            String prefix;
            while ((line = Interval.getLine(read)) != null) {
                Map<Date, List<Map<String, String>>> lineData =
                        new HashMap<Date, List<Map<String, String>>>();
                Map<String, String> keySetData = new HashMap<String, String>();
                // The -1 limit keeps trailing empty fields so positions modulo 19 stay aligned.
                String[] line_elements = line.split("\\|", -1);
                keySet = null;
                keySet_offset = 0;
                prefix = "";
                for (int index = 0; index < line_elements.length; index++) {
                    // Checked before the group state, so a crop-name position is taken even while
                    // a group is still open.
                    if (index % numberOfKeys == 1) {
                        //not a group keyset.
                        keySetData.put("cropName", line_elements[index].trim());
                    } else if (keySet == null) {
                        if (index % numberOfKeys == 0) {
                            if (line_elements[index].trim().isEmpty()) {
                                // A blank date skips the record start, so the following fields go
                                // into the previous record's map or an unstored one.
                                continue;
                            }
                            // A bad date throws ParseException, which ends the whole parse; cycles
                            // added so far stay.
                            Date currentDate =
                                    WepsDateUtils.parseDateWeps(line_elements[index].trim());
                            keySetData = new HashMap<String, String>();
                            List<Map<String, String>> multipleDateList = lineData.get(currentDate);
                            if (multipleDateList == null) {
                                multipleDateList = new ArrayList<Map<String, String>>();
                                lineData.put(currentDate, multipleDateList);
                            }
                            multipleDateList.add(keySetData);
                        } else {
                            // a group header: optional prefix, then comma separated key names
                            String[] keyNames = line_elements[index].split(",");
                            // With a header like "pre a,b", prefix becomes "pre" and the first key
                            // "a"; extra spaces would make the second token empty.
                            if (keyNames[0].contains(" ")) {
                                prefix = keyNames[0].split(" ")[0];
                                keyNames[0] = keyNames[0].split(" ")[1];
                            }
                            keySet = keyNames;
                            // Values for this group start right after the header, at index
                            // keySet_offset + k for key k.
                            keySet_offset = index + 1;
                        }

                    } else {
                        // Stored keys carry the group prefix, e.g. "pre" + "a" = "prea"; getData
                        // must be asked for the prefixed name.
                        keySetData.put(prefix + keySet[index - keySet_offset].trim(),
                                line_elements[index].trim());
                        // Once the last value of the group is stored, the next field is read as a
                        // new header or date.
                        if (index + 1 == keySet_offset + keySet.length) {
                            keySet = null;
                            prefix = "";
                        }
                    }
                }

                // Every line adds one map, even an empty one, so cycle numbers follow line order.
                hydroData.add(lineData);
            }
        } catch (FileNotFoundException fe) {
            System.out.println("File couldn't be read : parser method in SeasonParser.java");
        } catch (IOException ioe) {
            System.out.println("Something went wrong reading thru the file. SeasonParser.java");
        } catch (ParseException pe) {
            System.out.println("Termination date couldn't be parsed. SeasonParser.java");
        }
    }

    /**
     * Returns a piece of data from a hydroout file.
     * @param cycleNum    - the 1-based cycle number
     * @param termination - the termination date of the item
     * @param dataName    - the name of the desired search key
     * @param order       - the index of the item
     * @return the value of the item
     */
    public String getData(int cycleNum, Date termination, String dataName, int order) {
        // cycleNum is 1-based; 0 or a value above cycle() throws from the list get.
        Map<Date, List<Map<String, String>>> dateMap = hydroData.get(cycleNum - 1);
        List<Map<String, String>> dateList = dateMap.get(termination);
        if (dateList == null) {
            return null;
        }
        if (order >= dateList.size()) {
            return null;
        }
        Map<String, String> keyMap = dateList.get(order);

        return keyMap.get(dataName);
    }

    /**
     * Returns the number of actual runs through the model.
     * @return the number of actual runs through the model
     */
    public int cycle() {
        return hydroData.size();
    }
}
