package usda.weru.util;

import javax.swing.JComboBox;

/**
 * The program's drop-down list of items of one type.
 * @param <T> the type of the items in the list
 */
public class WepsComboBox<T> extends JComboBox<T> {

    /**
     * A serialized list records this number, and reading it back needs the same number.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates an empty drop-down list.
     */
    public WepsComboBox() {
        super();
    }
}
