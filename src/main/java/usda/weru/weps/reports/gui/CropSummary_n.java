/*
 * Lays out a crop summary report window: a top toolbar of close, print, help and navigation
 * buttons, a fixed-height summary panel, and a vertical split pane with a totals panel above a
 * details panel. Every button, frame-resize and split-pane listener goes through a private
 * forwarding method to a protected or public hook that is empty here. A subclass therefore
 * supplies all report behavior by overriding those hooks and by filling the exposed panels. The
 * constructor must run initComponents before it seats the split pane's two panels, because the
 * panels are created there, and closing the window disposes the frame without calling any hook.
 */
package usda.weru.weps.reports.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

import org.jdesktop.layout.GroupLayout;

public class CropSummary_n extends JFrame
{

	/**
	 * Components are public or protected fields so subclasses and callers can fill the panels and
	 * restyle the buttons after construction.
	 */
	public JPanel JP_main;
	public JPanel JP_toolbar;
	public JToolBar JTB_main;
	public JButton JB_OK;
	public JButton JB_printDetails;
	public JButton JB_printSummary;
	public JButton JB_help;
	public JButton JB_CSH;
	/**
	 * These three navigation buttons get only a tooltip and a listener here, so they show no text
	 * or icon until other code sets one.
	 */
	protected JButton JB_PS;
	protected JButton JB_MS;
	protected JButton JB_DS;
	public JPanel JP_summary;
	/**
	 * Vertical split whose divider starts 300 pixels from the top; it is the only component that
	 * takes extra height when the frame grows.
	 */
	public JSplitPane JP_split;
	public JPanel JP_totals;
	public JPanel JP_details;

	/**
	 * Order matters: the split-pane calls below need the panels that initComponents creates.
	 */
	public CropSummary_n()
	{
		initComponents();
		// In initComponents both panels were put in the same top slot, which left only JP_details
		// there; these two calls put JP_totals above and JP_details below.
		JP_split.setTopComponent(JP_totals);
		JP_split.setBottomComponent(JP_details);
	}

	/**
	 * Builds every component, wires each listener to a private forwarder, then stacks the panels
	 * with GroupLayout and centers a 700 by 651 frame on the screen.
	 */
	private void initComponents()
	{
		JP_main = new JPanel();
		JP_toolbar = new JPanel();
		JTB_main = new JToolBar();
		JB_OK = new JButton();
		JB_printDetails = new JButton();
		JB_printSummary = new JButton();
		JB_help = new JButton();
		JB_CSH = new JButton();
		JB_PS = new JButton();
		JB_MS = new JButton();
		JB_DS = new JButton();
		JP_summary = new JPanel();
		JP_split = new JSplitPane();
		JP_totals = new JPanel();
		JP_details = new JPanel();

		// With DO_NOTHING_ON_CLOSE, the window listener below closes the frame through exitForm.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setBackground(Color.white);
		addComponentListener(new ComponentAdapter()
		{
			public void componentResized(ComponentEvent evt)
			{
				CropSummaryN_ComponentResized(evt);
			}
		});

		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				exitForm(evt);
			}
		});

		JP_toolbar.setLayout(new FlowLayout(FlowLayout.LEFT));

		JP_toolbar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		JP_toolbar.setToolTipText("Toolbar:main");
		JP_toolbar.setAlignmentY(0.2222F);
		// Null minimum and preferred sizes make the panel compute them from its layout and
		// children again.
		JP_toolbar.setMinimumSize(null);
		JP_toolbar.setPreferredSize(null);
		JTB_main.setAlignmentY(0.47619F);
		JB_OK.setMnemonic('O');
		JB_OK.setText("Close");
		JB_OK.setToolTipText("Toolbar:close");
		// Not default-capable, so this button can never become the root pane's default button; the
		// image buttons below set the same.
		JB_OK.setDefaultCapable(false);
		JB_OK.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				JBOK_ActionPerformed(evt);
			}
		});

		JTB_main.add(JB_OK);

		// The icon path is relative, so ImageIcon resolves it against the process working
		// directory; equal minimum, maximum and preferred sizes pin each image button at 28 by 28
		// pixels.
		JB_printDetails.setIcon(new ImageIcon("images/printd.gif"));
		JB_printDetails.setMnemonic('D');
		JB_printDetails.setToolTipText("Toolbar:printDet");
		JB_printDetails.setDefaultCapable(false);
		JB_printDetails.setMaximumSize(new Dimension(28, 28));
		JB_printDetails.setMinimumSize(new Dimension(28, 28));
		JB_printDetails.setPreferredSize(new Dimension(28, 28));
		JB_printDetails.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				JBPrint_ActionPerformed(evt);
			}
		});

		JTB_main.add(JB_printDetails);

		JB_printSummary.setIcon(new ImageIcon("images/prints.gif"));
		JB_printSummary.setMnemonic('S');
		JB_printSummary.setToolTipText("Toolbar:printSumTable");
		JB_printSummary.setDefaultCapable(false);
		JB_printSummary.setMaximumSize(new Dimension(28, 28));
		JB_printSummary.setMinimumSize(new Dimension(28, 28));
		JB_printSummary.setPreferredSize(new Dimension(28, 28));
		JB_printSummary.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				JBPrintSummary_ActionPerformed(evt);
			}
		});

		JTB_main.add(JB_printSummary);

		JB_help.setIcon(new ImageIcon("images/about.gif"));
		JB_help.setMnemonic('B');
		JB_help.setToolTipText("Toolbar:about");
		JB_help.setDefaultCapable(false);
		JB_help.setMaximumSize(new Dimension(28, 28));
		JB_help.setMinimumSize(new Dimension(28, 28));
		JB_help.setPreferredSize(new Dimension(28, 28));
		JB_help.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				JBHelp_ActionPerformed(evt);
			}
		});

		JTB_main.add(JB_help);

		JB_CSH.setIcon(new ImageIcon("images/help1.gif"));
		JB_CSH.setMnemonic('H');
		JB_CSH.setToolTipText("Toolbar:help");
		JB_CSH.setDefaultCapable(false);
		JB_CSH.setMaximumSize(new Dimension(28, 28));
		JB_CSH.setMinimumSize(new Dimension(28, 28));
		JB_CSH.setPreferredSize(new Dimension(28, 28));
		JB_CSH.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				JBCSH_ActionPerformed(evt);
			}
		});

		JTB_main.add(JB_CSH);

		JB_PS.setToolTipText("toolbar:ProjectSummary");
		JB_PS.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				JB_PSActionPerformed(evt);
			}
		});

		JTB_main.add(JB_PS);

		JB_MS.setToolTipText("toolbar:ManagementSummary");
		JB_MS.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				JB_MSActionPerformed(evt);
			}
		});

		JTB_main.add(JB_MS);

		JB_DS.setToolTipText("toolbar:DetailedSummary");
		JB_DS.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				JB_DSActionPerformed(evt);
			}
		});

		JTB_main.add(JB_DS);

		JP_toolbar.add(JTB_main);

		// Null layout: anything added to this panel, or to the totals and details panels below,
		// must be placed with explicit bounds.
		JP_summary.setLayout(null);

		JP_summary.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		JP_split.setDividerLocation(300);
		JP_split.setOrientation(JSplitPane.VERTICAL_SPLIT);
		JP_split.setContinuousLayout(true);
		JP_split.setMinimumSize(null);
		JP_split.setPreferredSize(null);
		// Both moving and resizing the split pane are routed to the single
		// JP_split_componentResized hook.
		JP_split.addComponentListener(new ComponentAdapter()
		{
			public void componentMoved(ComponentEvent evt)
			{
				JP_splitComponentMoved(evt);
			}

			public void componentResized(ComponentEvent evt)
			{
				JP_splitComponentResized(evt);
			}
		});

		// Mouse motion and mouse release on the split pane share the JP_split_mouseEvent hook.
		JP_split.addMouseMotionListener(new MouseMotionAdapter()
		{
			public void mouseMoved(MouseEvent evt)
			{
				JP_splitMouseMoved(evt);
			}
		});

		JP_split.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent evt)
			{
				JP_splitMouseReleased(evt);
			}
		});

		JP_totals.setLayout(null);

		JP_totals.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		// For a JSplitPane the left and top slots are the same, so the setTopComponent call below
		// replaces JP_totals with JP_details.
		JP_split.setLeftComponent(JP_totals);

		JP_details.setLayout(null);

		JP_details.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		JP_split.setTopComponent(JP_details);

		GroupLayout layout = new GroupLayout(JP_main);
		JP_main.setLayout(layout);
		// All three rows prefer a width of 692 pixels and may stretch to the full frame width.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(JP_summary, GroupLayout.DEFAULT_SIZE, 692, Short.MAX_VALUE)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, JP_toolbar, GroupLayout.DEFAULT_SIZE, 692, Short.MAX_VALUE)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, JP_split, GroupLayout.DEFAULT_SIZE, 692, Short.MAX_VALUE)
				);
		// Top to bottom: the toolbar at its preferred height, a fixed 13-pixel gap, the summary
		// panel fixed at 159 pixels, a related gap, then the split pane, which starts at 404 and
		// absorbs any extra height.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.add(JP_toolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(13, 13, 13)
						.add(JP_summary, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(JP_split, GroupLayout.DEFAULT_SIZE, 404, Short.MAX_VALUE))
						);

		GroupLayout layout1 = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout1);
		layout1.setHorizontalGroup(
				layout1.createParallelGroup(GroupLayout.LEADING)
				.add(JP_main, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				);
		layout1.setVerticalGroup(
				layout1.createParallelGroup(GroupLayout.LEADING)
				.add(JP_main, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				);
		// Centers the frame: on a 1920 by 1080 screen the origin is ((1920-700)/2, (1080-651)/2) =
		// (610, 214), and integer division drops the half pixel; a screen smaller than the frame
		// gives a negative origin.
		java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width - 700) / 2, (screenSize.height - 651) / 2, 700, 651);
	}

	/**
	 * The private forwarders below only pass the event on to the overridable hooks further down.
	 */
	private void JP_splitMouseReleased(MouseEvent evt)
	{
		JP_split_mouseEvent(evt);
	}

	private void JP_splitMouseMoved(MouseEvent evt)
	{
		JP_split_mouseEvent(evt);
	}

	private void JP_splitComponentMoved(ComponentEvent evt)
	{
		JP_split_componentResized(evt);
	}

	private void JP_splitComponentResized(ComponentEvent evt)
	{
		JP_split_componentResized(evt);
	}

	private void JB_DSActionPerformed(ActionEvent evt)
	{
		JBDS_actionPerformed(evt);
	}

	private void JB_MSActionPerformed(ActionEvent evt)
	{
		JBMS_actionPerformed(evt);
	}

	private void JB_PSActionPerformed(ActionEvent evt)
	{
		JBPS_actionPerformed(evt);
	}

	private void JBCSH_ActionPerformed(ActionEvent evt)
	{
		JBCSH_actionPerformed(evt);
	}

	private void JBHelp_ActionPerformed(ActionEvent evt)
	{
		JBHelp_actionPerformed(evt);
	}

	private void CropSummaryN_ComponentResized(ComponentEvent evt)
	{
		CropSummaryN_componentResized(evt);
	}

	/**
	 * The protected and public methods from here on are empty hooks; a subclass overrides them to
	 * act on the event, and without an override the event has no effect.
	 */
	protected void CropSummaryN_componentResized(ComponentEvent evt)
	{
	}

	protected void JBHelp_actionPerformed(ActionEvent evt)
	{
	}

	protected void JBCSH_actionPerformed(ActionEvent evt)
	{
	}

	private void JBPrintSummary_ActionPerformed(ActionEvent evt)
	{
		JBPrintSummary_actionPerformed(evt);
	}

	protected void JBPrintSummary_actionPerformed(ActionEvent evt)
	{
	}

	private void JBPrint_ActionPerformed(ActionEvent evt)
	{
		JBPrint_actionPerformed(evt);
	}

	protected void JBPrint_actionPerformed(ActionEvent evt)
	{
	}

	private void JBOK_ActionPerformed(ActionEvent evt)
	{
		JBOK_actionPerformed(evt);
	}

	/**
	 * Empty here, so the Close button does nothing unless a subclass overrides this; the window's
	 * close box still works through exitForm.
	 */
	protected void JBOK_actionPerformed(ActionEvent evt)
	{
	}

	/**
	 * Disposes the frame directly, so no overridable hook runs when the user closes the window.
	 */
	private void exitForm(WindowEvent evt)
	{
		dispose();
	}

	protected void JBPS_actionPerformed(ActionEvent evt)
	{
	}

	protected void JBDS_actionPerformed(ActionEvent evt)
	{
	}

	protected void JBMS_actionPerformed(ActionEvent evt)
	{
	}

	public void JP_split_componentResized(ComponentEvent evt)
	{
	}

	public void JP_split_mouseEvent(MouseEvent evt)
	{
	}

	/**
	 * Shows the bare layout; since every hook is empty, only closing the window has any effect.
	 */
	public static void main(String args[])
	{
		new CropSummary_n().setVisible(true);
	}

	/**
	 * Adds nothing to the inherited call; an override must keep calling super.addNotify, which
	 * makes the frame displayable.
	 */
	@Override
	public void addNotify()
	{
		super.addNotify();
	}

}
