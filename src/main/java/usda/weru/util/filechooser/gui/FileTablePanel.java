package usda.weru.util.filechooser.gui;

import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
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
        // Enter opens the selected row (FileChooser.postProcessKeyEvent), so it must not move the selection.
        g_fileTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "none");
        // Inside a scroll pane's viewport the table puts its column header into the pane's header
        // row, so the header shows without extra code.
        jScrollPane1.setViewportView(g_fileTable);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The scroll pane fills the panel both ways: 202 by 308 pixels is only its preferred size,
        // and Short.MAX_VALUE lets it grow without bound.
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
