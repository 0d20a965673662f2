package usda.weru.util.tree;

import java.io.IOException;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import usda.weru.remoteDataAccess.remoteFiles.dbFile.soil.SoilFile;
import usda.weru.remoteDataAccess.remoteFiles.dbFile.soil.SoilFileLegend;
import usda.weru.weps.Weps;

/**
 * The soil tree. Under its root sits the soil database node, whose children are the soil-data
 * server's legends (remote nodes that load their map units and components when expanded). The
 * legends are listed only while {@link Weps#isMassSoilChooserSDM()} is true.
 */
public class WepsTreeModelSoil extends DefaultTreeModel {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LogManager.getLogger(WepsTreeModelSoil.class);

    private final DefaultMutableTreeNode c_database;

    /**
     * @param combo the combo box that shows the tree, or null when a plain tree shows it (the
     * model itself does not use it)
     * @param localSoils lists the soils of the local folders; those branches belong to the main
     * window's soil box, which this program does not hold, so a tree built here leaves them out
     * @param projectSoils lists the soils of the open project; left out here like localSoils
     * @param soilDatabase lists the soil database node
     */
    public WepsTreeModelSoil(WepsTreeComboBox combo, boolean localSoils, boolean projectSoils, boolean soilDatabase) {
        super(new DefaultMutableTreeNode("Soils"));
        c_database = soilDatabase ? new DefaultMutableTreeNode("Soil Data Mart") : null;
        if (c_database != null) {
            ((DefaultMutableTreeNode) getRoot()).add(c_database);
        }
    }

    /**
     * Lists the soil database's legends as Weps now says, and lists them again each time the mass
     * soil chooser switches the server on or off.
     */
    public void configurePropertyChangeListeners() {
        // PropertyChangeSupport fires nothing when a set leaves the value unchanged, so the
        // legends are listed again only on a real switch.
        Weps.getInstance().addPropertyChangeListener(Weps.PROP_MASS_SOIL_CHOOSER_SDM, evt -> listDatabase());
        listDatabase();
    }

    /**
     * @return the path to the soil database node, or to the root when the tree has none
     */
    public TreePath getPathToTemplates() {
        // The database node's own path when it exists, otherwise a path holding only the root.
        return new TreePath(c_database != null ? c_database.getPath() : new Object[]{getRoot()});
    }

    private void listDatabase() {
        if (c_database == null) {
            return;
        }
        // Cleared first, so switching the server off leaves the database node empty.
        c_database.removeAllChildren();
        if (Weps.getInstance().isMassSoilChooserSDM()) {
            try {
                for (SoilFile legend : SoilFileLegend.listLegends()) {
                    c_database.add(new WepsTreeNodeRemote(legend));
                }
            } catch (IOException e) {
                // Legends added before the failure stay listed.
                LOGGER.error("Unable to list the soil-data server's legends", e);
            }
        }
        // Sent every time, because the old children were removed without any model events.
        nodeStructureChanged(c_database);
    }
}
