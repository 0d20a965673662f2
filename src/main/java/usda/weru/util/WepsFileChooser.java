package usda.weru.util;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

import usda.weru.weps.RunFileData;

/**
 * The program's file chooser. Its file type tells what it picks: with {@link #RUN} it picks a run
 * directory, and approving a folder that holds no run file opens that folder instead, so the user
 * can go down from a project folder to its run.
 */
public class WepsFileChooser extends JFileChooser {

    /**
     * The file type that picks a run directory: a folder holding the run file.
     */
    public static final int RUN = 4;

    private final int c_fileType;

    /**
     * @param selectionMode the {@link JFileChooser} selection mode, such as
     *        {@link JFileChooser#DIRECTORIES_ONLY}
     * @param path the folder shown first
     * @param fileType what the chooser picks, such as {@link #RUN}
     */
    public WepsFileChooser(int selectionMode, String path, int fileType) {
        // JFileChooser starts a null path in the user's default folder.
        super(path);
        c_fileType = fileType;
        setFileSelectionMode(selectionMode);
        if (fileType == RUN) {
            setDialogTitle("Select a run");
        }
    }

    /**
     * Shows the chooser as a modal dialog.
     * @param parent the dialog's parent, or null
     * @return {@link JFileChooser#APPROVE_OPTION} when a file was picked, else
     *         {@link JFileChooser#CANCEL_OPTION} or {@link JFileChooser#ERROR_OPTION}
     */
    public int showDialog(Component parent) {
        // The approve button reads "Select Run" only for RUN.
        return showDialog(parent, c_fileType == RUN ? "Select Run" : "Open");
    }

    @Override
    public void approveSelection() {
        File file = getSelectedFile();
        // Only in RUN mode; a folder holding the run file, or a plain file, is approved as usual.
        if (c_fileType == RUN && file != null && file.isDirectory()
                && !new File(file, RunFileData.FILE_NAME).isFile()) {
            // Returning without the super call keeps the dialog open inside the folder just
            // chosen.
            setCurrentDirectory(file);
            return;
        }
        super.approveSelection();
    }
}
