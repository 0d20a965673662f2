/*
 * Lays out a fixed-position panel with three parts: a toolbar row, a one-line rotation name strip
 * and a main area. Every button, the years field's Enter and its focus loss are routed to empty
 * protected hooks. The constructor calls initComponents, which creates all components, loads
 * toolbar icons from the classpath, attaches listeners and places children with absolute bounds,
 * because this panel and the toolbar panel use a null layout. Subclasses supply behavior by
 * overriding the hooks. Many fields are public, so outside code can change labels, the years text
 * and button state directly, and JP_main has a BorderLayout but no children here.
 */
package usda.weru.mcrew.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.DebugGraphics;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class ComboTable_n extends javax.swing.JPanel {

	public static final long serialVersionUID = 4334L;
	public JButton JB_copy;
	public JButton JB_cut;
	protected JButton JB_cycleBwd;
	protected JButton JB_cycleFwd;
	protected JButton JB_new;
	protected JButton JB_notes;
	public JButton JB_open;
	public JButton JB_paste;
	public JButton JB_save;
	public JButton JB_sort;
	public JLabel JL_rotation1;
	public JLabel JL_rotation2;
	public JLabel JL_yrofRot;
	public JPanel JP_main;
	public JPanel JP_rotationFile;
	public JPanel JP_toolBar;
	public JScrollPane JSP_rotFile;
	public JToolBar JTB_main;
	protected JToolBar JTB_view;
	/**
	 * Years-in-rotation field; no input filter is set here, so the hooks receive whatever text was
	 * typed.
	 */
	public JTextField JTF_rotYears;



	/** Creates new form ComboTable_n */
	public ComboTable_n() {
		initComponents();
	}



	// Generated code
	private void initComponents() {//GEN-BEGIN:initComponents
		// Every component is created before any is configured, because the listener and layout
		// code below refers to several fields together.
		JP_toolBar = new JPanel();
		JTB_main = new JToolBar();
		JB_new = new JButton();
		JB_open = new JButton();
		JB_save = new JButton();
		JB_cut = new JButton();
		JB_copy = new JButton();
		JB_paste = new JButton();
		JB_sort = new JButton();
		JB_cycleFwd = new JButton();
		JB_cycleBwd = new JButton();
		JTB_view = new JToolBar();
		JB_notes = new JButton();
		JL_yrofRot = new JLabel();
		JTF_rotYears = new JTextField();
		JSP_rotFile = new JScrollPane();
		JP_rotationFile = new JPanel();
		JL_rotation1 = new JLabel();
		JL_rotation2 = new JLabel();
		JP_main = new JPanel();

		// With a null layout the panel never computes its own size, so this fixed size is the
		// preferred size that parent layouts see.
		setPreferredSize(new Dimension(997, 280));
		// Under a null layout each child appears only where setBounds places it; a child added
		// without bounds has zero size and is not visible.
		setLayout(null);

		JP_toolBar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		JP_toolBar.setToolTipText("Weps:toolbar");
		JP_toolBar.setLayout(null);

		JTB_main.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		JTB_main.setToolTipText("Weps:toolbar");
		JTB_main.setAlignmentY(0.473684F);
		JTB_main.setDoubleBuffered(true);
		// getResource returns null when the image is not on the classpath, and ImageIcon then
		// throws NullPointerException, so any missing icon makes construction fail.
		JB_new.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/new.gif")));
		// New, Open, Save, Cut, Copy and Paste get the N, O, S, X, C and V mnemonics; Sort, both
		// cycle buttons and Notes have none.
		JB_new.setMnemonic(KeyEvent.VK_N);
		JB_new.setToolTipText("Toolbar:new");
		JB_new.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				NewJB_actionPerformed(evt);
			}
		});

		// The order of the add calls fixes the left-to-right order in the toolbar: new, open,
		// save, cut, copy, paste, sort, cycle forward, cycle back, the nested view toolbar, then
		// notes.
		JTB_main.add(JB_new);

		JB_open.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/open.gif")));
		JB_open.setMnemonic(KeyEvent.VK_O);
		JB_open.setToolTipText("Toolbar:open");
		JB_open.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				OpenJB_actionPerformed(evt);
			}
		});

		JTB_main.add(JB_open);

		JB_save.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/save.gif")));
		JB_save.setMnemonic(KeyEvent.VK_S);
		JB_save.setToolTipText("Toolbar:save");
		JB_save.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				SaveJB_actionPerformed(evt);
			}
		});

		JTB_main.add(JB_save);

		JB_cut.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/cut.gif")));
		JB_cut.setMnemonic(KeyEvent.VK_X);
		JB_cut.setToolTipText("Toolbar:cut");
		JB_cut.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				CutJB_actionPerformed(evt);
			}
		});

		JTB_main.add(JB_cut);

		JB_copy.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/copy.gif")));
		JB_copy.setMnemonic(KeyEvent.VK_C);
		JB_copy.setToolTipText("Toolbar:copy");
		JB_copy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				CopyJB_actionPerformed(evt);
			}
		});

		JTB_main.add(JB_copy);

		JB_paste.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/paste.gif")));
		JB_paste.setMnemonic(KeyEvent.VK_V);
		JB_paste.setToolTipText("Toolbar:paste");
		JB_paste.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				PasteJB_actionPerformed(evt);
			}
		});

		JTB_main.add(JB_paste);

		JB_sort.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/sort.gif")));
		JB_sort.setToolTipText("Toolbar:sort");
		JB_sort.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				SortJB_actionPerformed(evt);
			}
		});

		JTB_main.add(JB_sort);

		JB_cycleFwd.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/rotate.gif")));
		JB_cycleFwd.setToolTipText("Toolbar:cyclefor");
		JB_cycleFwd.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				JB_cycleFwd_ActionPerformed(evt);
			}
		});

		JTB_main.add(JB_cycleFwd);

		JB_cycleBwd.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/rotateback.gif")));
		JB_cycleBwd.setToolTipText("Toolbar:cycleback");
		JB_cycleBwd.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				JB_cycleBwd_ActionPerformed(evt);
			}
		});

		JTB_main.add(JB_cycleBwd);

		// Empty nested toolbar with no border, placed between the cycle buttons and Notes; nothing
		// is added to it here.
		JTB_view.setBorder(null);
		JTB_main.add(JTB_view);

		JB_notes.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/pencil_18.gif")));
		JB_notes.setToolTipText("Notes :Current Management file related information");
		JB_notes.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				NotesJB_actionPerformed(evt);
			}
		});

		JTB_main.add(JB_notes);

		JP_toolBar.add(JTB_main);

		// Because JP_toolBar has a null layout, this 480 by 30 box at the origin is what makes the
		// toolbar visible. The label and years field sit to its right, at x 730 and 890.
		JTB_main.setBounds(0, 0, 480, 30);
		JL_yrofRot.setText("Years in Rotation:");
		JL_yrofRot.setToolTipText("Toolbar:yrsinrot");
		JL_yrofRot.setHorizontalTextPosition(SwingConstants.LEFT);
		JL_yrofRot.setMaximumSize(new Dimension(150, 14));
		JL_yrofRot.setMinimumSize(new Dimension(150, 14));
		JL_yrofRot.setPreferredSize(new Dimension(150, 14));
		JP_toolBar.add(JL_yrofRot);

		// These bounds make the label 160 wide although its size hints say 150; under a null
		// layout the bounds win and the hints are ignored.
		JL_yrofRot.setBounds(730, 10, 160, 20);
		JTF_rotYears.setHorizontalAlignment(SwingConstants.LEFT);
		JTF_rotYears.setToolTipText("Toolbar:yrsinrot");
		// The years field reports both Enter and focus loss, so pressing Enter and then tabbing
		// away calls both hooks with the same text.
		JTF_rotYears.addFocusListener(new FocusAdapter() {

			public void focusLost(FocusEvent evt) {
				RotYearsJT_focusLost(evt);
			}
		});

		JTF_rotYears.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				RotYearsJT_actionPerformed(evt);
			}
		});

		JP_toolBar.add(JTF_rotYears);

		// The field ends at 890 + 60 = 950, inside the 960-wide toolbar panel placed below.
		JTF_rotYears.setBounds(890, 10, 60, 20);
		add(JP_toolBar);

		JP_toolBar.setBounds(0, 0, 960, 32);
		JSP_rotFile.setBorder(null);
		// Only horizontal scrolling can appear, for a rotation name wider than the 950-pixel
		// strip; vertical scrolling is never offered.
		JSP_rotFile.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		JSP_rotFile.setMinimumSize(new Dimension(800, 30));
		JSP_rotFile.setPreferredSize(new Dimension(800, 40));
		JP_rotationFile.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		JP_rotationFile.setToolTipText("Toolbar:rotation");
		JL_rotation1.setHorizontalAlignment(SwingConstants.CENTER);
		JL_rotation1.setText("Rotation :");
		JL_rotation1.setToolTipText("Toolbar:rotation");
		JL_rotation1.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
		JL_rotation1.setRequestFocusEnabled(false);
		JL_rotation1.setVerifyInputWhenFocusTarget(false);

		JL_rotation2.setHorizontalAlignment(SwingConstants.LEFT);
		// Placeholder rotation name, shown until code sets this public label's text.
		JL_rotation2.setText("Untitled");
		JL_rotation2.setToolTipText("Toolbar:rotation");
		JL_rotation2.setHorizontalTextPosition(SwingConstants.LEFT);
		JL_rotation2.setMaximumSize(new Dimension(0, 25));
		JL_rotation2.setMinimumSize(null);
		JL_rotation2.setPreferredSize(null);
		JL_rotation2.setRequestFocusEnabled(false);

		GroupLayout JP_rotationFileLayout = new GroupLayout(JP_rotationFile);
		JP_rotationFile.setLayout(JP_rotationFileLayout);
		// Horizontally the "Rotation :" label is fixed at 70 pixels, followed by a related gap and
		// the name label, which starts at 866 and absorbs any extra width.
		JP_rotationFileLayout.setHorizontalGroup(JP_rotationFileLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																																																								.addGroup(JP_rotationFileLayout.createSequentialGroup()
																																																																																																																							.addComponent(JL_rotation1, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
																																																																																																																							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																																																																																																																							.addComponent(JL_rotation2, GroupLayout.DEFAULT_SIZE, 866, Short.MAX_VALUE)
																																																																																																																							.addContainerGap()));
		// Vertically there is a 1-pixel top gap, then the two labels aligned on their baseline
		// with the first fixed at 20 pixels, then a 17-pixel gap. That gives 1 + 20 + 17 = 38,
		// plus the 1-pixel line border at top and bottom, which matches the scroll pane's 40-pixel
		// height when the name label is no taller than 20.
		JP_rotationFileLayout.setVerticalGroup(JP_rotationFileLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																																																							.addGroup(JP_rotationFileLayout.createSequentialGroup()
																																																																																																																								.addGap(1, 1, 1)
																																																																																																																								.addGroup(JP_rotationFileLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
																																																																																																																															   .addComponent(JL_rotation1, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
																																																																																																																															   .addComponent(JL_rotation2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
																																																																																																																								.addGap(17, 17, 17)));
		JSP_rotFile.setViewportView(JP_rotationFile);
		add(JSP_rotFile);

		// The rotation strip sits at y 40, below the 32-pixel toolbar panel, with the same
		// 10-pixel left margin as the main area.
		JSP_rotFile.setBounds(10, 40, 950, 40);
		JP_main.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		JP_main.setToolTipText("MCREWtable:table");
		// BorderLayout lets a child added at its center fill the whole 950 by 450 area.
		JP_main.setLayout(new BorderLayout());
		add(JP_main);

		JP_main.setBounds(10, 90, 950, 450);
	}//GEN-END:initComponents

	// The handlers below are empty hooks, to be overridden by subclasses.

	protected void NewJB_actionPerformed(ActionEvent evt) {
	}

	protected void NotesJB_actionPerformed(ActionEvent evt) {
	}

	/**
	 * This function is to open the table file.
	 * 
	 * @param evt ActionEvent
	 */
	protected void OpenJB_actionPerformed(ActionEvent evt) {
	}

	protected void CutJB_actionPerformed(ActionEvent evt) {
	}

	protected void CopyJB_actionPerformed(ActionEvent evt) {
	}

	protected void PasteJB_actionPerformed(ActionEvent evt) {
	}

	/**
	 * Sort
	 * 
	 * @param evt
	 */
	protected void SortJB_actionPerformed(ActionEvent evt) {
	}

	protected void JB_cycleFwd_ActionPerformed(ActionEvent evt) {
	}

	protected void JB_cycleBwd_ActionPerformed(ActionEvent evt) {
	}

	/**
	 * Called when Enter is pressed in the years field.
	 */
	protected void RotYearsJT_actionPerformed(ActionEvent evt) {
	}

	/**
	 * Called whenever the years field loses focus, including after Enter, so an override that
	 * parses the value can run twice for one edit.
	 */
	protected void RotYearsJT_focusLost(FocusEvent evt) {

	}

	/**
	 * Save the table
	 * 
	 * @param evt
	 */
	protected void SaveJB_actionPerformed(ActionEvent evt) {

	}

}
