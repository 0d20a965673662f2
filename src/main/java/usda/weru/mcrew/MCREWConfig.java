package usda.weru.mcrew;

/**
 * Settings of the management editor that all of its windows share.
 */
public class MCREWConfig {

    /**
     * True when the editor sorts the management operations by date by itself. Off at the start,
     * as the editor's auto-sort toggle button is.
     */
    public static boolean autosort = false;
}
