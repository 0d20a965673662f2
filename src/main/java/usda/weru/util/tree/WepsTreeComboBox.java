package usda.weru.util.tree;

/**
 * Placeholder for the tree combo box that another change adds; only its type is needed here.
 */
public class WepsTreeComboBox extends javax.swing.JComboBox<Object> {

    private static final long serialVersionUID = 1L;
}
