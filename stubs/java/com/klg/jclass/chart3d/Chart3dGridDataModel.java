/*
 * Stand-in for the grid data model of the commercial 3D chart library (com.klg.jclass.chart3d),
 * which no registry serves. Holds only what Surface implements and the stand-in chart reads.
 */
package com.klg.jclass.chart3d;

/**
 * Elevation data on a regular grid: Z values at each pair of X and Y positions.
 */
public interface Chart3dGridDataModel {

    /** @return the X positions of the grid */
    double[] getXGrid();

    /** @return the Y positions of the grid */
    double[] getYGrid();

    /** @return the Z values, indexed [x][y] */
    double[][] getZValues();
}
