package usda.weru.util.filechooser.gui;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Scrollable table panel for files; callers fill and read the table through getTable.
 */
public class FileTablePanel extends JPanel {

    public FileTablePanel() {
        initComponents();
    }

    /**
     * Returns the live JTable, so model, renderer and listener changes made by callers take effect
     * directly.
     */
    public JTable getTable() {
        return g_fileTable;
    }

    protected JTable g_fileTable;
    protected JScrollPane jScrollPane1;

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        g_fileTable = new JTable();

        // Only one file can be selected at a time, and rows are picked whole.
        g_fileTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        g_fileTable.setShowGrid(false);
        jScrollPane1.setViewportView(g_fileTable);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 202, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 308, Short.MAX_VALUE)
        );
    }

}
