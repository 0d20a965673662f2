/*
 * Stand-in for the data listener of the commercial 3D chart library (com.klg.jclass.chart3d),
 * which no registry serves.
 */
package com.klg.jclass.chart3d.event;

/**
 * Told when a chart data source changes.
 */
public interface Chart3dDataListener {

    /**
     * @param event what changed
     */
    void chart3dDataChange(Chart3dDataEvent event);
}
