package usda.weru.util;

import java.awt.Component;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Small helpers shared by the program's windows.
 */
public class Util {

    private static final Logger LOGGER = LogManager.getLogger(Util.class);

    /**
     * Expands a path typed by the user or read from the configuration: surrounding blanks are
     * dropped and a leading "~" becomes the user's home folder.
     * @param path the path text, or null
     * @return the expanded path, or null for null
     */
    public static String parse(String path) {
        if (path == null) {
            return null;
        }
        String result = path.trim();
        // Only "~" alone or followed by a separator is expanded; "~name" stays as it is.
        if (result.equals("~") || result.startsWith("~/") || result.startsWith("~\\")) {
            // substring(1) keeps the separator: "~/runs" becomes the home folder followed by
            // "/runs".
            result = System.getProperty("user.home") + result.substring(1);
        }
        return result;
    }

    /**
     * Replaces the tool-tip keys set on a component and on everything inside it, such as
     * "Toolbar:close", with the texts that a tool-tip file gives them. The file holds one
     * {@code key=text} a line, split at the first '='; blank lines and lines starting with '#' are
     * skipped. A tool tip that the file does not name stays as it is.
     * @param component the window or component
     * @param file the tool-tip file
     */
    public static void loadToolTips(Component component, File file) {
        Map<String, String> texts = new HashMap<>();
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            readKeyValues(in, texts);
        } catch (IOException e) {
            LOGGER.error("Unable to read the tool-tip file {}: {}", file, e.getMessage());
            // An unreadable file changes no tool tip.
            return;
        }
        setToolTips(component, texts);
    }

    /**
     * Reads {@code key=value} lines, split at the first '=' and trimmed, the form that the
     * program's configuration, run and tool-tip files share; blank lines and lines starting with
     * '#' are skipped.
     * @param in the file's text
     * @param into the map that the pairs are put in, a later key replacing an earlier one
     * @throws IOException if the text cannot be read
     */
    public static void readKeyValues(BufferedReader in, Map<String, String> into) throws IOException {
        String line;
        while ((line = in.readLine()) != null) {
            // A line without '=' is skipped, and blank lines fall under this too. A '#' line is
            // skipped even when it holds '='.
            int split = line.indexOf('=');
            if (line.trim().startsWith("#") || split < 0) {
                continue;
            }
            // Only the first '=' splits: "a=b=c" gives the key "a" and the value "b=c".
            into.put(line.substring(0, split).trim(), line.substring(split + 1).trim());
        }
    }

    private static void setToolTips(Component component, Map<String, String> texts) {
        if (component instanceof JComponent) {
            JComponent jcomponent = (JComponent) component;
            // The current tool-tip text is the lookup key. A component without one looks up null,
            // which is never a key.
            String text = texts.get(jcomponent.getToolTipText());
            if (text != null) {
                // Once replaced, the text is a key no more, so a second call changes nothing
                // unless a text is itself a key.
                jcomponent.setToolTipText(text);
            }
        }
        // A JComponent is a Container too, so both checks run for Swing components and their
        // children are visited.
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                setToolTips(child, texts);
            }
        }
    }
}
