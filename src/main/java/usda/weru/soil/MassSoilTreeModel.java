/*
 * Tracks which soil tree nodes the user has ticked for download, on top of the soil tree model it
 * extends. selectPath toggles a node in or out of the selected list according to the type of its
 * user object, keeping one counter per type and refusing additions past 1 legend, 10 map units or
 * 50 components with a warning dialog. pathSelected reports whether a node is ticked, and
 * clearSelected empties the list and zeroes the counters together, which keeps each counter equal
 * to the number of listed nodes of its type.
 */
package usda.weru.soil;

import java.util.LinkedList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import usda.weru.remoteDataAccess.remoteFiles.dbFile.soil.SoilFileComponent;
import usda.weru.remoteDataAccess.remoteFiles.dbFile.soil.SoilFileLegend;
import usda.weru.remoteDataAccess.remoteFiles.dbFile.soil.SoilFileMapunit;
import usda.weru.util.tree.WepsTreeComboBox;
import usda.weru.util.tree.WepsTreeModelSoil;

public class MassSoilTreeModel extends WepsTreeModelSoil {

    private static final long serialVersionUID = 1L;

    /**
     * Read directly by MassSoilChooser, and cleared through clearSelected() so the counts follow.
     * It holds only nodes whose user object is a legend, map unit or component.
     */
    List<DefaultMutableTreeNode> selected;
    /**
     * Each counter equals the number of selected nodes of its type, as long as the list changes
     * only through selectPath and clearSelected.
     */
    private int legend = 0;
    private int mapUnit = 0;
    private int component = 0;

    /**
     * Limits are tested with ==, and adding is the only step that raises a counter, so each count
     * stops exactly at its limit.
     */
    private final int legendLimit = 1;
    private final int mapUnitLimit = 10;
    private final int componentLimit = 50;

    public MassSoilTreeModel(WepsTreeComboBox input) {
        super(input, false, false, true);
        // LinkedList keeps nodes in tick order, which is the order the download thread walks them;
        // contains and remove scan it, at most 61 entries (1 + 10 + 50).
        selected = new LinkedList<>();
    }

    public int getNumLegend() {
        return legend;
    }

    public int getNumMapUnit() {
        return mapUnit;
    }

    public int getNumComponent() {
        return component;
    }

    /**
     * Tree elements that are not DefaultMutableTreeNode are reported as unticked instead of
     * failing.
     */
    public boolean pathSelected(TreePath path) {
        Object temp = path.getLastPathComponent();
        DefaultMutableTreeNode res;
        try {
            res = (DefaultMutableTreeNode) temp;
        } catch (ClassCastException cce) {
            return false;
        }
        return selected.contains(res);
    }

    /**
     * Toggles the clicked node by the type of its user object; a user object of any other type
     * matches none of the three branches, so the click changes nothing.
     */
    public void selectPath(TreePath path) {
        Object temp = path.getLastPathComponent();
        DefaultMutableTreeNode res;
        try {
            res = (DefaultMutableTreeNode) temp;
        } catch (ClassCastException cce) {
            return;
        }
        try {
            temp = res.getUserObject();
        } catch (UnsupportedOperationException | NullPointerException uoe) {
            return;
        }

        // The contains test comes before the limit test, so a ticked node can always be removed;
        // with ten map units ticked, clicking one of them drops the count to nine.
        if (temp instanceof SoilFileLegend) {
            if (selected.contains(res)) {
                selected.remove(res);
                legend--;
            } else if (legend == legendLimit) {
                JOptionPane.showMessageDialog(
                        null,
                        "Only one legend node is allowed to be selected at a time.\n"
                        + "Please Download the currently selected node first or unselect the current node.",
                        "Large Selection Size",
                        JOptionPane.WARNING_MESSAGE
                );
            } else {
                selected.add(res);
                legend++;
            }
        } else if (temp instanceof SoilFileMapunit) {
            if (selected.contains(res)) {
                selected.remove(res);
                mapUnit--;
            } else if (mapUnit == mapUnitLimit) {
                JOptionPane.showMessageDialog(
                        null,
                        "Only ten map unit nodes are allowed to be selected at a time.\n"
                        + "Please Download the currently selected nodes first or unselect a node.",
                        "Large Selection Size",
                        JOptionPane.WARNING_MESSAGE
                );
            } else {
                selected.add(res);
                mapUnit++;
            }
        } else if (temp instanceof SoilFileComponent) {
            if (selected.contains(res)) {
                selected.remove(res);
                component--;
            } else if (component == componentLimit) {
                JOptionPane.showMessageDialog(
                        null,
                        "Only fifty component nodes are allowed to be selected at a time.\n"
                        + "Please Download the currently selected nodes first or unselect a node.",
                        "Large Selection Size",
                        JOptionPane.WARNING_MESSAGE
                );
            } else {
                selected.add(res);
                component++;
            }
        }
    }

    /**
     * Unticks every node and sets the counts back to zero.
     */
    void clearSelected() {
        selected.clear();
        legend = mapUnit = component = 0;
    }

    /**
     * True as soon as any node is ticked; limits are already enforced while selecting.
     */
    public boolean downloadReady() {
        return !selected.isEmpty();
    }

}
