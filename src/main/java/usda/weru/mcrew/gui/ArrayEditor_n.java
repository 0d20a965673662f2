/*
 * Builds a borderless, always-on-top frame with a table and, stacked beneath it, Ok and Cancel
 * buttons, and turns its Swing events into calls on protected hooks. The constructor runs
 * initComponents, which creates the four components, attaches listeners and lays them out. Each
 * listener calls a private generated handler, which calls an empty protected method that
 * subclasses override. Focus loss on the frame goes to focusLost, the Ok button to
 * okButtonActionPerformed and Cancel to cancelButtonActionPerformed. Subclasses reach the table,
 * buttons and panel through the protected fields, which are set before the constructor returns.
 */
package usda.weru.mcrew.gui;

import com.klg.jclass.table.JCTable;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.SoftBevelBorder;

/** Generated code by NetBeans that lays out the Array Editor
 * Should be managed so any updates on the screen are managed only here.
 * Listeners only forward to the overridable handler methods below.
 */
public class ArrayEditor_n extends JFrame {

	private static final long serialVersionUID = 1L;

	protected JButton g_cancelButton;
	protected JButton g_okButton;
	protected JPanel g_pane;
	/**
	 * Table above the buttons; it takes all the vertical space in the panel that the two buttons
	 * do not use.
	 */
	protected JCTable g_table;

    /** Creates new form ArrayEditor */
    public ArrayEditor_n() {
        initComponents();
    }



    /**
     * Components are created first because the listeners and both layouts below refer to these
     * fields and would otherwise get null.
     */
    private void initComponents() //GEN-BEGIN:initComponents
    {
        g_pane = new JPanel();
        g_table = new JCTable();
        g_cancelButton = new JButton();
        g_okButton = new JButton();

        // The window has no title bar, cannot be resized by the user and stays above other
        // windows. setUndecorated must run before the frame becomes displayable, or Swing throws
        // IllegalComponentStateException.
        setAlwaysOnTop(true);
        setBackground(new Color(255, 255, 255));
        setResizable(false);
        setUndecorated(true);
        addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                formFocusLost(evt);
            }
        });

        g_pane.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        g_pane.setMaximumSize(new Dimension(32767, 150));
        // The content-pane layout below gives this panel an explicit preferred size of 71 by 52,
        // so this zero size does not collapse it.
        g_pane.setPreferredSize(new Dimension(0, 0));
        g_table.setBorder(BorderFactory.createEtchedBorder());
        g_table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        g_cancelButton.setFont(new Font("Tahoma", Font.PLAIN, 10));
        g_cancelButton.setText("Cancel");
        g_cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                g_cancelButtonActionPerformed(evt);
            }
        });

        g_okButton.setFont(new Font("Tahoma", Font.PLAIN, 10));
        g_okButton.setText("Ok");
        g_okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                g_okButtonActionPerformed(evt);
            }
        });

        // Horizontally every child spans the panel width. Vertically the table stretches while Ok
        // and Cancel keep their preferred heights, stacked with zero gaps.
        GroupLayout g_paneLayout = new GroupLayout(g_pane);
        g_pane.setLayout(g_paneLayout);
        g_paneLayout.setHorizontalGroup(
            g_paneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(g_okButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
            .addComponent(g_cancelButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(g_table, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
        );
        g_paneLayout.setVerticalGroup(
            g_paneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, g_paneLayout.createSequentialGroup()
                .addComponent(g_table, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(g_okButton)
                .addGap(0, 0, 0)
                .addComponent(g_cancelButton))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(g_pane, GroupLayout.DEFAULT_SIZE, 71, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(g_pane, GroupLayout.DEFAULT_SIZE, 52, Short.MAX_VALUE)
        );

    } //GEN-END:initComponents

    /**
     * The generated handlers only forward, so listener wiring stays in generated code while
     * behavior lives in hooks that subclasses can override.
     */
    private void formFocusLost(FocusEvent evt) {//GEN-FIRST:event_formFocusLost
    	focusLost(evt);
    }

    /** Allow implementation of focusLost within manual code
     * @param evt
     */
    protected void focusLost(FocusEvent evt) {
	}

	private void g_okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_g_okButtonActionPerformed
		okButtonActionPerformed(evt);
    }

    private void g_cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_g_cancelButtonActionPerformed
		cancelButtonActionPerformed(evt);
    }

    /** Handler for the Ok button, to be overridden by subclasses. */
    protected void okButtonActionPerformed(ActionEvent evt) {
	}

	/** Handler for the Cancel button, to be overridden by subclasses. */
    protected void cancelButtonActionPerformed(ActionEvent evt) {
	}

}
