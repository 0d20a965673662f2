package usda.weru.weps;

import de.schlichtherle.truezip.file.TFile;
import de.schlichtherle.truezip.file.TFileReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import usda.weru.util.Util;

/**
 * The data of one run, read from the run file {@value #FILE_NAME} in the run directory. The file
 * is plain text, one {@code key=value} a line, split at the first '='; blank lines and lines
 * starting with '#' are skipped.
 */
public class RunFileData {

    private static final Logger LOGGER = LogManager.getLogger(RunFileData.class);

    /**
     * The name of the run file in each run directory.
     */
    public static final String FILE_NAME = "weps.run";

    /**
     * The run file last named by {@link #readRunFile(String)}, whether or not it could be read;
     * null before the first call.
     */
    public TFile fileObject;

    /**
     * A LinkedHashMap keeps the keys in the order the run file lists them.
     */
    private final Map<String, String> c_data = new LinkedHashMap<>();

    /**
     * Reads the run file of a run directory, replacing the data read before.
     * @param dir the run directory
     * @return true when the run file was read
     */
    public boolean readRunFile(String dir) {
        // Cleared first, so after a failed read no keys from the previous directory remain; a read
        // that fails midway keeps the keys read before it.
        c_data.clear();
        // Set before reading, so it names the run file even when the read fails.
        fileObject = new TFile(dir, FILE_NAME);
        try (BufferedReader in = new BufferedReader(new TFileReader(fileObject))) {
            Util.readKeyValues(in, c_data);
            return true;
        } catch (IOException e) {
            LOGGER.error("Unable to read the run file {}: {}", fileObject, e.getMessage());
            return false;
        }
    }

    /**
     * @return the keys of the run file, in file order
     */
    public Set<String> keySet() {
        return c_data.keySet();
    }

    /**
     * @param key the key as the run file spells it
     * @return its value, or null for a key that the run file lacks
     */
    public String getData(String key) {
        return c_data.get(key);
    }
}
