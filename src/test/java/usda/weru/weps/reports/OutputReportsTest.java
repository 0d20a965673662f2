/*
 * Tests the detail reports window and the run file reader against a run directory from SampleRun.
 * The window is opened through displayReport or main on the event thread, then driven by its combo
 * box, toolbar and size, and its title and table are checked in US and SI units. Other cases check
 * the dialogs main and the summary button show, and that the help buttons are disabled when the
 * help set cannot be found. Every window left open is disposed after each test, so searches by
 * title or type find only windows from the current test.
 */
package usda.weru.weps.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.view.JasperViewer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import usda.weru.weps.RunFileData;
import usda.weru.weps.SampleRun;

/**
 * Drives the detail reports window through its own start, combo box and buttons, on a run
 * directory made by {@link SampleRun}, with the report list and tool tips of the program's cfg
 * folder.
 */
class OutputReportsTest {

    @TempDir
    Path dir;

    @AfterEach
    void closeWindows() throws Exception {
        // Disposal runs on the event thread; without it a frame or viewer left by an earlier test
        // could match the window searches in showingDialog or the summary test.
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    @Test
    void readsRunFile() throws Exception {
        RunFileData data = new RunFileData();
        assertTrue(data.readRunFile(SampleRun.write(dir).toString()));
        // Keys come back in file order, with the comment and blank lines skipped and a key without
        // the RFD- prefix kept.
        assertEquals(List.of("RFD-Location", "RFD-Soil", "RFD-Note", "Plain"), List.copyOf(data.keySet()));
        assertEquals("Smolan silt loam", data.getData("RFD-Soil"));
        // The line is split at its first '=' only, so "a=b" survives whole.
        assertEquals("a=b", data.getData("RFD-Note"));
        assertEquals(dir.resolve("weps.run").toFile(), data.fileObject);

        // A missing directory returns false and empties the keys, yet fileObject still points
        // where weps.run would be.
        assertFalse(data.readRunFile(dir.resolve("missing").toString()));
        assertTrue(data.keySet().isEmpty());
        assertEquals(dir.resolve("missing").resolve("weps.run").toFile(), data.fileObject);
    }

    @Test
    void showsEachReportInUsAndSi() throws Exception {
        String run = SampleRun.write(dir.resolve("run.wjr")).toString();
        OutputReports us = display(run, "US");
        assertEquals("Detail Reports - run.wjr", us.getTitle());
        assertEquals(us.tab.repTitleVec.size(), us.JCB_report.getItemCount());
        // The report list from the cfg folder gives three entries, the same count as the table's
        // title list.
        assertEquals(3, us.JCB_report.getItemCount());
        assertEquals("Close this window", us.JB_OK.getToolTipText());

        JTable table = (JTable) us.tab.getViewport().getView();
        assertEquals(6, table.getRowCount());
        assertEquals("Energy (hp-hr/ac)", table.getColumnName(4));
        // 120.5 MJ/ha times 0.3725 hp-hr per MJ, divided by 2.471 acres per hectare, gives 18.165,
        // shown as 18.17.
        assertEquals("18.17", table.getValueAt(0, 4));
        assertEquals("Chisel plow", table.getValueAt(0, 1));

        SwingUtilities.invokeAndWait(() -> us.JCB_report.setSelectedIndex(1));
        assertEquals("Biomass (lb/ac)", table.getColumnName(1));
        // 1.62 kg/m^2 from season.out, at about 8921.8 lb/ac per kg/m^2, gives 14453.30.
        assertEquals("14453.30", table.getValueAt(0, 1));
        assertEquals(1, table.getRowCount());

        // Clearing the selection hides the table and leaves it with no columns.
        SwingUtilities.invokeAndWait(() -> us.JCB_report.setSelectedIndex(-1));
        assertFalse(us.tab.isVisible());
        assertEquals(0, table.getColumnCount());

        OutputReports si = display(run, "SI");
        table = (JTable) si.tab.getViewport().getView();
        assertEquals("Energy (MJ/ha)", table.getColumnName(4));
        // SI shows the value from stir_energy.out unconverted.
        assertEquals("120.5", table.getValueAt(0, 4));

        // The window is asked for 400 by 200, but the test expects it at 700 by 300 once the
        // window system answers.
        SwingUtilities.invokeAndWait(() -> si.setSize(400, 200));
        // the resize comes back from the window system; a cold first run can take over a second
        for (int i = 0; i < 250 && !si.getSize().equals(new Dimension(700, 300)); i++) {
            Thread.sleep(20);
            SwingUtilities.invokeAndWait(() -> { });
        }
        assertEquals(new Dimension(700, 300), si.getSize());

        // A directory with no run file yields no window.
        assertNull(display(dir.resolve("none").toString(), "SI"));
    }

    @Test
    void summaryButtonOfMainFrameOpensFilledReport() throws Exception {
        String run = SampleRun.write(dir.resolve("run.wjr")).toString();
        // main gets the run directory and the unit system; its frame is then found among the
        // visible frames by its title.
        OutputReports.main(new String[] {run, "SI"});
        SwingUtilities.invokeAndWait(() -> { });
        OutputReports frame = null;
        for (Frame f : Frame.getFrames()) {
            if (f.isVisible() && f.getTitle().equals("Output for " + run)) {
                frame = (OutputReports) f;
            }
        }
        // Toolbar component 4 is the run summary button.
        AbstractButton runSummary = (AbstractButton) frame.JTB_main.getComponent(4);
        SwingUtilities.invokeAndWait(runSummary::doClick);
        boolean shown = false;
        for (Window window : Window.getWindows()) {
            shown |= window instanceof JasperViewer && window.isVisible();
        }
        assertTrue(shown);

        // a heading record in sci_energy.out is no layout the run summary reads: the user is told
        Files.writeString(Path.of(run, "sci_energy.out"), "SCI|Energy\n" + Files.readString(Path.of(run, "sci_energy.out")));
        // The click is queued rather than awaited, so the test thread can find the message dialog
        // while it is up.
        SwingUtilities.invokeLater(runSummary::doClick);
        JOptionPane message = (JOptionPane) showingDialog().getContentPane().getComponent(0);
        assertTrue(message.getMessage().toString().startsWith("Unable to fill the report RunSummary"));
    }

    @Test
    void mainWithNoRunAsksForOneAndCancelLeavesNoWindowOpen() throws Exception {
        OutputReports.main(new String[0]);
        // The chooser is the first component of the showing dialog's content pane.
        JFileChooser chooser = (JFileChooser) showingDialog().getContentPane().getComponent(0);
        SwingUtilities.invokeAndWait(chooser::cancelSelection);
        SwingUtilities.invokeAndWait(() -> { });
        // After cancel, no OutputReports window may remain displayable.
        for (Window window : Window.getWindows()) {
            assertFalse(window instanceof OutputReports && window.isDisplayable());
        }
    }

    @Test
    void titledFrameWithoutHelpSetDisablesItsHelpButtons() throws Exception {
        // The location the compiled classes came from, used as the new loader's only URL.
        URL classes = OutputReports.class.getProtectionDomain().getCodeSource().getLocation();
        // the program's own classes, loaded again from a class path that lacks the help set
        ClassLoader noHelp = new URLClassLoader(new URL[] {classes}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> c = findLoadedClass(name);
                    // Classes under usda.weru. are defined by this loader even when the parent
                    // already has them, so the frame built below looks up resources through this
                    // loader; other classes come from the parent.
                    return c != null ? c : name.startsWith("usda.weru.") ? findClass(name) : super.loadClass(name, resolve);
                }
            }

            @Override
            public URL getResource(String name) {
                // Only the help set path is hidden; every other resource is found as usual.
                return name.equals("usda/weru/help/help.hs") ? null : super.getResource(name);
            }
        };
        // The class from this loader is a different type from the test's OutputReports, so it is
        // built and read by reflection; a cast would throw ClassCastException.
        Class<?> type = noHelp.loadClass(OutputReports.class.getName());
        Object[] frame = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                frame[0] = type.getConstructor(String.class).newInstance("Output");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        // getField finds only public fields, so JB_help and JB_CSH must stay public for this
        // check.
        assertFalse(((AbstractButton) type.getField("JB_help").get(frame[0])).isEnabled());
        assertFalse(((AbstractButton) type.getField("JB_CSH").get(frame[0])).isEnabled());
        SwingUtilities.invokeAndWait(((Window) frame[0])::dispose);
    }

    /** Opens the window on the event thread, as Swing requires. */
    private static OutputReports display(String runDir, String units) throws Exception {
        // The one-element array lets the event thread lambda hand back the frame.
        OutputReports[] frame = new OutputReports[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = OutputReports.displayReport(runDir, units));
        return frame[0];
    }

    private static JDialog showingDialog() throws Exception {
        // Up to 100 rounds at 50 ms, about five seconds, returning the first showing JDialog
        // found.
        for (int i = 0; i < 100; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog shown");
    }
}
