package usda.weru.util.diff.table;

import javax.swing.JTable;

/**
 * The table in which the file comparison window shows the differences between two files.
 */
public class DiffTable extends JTable {

    /**
     * JTable is Serializable, and a fixed id keeps the serialized form stable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates an empty table.
     */
    public DiffTable() {
        super();
    }
}
