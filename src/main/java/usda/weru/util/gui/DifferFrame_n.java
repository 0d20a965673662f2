/*
 * Builds a Swing window for comparing two files, labelled A and B. It has a tabbed area for the
 * two file paths and the match options, a row of display filter check boxes, a DiffTable that
 * fills the middle, and a progress panel that starts hidden. Each listener calls a private method,
 * which calls a protected hook with an empty body. As shown, no button, field, check box or resize
 * event changes anything until a subclass overrides those hooks. All components are protected
 * fields, so such a subclass can read the paths and the selections and update the table and
 * progress display.
 */
package usda.weru.util.gui;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import usda.weru.util.About;
import usda.weru.util.diff.table.DiffTable;

/**
 * The components are assigned only inside initComponents. Any code that reads these fields must
 * therefore run after the constructor has finished.
 */
public class DifferFrame_n extends JFrame
{
	private static final long serialVersionUID = 1L;
	/**
	 * AND and OR are both added to this group, so selecting one clears the other. AND starts
	 * selected, so exactly one of them is selected from the start.
	 */
	protected ButtonGroup JBP_matchBoolean;
	protected JButton JB_browseFileA;
	protected JButton JB_browseFileB;
	protected JButton JB_compare;
	protected JButton JB_swap;
	protected JCheckBox JC_filterAdded;
	protected JCheckBox JC_filterChanged;
	protected JCheckBox JC_filterRemoved;
	protected JCheckBox JC_filterSame;
	protected JRadioButton JC_matchAnd;
	protected JCheckBox JC_matchCrop;
	protected JCheckBox JC_matchDate;
	protected JCheckBox JC_matchOperation;
	protected JRadioButton JC_matchOr;
	protected JLabel JL_fileA;
	protected JLabel JL_fileB;
	/**
	 * Sits just below the path field for file A. It starts as a single space and is not updated
	 * anywhere in this class.
	 */
	protected JLabel JL_typeFileA;
	protected JLabel JL_typeFileB;
	protected JPanel JP_files;
	protected JPanel JP_filters;
	protected JPanel JP_options;
	protected JPanel JP_table;
	protected JTabbedPane JP_tabs;
	protected JTextField JTF_pathFileA;
	protected JTextField JTF_pathFileB;
	protected usda.weru.util.diff.table.DiffTable c_table;
	/**
	 * Outer panel that holds the progress bar. Only this panel is hidden; the inner bar stays
	 * visible inside it, so showing this panel is enough to bring the bar back.
	 */
	protected JPanel g_progressBar;
	protected JProgressBar g_progressBarInner;
	/**
	 * Titled panel on the Options tab that groups the three match check boxes with the AND/OR
	 * choice.
	 */
	protected JPanel jPanel1;

	/**
	 * Builds the full component tree, sets the window icon, and leaves the progress panel hidden.
	 * The frame is not made visible here; main does that.
	 */
	public DifferFrame_n()
	{
		// Must run first because every field is null until initComponents assigns it. Calling
		// setVisible on g_progressBar before this would throw a NullPointerException.
		initComponents();
		this.setIconImage(About.getWeruIconImage());
		// GroupLayout honours visibility by default, so the hidden progress panel takes no room.
		// The table then receives the space that the panel would otherwise use.
		this.g_progressBar.setVisible(false);
	}

	/**
	 * Creates every component first, then sets their text, listeners and defaults, and lastly
	 * builds each panel's GroupLayout. Each layout is set on its container before its groups are
	 * added, because a GroupLayout only lays out the container it was built for.
	 */
	private void initComponents()
	{
		this.JBP_matchBoolean = new ButtonGroup();
		this.JP_tabs = new JTabbedPane();
		this.JP_files = new JPanel();
		this.JL_fileA = new JLabel();
		this.JB_compare = new JButton();
		this.JTF_pathFileA = new JTextField();
		this.JB_browseFileA = new JButton();
		this.JL_typeFileA = new JLabel();
		this.JL_fileB = new JLabel();
		this.JTF_pathFileB = new JTextField();
		this.JL_typeFileB = new JLabel();
		this.JB_browseFileB = new JButton();
		this.JB_swap = new JButton();
		this.JP_options = new JPanel();
		this.jPanel1 = new JPanel();
		this.JC_matchDate = new JCheckBox();
		this.JC_matchAnd = new JRadioButton();
		this.JC_matchOr = new JRadioButton();
		this.JC_matchOperation = new JCheckBox();
		this.JC_matchCrop = new JCheckBox();
		this.JP_filters = new JPanel();
		this.JC_filterSame = new JCheckBox();
		this.JC_filterAdded = new JCheckBox();
		this.JC_filterRemoved = new JCheckBox();
		this.JC_filterChanged = new JCheckBox();
		this.JP_table = new JPanel();
		this.c_table = new DiffTable();
		this.g_progressBar = new JPanel();
		this.g_progressBarInner = new JProgressBar();
		// Closing disposes only this frame and does not call System.exit.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("WEPS Diff");

		this.JL_fileA.setFont(new Font("Tahoma", Font.BOLD, 11));
		this.JL_fileA.setText("File A:");

		this.JB_compare.setText("Compare Files");
		// Every listener in this method follows the same path: the anonymous class calls a private
		// method of the outer frame, which then calls the matching protected hook.
		this.JB_compare.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				DifferFrame_n.this.JB_compareActionPerformed(evt);
			}
		});
		// A text field fires an action event when Enter is pressed in it. The focusLost handler
		// added next covers the case where the user leaves the field without pressing Enter. Both
		// go to separate hooks, so a path typed either way can be handled.
		this.JTF_pathFileA.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				DifferFrame_n.this.JTF_pathFileAActionPerformed(evt);
			}
		});
		this.JTF_pathFileA.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent evt)
			{
				DifferFrame_n.this.JTF_pathFileAFocusLost(evt);
			}
		});
		// The leading slash makes getResource resolve from the root of the class path rather than
		// from this class's package. The same folder image is loaded again for the browse button
		// of file B.
		this.JB_browseFileA.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/folder.gif")));
		this.JB_browseFileA.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				DifferFrame_n.this.JB_browseFileAActionPerformed(evt);
			}
		});
		this.JL_typeFileA.setFont(new Font("Tahoma", Font.PLAIN, 10));
		// A single space, not an empty string, so the label keeps the height of one line of text.
		// Replacing the text later then does not push the rows below it down.
		this.JL_typeFileA.setText(" ");

		this.JL_fileB.setFont(new Font("Tahoma", Font.BOLD, 11));
		this.JL_fileB.setText("File B:");
		this.JTF_pathFileB.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				DifferFrame_n.this.JTF_pathFileBActionPerformed(evt);
			}
		});
		this.JTF_pathFileB.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent evt)
			{
				DifferFrame_n.this.JTF_pathFileBFocusLost(evt);
			}
		});
		this.JL_typeFileB.setFont(new Font("Tahoma", Font.PLAIN, 10));
		this.JL_typeFileB.setText(" ");

		this.JB_browseFileB.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/folder.gif")));
		this.JB_browseFileB.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				DifferFrame_n.this.JB_browseFileBActionPerformed(evt);
			}
		});
		// Wired the same way as the other buttons: a click reaches JB_swap_actionPerformed, which
		// is empty here.
		this.JB_swap.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/swap.gif")));
		this.JB_swap.setText("Swap File Names");
		this.JB_swap.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				DifferFrame_n.this.JB_swapActionPerformed(evt);
			}
		});
		// The Files tab is laid out in three columns: the A and B labels, the path fields with
		// their type labels, and the browse buttons. The Compare and Swap buttons share a row
		// beneath the three columns.
		GroupLayout JP_filesLayout = new GroupLayout(this.JP_files);
		this.JP_files.setLayout(JP_filesLayout);

		// The path fields and the type label for A prefer 520 pixels and can grow without limit.
		// The type label for B is held at exactly 482 pixels, because it uses PREFERRED_SIZE as
		// both its minimum and its maximum.
		JP_filesLayout.setHorizontalGroup(JP_filesLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						JP_filesLayout
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										JP_filesLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING)
												.addGroup(
														JP_filesLayout
																.createSequentialGroup()
																.addGroup(
																		JP_filesLayout
																				.createParallelGroup(
																						GroupLayout.Alignment.LEADING)
																				.addComponent(
																						this.JL_fileA)
																				.addComponent(
																						this.JL_fileB))
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addGroup(
																		JP_filesLayout
																				.createParallelGroup(
																						GroupLayout.Alignment.LEADING)
																				.addComponent(
																						this.JTF_pathFileA,
																						GroupLayout.DEFAULT_SIZE,
																						520,
																						Short.MAX_VALUE)
																				.addComponent(
																						this.JL_typeFileA,
																						GroupLayout.DEFAULT_SIZE,
																						520,
																						Short.MAX_VALUE)
																				.addComponent(
																						this.JTF_pathFileB,
																						GroupLayout.DEFAULT_SIZE,
																						520,
																						Short.MAX_VALUE)
																				.addComponent(
																						this.JL_typeFileB,
																						GroupLayout.PREFERRED_SIZE,
																						482,
																						GroupLayout.PREFERRED_SIZE))
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addGroup(
																		JP_filesLayout
																				.createParallelGroup(
																						GroupLayout.Alignment.TRAILING)
																				.addComponent(
																						this.JB_browseFileB)
																				.addComponent(
																						this.JB_browseFileA)))
												.addGroup(
														JP_filesLayout
																.createSequentialGroup()
																.addComponent(
																		this.JB_compare)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		this.JB_swap)))
								.addContainerGap()));

		// The rows are stacked with fixed gaps: 1 pixel under field A, 10 before row B, 0 under
		// field B, and 10 before the buttons. The browse buttons form a separate vertical column,
		// 21 and 22 pixels high with 23 pixels between them. They are therefore not aligned to the
		// field baselines, and their position follows only from these numbers.
		JP_filesLayout.setVerticalGroup(JP_filesLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						JP_filesLayout
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										JP_filesLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING)
												.addGroup(
														JP_filesLayout
																.createSequentialGroup()
																.addGroup(
																		JP_filesLayout
																				.createParallelGroup(
																						GroupLayout.Alignment.BASELINE)
																				.addComponent(
																						this.JL_fileA)
																				.addComponent(
																						this.JTF_pathFileA,
																						GroupLayout.PREFERRED_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.PREFERRED_SIZE))
																.addGap(1, 1, 1)
																.addComponent(
																		this.JL_typeFileA)
																.addGap(10, 10,
																		10)
																.addGroup(
																		JP_filesLayout
																				.createParallelGroup(
																						GroupLayout.Alignment.BASELINE)
																				.addComponent(
																						this.JL_fileB)
																				.addComponent(
																						this.JTF_pathFileB,
																						GroupLayout.PREFERRED_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.PREFERRED_SIZE))
																.addGap(0, 0, 0)
																.addComponent(
																		this.JL_typeFileB)
																.addGap(10, 10,
																		10)
																.addGroup(
																		JP_filesLayout
																				.createParallelGroup(
																						GroupLayout.Alignment.BASELINE)
																				.addComponent(
																						this.JB_compare)
																				.addComponent(
																						this.JB_swap)))
												.addGroup(
														JP_filesLayout
																.createSequentialGroup()
																.addComponent(
																		this.JB_browseFileA,
																		GroupLayout.PREFERRED_SIZE, 21,
																		GroupLayout.PREFERRED_SIZE)
																.addGap(23, 23,
																		23)
																.addComponent(
																		this.JB_browseFileB,
																		GroupLayout.PREFERRED_SIZE, 22,
																		GroupLayout.PREFERRED_SIZE)))
								.addContainerGap(31, Short.MAX_VALUE)));

		// Added first, so Files is tab index 0 and is the tab shown when the window opens.
		JP_tabs.addTab("Files", this.JP_files);

		this.jPanel1.setBorder(BorderFactory
				.createTitledBorder("Match Operations On"));

		// By default, operations are matched on date and name joined by AND. Crop name starts
		// cleared.
		this.JC_matchDate.setSelected(true);
		this.JC_matchDate.setText("Operation Date");
		// The empty border and zero margin remove the usual padding of the check box, so the boxes
		// line up tightly with their labels. The same treatment is applied to every option and
		// filter control below.
		this.JC_matchDate.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.JC_matchDate.setMargin(new Insets(0, 0, 0, 0));

		// A button has to be in the group before the group can enforce that only one of them is
		// selected.
		this.JBP_matchBoolean.add(this.JC_matchAnd);
		this.JC_matchAnd.setSelected(true);
		this.JC_matchAnd.setText("AND");
		this.JC_matchAnd.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.JC_matchAnd.setMargin(new Insets(0, 0, 0, 0));

		this.JBP_matchBoolean.add(this.JC_matchOr);
		this.JC_matchOr.setText("OR");
		this.JC_matchOr.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.JC_matchOr.setMargin(new Insets(0, 0, 0, 0));

		this.JC_matchOperation.setSelected(true);
		this.JC_matchOperation.setText("Operation Name");
		this.JC_matchOperation
				.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.JC_matchOperation.setMargin(new Insets(0, 0, 0, 0));

		this.JC_matchCrop.setText("Crop Name");
		this.JC_matchCrop.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.JC_matchCrop.setMargin(new Insets(0, 0, 0, 0));
		// Top row: date, operation and crop. Second row: the AND/OR choice.
		GroupLayout jPanel1Layout = new GroupLayout(this.jPanel1);
		this.jPanel1.setLayout(jPanel1Layout);

		// The trailing container gap prefers 327 pixels and can stretch without limit. This keeps
		// the controls pinned to the left edge as the window widens.
		jPanel1Layout.setHorizontalGroup(jPanel1Layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						jPanel1Layout
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										jPanel1Layout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING)
												.addGroup(
														jPanel1Layout
																.createSequentialGroup()
																.addComponent(
																		this.JC_matchDate)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		this.JC_matchOperation)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		this.JC_matchCrop))
												.addGroup(
														jPanel1Layout
																.createSequentialGroup()
																.addComponent(
																		this.JC_matchAnd)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		this.JC_matchOr)))
								.addContainerGap(327, Short.MAX_VALUE)));

		jPanel1Layout.setVerticalGroup(jPanel1Layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						jPanel1Layout
								.createSequentialGroup()
								.addGroup(
										jPanel1Layout
												.createParallelGroup(
														GroupLayout.Alignment.BASELINE)
												.addComponent(
														this.JC_matchDate)
												.addComponent(
														this.JC_matchOperation)
												.addComponent(
														this.JC_matchCrop))
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
										jPanel1Layout
												.createParallelGroup(
														GroupLayout.Alignment.BASELINE)
												.addComponent(this.JC_matchAnd)
												.addComponent(this.JC_matchOr))));

		// Puts jPanel1 inside the Options tab. The panel stretches horizontally but stays at its
		// preferred height, with a trailing gap that prefers 81 pixels below it.
		GroupLayout JP_optionsLayout = new GroupLayout(this.JP_options);
		this.JP_options.setLayout(JP_optionsLayout);

		JP_optionsLayout.setHorizontalGroup(JP_optionsLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						JP_optionsLayout
								.createSequentialGroup()
								.addContainerGap()
								.addComponent(this.jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addContainerGap()));

		JP_optionsLayout.setVerticalGroup(JP_optionsLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						JP_optionsLayout
								.createSequentialGroup()
								.addContainerGap()
								.addComponent(this.jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addContainerGap(81, Short.MAX_VALUE)));

		this.JP_tabs.addTab("Options", this.JP_options);

		// By default SAME is cleared and ADDED, REMOVED and CHANGED are set. Each box sends its
		// own event to its own hook, not one shared handler.
		this.JP_filters.setBorder(BorderFactory.createTitledBorder(null,
				"Display Filter"));

		// The only filter box that starts cleared.
		this.JC_filterSame.setText("SAME");
		this.JC_filterSame
				.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.JC_filterSame.setMargin(new Insets(0, 0, 0, 0));
		this.JC_filterSame.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				DifferFrame_n.this.JC_filterSameActionPerformed(evt);
			}
		});
		this.JC_filterAdded.setSelected(true);
		this.JC_filterAdded.setText("ADDED");
		this.JC_filterAdded
				.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.JC_filterAdded.setMargin(new Insets(0, 0, 0, 0));
		this.JC_filterAdded.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				DifferFrame_n.this.JC_filterAddedActionPerformed(evt);
			}
		});
		this.JC_filterRemoved.setSelected(true);
		this.JC_filterRemoved.setText("REMOVED");
		this.JC_filterRemoved.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.JC_filterRemoved.setMargin(new Insets(0, 0, 0, 0));
		this.JC_filterRemoved.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				DifferFrame_n.this.JC_filterRemovedActionPerformed(evt);
			}
		});
		this.JC_filterChanged.setSelected(true);
		this.JC_filterChanged.setText("CHANGED");
		this.JC_filterChanged.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.JC_filterChanged.setMargin(new Insets(0, 0, 0, 0));
		this.JC_filterChanged.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				DifferFrame_n.this.JC_filterChangedActionPerformed(evt);
			}
		});
		// All four filter boxes sit in one row on a shared baseline. The trailing gap prefers 377
		// pixels and can grow, which keeps the boxes at the left.
		GroupLayout JP_filtersLayout = new GroupLayout(this.JP_filters);
		this.JP_filters.setLayout(JP_filtersLayout);

		JP_filtersLayout.setHorizontalGroup(JP_filtersLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						JP_filtersLayout
								.createSequentialGroup()
								.addContainerGap()
								.addComponent(this.JC_filterSame)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(this.JC_filterAdded)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(this.JC_filterRemoved)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(this.JC_filterChanged)
								.addContainerGap(377, Short.MAX_VALUE)));

		JP_filtersLayout.setVerticalGroup(JP_filtersLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						JP_filtersLayout
								.createSequentialGroup()
								.addGroup(
										JP_filtersLayout
												.createParallelGroup(
														GroupLayout.Alignment.BASELINE)
												.addComponent(
														this.JC_filterSame)
												.addComponent(
														this.JC_filterAdded)
												.addComponent(
														this.JC_filterRemoved)
												.addComponent(
														this.JC_filterChanged))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// An etched border frames the table area.
		this.JP_table
				.setBorder(BorderFactory
						.createEtchedBorder());

		// Resize events from the table reach c_table_componentResized, which does nothing unless a
		// subclass overrides it.
		this.c_table.addComponentListener(new java.awt.event.ComponentAdapter()
		{
			public void componentResized(ComponentEvent evt)
			{
				DifferFrame_n.this.c_tableComponentResized(evt);
			}
		});
		GroupLayout JP_tableLayout = new GroupLayout(this.JP_table);
		this.JP_table.setLayout(JP_tableLayout);

		// The table prefers 639 by 218 pixels and can grow in both directions to fill the bordered
		// panel.
		JP_tableLayout.setHorizontalGroup(JP_tableLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(this.c_table, GroupLayout.DEFAULT_SIZE, 639, Short.MAX_VALUE));

		JP_tableLayout.setVerticalGroup(JP_tableLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(this.c_table, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE));

		// A horizontal BoxLayout with a single child lets the progress bar take up the panel's
		// width.
		this.g_progressBar.setLayout(new BoxLayout(this.g_progressBar, BoxLayout.LINE_AXIS));

		this.g_progressBarInner
				.setBorder(BorderFactory
						.createEtchedBorder());
		this.g_progressBarInner.setDoubleBuffered(true);
		this.g_progressBarInner.setFocusable(false);
		// Indeterminate mode animates without a known amount of work. With string painting turned
		// on, the bar shows the wait message instead of a percentage.
		this.g_progressBarInner.setIndeterminate(true);
		this.g_progressBarInner.setString("Please wait while comparing files...");
		this.g_progressBarInner.setStringPainted(true);
		this.g_progressBar.add(this.g_progressBarInner);
		// The content pane stacks the tabs, the filters, the table and the progress panel. All
		// four share the same left and right insets.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);

		// The table's minimum width is 0, so it can shrink as far as the window allows. The tabs
		// and the progress panel prefer 643 pixels.
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						GroupLayout.Alignment.TRAILING,
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.TRAILING)
												.addComponent(
														this.JP_table,
														GroupLayout.Alignment.LEADING,
														0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(
														this.g_progressBar,
														GroupLayout.Alignment.LEADING,
														GroupLayout.DEFAULT_SIZE, 643, Short.MAX_VALUE)
												.addComponent(
														this.JP_filters,
														GroupLayout.Alignment.LEADING,
														GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(
														this.JP_tabs,
														GroupLayout.Alignment.LEADING,
														GroupLayout.DEFAULT_SIZE, 643, Short.MAX_VALUE))
								.addContainerGap()));

		// The tabs are fixed at 179 pixels and the filter row at its preferred height, followed by
		// a 3-pixel gap. The table and the progress panel are the only parts that stretch, and
		// when the progress panel is hidden the table takes all the extra height.
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(this.JP_tabs, GroupLayout.PREFERRED_SIZE, 179, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(this.JP_filters, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGap(3, 3, 3)
								.addComponent(this.JP_table, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(this.g_progressBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addContainerGap()));

		// The size must be set before setLocationRelativeTo. That call centres the window using
		// its current size, and passing null centres it on the screen.
		setSize(new Dimension(671, 538));
		setLocationRelativeTo(null);
	}

	/**
	 * Each private forwarder like this one exists only so the anonymous listeners can reach the
	 * protected hook. Overriding the hook is the way to change the behaviour.
	 */
	private void JB_swapActionPerformed(ActionEvent evt)
	{
		JB_swap_actionPerformed(evt);
	}

	/**
	 * Empty here, so clicking Swap leaves both path fields unchanged unless a subclass overrides
	 * this hook.
	 */
	protected void JB_swap_actionPerformed(ActionEvent evt)
	{
	}

	/**
	 * Forwards to the protected resize hook below.
	 */
	private void c_tableComponentResized(ComponentEvent evt)
	{
		this.c_table_componentResized(evt);
	}

	/**
	 * Called on the event dispatch thread each time the DiffTable changes size. It is empty here.
	 */
	protected void c_table_componentResized(ComponentEvent evt)
	{
	}

	/**
	 * The four filter forwarders each pass their event to their own protected hook. None of them
	 * reads the check box state.
	 */
	private void JC_filterChangedActionPerformed(ActionEvent evt)
	{
		JC_filterChanged_actionPerformed(evt);
	}

	private void JC_filterRemovedActionPerformed(ActionEvent evt)
	{
		JC_filterRemoved_actionPerformed(evt);
	}

	private void JC_filterAddedActionPerformed(ActionEvent evt)
	{
		JC_filterAdded_actionPerformed(evt);
	}

	private void JC_filterSameActionPerformed(ActionEvent evt)
	{
		JC_filterSame_actionPerformed(evt);
	}

	private void JB_compareActionPerformed(ActionEvent evt)
	{
		JB_compare_actionPerformed(evt);
	}

	/**
	 * Forwarders for file B's path field: losing focus and pressing Enter reach different hooks.
	 */
	private void JTF_pathFileBFocusLost(FocusEvent evt)
	{
		JTF_pathFileB_focusLost(evt);
	}

	private void JTF_pathFileBActionPerformed(ActionEvent evt)
	{
		JTF_pathFileB_actionPerformed(evt);
	}

	/**
	 * Forwarders for file A's path field, paired in the same way as those for file B.
	 */
	private void JTF_pathFileAFocusLost(FocusEvent evt)
	{
		JTF_pathFileA_focusLost(evt);
	}

	private void JTF_pathFileAActionPerformed(ActionEvent evt)
	{
		JTF_pathFileA_actionPerformed(evt);
	}

	/**
	 * The browse buttons for B and A forward to separate hooks.
	 */
	private void JB_browseFileBActionPerformed(ActionEvent evt)
	{
		JB_browseFileB_actionPerformed(evt);
	}

	private void JB_browseFileAActionPerformed(ActionEvent evt)
	{
		JB_browseFileA_actionPerformed(evt);
	}

	/**
	 * When a filter hook runs, the check box has already toggled its own selected state. The hook
	 * only needs to react to the new value, which it can read from the protected field.
	 */
	protected void JC_filterChanged_actionPerformed(ActionEvent evt)
	{
	}

	protected void JC_filterRemoved_actionPerformed(ActionEvent evt)
	{
	}

	protected void JC_filterAdded_actionPerformed(ActionEvent evt)
	{
	}

	protected void JC_filterSame_actionPerformed(ActionEvent evt)
	{
	}

	/**
	 * Empty here, so Compare Files does nothing and the progress panel stays hidden unless a
	 * subclass overrides this hook.
	 */
	protected void JB_compare_actionPerformed(ActionEvent evt)
	{
	}

	/**
	 * Runs whenever field B loses focus, even if its text did not change.
	 */
	protected void JTF_pathFileB_focusLost(FocusEvent evt)
	{
	}

	protected void JTF_pathFileB_actionPerformed(ActionEvent evt)
	{
	}

	/**
	 * Runs whenever field A loses focus, even if its text did not change.
	 */
	protected void JTF_pathFileA_focusLost(FocusEvent evt)
	{
	}

	protected void JTF_pathFileA_actionPerformed(ActionEvent evt)
	{
	}

	/**
	 * Empty hook for the folder button of file B.
	 */
	protected void JB_browseFileB_actionPerformed(ActionEvent evt)
	{
	}

	/**
	 * Empty hook for the folder button of file A.
	 */
	protected void JB_browseFileA_actionPerformed(ActionEvent evt)
	{
	}

	/**
	 * Opens this base frame directly. Because every hook is empty, the window can be shown and
	 * laid out, but none of its controls act.
	 */
	public static void main(String[] args)
	{
		// Swing components should be created and shown on the event dispatch thread, so
		// construction is queued there instead of running on the main thread.
		EventQueue.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				// The constructor has already set the size and centred the frame, so only showing
				// it remains.
				new DifferFrame_n().setVisible(true);
			}
		});
	}
}
