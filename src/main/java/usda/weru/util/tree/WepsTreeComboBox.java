package usda.weru.util.tree;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.accessibility.Accessible;
import javax.swing.JComboBox;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A drop-down whose list is a tree: a click on a leaf makes it the selected item, and a click on a
 * folder opens or closes it. With {@link #setToClose(boolean)} on, the drop-down closes once a leaf
 * is chosen; otherwise it stays open for the next choice.
 */
public class WepsTreeComboBox extends JComboBox<Object> {

    private static final long serialVersionUID = 1L;

    private final JTree c_tree = new JTree(new DefaultTreeModel(null));
    private final JScrollPane c_scroll = new JScrollPane(c_tree);
    private boolean c_toClose;

    /**
     * Creates a drop-down with an empty tree.
     */
    public WepsTreeComboBox() {
        super();
        // One click opens or closes a folder, matching the single click that picks a leaf.
        c_tree.setToggleClickCount(1);
        c_tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                TreePath path = c_tree.getPathForLocation(evt.getX(), evt.getY());
                // A click outside any row gives a null path and is ignored; a click on a folder
                // only toggles it.
                if (path != null && c_tree.getModel().isLeaf(path.getLastPathComponent())) {
                    // The selected item is the tree node object itself, not its user object.
                    getModel().setSelectedItem(path.getLastPathComponent());
                    if (c_toClose) {
                        setPopupVisible(false);
                    }
                }
            }
        });
        addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
                // Worked out each time the popup opens, so it follows the box's width: at least
                // 200 pixels wide, always 250 pixels high.
                c_scroll.setPreferredSize(new Dimension(Math.max(getWidth(), 200), 250));
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent evt) {
            }
        });
        installTree();
    }

    /**
     * @param toClose true to close the drop-down once a leaf is chosen
     */
    public void setToClose(boolean toClose) {
        c_toClose = toClose;
    }

    /**
     * @param model the tree that the drop-down shows
     */
    public void setTreeModel(TreeModel model) {
        c_tree.setModel(model);
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // A new look and feel builds a new popup holding its own list, so the tree has to be put
        // in again.
        installTree();
    }

    // Puts the tree in place of the list in the look and feel's popup.
    private void installTree() {
        // JComboBox's constructor calls updateUI before this class's fields are set, so c_scroll
        // is still null then; the tree goes in at the constructor's own call instead.
        Accessible popup = c_scroll == null ? null : getUI().getAccessibleChild(this, 0);
        if (popup instanceof JPopupMenu) {
            ((JPopupMenu) popup).removeAll();
            ((JPopupMenu) popup).setLayout(new BorderLayout());
            ((JPopupMenu) popup).add(c_scroll);
        }
    }
}
