/*
 * Stand-in for the axis of the commercial 3D chart library (com.klg.jclass.chart3d), which no
 * registry serves. Keeps what Surface sets; the stand-in chart reads the Z limits for its shading.
 */
package com.klg.jclass.chart3d;

import java.awt.Color;

/**
 * One axis of the chart: its title, its limits and its grid lines.
 */
public class JCAxis {

    private final JCChart3d c_chart;
    private final GridLines c_gridLines;
    private String c_title = "";
    private double c_min = Double.NaN;
    private double c_max = Double.NaN;

    JCAxis(JCChart3d chart) {
        c_chart = chart;
        c_gridLines = new GridLines(chart);
    }

    /** @param title the axis title */
    public void setTitle(String title) {
        c_title = title;
        c_chart.changed();
    }

    /** @return the axis title */
    public String getTitle() {
        return c_title;
    }

    /** @param min the lowest value shown; NaN (the default) follows the data */
    public void setMin(double min) {
        c_min = min;
        c_chart.changed();
    }

    /** @return the lowest value shown, NaN when it follows the data */
    public double getMin() {
        return c_min;
    }

    /** @param max the highest value shown; NaN (the default) follows the data */
    public void setMax(double max) {
        c_max = max;
        c_chart.changed();
    }

    /** @return the highest value shown, NaN when it follows the data */
    public double getMax() {
        return c_max;
    }

    /** @return the grid lines drawn for this axis */
    public GridLines getGridLines() {
        return c_gridLines;
    }

    /**
     * The grid lines of an axis: on which planes of the plot cube they are drawn, and their line
     * style. This stand-in keeps them and does not draw them.
     */
    public static class GridLines {

        private final LineStyle c_lineStyle;
        private int c_planeMask;

        GridLines(JCChart3d chart) {
            c_lineStyle = new LineStyle(chart);
        }

        /** @param mask one bit for each plane of the plot cube the lines are drawn on */
        public void setPlaneMask(int mask) {
            c_planeMask = mask;
        }

        /** @return the line style of the grid lines */
        public LineStyle getLineStyle() {
            return c_lineStyle;
        }
    }

    /**
     * The style of a chart line.
     */
    public static class LineStyle {

        private final JCChart3d c_chart;
        private Color c_color = Color.black;

        LineStyle(JCChart3d chart) {
            c_chart = chart;
        }

        /** @param color the line colour */
        public void setColor(Color color) {
            c_color = color;
            c_chart.changed();
        }
    }
}
