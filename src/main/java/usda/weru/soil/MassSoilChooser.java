/*
 * Provides a Swing dialog for picking soil legends, map units and components from a remote soil
 * tree and downloading them into a local folder. A MassSoilTreeModel holds the ticked nodes and
 * their counts: a mouse listener toggles ticks through it, a checkbox renderer draws ticks from
 * it, and the count labels and buttons are refreshed after each change. Pressing download starts a
 * background thread that walks each selected node, recursing into its children, and fetches every
 * leaf into the destination directory, recording failed leaves in errors.txt there. The volatile
 * canceled flag, set by the exit, close and cancel actions, is checked before each node so the
 * walk can stop.
 */
package usda.weru.soil;

import de.schlichtherle.truezip.file.TFile;
import de.schlichtherle.truezip.file.TFileWriter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.ProgressMonitor;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import usda.weru.remoteDataAccess.remoteFiles.dbFile.soil.SoilFile;
import usda.weru.soil.gui.MassSoilChooser_n;
import usda.weru.util.ConfigData;
import usda.weru.util.Util;
import usda.weru.util.WepsMessage;
import usda.weru.util.WepsMessageLog;
import usda.weru.util.tree.LazyLoadingTreeController;
import usda.weru.util.tree.WepsTreeNodeRemote;
import usda.weru.weps.Weps;

public class MassSoilChooser extends MassSoilChooser_n {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LogManager.getLogger(MassSoilChooser.class);

    /**
     * Tree model that is also the selection store; the renderer, click handler, count labels and
     * download thread all read its selected list.
     */
    private MassSoilTreeModel c_model;
    /**
     * Target folder, kept ending with the file separator because file and subfolder names are
     * appended to it by plain string concatenation.
     */
    private String destinationDirectory = "unitialized";
    /**
     * Written on the event thread and read by the download thread, so volatile makes a cancel
     * visible to the running walk.
     */
    private volatile boolean canceled = false;

    /**
     * Creates a MassSoilChooser object.
     * 
     */
    public MassSoilChooser() {
        // init must run first, because updateNumbers reads the counts from the model that init
        // creates.
        init();
        updateNumbers();
    }

    private void init() {
        c_model = new MassSoilTreeModel(null);
        Weps.getInstance().setMassSoilChooserSDM(true);
        c_model.configurePropertyChangeListeners();
        g_tree.setCellRenderer(new TreeCheckRenderer());
        g_tree.setModel(c_model);
        g_tree.addMouseListener(new Clicker());
        new LazyLoadingTreeController(g_tree);
        g_tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        g_tree.expandPath(c_model.getPathToTemplates());
        // With the root hidden, its children appear as the top rows of the tree.
        g_tree.setRootVisible(false);
        setTitle("Select Soil");
        // The default folder comes from the CD-LocalSDMDBLocation setting after Util.parse; a
        // missing trailing separator is added, so on a system using '/' a value of 'soils' becomes
        // 'soils/'.
        destinationDirectory = usda.weru.util.Util.parse(ConfigData.getDefault().getData("CD-LocalSDMDBLocation"));
        if (!destinationDirectory.endsWith(TFile.separator)) {
            destinationDirectory += TFile.separator;
        }
        destinationDirectoryField.setText(destinationDirectory);

       
    }

    public static void main(String[] args) {
        // Standalone launcher: loads configuration from two weps.cfg files, then shows the dialog
        // on the event thread.
        ConfigData.getDefault().load(new TFile("./cfg/weps.cfg"), new TFile("/home/exampleuser/.weps/devWS_1.1.0/weps.cfg"));
        java.awt.EventQueue.invokeLater(() -> new MassSoilChooser().setVisible(true));
    }

    private void loadSelectedNodes() {

        // The download runs on its own thread so the dialog keeps handling clicks, including
        // cancel; it updates the progress bars directly from this thread.
        Thread task = new Thread("Soil Downloader") {

            // Counts leaf nodes whose data log holds at least one ERROR message; it drives the
            // summary dialog at the end.
            int failures = 0;
            int files = 0;
            // Writer for errors.txt; it stays null if the file cannot be opened, and each write
            // below checks for that.
            PrintWriter errorsink;

            @Override
            public void run() {

                try {
                    // Removes the errors.txt of an earlier run so the new file holds only this
                    // run's failures.
                    new TFile(destinationDirectory + "errors.txt").rm();
                } catch (IOException ex) {
                    //Old files where not found, no need to delete.
                }
                try {
                    errorsink = new PrintWriter(new TFileWriter(new TFile(destinationDirectory + "errors.txt")));
                } catch (FileNotFoundException ex) {
                    LOGGER.error("errors.txt file not found.");
                }
                totalProgress.setMinimum(0);
                // The overall bar spans the top-level selected nodes, not the leaves beneath them;
                // three ticked map units give a range of 0 to 3.
                totalProgress.setMaximum(c_model.selected.size());
                int finished = 0;
                for (DefaultMutableTreeNode node : c_model.selected) {
                    if (canceled) {
                        break;
                    }
                    // Post-increment shows how many nodes are already done before the next starts,
                    // so with three nodes the bar reads 0, 1, 2 and is then reset.
                    totalProgress.setValue(finished++);
                    SoilFile value;
                    try {
                        value = (SoilFile) node.getUserObject();
                    } catch (ClassCastException cce) {
                        //Should not happen -- if it does do nothing!
                        return;
                    }
                    totalProgress.setString(value.getName());
                    // Each selected node starts from the base directory; any subfolders are added
                    // inside the recursion.
                    downloadNodeAndChildren(node, destinationDirectory);
                    totalProgress.setString("");
                }
                if (errorsink != null) {
                    errorsink.close();
                }
                errorsink = null;
                // The summary dialog appears only when some leaf logged an error; the details are
                // in errors.txt.
                if (failures > 0) {
                    JOptionPane.showMessageDialog(
                            MassSoilChooser.this,
                            failures + " files failed to download."
                            + "\nTo see detailed messages, open the errors.txt file in the " + destinationDirectory + " directory.",
                            "Download Failures",
                            JOptionPane.WARNING_MESSAGE
                    );
                }
                totalProgress.setValue(0);
                totalProgress.setString("Completed");
                // Reached after a cancel too, since cancel only breaks the loop, so ticks and
                // counts return to zero either way.
                c_model.clearSelected();
                updateNumbers();
                repaint();
            }

            // Downloads a leaf into directory, or loads a branch's children and recurses with a
            // possibly longer directory. Strings are immutable, so appending to directory changes
            // only this call and its descendants, never the sibling calls made by the caller.
            private void downloadNodeAndChildren(DefaultMutableTreeNode nonCastNode, String directory) {
                if (canceled) {
                    return;
                }
                try {
                    WepsTreeNodeRemote node = (WepsTreeNodeRemote) nonCastNode;
                    String fullPath;
                    TFile holdDir;
                    if (node.isLeaf()) {
                        //do data download

                        if (JCB_printFullPath.isSelected()) {
                            // The leaf's folder is rebuilt from its tree path: for a path 'a/b/c',
                            // segments 'b' and 'c' are appended in turn, each created if missing,
                            // so the file lands in directory/b/c/.
                            fullPath = node.getTreeNodePath();
                            String[] path = fullPath.split("/");
                            //Create directories before download; path[0] is skipped
                            for (int i = 1; i < path.length; i++) {
                                directory += path[i] + TFile.separator;
                                holdDir = new TFile(directory);
                                if (!holdDir.exists()) {
                                    // mkdir makes a single level; the loop goes parent first, so
                                    // each parent already exists when its child folder is made.
                                    holdDir.mkdir();
                                }
                            }
                        }
                        componentProgress.setString(node.toString());
                        // The destination must be set on the remote file object before getNodeData
                        // fetches it.
                        node.getRemoteFileObj().setDestinationPath(Paths.get(directory));
                        try {
                            // ProgressBarWrapper routes the fetch's progress values into the
                            // component bar.
                            node.getNodeData(new ProgressBarWrapper());
                        } catch (IOException ex) {
                            //failures show up in the node data log below
                        }
                        WepsMessageLog log = node.getNodeDataLog();
                        // Only ERROR messages count as a failure; a log holding only messages of
                        // other severities is passed over.
                        if (log.getCount() > 0) {
                            if (log.getCount(new WepsMessage.MessageSeverity[]{WepsMessage.MessageSeverity.ERROR}) > 0) {
                                failures++;
                                System.out.println("Printing error");
                                if (errorsink != null) {
                                    // Each failed node is written as its name, its error messages,
                                    // then a row of ampersands separating it from the next entry.
                                    errorsink.println(node.toString());
                                    List<WepsMessage> mess = log.getMessages(new WepsMessage.MessageSeverity[]{WepsMessage.MessageSeverity.ERROR});
                                    mess.forEach((wm) -> {
                                        errorsink.println(wm.getMessage());
                                    });
                                    errorsink.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
                                }
                            }

                        }
                        componentProgress.setString("Completed");
                        componentProgress.setValue(0);
                    } else {
                        //load the children and download each of them
                        if (!JCB_printFullPath.isSelected()) {
                            directory += node.toString() + TFile.separator;
                            holdDir = new TFile(directory);
                            if (!holdDir.exists()) {
                                holdDir.mkdir();
                            }
                        }
                        // Each loaded child is cast to WepsTreeNodeRemote; a child of another type
                        // throws ClassCastException, which the catch below logs, ending the walk
                        // of this node's remaining children.
                        MutableTreeNode[] nodes = node.loadChildren();
                        for (Object childObj : nodes) {
                            WepsTreeNodeRemote child = (WepsTreeNodeRemote) childObj;
                            downloadNodeAndChildren(child, directory);
                        }
                    }
                } catch (ClassCastException cce) {
                    LOGGER.error("Bad structure passed in.  A Legend node does not"
                            + "contain exclusively map unit nodes.");
                }

            }
        };
        task.start();
    }

    protected void formWindowClosePerformed(ActionEvent evt) {
        // Only sets the flag; the download thread stops at its next check, before the next node,
        // not in the middle of a file.
        canceled = true;
    }

    @Override
    protected void ExitButtonActionPerformed(ActionEvent evt) {
        canceled = true;
        // Disposing the window does not end the thread on its own; the flag lets it stop at the
        // next node.
        this.dispose();
    }

    @Override
    protected void CancelAllButtonActionPerformed(ActionEvent evt) {
        canceled = true;
    }

    @Override
    protected void downloadButtonAction(ActionEvent evt) {
        // The folder must already exist; only subfolders are created during the download.
        TFile dst = new TFile(destinationDirectory);
        if (!dst.exists()) {
            JOptionPane.showMessageDialog(
                    this,
                    "Invalid Destination Directory.\nPlease create directory before downloading soil files.",
                    "InvlaidDirectory",
                    JOptionPane.ERROR_MESSAGE
            );
            return;
        }
        // Reset so a cancel from an earlier run does not stop this one at once.
        canceled = false;
        // Turned back on by a later tree click, which sets it from downloadReady.
        downloadButton.setEnabled(false);
        exitButton.setEnabled(true);
        loadSelectedNodes();
    }

    @Override
    protected void indexActionPerformed(ActionEvent evt) {
    }

    private void updateNumbers() {
        legendsNum.setText(Integer.toString(c_model.getNumLegend()));
        mapUnitsNum.setText(Integer.toString(c_model.getNumMapUnit()));
        componentsNum.setText(Integer.toString(c_model.getNumComponent()));
    }

    @Override
    protected void destinationDirectoryFieldUpdate() {
        // Typed text goes through Util.parse, the same as the configured default in init; an empty
        // entry is left without a separator.
        destinationDirectory = Util.parse(destinationDirectoryField.getText());
        // Download paths are built by concatenation, as in init(), so a typed folder gets the
        // separator too.
        if (!destinationDirectory.isEmpty() && !destinationDirectory.endsWith(TFile.separator)) {
            destinationDirectory += TFile.separator;
        }
    }

    @Override
    protected void clearSelection() {
        c_model.clearSelected();
        updateNumbers();
        repaint();
        clearSelectionButton.setEnabled(false);
        // After clearing, downloadReady is false, so this turns the download button off.
        downloadButton.setEnabled(c_model.downloadReady());
    }

    /**
     * Draws each row as a checkbox labelled with the node's text, ticked when the model's selected
     * list holds that node.
     */
    private class TreeCheckRenderer extends JPanel implements TreeCellRenderer {

        public final static long serialVersionUID = 943789267l;
        private JCheckBox check;

        public TreeCheckRenderer() {
            setLayout(new BorderLayout());
            check = new JCheckBox();
            add(check, BorderLayout.CENTER);
            setOpaque(false);
        }

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
            // pathSelected looks only at the last path element, so the node itself decides the
            // tick.
            TreePath tp = new TreePath(node.getPath());
            boolean isChecked = c_model.pathSelected(tp);
            check.setSelected(isChecked);
            check.setText(node.toString());
            setOpaque(true);
            // One panel is reused for every row, so the tick and label are set again on each call.
            return this;
        }
    }

    /**
     * A click on a row toggles that node in the model, subject to the per-type limits, then
     * refreshes the counts, buttons and ticks; a click on empty space finds no path and does
     * nothing.
     */
    private class Clicker extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent evt) {
            TreePath tp = g_tree.getPathForLocation(evt.getX(), evt.getY());
            if (tp == null) {
                return;
            }
            c_model.selectPath(tp);
            updateNumbers();
            downloadButton.setEnabled((c_model.downloadReady()));
            clearSelectionButton.setEnabled(!c_model.selected.isEmpty());
            repaint();
        }
    }

    /**
     * Adapts ProgressMonitor so getNodeData can report progress into the dialog's
     * componentProgress bar instead of its own window.
     */
    private class ProgressBarWrapper extends ProgressMonitor {

        public ProgressBarWrapper() {
            this(null, null, null, 0, 0);
        }

        public ProgressBarWrapper(Component parentComponent, Object message, String note, int min, int max) {
            super(parentComponent, message, note, min, max);
            // Closed at once so the monitor's own window is not shown; only the overridden
            // setProgress matters.
            this.close();
        }

        @Override
        public void setProgress(int input) {
            // The value is passed to the bar unscaled.
            componentProgress.setValue(input);
        }

    }
}
