/*
 * Writes model output text into a temporary .sgrd file and loads it through an OutputDisplay bound
 * to one Surface, then checks what both show: the totals labels, the period and type lists, the
 * grid tables, the chart's axis range and its rotation. Changing the period or type combo box
 * refills the Surface from the grids already read, so later asserts in the first test depend on
 * the selections made before them.
 */
package usda.weru.erosion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.klg.jclass.chart3d.Chart3dGridDataModel;
import com.klg.jclass.chart3d.JCAxis;
import com.klg.jclass.chart3d.JCChart3d;

import de.schlichtherle.truezip.file.TFile;

/**
 * Reads .sgrd files through OutputDisplay and Surface, as OutputDisplay's main does.
 */
class OutputDisplayTest {

    /**
     * Header shared by every written file: wind direction, a field of 100 by 60 after three zeros,
     * one line of five totals and one line per side, where the west line carries only its total.
     */
    private static final String HEAD = " wind direction =   270.00 deg\n<field dimensions>\n"
            + " 0.0 0.0 0.0 100.0 60.0\n****\n title\n header\n ------\n"
            // negative totals written glued together, as fixed-width output does
            + "   -2.0000-1.5000   -0.5000   -0.1000   -0.0200\n\n title\n header\n ------\n"
            + " north 1.0 0.6 0.4 0.1 0.02\n south 2.0 1.2 0.8 0.2 0.04\n"
            + " east 3.0 1.8 1.2 0.3 0.06\n west 4.0\n";

    @TempDir
    Path dir;

    /**
     * The display is built on this surface, so the grids it loads can be read back from the
     * surface's tables and chart.
     */
    private final Surface surface = new Surface();
    private final OutputDisplay od = new OutputDisplay(surface);

    @AfterEach
    void close() {
        od.close();
    }

    private TFile write(String text) throws Exception {
        return new TFile(Files.writeString(dir.resolve("run.sgrd"), text).toFile());
    }

    /**
     * Builds one grid block: a header naming period, type, a 4 x 3 size and units, then the row
     * lines as given, then the closing tag.
     */
    private static String grid(String period, String type, String units, String rows) {
        return "<grid data> | " + period + " | " + type + " | 4 x 3 | " + units + "\n" + rows
                + "</grid data>\n";
    }

    @Test
    void showsTotalsGridsAndSwitchesPeriodTypeAndRotation() throws Exception {
        TFile file = write(HEAD
                + grid("P1", "Total Soil Loss", "kg/m^2", " 2 4 6 8\n 10 12 0 2\n 1 2 3 4\n")
                + grid("P2", "Total Soil Loss", "kg/m^2", " 1 1 1 1\n 1 1 1 1\n 1 1 1 3\n")
                + grid("P1", "Deposition", "mm", " 1 -2 0 3\n 1 1 1 1\n 1 1 1 1\n")
                + grid("P1", "PM10 Soil Loss", "kg/m^2", " 0.5 0.5 0.5 0.5\n 0.5 0.5 0.5 0.5\n"
                        + " 0.5 0.5 0.5 0.5\n"));
        assertTrue(od.load(file));
        assertTrue(od.isVisible());

        // totals with the dashes dropped; a side line of fewer than seven tokens stays NaN
        assertEquals("2.0000", od.JL_totalSoilLoss.getText());
        assertEquals("1.5000", od.JL_saltCreepLoss.getText());
        assertEquals("0.0200", od.JL_pm2_5Loss.getText());
        assertEquals("1.0", od.g_nTotal.getText());
        assertEquals("0.04", od.g_sPM2_5.getText());
        assertEquals("1.8", od.g_eSalt.getText());
        assertEquals("NaN", od.g_wTotal.getText());

        // labels: periods and types with their units, the first of each chosen
        assertEquals(2, od.JCB_period.getItemCount());
        assertTrue(od.JCB_period.isVisible());
        assertEquals(3, od.JCB_type.getItemCount());
        assertEquals("Total Soil Loss kg/m^2", od.JCB_type.getSelectedItem());
        assertEquals("P1", od.JCB_period.getSelectedItem());

        // grid sizes: 4 columns by 3 rows over a 100 by 60 field
        assertEquals(4, surface.dataTableModel.getRowCount());
        assertEquals(3, surface.dataTableModel.getColumnCount());
        // Cell sizes are field size over grid size: 100 / 4 = 25 and 60 / 3 = 20.
        assertEquals(25.0, surface.X_DELTA);
        assertEquals(20.0, surface.Y_DELTA);
        assertEquals(3, surface.surfaceTable.getRowCount());
        assertEquals(5, surface.surfaceTable.getColumnCount());
        assertEquals(surface.getChart(), od.JP_chart.getComponent(0));
        assertInstanceOf(DrawField.class, od.JP_drawField.getComponent(0));

        // sign rules: loss grids are kept, other grids negated except zero; the chart negates again
        assertEquals(12.0, surface.V_data.get(0).get(1)[1]);
        double[] deposition = surface.V_data.get(2).get(0);
        assertEquals(-1.0, deposition[0]);
        assertEquals(2.0, deposition[1]);
        assertEquals(0.0, deposition[2]);
        // Values start at table column 1: the loss grid's first 2 shows as -2.
        assertEquals(-2.0, surface.surfaceTable.getValueAt(0, 1));

        // min/max are shared by the periods of a type: 0 to 12, so the Z axis runs -13.2 to 1.2
        JCAxis z = surface.chart3d.getChart3dArea().getAxis(3);
        // Negated, 0 to 12 becomes -12 to 0; a margin of a tenth of the span, 1.2, on each side
        // gives the axis ends.
        assertEquals(-13.2, z.getMin(), 1e-9);
        assertEquals(1.2, z.getMax(), 1e-9);

        // Each button turns the view 45 degrees: left from 0 gives 315, then two right turns give
        // 45.
        od.JB_rotateLeft.doClick();
        assertEquals(315.0, surface.chart3d.getChart3dArea().getView3d().getZRotation());
        od.JB_rotateRight.doClick();
        od.JB_rotateRight.doClick();
        assertEquals(45.0, surface.chart3d.getChart3dArea().getView3d().getZRotation());

        od.JCB_period.setSelectedItem("P2");
        assertEquals(-3.0, surface.surfaceTable.getValueAt(2, 4));
        assertEquals(-13.2, z.getMin(), 1e-9);
        assertEquals(0.0, surface.chart3d.getChart3dArea().getView3d().getZRotation());

        // equal min and max: one either side
        od.JCB_period.setSelectedItem("P1");
        od.JCB_type.setSelectedItem("PM10 Soil Loss kg/m^2");
        // All PM10 values are 0.5; negated that is -0.5, so the axis runs from -1.5 to 0.5.
        assertEquals(-1.5, z.getMin(), 1e-9);
        assertEquals(0.5, z.getMax(), 1e-9);

        // a period without this type has no data: an empty grid, not a failure
        od.JCB_period.setSelectedItem("P2");
        assertEquals(0, surface.dataTableModel.getRowCount());
        assertEquals(0, surface.surfaceTable.getRowCount());
    }

    @Test
    void surfaceDemoShowsTheSampleWithoutADisplay() throws Exception {
        // main opens a frame titled Surface Demo; the test finds it among all open windows and
        // disposes it before reading its chart's 8 by 12 grid.
        Surface.main(new String[0]);
        for (Window w : Window.getWindows()) {
            if (w instanceof JFrame && "Surface Demo".equals(((JFrame) w).getTitle())) {
                JCChart3d chart = (JCChart3d) ((JFrame) w).getContentPane().getComponent(0);
                w.dispose();
                Chart3dGridDataModel data = chart.getDataView(0).getElevationDataSource();
                assertEquals(8, data.getXGrid().length);
                assertEquals(12, data.getYGrid().length);
                return;
            }
        }
        fail("no demo frame");
    }

    @Test
    void fileWithoutGridEndsInNoErosionMessage() throws Exception {
        TFile file = write(HEAD);
        AtomicReference<String> title = new AtomicReference<>();
        AtomicBoolean loaded = new AtomicBoolean();
        // Closes the message box, on the event thread and again until load returns, so a close
        // that comes before the box's modal wait begins is not lost.
        Thread closer = new Thread(() -> {
            // Until load returns, each pass closes any showing option-pane dialog and records its
            // title.
            while (!loaded.get()) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()
                            && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                        title.set(((JDialog) w).getTitle());
                        SwingUtilities.invokeLater(w::dispose);
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // A daemon thread cannot keep the JVM running if the loop never ends.
        closer.setDaemon(true);
        closer.start();
        assertFalse(od.load(file));
        loaded.set(true);
        assertEquals("No Erosion Calculated", title.get());
        assertFalse(od.isDisplayable());
    }

    @Test
    void missingFileIsNotRead() {
        // A path in the temp folder that was never written: load returns false and the display is
        // not made displayable.
        assertFalse(od.load(new TFile(dir.toFile(), "none.sgrd")));
        assertFalse(od.isDisplayable());
    }
}
