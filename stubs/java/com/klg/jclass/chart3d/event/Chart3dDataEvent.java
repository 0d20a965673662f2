/*
 * Stand-in for the data event of the commercial 3D chart library (com.klg.jclass.chart3d), which
 * no registry serves. Holds the type and index that Surface reads.
 */
package com.klg.jclass.chart3d.event;

import java.util.EventObject;

/**
 * A change in a chart data source.
 */
public class Chart3dDataEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    /** Type of the event sent when one Z value of a grid is set; its index is the grid point. */
    public static final int VALUE_CHANGED = 9;

    private final int c_type;
    private final Object c_index;

    /**
     * @param source the data source that changed
     * @param type the kind of change
     * @param index where the change happened
     */
    public Chart3dDataEvent(Object source, int type, Object index) {
        super(source);
        c_type = type;
        c_index = index;
    }

    /** @return the kind of change */
    public int getType() {
        return c_type;
    }

    /** @return where the change happened, for a grid value a JCData3dGridIndex */
    public Object getIndex() {
        return c_index;
    }
}
