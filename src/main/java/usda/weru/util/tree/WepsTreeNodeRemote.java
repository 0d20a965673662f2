package usda.weru.util.tree;

import java.io.IOException;
import java.util.List;

import javax.swing.ProgressMonitor;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import usda.weru.remoteDataAccess.remoteFiles.dbFile.soil.SoilFile;
import usda.weru.util.WepsMessage;
import usda.weru.util.WepsMessageLog;

/**
 * A tree node for one node of the soil-data server's tree. Its children are asked of the server
 * only when {@link #loadChildren()} is called.
 */
public class WepsTreeNodeRemote extends DefaultMutableTreeNode {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LogManager.getLogger(WepsTreeNodeRemote.class);

    private WepsMessageLog c_log = new WepsMessageLog();

    /**
     * @param file the server's node that this tree node shows
     */
    public WepsTreeNodeRemote(SoilFile file) {
        // Only folders of the server's tree allow children.
        super(file, !file.isLeaf());
    }

    /**
     * @return the server's node that this tree node shows
     */
    public SoilFile getRemoteFileObj() {
        return (SoilFile) getUserObject();
    }

    /**
     * @return the name the tree shows
     */
    public String getTreeNodeName() {
        return getRemoteFileObj().getName();
    }

    /**
     * @return the path, in the server's tree, of the folder that holds this node, starting with
     * '/': "/legend/map unit" for a component, "" for a legend
     */
    public String getTreeNodePath() {
        String path = getRemoteFileObj().getPath();
        // Keeps what comes before the last '/': "/legend/map unit/component" gives "/legend/map
        // unit", and "/legend" gives "".
        return path.substring(0, path.lastIndexOf('/'));
    }

    @Override
    public boolean isLeaf() {
        // Asks the server's node, not the child count, so a folder that has not been expanded
        // still shows as a folder.
        return getRemoteFileObj().isLeaf();
    }

    /**
     * Asks the server for this node's children. They are returned, not added to this node.
     * @return a new tree node for each child; none when the server cannot list them (logged)
     */
    public MutableTreeNode[] loadChildren() {
        try {
            List<SoilFile> children = getRemoteFileObj().listChildren();
            MutableTreeNode[] nodes = new MutableTreeNode[children.size()];
            for (int i = 0; i < nodes.length; i++) {
                nodes[i] = new WepsTreeNodeRemote(children.get(i));
            }
            return nodes;
        } catch (IOException e) {
            LOGGER.error("Unable to list the children of " + getRemoteFileObj().getPath(), e);
            // An empty array adds nothing, so the node keeps a child count of zero and is asked
            // again on its next expansion.
            return new MutableTreeNode[0];
        }
    }

    /**
     * Fetches this node's soil file into the remote file object's destination path. What happened
     * is kept in {@link #getNodeDataLog()}: the saved file, or the error.
     * @param monitor told the percentage fetched
     * @throws IOException when the file cannot be fetched or written (also logged as an error)
     */
    public void getNodeData(ProgressMonitor monitor) throws IOException {
        // A new log on each call, so getNodeDataLog holds only the messages of the last fetch.
        c_log = new WepsMessageLog();
        try {
            c_log.logMessage(WepsMessage.MessageSeverity.INFORMATION, "Saved " + getRemoteFileObj().download(monitor));
        } catch (IOException e) {
            c_log.logMessage(WepsMessage.MessageSeverity.ERROR, e.getMessage());
            // Rethrown after logging, so the caller still sees the failure.
            throw e;
        }
    }

    /**
     * @return the messages of the last {@link #getNodeData(ProgressMonitor)}
     */
    public WepsMessageLog getNodeDataLog() {
        return c_log;
    }
}
