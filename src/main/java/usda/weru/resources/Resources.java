package usda.weru.resources;

import javax.swing.ImageIcon;

/**
 * Loads the images that ship in this package on the classpath.
 */
public class Resources {

    /**
     * @param name the image's file name in this package, for example "folder.gif"
     * @return the image as an icon
     * @throws NullPointerException when no image of that name ships with the program
     */
    public static ImageIcon getIcon(String name) {
        // The name is resolved relative to this class's package. A leading '/' would resolve it
        // from the classpath root instead.
        return new ImageIcon(Resources.class.getResource(name));
    }
}
