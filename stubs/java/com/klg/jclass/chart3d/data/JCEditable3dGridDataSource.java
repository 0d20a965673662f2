/*
 * Stand-in for the editable grid data source of the commercial 3D chart library
 * (com.klg.jclass.chart3d), which no registry serves. Keeps the grid and tells its listeners when a
 * Z value is set, as Surface's table model expects.
 */
package com.klg.jclass.chart3d.data;

import java.util.ArrayList;
import java.util.List;

import com.klg.jclass.chart3d.Chart3dGridDataModel;
import com.klg.jclass.chart3d.JCData3dGridIndex;
import com.klg.jclass.chart3d.event.Chart3dDataEvent;
import com.klg.jclass.chart3d.event.Chart3dDataListener;

/**
 * Grid data whose Z values can be changed.
 */
public class JCEditable3dGridDataSource implements Chart3dGridDataModel {

    private final double[] c_xGrid;
    private final double[] c_yGrid;
    private final double[][] c_zValues;
    private final List<Chart3dDataListener> c_listeners = new ArrayList<>();

    /**
     * @param name the name of the data (not shown by this stand-in)
     * @param xGrid the X positions
     * @param yGrid the Y positions
     * @param zValues the Z values, indexed [x][y]
     */
    public JCEditable3dGridDataSource(String name, double[] xGrid, double[] yGrid, double[][] zValues) {
        c_xGrid = xGrid;
        c_yGrid = yGrid;
        c_zValues = zValues;
    }

    /**
     * @param l told of every change
     */
    public void addChart3dDataListener(Chart3dDataListener l) {
        c_listeners.add(l);
    }

    @Override
    public double[] getXGrid() {
        return c_xGrid;
    }

    @Override
    public double[] getYGrid() {
        return c_yGrid;
    }

    @Override
    public double[][] getZValues() {
        return c_zValues;
    }

    /**
     * @param x the X index
     * @param y the Y index
     * @return the Z value at that point
     */
    public double getZValue(int x, int y) {
        return c_zValues[x][y];
    }

    /**
     * Sets one Z value and tells the listeners with a {@link Chart3dDataEvent#VALUE_CHANGED} event.
     *
     * @param x the X index
     * @param y the Y index
     * @param value the new Z value
     */
    public void setZValue(int x, int y, double value) {
        c_zValues[x][y] = value;
        Chart3dDataEvent event = new Chart3dDataEvent(this, Chart3dDataEvent.VALUE_CHANGED,
                new JCData3dGridIndex(x, y));
        for (Chart3dDataListener l : new ArrayList<>(c_listeners)) {
            l.chart3dDataChange(event);
        }
    }
}
