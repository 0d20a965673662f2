package usda.weru.util;

/**
 * Small helpers shared by the program's windows.
 */
public class Util {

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
        if (result.equals("~") || result.startsWith("~/") || result.startsWith("~\\")) {
            result = System.getProperty("user.home") + result.substring(1);
        }
        return result;
    }
}
