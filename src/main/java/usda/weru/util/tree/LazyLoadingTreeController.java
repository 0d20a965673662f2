package usda.weru.util.tree;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

/**
 * Fills a remote node of a tree with its children when the node is about to expand for the first
 * time. The tree's model must be a DefaultTreeModel.
 */
public class LazyLoadingTreeController implements TreeWillExpandListener {

    private final JTree c_tree;

    /**
     * Starts listening to the tree's expansions.
     * @param tree the tree whose remote nodes load their children when expanded
     */
    public LazyLoadingTreeController(JTree tree) {
        c_tree = tree;
        tree.addTreeWillExpandListener(this);
    }

    @Override
    public void treeWillExpand(TreeExpansionEvent event) {
        Object last = event.getPath().getLastPathComponent();
        // A child count of zero marks a node not yet loaded, so a node whose load came back empty
        // asks the server again on each expansion.
        if (last instanceof WepsTreeNodeRemote && ((WepsTreeNodeRemote) last).getChildCount() == 0) {
            WepsTreeNodeRemote node = (WepsTreeNodeRemote) last;
            for (MutableTreeNode child : node.loadChildren()) {
                node.add(child);
            }
            ((DefaultTreeModel) c_tree.getModel()).nodeStructureChanged(node);
        }
    }

    @Override
    public void treeWillCollapse(TreeExpansionEvent event) {
    }
}
