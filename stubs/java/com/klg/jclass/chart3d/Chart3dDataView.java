/*
 * Stand-in for the data view of the commercial 3D chart library (com.klg.jclass.chart3d), which no
 * registry serves. Holds the elevation data and the drawing options Surface sets.
 */
package com.klg.jclass.chart3d;

import com.klg.jclass.chart3d.data.JCEditable3dGridDataSource;

/**
 * The data a chart shows and how it shows it.
 */
public class Chart3dDataView {

    private final JCChart3d c_chart;
    private final Elevation c_elevation;
    private final Contour c_contour = new Contour();
    private Chart3dGridDataModel c_elevationData;

    Chart3dDataView(JCChart3d chart) {
        c_chart = chart;
        c_elevation = new Elevation(chart);
    }

    /**
     * Shows the given grid; an editable source redraws the chart when one of its values is set.
     *
     * @param data the elevation grid
     */
    public void setElevationDataSource(Chart3dGridDataModel data) {
        c_elevationData = data;
        if (data instanceof JCEditable3dGridDataSource) {
            ((JCEditable3dGridDataSource) data).addChart3dDataListener(e -> c_chart.changed());
        }
        c_chart.changed();
    }

    /** @return the elevation grid, null before one is set */
    public Chart3dGridDataModel getElevationDataSource() {
        return c_elevationData;
    }

    /** @return how the elevation surface is drawn */
    public Elevation getElevation() {
        return c_elevation;
    }

    /** @return how the contours are drawn */
    public Contour getContour() {
        return c_contour;
    }

    /**
     * How the elevation surface is drawn: its mesh lines and its shading.
     */
    public static class Elevation {

        private final JCChart3d c_chart;
        private boolean c_meshed;
        private boolean c_shaded;

        Elevation(JCChart3d chart) {
            c_chart = chart;
        }

        /** @param meshed true to outline each grid cell */
        public void setMeshed(boolean meshed) {
            c_meshed = meshed;
            c_chart.changed();
        }

        /** @return true when each grid cell is outlined */
        public boolean isMeshed() {
            return c_meshed;
        }

        /** @param shaded true to fill each grid cell with a colour for its value */
        public void setShaded(boolean shaded) {
            c_shaded = shaded;
            c_chart.changed();
        }

        /** @return true when each grid cell is filled with a colour for its value */
        public boolean isShaded() {
            return c_shaded;
        }
    }

    /**
     * How contours are drawn. This stand-in keeps the options and draws no contours.
     */
    public static class Contour {

        private boolean c_zoned;
        private boolean c_contoured;

        /** @param zoned true to fill the zones between contour levels */
        public void setZoned(boolean zoned) {
            c_zoned = zoned;
        }

        /** @param contoured true to draw the contour lines */
        public void setContoured(boolean contoured) {
            c_contoured = contoured;
        }
    }
}
