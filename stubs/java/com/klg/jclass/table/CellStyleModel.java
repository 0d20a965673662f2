/*
 * Stand-in for the cell style of the commercial table library (com.klg.jclass.table), which no
 * registry serves. Holds the alignment Surface sets.
 */
package com.klg.jclass.table;

import javax.swing.SwingConstants;

/**
 * How a table cell is drawn.
 */
public class CellStyleModel {

    private int c_horizontalAlignment = SwingConstants.LEFT;

    CellStyleModel() {
    }

    CellStyleModel(CellStyleModel style) {
        c_horizontalAlignment = style.c_horizontalAlignment;
    }

    /** @param alignment a SwingConstants value: LEFT, CENTER or RIGHT */
    public void setHorizontalAlignment(int alignment) {
        c_horizontalAlignment = alignment;
    }

    /** @return the cell's horizontal alignment, a SwingConstants value */
    public int getHorizontalAlignment() {
        return c_horizontalAlignment;
    }
}
