import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import de.schlichtherle.truezip.file.TFile;
import usda.weru.mcrew.gui.ArrayEditor_n;
import usda.weru.mcrew.gui.ComboTable_n;
import usda.weru.mcrew.gui.FileDropDown_n;
import usda.weru.mcrew.gui.MCREWWindow_n;
import usda.weru.util.ConfigData;
import usda.weru.weps.gui.RunNameChooser_n;
import usda.weru.weps.reports.gui.RepSimPanel_n;
import usda.weru.weps.reports.gui.RepSumPanel_n;

/**
 * Opens each of the program's forms that has no main of its own, with its hooks empty. Run from
 * the repository root after the build:
 * java -cp 'target/classes:target/lib/*' examples/FormsExample.java
 */
public class FormsExample {

    public static void main(String[] args) {
        // The management editor shows its template menu items as cfg/weps.cfg sets them.
        ConfigData.getDefault().load(new TFile("cfg/weps.cfg"), null);
        // Swing forms are built on the event dispatch thread, and only after the configuration
        // above has loaded, so the editor sees its template settings.
        SwingUtilities.invokeLater(() -> {
            show(new MCREWWindow_n(), 0);
            show(frame("ComboTable_n", new ComboTable_n()), 1);
            // The file drop-down lists the files of cfg/ in its tree.
            show(frame("FileDropDown_n", new FileDropDown_n() {
                {
                    // The tree holds one level: a root named cfg, with each entry of the cfg
                    // folder as a leaf.
                    DefaultMutableTreeNode root = new DefaultMutableTreeNode("cfg");
                    for (String name : new TFile("cfg").list()) {
                        root.add(new DefaultMutableTreeNode(name));
                    }
                    g_dropdown.setTreeModel(new DefaultTreeModel(root));
                }
            }), 2);
            show(frame("RunNameChooser_n", new RunNameChooser_n()), 3);
            show(new RepSimPanel_n(), 4);
            show(new RepSumPanel_n(), 5);
            // The array editor is an undecorated popup; here its Ok and Cancel close it.
            ArrayEditor_n arrayEditor = new ArrayEditor_n() {
                @Override
                protected void okButtonActionPerformed(ActionEvent evt) {
                    dispose();
                }

                @Override
                protected void cancelButtonActionPerformed(ActionEvent evt) {
                    dispose();
                }
            };
            // The popup is sized by hand because nothing here packs it.
            arrayEditor.setSize(160, 200);
            show(arrayEditor, 6);
        });
    }

    /**
     * Wraps a form that is only a panel in a frame of its own, sized to the form's preferred size.
     */
    private static JFrame frame(String title, Component form) {
        JFrame frame = new JFrame(title);
        // Closing any one of these frames ends the whole program.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(form);
        frame.pack();
        return frame;
    }

    private static void show(Window window, int index) {
        // Each window is stepped 40 pixels down and right by its index, so that none hides
        // another: index 6 opens at (240, 240).
        window.setLocation(40 * index, 40 * index);
        window.setVisible(true);
    }
}
