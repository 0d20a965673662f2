package usda.weru.util;

import java.net.URL;

import javax.help.HelpSet;
import javax.help.HelpSetException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The program's help, a JavaHelp help set that ships with the program.
 */
public class Help {

    private static final Logger LOGGER = LogManager.getLogger(Help.class);

    private static final String HELP_SET = "/usda/weru/help/help.hs";

    private static HelpSet c_helpSet;

    /**
     * @return the program's help set, read once, or null when it cannot be parsed
     */
    public static synchronized HelpSet getHelpSet() {
        // A parse failure leaves c_helpSet null, so the next call tries again.
        if (c_helpSet == null) {
            // The leading '/' makes this a path from the class path root, not from this class's
            // package.
            URL url = Help.class.getResource(HELP_SET);
            try {
                c_helpSet = new HelpSet(Help.class.getClassLoader(), url);
            } catch (HelpSetException e) {
                LOGGER.error("Unable to read the help set " + HELP_SET, e);
            }
        }
        return c_helpSet;
    }
}
