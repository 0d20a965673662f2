/*
 * Builds a panel whose only content is a scrolling list limited to single selection. getList hands
 * out that same list instance for callers to fill with a model and renderer.
 */
package usda.weru.util.filechooser.gui;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class FileListPanel extends JPanel {

	
    public FileListPanel() {
        initComponents();
    }
    
    /**
     * Returns the list already placed in the scroll pane; replacing it elsewhere would not change
     * what the panel shows.
     */
    public JList getList() {
    	return g_fileList;
    }

	protected JList g_fileList;
    protected JScrollPane jScrollPane1;

    
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        g_fileList = new JList();

        // At most one entry can be selected at a time.
        g_fileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(g_fileList);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The scroll pane fills the panel in both directions. It asks for 202 by 308 pixels by
        // default and can grow without limit.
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
