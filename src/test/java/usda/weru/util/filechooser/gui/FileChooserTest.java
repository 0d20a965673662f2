/*
 * Exercises the file chooser dialog as a user would: a config file sets its style, two file
 * filters and start folder, then the test clicks its buttons, picks rows and types into its file
 * name field, checking the listing and the selected file. Every setup builds the same temp tree, a
 * text file, a .wpj folder and a plain folder holding the config, so the top listing has three
 * rows. Listing updates are awaited by polling the table's row count while flushing the event
 * queue, and actions whose return the test must not wait on are queued with invokeLater.
 */
package usda.weru.util.filechooser.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import usda.weru.util.filechooser.FileChooser;

/**
 * Drives FileChooser through its own configure, buttons and views, as its main does. The test sits
 * in the form's package so it can reach the form's protected controls.
 */
class FileChooserTest {

  @TempDir
  Path dir;

  /**
   * The config lives inside plain so it adds no row to the starting listing; the tests pick
   * filters by their order here, index 0 for AllFileType and index 1 for ProjectFileType.
   */
  private FileChooser open(int style) throws Exception {
    Files.writeString(dir.resolve("notes.txt"), "x");
    Files.createDirectory(dir.resolve("farm.wpj"));
    Files.createDirectory(dir.resolve("plain"));
    Path cfg = Files.writeString(dir.resolve("plain").resolve("chooser.xml"),
        "<fileChooser><style>" + style + "</style>"
        + "<filter>usda.weru.util.filechooser.filetype.AllFileType</filter>"
        + "<filter>usda.weru.util.filechooser.filetype.ProjectFileType</filter>"
        + "<currentFolder>" + dir + "</currentFolder></fileChooser>");
    FileChooser chooser = new FileChooser(null, true);
    chooser.configure(cfg.toFile());
    waitForRows(chooser, 3);
    return chooser;
  }

  private static JTable table(FileChooser chooser) {
    // The listing table is reached through the first child of the file panel, so every test
    // depends on that panel's layout.
    return ((FileTablePanel) chooser.g_filePanel.getComponent(0)).getTable();
  }

  private static void type(FileChooser chooser, char key) throws Exception {
    // The key goes as a KEY_TYPED event from the file name field straight to the chooser's
    // postProcessKeyEvent, on the event thread, so the typeahead runs without real keyboard focus.
    SwingUtilities.invokeAndWait(() -> chooser.postProcessKeyEvent(new KeyEvent(chooser.g_fileName,
        KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, key)));
  }

  private static void waitForRows(FileChooser chooser, int rows) throws Exception {
    // Up to 100 rounds of a queue flush and a 20 ms sleep, about two seconds, before the final
    // assertion reports the count actually seen.
    for (int i = 0; i < 100 && table(chooser).getRowCount() != rows; i++) {
      SwingUtilities.invokeAndWait(() -> { });
      Thread.sleep(20);
    }
    assertEquals(rows, table(chooser).getRowCount());
  }

  private static void open(FileChooser chooser, String name) throws Exception {
    JTable table = table(chooser);
    for (int row = 0; row < table.getRowCount(); row++) {
      // When no row has the name, this loop selects nothing and the click acts on whatever
      // selection is already there.
      if (((File) table.getValueAt(row, 0)).getName().equals(name)) {
        table.setRowSelectionInterval(row, row);
      }
    }
    // The click runs on the event thread, and invokeAndWait returns only after its handler does.
    SwingUtilities.invokeAndWait(() -> chooser.g_openButton.doClick());
  }

  @Test
  void projectStyleReturnsTheProjectFolderAndOpensOtherFolders() throws Exception {
    FileChooser chooser = open(FileChooser.STYLE_OPEN_PROJECT);
    // Folders sort first, by name.
    assertEquals("farm.wpj", ((File) table(chooser).getValueAt(0, 0)).getName());

    // In project style, opening a plain folder moves into it, where only chooser.xml is listed,
    // and returns no file.
    open(chooser, "plain");
    waitForRows(chooser, 1);
    assertNull(chooser.getSelectedFile());

    SwingUtilities.invokeAndWait(() -> chooser.g_upFolder.doClick());
    waitForRows(chooser, 3);
    open(chooser, "notes.txt");
    assertNull(chooser.getSelectedFile(), "a plain file is no project");
    // Enter in the Detail view opens the selected row, not the one below it.
    SwingUtilities.invokeLater(() -> chooser.setVisible(true));
    JTable table = table(chooser);
    SwingUtilities.invokeAndWait(() -> {
      table.changeSelection(0, 0, false, false); // as a click on the row does
      // Row 0 is farm.wpj; after Enter reaches the table, the typed newline below must still
      // return that row.
      table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
    });
    type(chooser, '\n');
    assertEquals(dir.resolve("farm.wpj").toFile(), chooser.getSelectedFile());
  }

  @Test
  void openStyleReturnsTheTypedFileAndTheFilterAndNewFolderChangeTheListing() throws Exception {
    FileChooser chooser = open(FileChooser.STYLE_OPEN);
    // Index 1 is the project filter, which drops notes.txt and leaves the two folders.
    SwingUtilities.invokeAndWait(() -> chooser.g_fileType.setSelectedIndex(1));
    waitForRows(chooser, 2);

    SwingUtilities.invokeAndWait(() -> chooser.g_newFolder.doClick());
    SwingUtilities.invokeAndWait(() -> chooser.g_newFolder.doClick());
    // The second click makes "New Folder1" because "New Folder" is taken; both folders are listed
    // under the project filter, giving four rows.
    waitForRows(chooser, 4);
    assertTrue(dir.resolve("New Folder").toFile().isDirectory());
    assertTrue(dir.resolve("New Folder1").toFile().isDirectory());

    SwingUtilities.invokeAndWait(() -> chooser.g_fileType.setSelectedIndex(0));
    // Back on all files, notes.txt returns: four folders and one file.
    waitForRows(chooser, 5);
    // Typing selects the first entry that starts with the typed text; Enter opens it.
    type(chooser, 'n');
    type(chooser, 'o');
    assertEquals("no", chooser.g_fileName.getText());
    assertEquals("notes.txt", ((File) table(chooser).getValueAt(table(chooser).getSelectedRow(), 0)).getName());
    type(chooser, '\n');
    assertEquals(dir.resolve("notes.txt").toFile(), chooser.getSelectedFile());
    // A successful open also closes the dialog, so it is no longer displayable.
    assertFalse(chooser.isDisplayable());
  }

  @Test
  void typeaheadSkipsFilesTheFilterHides() throws Exception {
    FileChooser chooser = open(FileChooser.STYLE_OPEN);
    SwingUtilities.invokeAndWait(() -> chooser.g_fileType.setSelectedIndex(1));
    waitForRows(chooser, 2);
    // notes.txt starts with the typed text but the project filter hides it.
    type(chooser, 'n');
    // -1 means no row is selected at all.
    assertEquals(-1, table(chooser).getSelectedRow());
    SwingUtilities.invokeAndWait(chooser::dispose);
  }

  @Test
  void saveStyleReturnsTheTypedName() throws Exception {
    FileChooser chooser = open(FileChooser.STYLE_SAVE);
    // "n" selects notes.txt on the way; "new" matches no row.
    type(chooser, 'n');
    type(chooser, 'e');
    type(chooser, 'w');
    SwingUtilities.invokeAndWait(() -> chooser.g_openButton.doClick());
    // In save style the typed name is resolved against the current folder although no such file
    // exists.
    assertEquals(dir.resolve("new").toFile(), chooser.getSelectedFile());
  }

  @Test
  void newFolderInAMissingFolderReturns() throws Exception {
    FileChooser chooser = open(FileChooser.STYLE_OPEN);
    // The missing folder lists no rows.
    chooser.setCurrentFolder(dir.resolve("gone").toFile());
    waitForRows(chooser, 0);
    // The click is queued, and the timed empty invokeAndWait below waits until it has run; a
    // handler that never returned fails the test after five seconds instead of hanging it.
    SwingUtilities.invokeLater(() -> chooser.g_newFolder.doClick());
    assertTimeoutPreemptively(Duration.ofSeconds(5), () -> SwingUtilities.invokeAndWait(() -> { }));
    // The new folder click must not create the missing folder.
    assertFalse(dir.resolve("gone").toFile().exists());
    SwingUtilities.invokeAndWait(chooser::dispose);
  }

  @Test
  void eachChooserKeepsItsOwnFolderAndAClosedOneTakesNoKeys() throws Exception {
    FileChooser chooser = open(FileChooser.STYLE_OPEN);
    FileChooser other = new FileChooser(null, true);
    open(chooser, "plain");
    waitForRows(chooser, 1);

    SwingUtilities.invokeAndWait(() -> {
      // Both choosers are disposed before a key is dispatched through the global focus manager
      // from an unrelated text field; the disposed chooser's name field must stay empty.
      chooser.dispose();
      other.dispose();
      // a key typed elsewhere in the program
      KeyboardFocusManager.getCurrentKeyboardFocusManager().dispatchKeyEvent(new KeyEvent(
          new JTextField(), KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'a'));
    });
    assertEquals("", chooser.g_fileName.getText());
  }
}
