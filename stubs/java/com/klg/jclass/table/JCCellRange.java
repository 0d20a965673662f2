/*
 * Stand-in for the cell range of the commercial table library (com.klg.jclass.table), which no
 * registry serves.
 */
package com.klg.jclass.table;

/**
 * A block of table cells from a start row and column to an end row and column. A bound below -1
 * (such as -997, "through the last", or -998, "every one") leaves that side open.
 *
 * @param startRow the first row
 * @param startColumn the first column
 * @param endRow the last row
 * @param endColumn the last column
 */
public record JCCellRange(int startRow, int startColumn, int endRow, int endColumn) {

    /**
     * @param row a data row
     * @param column a data column
     * @return true when the cell lies in the range
     */
    public boolean contains(int row, int column) {
        return within(row, startRow, endRow) && within(column, startColumn, endColumn);
    }

    private static boolean within(int i, int from, int to) {
        return (from < -1 || i >= from) && (to < -1 || i <= to);
    }
}
