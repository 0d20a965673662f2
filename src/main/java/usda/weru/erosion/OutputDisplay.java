package usda.weru.erosion;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.FileNotFoundException;

import de.schlichtherle.truezip.file.TFile;

import usda.weru.erosion.gui.OutputDisplay_n;
import usda.weru.util.About;

/**
 * The erosion grid window: {@link OutputDisplay_n} joined to a {@link Surface}, which fills it from
 * an {@code .sgrd} file with the chart, the grid table, the loss totals by field side and the field
 * drawing. The type and period boxes pick the grid shown; the rotate buttons turn the chart.
 */
public class OutputDisplay extends OutputDisplay_n {

    private static final long serialVersionUID = 1L;

    /**
     * Every chart, table, rotate and data change is passed to this surface.
     */
    private final Surface c_surface;

    /**
     * @param surface the surface that reads the file and draws the chart and the table
     */
    public OutputDisplay(Surface surface) {
        c_surface = surface;
        setIconImage(About.getWeruIconImage());
    }

    /**
     * Reads the file and shows the window; the surface tells the user when the file holds no grid.
     *
     * @param file the {@code .sgrd} file
     * @return false when the file was not read or holds no grid (the window is then closed)
     */
    public boolean load(TFile file) {
        boolean read;
        try {
            // loadData declares FileNotFoundException, so the call must catch it.
            read = c_surface.loadData(this, file);
        } catch (FileNotFoundException e) {
            // Surface reports a missing file itself and returns false; this is only declared.
            read = false;
        }
        if (!read) {
            // Nothing has been added to the panels yet, so the window is simply disposed.
            close();
            return false;
        }
        // The chart and the table exist only after loadData, so they are added here and not in the
        // constructor.
        JP_chart.add(c_surface.getChart(), BorderLayout.CENTER);
        JP_table.add(c_surface.getTable(), BorderLayout.CENTER);
        c_surface.makeDrawField();
        // validate lays out the components added after the window was built.
        validate();
        repaint();
        return true;
    }

    /** Closes the window. */
    public void close() {
        dispose();
    }

    @Override
    protected void JB_rotateRightActionPerformed(ActionEvent evt) {
        c_surface.rotateRight();
    }

    @Override
    protected void JB_rotateLeftActionPerformed(ActionEvent evt) {
        c_surface.rotateLeft();
    }

    @Override
    protected void JCB_periodItemStateChanged(ItemEvent evt) {
        changeData(evt);
    }

    @Override
    protected void JCB_typeItemStateChanged(ItemEvent evt) {
        changeData(evt);
    }

    /** The boxes fill while the file is read; the surface draws their choice once its chart exists. */
    private void changeData(ItemEvent evt) {
        // Every choice fires DESELECTED for the old item and SELECTED for the new one. Acting only
        // on SELECTED changes the data once. Before the chart exists, a change only fills the
        // boxes.
        if (evt.getStateChange() == ItemEvent.SELECTED && c_surface.getChart() != null) {
            c_surface.changeData();
        }
    }

    /**
     * Shows the erosion grids of an {@code .sgrd} file.
     *
     * @param args the path of the {@code .sgrd} file
     */
    public static void main(String[] args) {
        // Needs exactly the one argument; with none, args[0] throws.
        new OutputDisplay(new Surface()).load(new TFile(args[0]));
    }
}
