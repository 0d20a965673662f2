/*
 * Stand-in for the table component of the commercial table library (com.klg.jclass.table), which
 * no registry serves. A Swing table that shows a TableDataModel, its row labels in a first column,
 * and keeps the cell styles and column widths the code sets.
 */
package com.klg.jclass.table;

import java.awt.Component;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A read-only table of a {@link TableDataModel}. Column -1 is the row-label column; in
 * {@link #setMaxWidth(int, int)} column -998 stands for every data column.
 */
public class JCTable extends JTable {

    private static final long serialVersionUID = 1L;
    private static final int LABELS = -1;
    private static final int EVERY = -998;

    private final Map<JCCellRange, CellStyleModel> c_styles = new LinkedHashMap<>();
    private final Map<Integer, Integer> c_maxWidths = new HashMap<>();

    /** Creates an empty table. */
    public JCTable() {
        setAutoResizeMode(AUTO_RESIZE_OFF);
        setDefaultRenderer(Object.class, new StyleRenderer());
    }

    /**
     * Shows the given data, keeping the cell styles and widths set so far.
     *
     * @param data the rows, columns and labels to show
     */
    public void setDataSource(TableDataModel data) {
        setModel(new AbstractTableModel() {
            private static final long serialVersionUID = 1L;

            @Override
            public int getRowCount() {
                return data.getNumRows();
            }

            @Override
            public int getColumnCount() {
                return data.getNumColumns() + 1;
            }

            @Override
            public String getColumnName(int column) {
                return column == 0 ? "" : String.valueOf(data.getTableColumnLabel(column - 1));
            }

            @Override
            public Object getValueAt(int row, int column) {
                return column == 0 ? data.getTableRowLabel(row) : data.getTableDataItem(row, column - 1);
            }
        });
        applyWidths();
    }

    /**
     * @param row a data row
     * @param column a data column
     * @return a copy of the style that the cell is drawn with
     */
    public CellStyleModel getCellStyle(int row, int column) {
        return new CellStyleModel(styleOf(row, column));
    }

    /**
     * @param range the cells to style; a later range wins where ranges overlap
     * @param style the style, copied
     */
    public void setCellStyle(JCCellRange range, CellStyleModel style) {
        c_styles.remove(range);
        c_styles.put(range, new CellStyleModel(style));
        repaint();
    }

    /**
     * @param column a data column, -1 for the row labels or -998 for every data column
     * @param width the widest the column may be, in pixels
     */
    public void setMaxWidth(int column, int width) {
        c_maxWidths.put(column, width);
        applyWidths();
    }

    private CellStyleModel styleOf(int row, int column) {
        CellStyleModel style = null;
        for (Map.Entry<JCCellRange, CellStyleModel> e : c_styles.entrySet()) {
            if (e.getKey().contains(row, column)) {
                style = e.getValue();
            }
        }
        return style != null ? style : new CellStyleModel();
    }

    private void applyWidths() {
        for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
            TableColumn tc = getColumnModel().getColumn(i);
            int column = tc.getModelIndex() - 1;
            Integer width = c_maxWidths.get(column);
            if (width == null && column != LABELS) {
                width = c_maxWidths.get(EVERY);
            }
            if (width != null) {
                tc.setMaxWidth(width);
            }
        }
    }

    /** Draws the labels like the header and the data cells with their style's alignment. */
    private class StyleRenderer extends DefaultTableCellRenderer {

        private static final long serialVersionUID = 1L;

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
                boolean focus, int row, int viewColumn) {
            super.getTableCellRendererComponent(table, value, selected, focus, row, viewColumn);
            int column = convertColumnIndexToModel(viewColumn) - 1;
            if (column == LABELS) {
                setHorizontalAlignment(SwingConstants.CENTER);
                setBackground(UIManager.getColor("TableHeader.background"));
            } else {
                setHorizontalAlignment(styleOf(row, column).getHorizontalAlignment());
                if (!selected) {
                    setBackground(table.getBackground());
                }
            }
            return this;
        }
    }
}
