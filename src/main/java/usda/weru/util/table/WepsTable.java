package usda.weru.util.table;

import javax.swing.JTable;

/**
 * The table in which the detail report window shows a report.
 */
public class WepsTable extends JTable {

    /**
     * JTable is Serializable, and a fixed id keeps the serialized form stable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates an empty table.
     */
    public WepsTable() {
        super();
    }
}
