package usda.weru.util;

import de.schlichtherle.truezip.file.TFile;
import de.schlichtherle.truezip.file.TFileReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The program's configuration: key/value pairs read from the program's configuration file and then
 * from the user's file, whose values replace the program's. Each line of a file is
 * {@code key=value}, split at the first '='; keys keep their spelling, spaces included. Blank lines
 * and lines starting with '#' are skipped.
 */
public class ConfigData {

    private static final Logger LOGGER = LogManager.getLogger(ConfigData.class);
    /**
     * Created on first use by getDefault and only set under its class lock.
     */
    private static ConfigData c_default;

    /**
     * Both files feed this one map, so a key given by the user's file replaces the program's
     * value.
     */
    private final Map<String, String> c_data = new HashMap<>();

    /**
     * Returns the configuration that the whole program shares.
     * @return the shared configuration, empty until {@link #load(TFile, TFile)} is called
     */
    public static synchronized ConfigData getDefault() {
        if (c_default == null) {
            c_default = new ConfigData();
        }
        return c_default;
    }

    /**
     * Reads the program's file, then the user's file, which may be missing.
     * @param programFile the program's configuration file
     * @param userFile the user's configuration file, or null
     */
    public void load(TFile programFile, TFile userFile) {
        // The program's file goes first so that the user's values, read second, win. Calling load
        // again reads both files over the pairs already held, without clearing them.
        read(programFile);
        // A missing user file is skipped quietly; a missing program file only logs an error.
        if (userFile != null && userFile.isFile()) {
            read(userFile);
        }
    }

    private void read(TFile file) {
        try (BufferedReader in = new BufferedReader(new TFileReader(file))) {
            Util.readKeyValues(in, c_data);
        } catch (IOException e) {
            LOGGER.error("Unable to read the configuration file " + file, e);
        }
    }

    /**
     * @param key the key as the configuration file spells it
     * @return the value, or null for a key that no file gives
     */
    public String getData(String key) {
        return c_data.get(key);
    }

    /**
     * @param key the key as the configuration file spells it
     * @param value the value to compare with
     * @return true when the shared configuration gives the key exactly this value
     */
    public static boolean checkParmValue(String key, String value) {
        // A null value is never a match, even for a missing key; calling equals on the value keeps
        // a missing key false.
        return value != null && value.equals(getDefault().getData(key));
    }

    /**
     * @param key the key as the configuration file spells it
     * @param defaultValue returned when the key is missing or its value is no whole number
     * @return the key's value in the shared configuration as an int
     */
    public static int getIntParm(String key, int defaultValue) {
        String value = getDefault().getData(key);
        try {
            // Blanks around the number are allowed, so " 12 " gives 12; "12.5" or a number beyond
            // the int range gives the default.
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
