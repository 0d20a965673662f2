/*
 * Places a folder-icon button to the left of a WepsTreeComboBox and forwards their mouse clicks,
 * and the button's actions, to empty protected hooks. The constructor runs initComponents, which
 * creates both components, attaches listeners and lays them out. The button keeps a 22-pixel width
 * and the combo box takes the rest of the row. Subclasses add behavior by overriding the hooks and
 * reach both components through the protected fields.
 */
package usda.weru.mcrew.gui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import usda.weru.util.tree.WepsTreeComboBox;

/** Automatically generated Swing Form
 */
public class FileDropDown_n extends JPanel {

	private static final long serialVersionUID = 1L;
	protected JButton g_drilldown;
	protected WepsTreeComboBox g_dropdown;

    /** Creates new form FileDropDown */
    public FileDropDown_n() {
        initComponents();
    }


    // Generated code
    private void initComponents() //GEN-BEGIN:initComponents
    {
        g_drilldown = new JButton();
        g_dropdown = new WepsTreeComboBox();

        g_drilldown.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/folder.gif")));
        // Not focusable, so clicking the folder button leaves keyboard focus where it was, and the
        // button cannot be pressed from the keyboard.
        g_drilldown.setFocusable(false);
        // A mouse click fires both this listener and the action listener, so drilldownMouseClicked
        // and drilldownActionPerformed both run for one click. A programmatic doClick fires only
        // the action hook.
        g_drilldown.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                g_drilldownMouseClicked(evt);
            }
        });
        g_drilldown.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                g_drilldownActionPerformed(evt);
            }
        });

        // A zero minimum size, together with the minimum of 0 in the vertical group, lets the
        // layout shrink the combo box instead of holding it at its natural size.
        g_dropdown.setMinimumSize(new Dimension(0, 0));
        g_dropdown.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                g_dropdownMouseClicked(evt);
            }
        });
        g_dropdown.setToClose(true);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);

        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(g_drilldown, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(g_dropdown, GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(g_drilldown, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(g_dropdown, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

    } //GEN-END:initComponents

    protected void drilldownActionPerformed(ActionEvent evt){
	}

    private void g_dropdownActionPerformed(ActionEvent evt) {
    	dropdownActionPerformed(evt);
		
	}
    
    protected void dropdownActionPerformed(ActionEvent evt) {}

    private void g_dropdownItemStateChanged(ItemEvent evt) {
		dropdownItemStateChanged(evt);
	}

	private void g_dropdownMouseClicked(MouseEvent evt) {
		dropdownMouseClicked(evt);
	}

    private void g_drilldownActionPerformed(ActionEvent evt) {
		drilldownActionPerformed(evt);
	}

	private void g_drilldownMouseClicked(MouseEvent evt) {
		drilldownMouseClicked(evt);
	}

    protected void drilldownMouseClicked(MouseEvent evt) {
			}

    protected void dropdownItemStateChanged(ItemEvent evt) {
			}

    protected void dropdownKeyTyped(KeyEvent evt) {
    }

    protected void dropdownMouseClicked(MouseEvent evt) {
    }

}
