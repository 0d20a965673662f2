/*
 * Stand-in for the 3D chart component of the commercial chart library (com.klg.jclass.chart3d),
 * which no registry serves. The 3D renderer is not rebuilt: this panel keeps what Surface sets on
 * the chart and draws it plainly, the header on top and the elevation grid below it as a shaded
 * top view (see Chart3dArea).
 */
package com.klg.jclass.chart3d;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A chart of one elevation grid, with a header, a plot area and a legend.
 */
public class JCChart3d extends JPanel {

    private static final long serialVersionUID = 1L;

    private final List<Chart3dDataView> c_views = List.of(new Chart3dDataView(this));
    private final Chart3dArea c_area = new Chart3dArea(this);
    private final Legend c_legend = new Legend(this);
    private final ActionTable c_actions = new ActionTable();
    private JComponent c_header;
    private boolean c_batched;
    private boolean c_allowUserChanges;

    private JCChart3d() {
        super(new BorderLayout());
        add(c_area, BorderLayout.CENTER);
    }

    /**
     * @return a new chart drawn with Java 2D
     */
    public static JCChart3d createJava2dChart() {
        return new JCChart3d();
    }

    /**
     * @param index the view's number; this chart has the one view 0
     * @return the data view
     */
    public Chart3dDataView getDataView(int index) {
        return c_views.get(index);
    }

    /**
     * While batched, changes are kept and the chart is not redrawn; ending the batch redraws it.
     *
     * @param batched true to start a batch, false to end it
     */
    public void setBatched(boolean batched) {
        c_batched = batched;
        changed();
    }

    /** @param allow true to let the user change the view with the mouse (kept, not acted on) */
    public void setAllowUserChanges(boolean allow) {
        c_allowUserChanges = allow;
    }

    /** @return the user actions of the chart */
    public ActionTable getActionTable() {
        return c_actions;
    }

    /** @return the plot area, with its view, plot cube and axes */
    public Chart3dArea getChart3dArea() {
        return c_area;
    }

    /** @return the legend */
    public Legend getLegend() {
        return c_legend;
    }

    /**
     * @param header the component shown above the plot area, in place of the earlier one
     */
    public void setHeader(JComponent header) {
        if (c_header != null) {
            remove(c_header);
        }
        c_header = header;
        add(header, BorderLayout.NORTH);
        revalidate();
        changed();
    }

    /** Redraws the chart unless a batch is open. */
    void changed() {
        if (!c_batched) {
            repaint();
        }
    }

    /**
     * The user actions (mouse rotation, zoom and the like). They are not rebuilt here: the table
     * only keeps that they were asked for.
     */
    public static class ActionTable {

        private boolean c_defaults;

        /** Asks for the default user actions. */
        public void addAllDefaultActions() {
            c_defaults = true;
        }
    }

    /**
     * The legend: a colour key of the elevation values, drawn at the plot area's right side.
     */
    public static class Legend {

        private final JCChart3d c_chart;
        private boolean c_visible;
        private int c_orientation;
        private int c_anchor;

        Legend(JCChart3d chart) {
            c_chart = chart;
        }

        /** @param orientation the legend's orientation (kept; the key is drawn upright) */
        public void setOrientation(int orientation) {
            c_orientation = orientation;
        }

        /** @param anchor where the legend sits (kept; the key is drawn at the right) */
        public void setAnchor(int anchor) {
            c_anchor = anchor;
        }

        /** @param visible true to draw the legend */
        public void setVisible(boolean visible) {
            c_visible = visible;
            c_chart.changed();
        }

        /** @return true when the legend is drawn */
        public boolean isVisible() {
            return c_visible;
        }
    }
}
