/*
 * Each test copies the sample soil tree into a temporary folder, serves it over HTTP from a free
 * port, points the shared configuration at that server and at a destination folder, and opens the
 * chooser on the event thread. The tests then tick rows by synthetic mouse clicks, press the
 * download button, close the message dialogs it opens and compare downloaded files with the served
 * copies. The configuration is loaded before the chooser is built.
 */
package usda.weru.soil.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import de.schlichtherle.truezip.file.TFile;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import soilserver.SoilDataServer;
import usda.weru.soil.MassSoilChooser;
import usda.weru.util.ConfigData;

/**
 * Drives MassSoilChooser against the soil-data server stand-in serving a copy of the sample tree.
 * Rows of the tree (its root is hidden): 0 the soil database, 1 the Kansas legend, 2 the Nebraska
 * legend. The test sits in the form's package to reach the form's protected controls.
 */
class MassSoilChooserTest {

    private static final String KANSAS = "KS999 Sample County, Kansas";
    private static final String LOUP = "NE998 Example County, Nebraska/9 Loup clay loam, 0 to 1 percent slopes";

    @TempDir
    Path dir;
    private Path tree;
    private Path dest;
    private HttpServer server;
    private MassSoilChooser chooser;

    @BeforeEach
    void open() throws Exception {
        tree = dir.resolve("tree");
        // Files.walk gives each folder before its contents, so folders exist before files are
        // copied into them; the first path is the root itself, which creates the tree folder.
        try (Stream<Path> files = Files.walk(Paths.get("stubs/soil-tree"))) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Files.copy(p, tree.resolve(Paths.get("stubs/soil-tree").relativize(p).toString()));
            }
        }
        dest = Files.createDirectory(dir.resolve("dest"));
        // Port 0 lets the system choose a free port; the real one is read back from the server's
        // address for the configuration.
        server = SoilDataServer.start(tree, 0);
        Path cfg = Files.writeString(dir.resolve("weps.cfg"), "CD-SoilDataServer=http://localhost:"
                + server.getAddress().getPort() + "\nCD-LocalSDMDBLocation=" + dest + "\n");
        ConfigData.getDefault().load(new TFile(cfg.toFile()), null);
        SwingUtilities.invokeAndWait(() -> {
            chooser = new MassSoilChooser();
            chooser.setVisible(true);
        });
    }

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> chooser.dispose());
        server.stop(0);
    }

    /** Clicks a row as a user does; later events wait while a message it opens is showing. */
    private void click(int row) throws Exception {
        // Posted with invokeLater so the test thread is not held if the click opens a modal
        // message.
        SwingUtilities.invokeLater(() -> {
            Rectangle r = chooser.g_tree.getRowBounds(row);
            chooser.g_tree.dispatchEvent(new MouseEvent(chooser.g_tree, MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, r.x + r.width / 2, r.y + r.height / 2, 1, false));
        });
        // An empty task waited on: it returns once the event thread reaches it, after the click
        // queued before it.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Closes the message that is showing and returns its text, or null when none shows. */
    private String message(long waitMillis) throws Exception {
        // Polls every 20 ms; any showing dialog other than the chooser is taken to hold a
        // JOptionPane as its first component.
        for (long end = System.currentTimeMillis() + waitMillis; ; Thread.sleep(20)) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w != chooser && w.isShowing()) {
                    String text = ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage().toString();
                    SwingUtilities.invokeAndWait(w::dispose);
                    return text;
                }
            }
            if (System.currentTimeMillis() > end) {
                return null;
            }
        }
    }

    private void download() throws Exception {
        SwingUtilities.invokeLater(() -> chooser.downloadButton.doClick());
    }

    private void waitCompleted() throws Exception {
        // At most 500 polls of 20 ms, about ten seconds, before the final assert reports what the
        // bar shows.
        for (int i = 0; i < 500 && !"Completed".equals(chooser.totalProgress.getString()); i++) {
            Thread.sleep(20);
        }
        assertEquals("Completed", chooser.totalProgress.getString());
    }

    @Test
    void downloadsTickedNodesAndListsFailuresInErrorsFile() throws Exception {
        assertEquals(3, chooser.g_tree.getRowCount());
        click(1);
        SwingUtilities.invokeAndWait(() -> chooser.g_tree.expandRow(2));
        SwingUtilities.invokeAndWait(() -> chooser.g_tree.expandRow(4));
        // Expanding the Nebraska legend and a row under it brings the count to 7.
        assertEquals(7, chooser.g_tree.getRowCount());
        click(6);
        assertEquals("1", chooser.legendsNum.getText());
        assertEquals("1", chooser.componentsNum.getText());
        // Removing one served file makes its download fail with 404 while the other files still
        // arrive.
        Files.delete(tree.resolve(LOUP + "/Loup.ifc"));
        // Typed without the trailing separator: the files still go into the folder.
        SwingUtilities.invokeAndWait(() -> chooser.destinationDirectoryField.setText(dest.toString()));
        download();

        assertTrue(message(10000).startsWith("1 files failed to download."));
        waitCompleted();
        // Kansas was ticked as a whole legend, so these five component files land under the
        // legend's folder name.
        for (String file : new String[]{"12 Hillcrest silt loam, 0 to 1 percent slopes/Dunmore.ifc",
                "12 Hillcrest silt loam, 0 to 1 percent slopes/Hillcrest.ifc",
                "20 Sandbar loamy fine sand, 1 to 5 percent slopes/Sandbar.ifc",
                "31 Ridgeway loam, 3 to 6 percent slopes/Hillcrest.ifc",
                "31 Ridgeway loam, 3 to 6 percent slopes/Ridgeway.ifc"}) {
            assertEquals(Files.readString(tree.resolve(KANSAS + "/" + file)),
                    Files.readString(dest.resolve(KANSAS + "/" + file)));
        }
        // The errors file names the failed file on its first line and carries the 404 status.
        String errors = Files.readString(dest.resolve("errors.txt"));
        assertTrue(errors.startsWith("Loup\n") && errors.contains("404"), errors);
        assertFalse(Files.exists(dest.resolve("Loup.ifc")));
        assertEquals("0", chooser.legendsNum.getText());
    }

    @Test
    void fullPathKeepsTheTreeAndMissingDestinationIsRefused() throws Exception {
        SwingUtilities.invokeAndWait(() -> chooser.g_tree.expandRow(2));
        SwingUtilities.invokeAndWait(() -> chooser.g_tree.expandRow(4));
        click(5);
        // A destination that does not exist is refused with a message, and the download button
        // stays enabled for another try.
        SwingUtilities.invokeAndWait(() -> chooser.destinationDirectoryField.setText(dest + "/missing"));
        download();
        assertTrue(message(5000).startsWith("Invalid Destination Directory."));
        assertTrue(chooser.downloadButton.isEnabled());

        SwingUtilities.invokeAndWait(() -> {
            // This time the path ends with a separator and full paths are chosen; the file lands
            // under the Nebraska legend's folder and its component's folder.
            chooser.destinationDirectoryField.setText(dest + File.separator);
            chooser.JCB_printFullPath.setSelected(true);
        });
        download();
        waitCompleted();
        assertEquals(Files.readString(tree.resolve(LOUP + "/Cedarbend.ifc")),
                Files.readString(dest.resolve(LOUP + "/Cedarbend.ifc")));
        assertEquals("", Files.readString(dest.resolve("errors.txt")));
    }

    @Test
    void limitRefusesASecondLegendUntilClear() throws Exception {
        click(1);
        click(2);
        // A second legend is refused with a message while one is ticked, and the count stays 1.
        assertTrue(message(5000).startsWith("Only one legend node is allowed"));
        assertEquals("1", chooser.legendsNum.getText());

        SwingUtilities.invokeAndWait(() -> chooser.clearSelectionButton.doClick());
        assertEquals("0", chooser.legendsNum.getText());
        click(2);
        // After clearing, the same row is accepted with no message within 300 ms.
        assertNull(message(300));
        assertEquals("1", chooser.legendsNum.getText());
        assertTrue(chooser.downloadButton.isEnabled());
    }
}
