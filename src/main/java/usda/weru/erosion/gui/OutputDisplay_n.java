/*
 * Builds a Swing window that shows wind erosion results as four stacked areas: a row of controls,
 * a chart panel, a table panel and a summary panel. The summary panel holds five overall loss
 * values and a grid of five loss kinds for each of the four field sides. The constructor calls
 * initComponents, which creates every component, connects each listener to an empty handler
 * method, nests three GroupLayouts and finally packs the frame. Every component is a public field,
 * and the labels start with placeholder texts, so whatever the window shows must be put in through
 * those fields.
 */
package usda.weru.erosion.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

/**
 * Public component fields let outside code reach and fill any label or panel directly. The
 * protected handlers below can be overridden by a subclass, because each listener calls them
 * through OutputDisplay_n.this.
 */
public class OutputDisplay_n extends JFrame {

	/**
	 * JFrame is Serializable, so a fixed serialVersionUID keeps the stream identifier stable when
	 * the class changes.
	 */
	private static final long serialVersionUID = 1L;
	
    public ButtonGroup BG_type;
    public ButtonGroup BG_view;
    /**
     * The two rotate buttons sit at the right end of the control row, and each forwards its click
     * to a protected handler.
     */
    public JButton JB_rotateLeft;
    public JButton JB_rotateRight;
    /**
     * Both combo boxes start with no items. Their item listeners fire once for the item that is
     * deselected and once for the item that is selected, so one change in selection reaches the
     * handler twice.
     */
    public JComboBox<String> JCB_period;
    public JComboBox<String> JCB_type;
    /**
     * These value labels are stacked in the summary panel beside their captions (jLabel4, jLabel3,
     * jLabel2, jLabel5 and jLabel35), in the same order of total, salt/creep, suspension, PM10 and
     * PM2.5.
     */
    public JLabel JL_pm10Loss;
	public JLabel JL_saltCreepLoss;
	public JLabel JL_suspensionLoss;
	public JLabel JL_totalSoilLoss;
	/**
	 * Summary panel: it holds the overall loss captions and values, the per-side grid and the draw
	 * field, all placed by its own GroupLayout.
	 */
	public JPanel JP_boudaries;
	/**
	 * Chart panel: it uses a BorderLayout, so one component added to its centre fills the whole
	 * pink area.
	 */
	public JPanel JP_chart;
	public JPanel JP_controls;
	/**
	 * Draw field: it has no children. Its layout is a single gap with a preferred width of 122 and
	 * a height of 0, both able to stretch, so its size comes entirely from the summary panel's
	 * layout.
	 */
	public JPanel JP_drawField;
	/**
	 * Table panel: it uses a BorderLayout. The content pane fixes its height at 119 pixels.
	 */
	public JPanel JP_table;
    /**
     * Grid cells are named by side letter and loss kind. Row n sits beside "Top (N)", s beside
     * "Bottom (S)", w beside "Left (W)" and e beside "Right (E)". The columns are Total,
     * Salt/Creep, Susp, PM10 and PM2.5.
     */
    public JLabel g_ePM10;
    public JLabel g_ePM2_5;
    
    public JLabel g_eSalt;
    public JLabel g_eSusp;
    public JLabel g_eTotal;
    public JLabel g_nPM10;
    public JLabel g_nPM2_5;
    public JLabel g_nSalt;
    public JLabel g_nSusp;
    public JLabel g_nTotal;
    public JLabel g_sPM10;
    public JLabel g_sPM2_5;
    public JLabel g_sSalt;
    public JLabel g_sSusp;
    public JLabel g_sTotal;
    public JLabel g_wPM10;
    public JLabel g_wPM2_5;
    public JLabel g_wSalt;
    
	public JLabel g_wSusp;
	public JLabel g_wTotal;

	
	/**
	 * Fixed caption labels. jLabel1 and jLabel10, 15, 20, 25 and 30 head the grid, jLabel6 to
	 * jLabel9 name the sides, and jLabel2 to jLabel5 with jLabel35 caption the loss values.
	 */
	public JLabel jLabel1;
	public JLabel jLabel10;	
	public JLabel jLabel15;	
	public JLabel jLabel2;
	public JLabel jLabel20;	
	public JLabel jLabel25;	
	public JLabel jLabel3;
	public JLabel jLabel30;
	public JLabel jLabel35;
	public JLabel jLabel4;
	public JLabel jLabel5;
	public JLabel jLabel6;
	public JLabel jLabel7;
	public JLabel jLabel8;
	public JLabel jLabel9;
	public JLabel JL_pm2_5Loss;
	
	
	/** Creates new form OutputDisplay_n */
	public OutputDisplay_n() {
		// Every component field stays null until initComponents has run, so no field may be used
		// before construction finishes.
		initComponents();
	}

	/**
	 * Creates all components first, then sets their properties and listeners, then builds the
	 * layouts. That order is required: a GroupLayout can only place components that already exist.
	 * pack comes last, once every preferred size is known.
	 */
	private void initComponents() {
		this.BG_type = new ButtonGroup();
		this.BG_view = new ButtonGroup();
		this.JP_controls = new JPanel();
		this.JB_rotateLeft = new JButton();
		this.JB_rotateRight = new JButton();
		this.JCB_period = new JComboBox<>();
		this.JCB_type = new JComboBox<>();
		this.JP_chart = new JPanel();
		this.JP_table = new JPanel();
		this.JP_boudaries = new JPanel();
		this.JP_drawField = new JPanel();
		this.jLabel2 = new JLabel();
		this.jLabel3 = new JLabel();
		this.jLabel4 = new JLabel();
		this.jLabel5 = new JLabel();
		this.jLabel6 = new JLabel();
		this.jLabel7 = new JLabel();
		this.jLabel8 = new JLabel();
		this.jLabel9 = new JLabel();
		this.JL_totalSoilLoss = new JLabel();
		this.JL_saltCreepLoss = new JLabel();
		this.JL_suspensionLoss = new JLabel();
		this.JL_pm10Loss = new JLabel();
		this.jLabel1 = new JLabel();
		this.jLabel10 = new JLabel();
		this.g_nTotal = new JLabel();
		this.g_sTotal = new JLabel();
		this.g_wTotal = new JLabel();
		this.g_eTotal = new JLabel();
		this.jLabel15 = new JLabel();
		this.g_nSalt = new JLabel();
		this.g_sSalt = new JLabel();
		this.g_wSalt = new JLabel();
		this.g_eSalt = new JLabel();
		this.jLabel20 = new JLabel();
		this.g_nSusp = new JLabel();
		this.g_sSusp = new JLabel();
		this.g_wSusp = new JLabel();
		this.g_eSusp = new JLabel();
		this.jLabel25 = new JLabel();
		this.g_nPM10 = new JLabel();
		this.g_sPM10 = new JLabel();
		this.g_wPM10 = new JLabel();
		this.g_ePM10 = new JLabel();
		this.jLabel30 = new JLabel();
		this.g_nPM2_5 = new JLabel();
		this.g_sPM2_5 = new JLabel();
		this.g_wPM2_5 = new JLabel();
		this.g_ePM2_5 = new JLabel();
		this.jLabel35 = new JLabel();
		this.JL_pm2_5Loss = new JLabel();
		// Closing releases this frame only. The windowClosing listener
		// below still runs first, because JFrame passes the event to its listeners before it
		// applies the close operation.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setFocusable(false);
		// Window.setMinimumSize stops the user from shrinking the frame below 772 by 560 pixels.
		// It also sets the smallest size that pack can produce.
		setMinimumSize(new Dimension(772, 560));
		// exitForm is empty here, so closing depends only on the default close operation set
		// above.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				OutputDisplay_n.this.exitForm(evt);
			}
		});
		// Both key callbacks go to empty private methods, so typing on the frame has no effect
		// unless those methods are changed.
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				OutputDisplay_n.this.formKeyPressed(evt);
			}

			public void keyTyped(KeyEvent evt) {
				OutputDisplay_n.this.formKeyTyped(evt);
			}
		});
		// Both rotate buttons use the same 10-point font and narrow 4-pixel
		// side margins so they stay small.
		this.JB_rotateLeft.setFont(new Font("Tahoma", Font.PLAIN, 10));
		// With the usual look and feels, Alt+L presses this button and Alt+R presses Rotate Right.
		this.JB_rotateLeft.setMnemonic('l');
		this.JB_rotateLeft.setText("Rotate Left");
		this.JB_rotateLeft.setMargin(new Insets(2, 4, 2, 4));
		// Clicks go to a protected no-op handler, which a subclass can override.
		this.JB_rotateLeft.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				OutputDisplay_n.this.JB_rotateLeftActionPerformed(evt);
			}
		});
		this.JB_rotateRight.setFont(new Font("Tahoma", Font.PLAIN, 10));
		this.JB_rotateRight.setMnemonic('r');
		this.JB_rotateRight.setText("Rotate Right");
		this.JB_rotateRight.setMargin(new Insets(2, 4, 2, 4));
		this.JB_rotateRight.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				OutputDisplay_n.this.JB_rotateRightActionPerformed(evt);
			}
		});
		// With focus turned off, keyboard focus never rests on the combo boxes, but a mouse click
		// can still choose an item.
		this.JCB_period.setFocusable(false);
		this.JCB_period.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				OutputDisplay_n.this.JCB_periodItemStateChanged(evt);
			}
		});
		this.JCB_type.setFocusable(false);
		this.JCB_type.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				OutputDisplay_n.this.JCB_typeItemStateChanged(evt);
			}
		});
		// Each panel gets its own GroupLayout, and every component that layout places must be
		// added to both the horizontal and the vertical group.
		GroupLayout JP_controlsLayout = new GroupLayout(this.JP_controls);
		this.JP_controls.setLayout(JP_controlsLayout);
		// A size given as PREFERRED_SIZE, n, PREFERRED_SIZE is fixed at n. Here the type box is fixed at 370
		// pixels, the period box at 230 and Rotate Right at 77. A stretchable gap of at least 222
		// pixels takes up the spare width on the right.
		JP_controlsLayout
				.setHorizontalGroup(JP_controlsLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								JP_controlsLayout
										.createSequentialGroup()
										.addComponent(this.JCB_type, GroupLayout.PREFERRED_SIZE, 370,
												GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(this.JCB_period, GroupLayout.PREFERRED_SIZE, 230,
												GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(this.JB_rotateLeft)
										.addGap(18, 18, 18)
										.addComponent(this.JB_rotateRight, GroupLayout.PREFERRED_SIZE,
												77, GroupLayout.PREFERRED_SIZE)
										.addContainerGap(222, Short.MAX_VALUE)));

		// All four controls share one baseline row, so their text lines up. Container gaps above
		// and below keep the row away from the panel edges. The combo boxes keep their preferred
		// height.
		JP_controlsLayout
				.setVerticalGroup(JP_controlsLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								JP_controlsLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												JP_controlsLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																this.JCB_type,
																GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(
																this.JB_rotateLeft)
														.addComponent(
																this.JB_rotateRight)
														.addComponent(
																this.JCB_period,
																GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// The pink, blue and green backgrounds make each panel's area visible until content covers
		// it.
		this.JP_chart.setBackground(new Color(255, 204, 204));
		// The chart panel's key handler is an empty private method.
		this.JP_chart.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				OutputDisplay_n.this.JP_chartKeyPressed(evt);
			}
		});
		this.JP_chart.setLayout(new BorderLayout());
		// The content pane's vertical group gives this panel an explicit height of 119 pixels,
		// with minimum and maximum both at that size. The 275 preferred height here therefore does
		// not apply inside this frame. The 100-pixel preferred width is still used, because the
		// horizontal group asks for DEFAULT_SIZE.
		this.JP_table.setBackground(new Color(192, 192, 254));
		this.JP_table.setMaximumSize(new Dimension(Integer.MAX_VALUE, 275));
		this.JP_table.setPreferredSize(new Dimension(100, 275));
		this.JP_table.setLayout(new BorderLayout());
		this.JP_boudaries.setBackground(new Color(153, 255, 153));
		// The draw field's layout is one gap with a minimum of 0, a preferred width of 122 and a
		// preferred height of 0. Its placement in the summary layout decides how large it finally
		// is.
		GroupLayout JP_drawFieldLayout = new GroupLayout(this.JP_drawField);
		this.JP_drawField.setLayout(JP_drawFieldLayout);
		JP_drawFieldLayout.setHorizontalGroup(JP_drawFieldLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0,
						122, Short.MAX_VALUE));

		JP_drawFieldLayout.setVerticalGroup(JP_drawFieldLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0,
						0, Short.MAX_VALUE));

		// Each caption is paired by position with a value label in the summary layout, not by any
		// link between the two objects.
		this.jLabel2.setText("Suspension Loss (kg/m^2)");
		this.jLabel3.setText("Salt/Creep Loss (kg/m^2)");
		this.jLabel4.setText("Total Soil Loss (kg/m^2)");
		this.jLabel5.setText("PM10 Loss (kg/m^2)");
		this.jLabel6.setText("Top (N)");
		this.jLabel7.setText("Right (E)");
		this.jLabel8.setText("Left (W)");
		this.jLabel9.setText("Bottom (S)");
		// The five loss values are right-aligned so their digits line
		// up on the right edge.
		this.JL_totalSoilLoss.setHorizontalAlignment(SwingConstants.RIGHT);
		// The texts set here are only placeholders, for example "jLabel10" on the total loss
		// value, and they stay on screen until outside code calls setText on the public field.
		this.JL_totalSoilLoss.setText("jLabel10");
		this.JL_saltCreepLoss.setHorizontalAlignment(SwingConstants.RIGHT);
		this.JL_saltCreepLoss.setText("jLabel11");
		this.JL_suspensionLoss.setHorizontalAlignment(SwingConstants.RIGHT);
		this.JL_suspensionLoss.setText("jLabel12");
		this.JL_pm10Loss.setHorizontalAlignment(SwingConstants.RIGHT);
		this.JL_pm10Loss.setText("jLabel13");
		// These are the grid's header row and column captions. The row order in the layout below
		// is N, S, W, E, not the order in which the side names are set.
		this.jLabel1.setText("Location");
		this.jLabel10.setText("Total");
		this.g_nTotal.setText("jLabel11");
		this.g_sTotal.setText("jLabel12");
		this.g_wTotal.setText("jLabel13");
		this.g_eTotal.setText("jLabel14");
		this.jLabel15.setText("Salt/Creep");
		this.g_nSalt.setText("jLabel16");
		this.g_sSalt.setText("jLabel17");
		this.g_wSalt.setText("jLabel18");
		this.g_eSalt.setText("jLabel19");
		this.jLabel20.setText("Susp");
		this.g_nSusp.setText("jLabel21");
		this.g_sSusp.setText("jLabel22");
		this.g_wSusp.setText("jLabel23");
		this.g_eSusp.setText("jLabel24");
		this.jLabel25.setText("PM10");
		this.g_nPM10.setText("jLabel26");
		this.g_sPM10.setText("jLabel27");
		this.g_wPM10.setText("jLabel28");
		this.g_ePM10.setText("jLabel29");
		this.jLabel30.setText("PM2.5");
		this.g_nPM2_5.setText("jLabel31");
		this.g_sPM2_5.setText("jLabel32");
		this.g_wPM2_5.setText("jLabel33");
		this.g_ePM2_5.setText("jLabel34");
		this.jLabel35.setText("PM2_5 Loss (kg/m^2)");
		this.JL_pm2_5Loss.setHorizontalAlignment(SwingConstants.RIGHT);
		this.JL_pm2_5Loss.setText("jLabel36");
		
		// Horizontally, the summary runs left to right as: loss captions, loss values, side names,
		// then the five grid columns, then the draw field. Each column is a non-resizable parallel
		// group. Its members with a maximum of Short.MAX_VALUE stretch to the widest one, so a column keeps
		// a single width. The PM2.5 header reserves 85 pixels after its text.
		GroupLayout JP_boudariesLayout = new GroupLayout(this.JP_boudaries);
		this.JP_boudaries.setLayout(JP_boudariesLayout);
		// Spare width goes only to the stretchable gap after the loss values and the trailing gap
		// in the PM2.5 column. The draw field is fixed at its preferred width of 122 at the right
		// edge. Cells without a Short.MAX_VALUE maximum, such as jLabel8 and g_eTotal, stay at
		// their own preferred width inside their column.
		JP_boudariesLayout.setHorizontalGroup(JP_boudariesLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						JP_boudariesLayout
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										JP_boudariesLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING,
														false)
												.addComponent(this.jLabel4, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.jLabel2, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.jLabel5, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.jLabel3, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.jLabel35, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addGap(51, 51, 51)
								.addGroup(
										JP_boudariesLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING)
												.addComponent(
														this.JL_totalSoilLoss)
												.addComponent(
														this.JL_saltCreepLoss)
												.addComponent(this.JL_pm10Loss)
												.addComponent(
														this.JL_suspensionLoss)
												.addComponent(
														this.JL_pm2_5Loss))
								.addPreferredGap(
										ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(
										JP_boudariesLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING,
														false)
												.addComponent(this.jLabel1, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.jLabel9, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.jLabel6, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.jLabel7, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.jLabel8))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(
										JP_boudariesLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING,
														false)
												.addComponent(this.jLabel10,
														GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.g_nTotal,
														GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.g_sTotal,
														GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.g_wTotal,
														GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.g_eTotal))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(
										JP_boudariesLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING,
														false)
												.addComponent(this.jLabel15, GroupLayout.PREFERRED_SIZE,
														60, Short.MAX_VALUE)
												.addComponent(this.g_nSalt, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.g_sSalt, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.g_wSalt, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.g_eSalt))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(
										JP_boudariesLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING,
														false)
												.addComponent(this.jLabel20, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.g_nSusp, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.g_sSusp, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.g_wSusp, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.g_eSusp))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(
										JP_boudariesLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING,
														false)
												.addComponent(this.jLabel25, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.g_nPM10, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.g_sPM10, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.g_wPM10, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(this.g_ePM10))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(
										JP_boudariesLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING)
												.addGroup(
														JP_boudariesLayout
																.createSequentialGroup()
																.addComponent(
																		this.jLabel30,
																		GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)
																.addGap(85, 85,
																		85))
												.addGroup(
														JP_boudariesLayout
																.createSequentialGroup()
																.addGroup(
																		JP_boudariesLayout
																				.createParallelGroup(
																						GroupLayout.Alignment.LEADING)
																				.addComponent(
																						this.g_nPM2_5,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						Short.MAX_VALUE)
																				.addComponent(
																						this.g_sPM2_5,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						Short.MAX_VALUE)
																				.addComponent(
																						this.g_wPM2_5,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						Short.MAX_VALUE)
																				.addComponent(
																						this.g_ePM2_5,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						Short.MAX_VALUE))
																.addPreferredGap(
																		ComponentPlacement.RELATED,
																		GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)))
								.addComponent(this.JP_drawField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

		// Vertically, three sequences stand side by side: the grid of a header plus four rows, the
		// five loss values and the five captions. The draw field spans the panel's whole height in
		// the outer parallel group. Grid rows align on a shared baseline. The values and captions
		// are separate sequences, so they line up only as far as their heights match, and the
		// total loss caption is fixed at 14 pixels high.
		JP_boudariesLayout
				.setVerticalGroup(JP_boudariesLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								JP_boudariesLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												JP_boudariesLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																JP_boudariesLayout
																		.createSequentialGroup()
																		.addGroup(
																				JP_boudariesLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								this.jLabel1)
																						.addComponent(
																								this.jLabel10)
																						.addComponent(
																								this.jLabel15)
																						.addComponent(
																								this.jLabel20)
																						.addComponent(
																								this.jLabel25)
																						.addComponent(
																								this.jLabel30))
																		.addPreferredGap(
																				ComponentPlacement.RELATED)
																		.addGroup(
																				JP_boudariesLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								this.jLabel6)
																						.addComponent(
																								this.g_nTotal)
																						.addComponent(
																								this.g_nSalt)
																						.addComponent(
																								this.g_nSusp)
																						.addComponent(
																								this.g_nPM10)
																						.addComponent(
																								this.g_nPM2_5))
																		.addPreferredGap(
																				ComponentPlacement.RELATED)
																		.addGroup(
																				JP_boudariesLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								this.jLabel9)
																						.addComponent(
																								this.g_sTotal)
																						.addComponent(
																								this.g_sSalt)
																						.addComponent(
																								this.g_sSusp)
																						.addComponent(
																								this.g_sPM10)
																						.addComponent(
																								this.g_sPM2_5))
																		.addPreferredGap(
																				ComponentPlacement.RELATED)
																		.addGroup(
																				JP_boudariesLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								this.jLabel8)
																						.addComponent(
																								this.g_wTotal)
																						.addComponent(
																								this.g_wSalt)
																						.addComponent(
																								this.g_wSusp)
																						.addComponent(
																								this.g_wPM10)
																						.addComponent(
																								this.g_wPM2_5))
																		.addPreferredGap(
																				ComponentPlacement.RELATED)
																		.addGroup(
																				JP_boudariesLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								this.jLabel7)
																						.addComponent(
																								this.g_eTotal)
																						.addComponent(
																								this.g_eSalt)
																						.addComponent(
																								this.g_eSusp)
																						.addComponent(
																								this.g_ePM10)
																						.addComponent(
																								this.g_ePM2_5)))
														.addGroup(
																JP_boudariesLayout
																		.createSequentialGroup()
																		.addComponent(
																				this.JL_totalSoilLoss)
																		.addPreferredGap(
																				ComponentPlacement.RELATED)
																		.addComponent(
																				this.JL_saltCreepLoss)
																		.addPreferredGap(
																				ComponentPlacement.RELATED)
																		.addComponent(
																				this.JL_suspensionLoss)
																		.addPreferredGap(
																				ComponentPlacement.RELATED)
																		.addComponent(
																				this.JL_pm10Loss)
																		.addPreferredGap(
																				ComponentPlacement.RELATED)
																		.addComponent(
																				this.JL_pm2_5Loss))
														.addGroup(
																JP_boudariesLayout
																		.createSequentialGroup()
																		.addComponent(
																				this.jLabel4,
																				GroupLayout.PREFERRED_SIZE,
																				14,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				ComponentPlacement.RELATED)
																		.addComponent(
																				this.jLabel3)
																		.addPreferredGap(
																				ComponentPlacement.RELATED)
																		.addComponent(
																				this.jLabel2)
																		.addPreferredGap(
																				ComponentPlacement.RELATED)
																		.addComponent(
																				this.jLabel5)
																		.addPreferredGap(
																				ComponentPlacement.RELATED)
																		.addComponent(
																				this.jLabel35)))
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addComponent(this.JP_drawField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		// The frame's content pane is laid out by a third GroupLayout, which decides how the four
		// panels share the window.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The chart, table and summary stretch across the full width. The control row keeps its
		// preferred width, after a leading container gap and before a stretchable gap. That width
		// is at least 917 pixels: 370 + 230 + 18 + 77 + 222, plus the Rotate Left button and two
		// related gaps.
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(this.JP_chart, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(
						layout.createSequentialGroup()
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.LEADING)
												.addComponent(this.JP_table, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addGroup(
														layout.createSequentialGroup()
																.addContainerGap()
																.addComponent(
																		this.JP_controls,
																		GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)
																.addGap(0, 0,
																		Short.MAX_VALUE))
												.addComponent(
														this.JP_boudaries, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addContainerGap()));

		// From top to bottom come the controls, the chart, the table, an 18-pixel gap and the
		// summary. Only the chart can grow, from a preferred height of 408, so a window that is
		// 100 pixels taller than its packed size gives all 100 pixels to the chart.
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addComponent(this.JP_controls, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(this.JP_chart, GroupLayout.DEFAULT_SIZE, 408, Short.MAX_VALUE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(this.JP_table, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
								.addGap(18, 18, 18)
								.addComponent(this.JP_boudaries, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

		// pack sets the frame to the layout's preferred size, but never below the minimum size set
		// earlier.
		pack();
	}

	/**
	 * A private handler cannot be overridden, so key behaviour for the chart, or for the frame in
	 * the two methods below, has to be written here.
	 */
	private void JP_chartKeyPressed(KeyEvent evt) {
	}

	private void formKeyTyped(KeyEvent evt) {
	}

	private void formKeyPressed(KeyEvent evt) {
	}

	/**
	 * The protected handlers are called through the outer instance from anonymous listeners, so a
	 * subclass override runs in place of these empty bodies.
	 */
	protected void JB_rotateRightActionPerformed(ActionEvent evt) {
	}

	protected void JB_rotateLeftActionPerformed(ActionEvent evt) {
	}

	/**
	 * Runs twice per selection change, once with ItemEvent.DESELECTED and once with
	 * ItemEvent.SELECTED. Check evt.getStateChange() to act only once.
	 */
	protected void JCB_periodItemStateChanged(ItemEvent evt) {
	}

	protected void JCB_typeItemStateChanged(ItemEvent evt) {
	}

	/**
	 * Runs while the window is closing, before DISPOSE_ON_CLOSE disposes it. An override here
	 * cannot keep the frame open unless the default close operation is also changed.
	 */
	protected void exitForm(WindowEvent evt) {
	}


	/**
	 * Builds and shows the frame alone. No label or panel is filled here, so it displays the
	 * placeholder texts and empty coloured panels.
	 */
	public static void main(String[] args) {
		new OutputDisplay_n().setVisible(true);
	}
}
