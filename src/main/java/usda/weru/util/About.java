package usda.weru.util;

import java.awt.Image;

import usda.weru.resources.Resources;

/**
 * The program's identity, shared by its windows.
 */
public class About {

    /**
     * @return the program's window icon
     */
    public static Image getWeruIconImage() {
        // Each call asks Resources for the icon again; nothing here keeps it.
        return Resources.getIcon("weruface.gif").getImage();
    }
}
