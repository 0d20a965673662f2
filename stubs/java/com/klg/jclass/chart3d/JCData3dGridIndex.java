/*
 * Stand-in for the grid index of the commercial 3D chart library (com.klg.jclass.chart3d), which
 * no registry serves. Carries the point of a data event, as Surface reads it.
 */
package com.klg.jclass.chart3d;

/**
 * The X and Y index of one point of a grid.
 */
public class JCData3dGridIndex {

    private final int c_x;
    private final int c_y;

    /**
     * @param x the X index
     * @param y the Y index
     */
    public JCData3dGridIndex(int x, int y) {
        c_x = x;
        c_y = y;
    }

    /** @return the X index */
    public int getX() {
        return c_x;
    }

    /** @return the Y index */
    public int getY() {
        return c_y;
    }
}
