/*
 * Builds a small Swing window with labelled entry fields for a shape, X and Y lengths, radius,
 * area and orientation, arranged by GroupLayout, with an empty card-layout panel beneath them.
 * Each field's Enter key and focus loss go through a private handler to a protected hook for that
 * field. Mouse clicks on four of the fields go to one shared hook, and shape changes in the combo
 * go to action_shape. Every hook is empty here, so the real behaviour comes from subclasses that
 * override them. Closing the window ends the whole process.
 */
package usda.weru.weps.gui;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import usda.weru.util.WepsTextField;

/**
 * Most controls are public fields, so other classes can fill in values, unit labels and combo
 * items directly. JL_radius is protected and slopeCardPanel is private.
 */
public class RegPanel_n extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * Items are held as Object, so setItemInShapeCombo matches them through their toString text.
	 */
	public JComboBox<Object> 	JCB_Shape;
	public JLabel JL_area;
	public JLabel JL_areaUnits;
	public JLabel JL_orientation;
	public JLabel JL_orientationUnits;
	protected JLabel JL_radius;
	public JLabel JL_radiusUnits;
	public JLabel JL_shape;
	public JLabel JL_xlength;
	public JLabel JL_xlengthUnits;
	public JLabel JL_ylength;
	public JLabel JL_ylengthUnits;
	public JPanel JP_main;
	public WepsTextField JTF_Area;
	public WepsTextField JTF_Orientation;
	public WepsTextField JTF_Radius;
	public WepsTextField 	JTF_XLength;
	public WepsTextField 	JTF_YLength;
	/**
	 * Gets a CardLayout in initComponents, but no cards are added in this class. It sits under the
	 * orientation row, inset 58 pixels on the left and 24 on the right.
	 */
	private JPanel slopeCardPanel;

    /**
     * 
     * Creates new form RegPanel
     */
    public RegPanel_n() {
        // Builds and lays out every control first. pack() then resizes the frame to the layout's
        // preferred size, which replaces the 202 by 164 size set at the end of initComponents.
        initComponents();
        pack();
    }
    
    /**
     * this() must run first so the components exist before the title is applied.
     */
    public RegPanel_n(String sTitle) {
    	this();
    	setTitle(sTitle);
    }

    /**
     * 
     * This method is called from within the constructor to initialize the form.
     */
	private void initComponents() {

		JP_main = new JPanel();
		JL_shape = new JLabel();
		JL_xlength = new JLabel();
		JL_ylength = new JLabel();
		JL_radius = new JLabel();
		JL_area = new JLabel();
		// The combo starts with no items, so setItemInShapeCombo can only match once items have
		// been added.
		JCB_Shape = new JComboBox<>();
		JTF_XLength = new WepsTextField();
		JL_xlengthUnits = new JLabel();
		JTF_Radius = new WepsTextField();
		JL_radiusUnits = new JLabel();
		JTF_YLength = new WepsTextField();
		JL_ylengthUnits = new JLabel();
		JTF_Area = new WepsTextField();
		JL_areaUnits = new JLabel();
		JL_orientation = new JLabel();
		JTF_Orientation = new WepsTextField();
		JL_orientationUnits = new JLabel();
		slopeCardPanel = new JPanel();

		// With DO_NOTHING_ON_CLOSE the frame ignores the close button by itself. The listener
		// below is the only thing that reacts, and it ends the JVM through exitForm rather than
		// just disposing this frame.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent evt) { 
				exitForm(evt);
			}
		});

		JP_main.setToolTipText("RegPanel:main");

		JL_shape.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		JL_shape.setText("Shape ");
		JL_shape.setToolTipText("RegPanel:xLength");

		JL_xlength.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		JL_xlength.setText("X-Length ");
		JL_xlength.setToolTipText("RegPanel:xLength");

		JL_ylength.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		JL_ylength.setText("Y-Length ");
		JL_ylength.setToolTipText("RegPanel:yLength");

		JL_radius.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		JL_radius.setText("Radius");
		JL_radius.setToolTipText("RegPanel:xLength");

		JL_area.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		JL_area.setText("Area ");
		JL_area.setToolTipText("RegPanel:area");

		// JComboBox fires one item event for the deselected entry and one for the newly selected
		// entry. A single user change therefore reaches action_shape twice, and programmatic
		// setSelectedIndex calls fire these events too.
		JCB_Shape.addItemListener(new java.awt.event.ItemListener() {
			@Override
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				JCB_ShapeItemStateChanged(evt);
			}
		});

		JTF_XLength.setToolTipText("RegPanel:xLength");
		JTF_XLength.setDisabledTextColor(new java.awt.Color(102, 102, 102));
		// The same "#0.0" pattern is set on the radius, Y-length and orientation fields; the area
		// field gets none.
		JTF_XLength.setFormat("#0.0");
		JTF_XLength.setName("X-Length");
		// Both focus loss and Enter call action_xLength. Pressing Enter and then tabbing away runs
		// the hook twice with the same text, so an override must tolerate repeated calls.
		JTF_XLength.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusLost(java.awt.event.FocusEvent evt) {
				JTF_XLengthFocusLost(evt);
			}
		});
		// The X-length, radius, Y-length and area fields all send clicks to the shared dimClicked
		// hook. The orientation field registers no mouse listener.
		JTF_XLength.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				JTF_DimClicked(evt);
			}
		});
		JTF_XLength.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JTF_XLengthActionPerformed(evt);
			}
		});

		// Unit labels are centred and given a fixed 20-pixel width in the horizontal layout, so
		// short texts like "ft" and "ac" line up in one column.
		JL_xlengthUnits.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		JL_xlengthUnits.setText("ft");
		JL_xlengthUnits.setToolTipText("RegPanel:xLength");

		JTF_Radius.setDisabledTextColor(new java.awt.Color(102, 102, 102));
		JTF_Radius.setFormat("#0.0");
		JTF_Radius.setName("Radius");
		JTF_Radius.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusLost(java.awt.event.FocusEvent evt) {
				JTF_RadiusFocusLost(evt);
			}
		});
		JTF_Radius.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				JTF_DimClicked(evt);
			}
		});
		JTF_Radius.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JTF_RadiusActionPerformed(evt);
			}
		});

		JL_radiusUnits.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		JL_radiusUnits.setText("ft");
		JL_radiusUnits.setToolTipText("RegPanel:xLength");

		JTF_YLength.setDisabledTextColor(new java.awt.Color(102, 102, 102));
		JTF_YLength.setFormat("#0.0");
		JTF_YLength.setName("Y-Length");
		JTF_YLength.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusLost(java.awt.event.FocusEvent evt) {
				JTF_YLengthFocusLost(evt);
			}
		});
		JTF_YLength.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				JTF_DimClicked(evt);
			}
		});
		JTF_YLength.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JTF_YLengthActionPerformed(evt);
			}
		});

		JL_ylengthUnits.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		JL_ylengthUnits.setText("ft");
		JL_ylengthUnits.setToolTipText("RegPanel:yLength");

		// Unlike the other numeric fields, no display pattern is set here.
		JTF_Area.setDisabledTextColor(new java.awt.Color(102, 102, 102));
		JTF_Area.setDoubleBuffered(true);
		JTF_Area.setName("Area");
		JTF_Area.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusLost(java.awt.event.FocusEvent evt) {
				JTF_AreaFocusLost(evt);
			}
		});
		JTF_Area.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				JTF_DimClicked(evt);
			}
		});
		JTF_Area.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JTF_AreaActionPerformed(evt);
			}
		});

		JL_areaUnits.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		JL_areaUnits.setText("ac");
		JL_areaUnits.setToolTipText("RegPanel:area");

		JL_orientation.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		JL_orientation.setText("Orientation");
		JL_orientation.setToolTipText("RegPanel:orientation");

		JTF_Orientation.setDisabledTextColor(new java.awt.Color(102, 102, 102));
		JTF_Orientation.setFormat("#0.0");
		// The orientation field reacts only to Enter and focus loss; clicks on it reach no hook.
		JTF_Orientation.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JTF_OrientationActionPerformed(evt);
			}
		});
		JTF_Orientation.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusLost(java.awt.event.FocusEvent evt) {
				JTF_OrientationFocusLost(evt);
			}
		});

		JL_orientationUnits.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		// A degree sign marks the orientation value as an angle.
		JL_orientationUnits.setText("°");
		JL_orientationUnits.setToolTipText("RegPanel:orientation");

		// The CardLayout shows one child at a time, but the panel has no children here. Its
		// preferred height is therefore small and it adds little to the form.
		slopeCardPanel.setLayout(new java.awt.CardLayout());

		// Horizontally, the form is a column of right-aligned labels in a parallel group that does
		// not resize (the false argument), a related gap, and then a column of fields. Each field
		// is followed by a 20-pixel unit label. The shape combo (preferred 102) stands in for a
		// field plus its unit, ending with a 4-pixel gap, so it spans roughly 82 plus gap plus 20.
		GroupLayout JP_mainLayout = new GroupLayout(JP_main);
		JP_main.setLayout(JP_mainLayout);
		JP_mainLayout
			.setHorizontalGroup(
				JP_mainLayout
					.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(
						JP_mainLayout
							.createSequentialGroup()
							.addContainerGap()
							.addGroup(
								JP_mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
									JP_mainLayout.createSequentialGroup().addGroup(
										JP_mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(
											JL_orientation,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE).addComponent(
											JL_area,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE).addComponent(
											JL_ylength,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE).addComponent(
											JL_radius,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE).addComponent(
											JL_xlength,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE).addComponent(
											JL_shape,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											javax.swing.GroupLayout.DEFAULT_SIZE,
											Short.MAX_VALUE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(
										JP_mainLayout
											.createParallelGroup(GroupLayout.Alignment.LEADING)
											.addGroup(
												JP_mainLayout.createSequentialGroup().addComponent(
													JCB_Shape,
													0,
													102,
													Short.MAX_VALUE).addGap(4, 4, 4))
											.addGroup(
												JP_mainLayout
													.createSequentialGroup()
													.addComponent(
														JTF_XLength,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														82,
														Short.MAX_VALUE)
													.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
														JL_xlengthUnits,
														GroupLayout.PREFERRED_SIZE,
														20,
														GroupLayout.PREFERRED_SIZE))
											.addGroup(
												GroupLayout.Alignment.TRAILING,
												JP_mainLayout
													.createSequentialGroup()
													.addComponent(
														JTF_Radius,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														82,
														Short.MAX_VALUE)
													.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
														JL_radiusUnits,
														GroupLayout.PREFERRED_SIZE,
														20,
														GroupLayout.PREFERRED_SIZE))
											.addGroup(
												GroupLayout.Alignment.TRAILING,
												JP_mainLayout
													.createSequentialGroup()
													.addComponent(
														JTF_YLength,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														82,
														Short.MAX_VALUE)
													.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
														JL_ylengthUnits,
														GroupLayout.PREFERRED_SIZE,
														20,
														GroupLayout.PREFERRED_SIZE))
											.addGroup(
												GroupLayout.Alignment.TRAILING,
												JP_mainLayout
													.createSequentialGroup()
													.addGroup(
														JP_mainLayout
															.createParallelGroup(GroupLayout.Alignment.TRAILING)
															.addComponent(
																JTF_Orientation,
																GroupLayout.Alignment.LEADING,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																82,
																Short.MAX_VALUE)
															.addComponent(
																JTF_Area,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																82,
																Short.MAX_VALUE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(
														JP_mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(
															JL_orientationUnits,
															javax.swing.GroupLayout.DEFAULT_SIZE,
															javax.swing.GroupLayout.DEFAULT_SIZE,
															Short.MAX_VALUE).addComponent(
															JL_areaUnits,
															javax.swing.GroupLayout.DEFAULT_SIZE,
															20,
															Short.MAX_VALUE)))))
							.addGroup(
								JP_mainLayout.createSequentialGroup().addGap(58, 58, 58).addComponent(
									slopeCardPanel,
									javax.swing.GroupLayout.DEFAULT_SIZE,
									82,
									Short.MAX_VALUE).addGap(24, 24, 24))).addGap(0, 0, 0)));
		// Vertically, six baseline-aligned rows are stacked with zero gaps, each label fixed at 19
		// pixels and the combo at 20. After a related gap comes the card panel at its preferred
		// height, and a stretchable container gap at the bottom absorbs any extra height.
		JP_mainLayout
			.setVerticalGroup(
				JP_mainLayout
					.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(
						JP_mainLayout
							.createSequentialGroup()
							.addGroup(
								JP_mainLayout
									.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(JCB_Shape, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
									.addComponent(JL_shape, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
							.addGap(0, 0, 0)
							.addGroup(
								JP_mainLayout
									.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(JTF_XLength, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addComponent(JL_xlengthUnits, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
									.addComponent(JL_xlength, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
							.addGap(0, 0, 0)
							.addGroup(
								JP_mainLayout
									.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(JTF_Radius, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addComponent(JL_radiusUnits, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
									.addComponent(JL_radius, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
							.addGap(0, 0, 0)
							.addGroup(
								JP_mainLayout
									.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(JTF_YLength, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addComponent(JL_ylengthUnits, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
									.addComponent(JL_ylength, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
							.addGap(0, 0, 0)
							.addGroup(
								JP_mainLayout
									.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(JTF_Area, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addComponent(JL_areaUnits, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
									.addComponent(JL_area, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
							.addGap(0, 0, 0)
							.addGroup(
								JP_mainLayout
									.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(
										JTF_Orientation,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
									.addComponent(JL_orientationUnits, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
									.addComponent(JL_orientation, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)).addPreferredGap(
								javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
									slopeCardPanel,
									GroupLayout.PREFERRED_SIZE,
									GroupLayout.DEFAULT_SIZE,
									GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// JP_main is held at its preferred size with a stretchable gap on its right and none
		// below. Enlarging the window adds empty space instead of widening the fields.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout
			.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
					layout
						.createSequentialGroup()
						.addContainerGap()
						.addComponent(JP_main, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layout
			.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
					JP_main,
					GroupLayout.PREFERRED_SIZE,
					GroupLayout.DEFAULT_SIZE,
					GroupLayout.PREFERRED_SIZE));

		// setLocationRelativeTo(null) centres the frame on the screen using this 202 by 164 size.
		// The constructor's pack() runs afterwards and changes the size without centring again.
		setSize(new java.awt.Dimension(202, 164));
		setLocationRelativeTo(null);
	}


	/**
	 * Enter in the area field; focus loss on the same field also calls action_area.
	 */
	private void JTF_AreaActionPerformed(java.awt.event.ActionEvent evt) {
		action_area();
	}


	private void JTF_AreaFocusLost(java.awt.event.FocusEvent evt) {
		action_area();
	}


	/**
	 * Tabbing away from X-length runs the same hook as pressing Enter in it.
	 */
	private void JTF_XLengthFocusLost(java.awt.event.FocusEvent evt) {
		action_xLength();
	}


	/**
	 * Orientation shares one hook between focus loss and Enter, like the other fields.
	 */
	private void JTF_OrientationFocusLost(java.awt.event.FocusEvent evt) {
		action_orientation();
	}


	private void JTF_OrientationActionPerformed(java.awt.event.ActionEvent evt) {
		action_orientation();
	}


	/**
	 * Y-length follows the same pattern: either event leads to action_yLength.
	 */
	private void JTF_YLengthFocusLost(java.awt.event.FocusEvent evt) {
		action_yLength();
	}


	private void JTF_YLengthActionPerformed(java.awt.event.ActionEvent evt) {
		action_yLength();
	}


	/**
	 * Enter in the radius field; focus loss at JTF_RadiusFocusLost calls the same hook.
	 */
	private void JTF_RadiusActionPerformed(java.awt.event.ActionEvent evt) {
		action_radius();	
	}


	/**
	 * Runs for both the deselect and the select event of each change, because evt is not inspected
	 * here.
	 */
	private void JCB_ShapeItemStateChanged(java.awt.event.ItemEvent evt) {
		action_shape();	
	}


	/**
	 * Status 0 ends the entire JVM, including any other windows the process has open.
	 */
	private void exitForm(java.awt.event.WindowEvent evt) {
		System.exit(0);
	}


	/**
	 * Forwards the event unchanged, so the override can tell which field was clicked from
	 * evt.getSource().
	 */
	private void JTF_DimClicked(java.awt.event.MouseEvent evt) {
		dimClicked(evt);
	}


	private void JTF_RadiusFocusLost(java.awt.event.FocusEvent evt) {
		action_radius();
	}


	private void JTF_XLengthActionPerformed(java.awt.event.ActionEvent evt) {
		action_xLength();
	}
	
	// Empty hooks; subclasses override them to react to the controls.
	protected void action_xLength() {
	}


	/**
	 * Called for the Y-length field; an override reads JTF_YLength itself.
	 */
	protected void action_yLength() {
	}


	/**
	 * Called for the area field, which, unlike the length fields, has no display pattern set.
	 */
	protected void action_area() {
	}


	/**
	 * Called once per item event from the combo, so usually twice for one selection change.
	 */
	protected void action_shape() {
	}


	/**
	 * Called for the radius field on Enter or focus loss.
	 */
	protected void action_radius() {
	}


	/**
	 * Called for the orientation field; this field has no mouse hook.
	 */
	protected void action_orientation() {
	}


	/**
	 * Receives the raw MouseEvent from any of the four dimension fields. An override can use
	 * getSource() to find the field and getClickCount() to detect double clicks.
	 */
	protected void dimClicked(java.awt.event.MouseEvent evt) {
	}


	/**
	 * Selects the shape combo entry whose text matches, ignoring case.
	 * 
	 * @param checkItem
	 */
	protected void setItemInShapeCombo(String checkItem) {
		// With zero items the loop does nothing. If checkItem is null, toLowerCase throws as soon
		// as there is at least one item, and each item must be non-null because toString is called
		// on it.
		int itemCount = JCB_Shape.getItemCount();
		// The loop does not stop at the first match, so when several entries match, the last one
		// ends up selected. If nothing matches, the current selection is kept. For example, with
		// items "Square" and "Circle", passing "CIRCLE" selects index 1.
		for ( int cCurr = 0; cCurr < itemCount; cCurr++ ) {
			String Curr = JCB_Shape.getItemAt(cCurr).toString();
			if ( Curr.toLowerCase().contentEquals(checkItem.toLowerCase()) ) {
				// Changing the selection here fires the combo's item listener, so action_shape
				// runs as if the user had picked the entry.
				JCB_Shape.setSelectedIndex(cCurr);
			}
		}
	}


    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Shows the bare form with an empty shape combo and no-op hooks; closing it ends the
        // process.
        new RegPanel_n().setVisible(true);
    }
    
	/**
	 * Swing calls addNotify when the frame becomes displayable, which already happens during the
	 * constructor's pack().
	 */
	@Override
	public void addNotify() {
		// This override adds nothing beyond the superclass setup; dropping the super call would
		// leave the frame without its native resources.
		super.addNotify(); // let the components set themselves up
	}// addNotify
}// RegPanel
