/*
 * Stand-in for the table data model of the commercial table library (com.klg.jclass.table), which
 * no registry serves. Holds the members Surface's table model implements.
 */
package com.klg.jclass.table;

/**
 * The data a {@link JCTable} shows: its cells and its row and column labels.
 */
public interface TableDataModel {

    /** @param l the listener to add */
    void addTableDataListener(JCTableDataListener l);

    /** @param l the listener to remove */
    void removeTableDataListener(JCTableDataListener l);

    /** @return the number of data rows */
    int getNumRows();

    /** @return the number of data columns */
    int getNumColumns();

    /**
     * @param row the row
     * @param column the column
     * @return the value of that cell
     */
    Object getTableDataItem(int row, int column);

    /**
     * @param row the row
     * @return the label shown beside the row
     */
    Object getTableRowLabel(int row);

    /**
     * @param column the column
     * @return the label shown above the column
     */
    Object getTableColumnLabel(int column);
}
