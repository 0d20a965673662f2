/*
 * Lays out a management summary report window: a toolbar of close, print, help and three
 * navigation buttons, a fixed-height summary panel, a one-line strip for the rotation length, and
 * a scrolling panel that arranges its children as equal-width columns. Each button and the frame's
 * resize listener go through a private forwarder to an empty protected hook. A subclass supplies
 * the behavior by overriding those hooks and by filling the public panels and the rotation-years
 * label. Closing the window disposes the frame directly.
 */
package usda.weru.weps.reports.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

import org.jdesktop.layout.GroupLayout;

public class ManagementSummary_n extends JFrame
{
	public JPanel JP_realMain;
	public JPanel JP_toolbar;
	public JToolBar JTB_main;
	public JButton JB_OK;
	public JButton JB_print;
	public JButton JB_help;
	public JButton JB_CSH;
	/**
	 * Navigation buttons with only a tooltip and a listener; no text or icon is set here.
	 */
	protected JButton JB_PS;
	protected JButton JB_DS;
	protected JButton JB_CS;
	public JPanel JP_summary;
	public JPanel JP_main;
	public JPanel JP_yrsInRotationInfo;
	/**
	 * Value label for the rotation length; no text is set here, so it stays empty until other code
	 * fills it.
	 */
	public JLabel JL_rotationYrs;
	public JLabel JL_yrsInRotation;
	/**
	 * Wraps JP_main so its columns can scroll when they exceed the visible area.
	 */
	private JScrollPane jScrollPane1;

	public ManagementSummary_n()
	{
		initComponents();
	}

	/**
	 * Creates the components, wires listeners to private forwarders, places the rotation strip's
	 * labels by hand, stacks the panels with GroupLayout, and centers a 660 by 560 frame.
	 */
	private void initComponents()
	{
		JP_realMain = new JPanel();
		JP_toolbar = new JPanel();
		JTB_main = new JToolBar();
		JB_OK = new JButton();
		JB_print = new JButton();
		JB_help = new JButton();
		JB_CSH = new JButton();
		JB_PS = new JButton();
		JB_DS = new JButton();
		JB_CS = new JButton();
		JP_summary = new JPanel();
		JP_yrsInRotationInfo = new JPanel();
		JL_rotationYrs = new JLabel();
		JL_yrsInRotation = new JLabel();
		jScrollPane1 = new JScrollPane();
		JP_main = new JPanel();

		// DO_NOTHING_ON_CLOSE leaves closing to the window listener, which calls exitForm.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("Management Summary");
		addComponentListener(new ComponentAdapter()
		{
			public void componentResized(ComponentEvent evt)
			{
				ManagementSummaryN_ComponentResized(evt);
			}
		});

		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				exitForm(evt);
			}
		});

		JP_realMain.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		JP_toolbar.setLayout(new FlowLayout(FlowLayout.LEFT));

		JP_toolbar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		JP_toolbar.setToolTipText("Toolbar:main");
		JTB_main.setToolTipText("Toolbar:main");
		JB_OK.setMnemonic('O');
		JB_OK.setText("Close");
		JB_OK.setToolTipText("Toolbar:close");
		JB_OK.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				JBOK_ActionPerformed(evt);
			}
		});

		JTB_main.add(JB_OK);

		// Relative icon paths resolve against the working directory of the process.
		JB_print.setIcon(new ImageIcon("images/print.gif"));
		JB_print.setMnemonic('P');
		JB_print.setToolTipText("Toolbar:print");
		JB_print.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				JBPrint_ActionPerformed(evt);
			}
		});

		JTB_main.add(JB_print);

		JB_help.setIcon(new ImageIcon("images/about.gif"));
		JB_help.setMnemonic('B');
		JB_help.setToolTipText("Toolbar:about");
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

		JB_DS.setToolTipText("toolbar:DetailedSummary");
		JB_DS.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				JB_DSActionPerformed(evt);
			}
		});

		JTB_main.add(JB_DS);

		JB_CS.setToolTipText("toolbar:CropSummary");
		JB_CS.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				JB_CSActionPerformed(evt);
			}
		});

		JTB_main.add(JB_CS);

		JP_toolbar.add(JTB_main);

		JP_summary.setLayout(null);

		JP_summary.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		// Null layout, so both labels need the explicit bounds set below: the right-aligned
		// caption spans x 5 to 222 and the value label starts at 224, which leaves a 2-pixel gap.
		JP_yrsInRotationInfo.setLayout(null);

		JP_yrsInRotationInfo.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		JP_yrsInRotationInfo.add(JL_rotationYrs);

		JL_rotationYrs.setBounds(224, 2, 100, 19);
		JL_yrsInRotation.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		JL_yrsInRotation.setText("Length of Management Rotation:");
		JL_yrsInRotation.setToolTipText("Number of years in WEPS Management Rotation File");
		JP_yrsInRotationInfo.add(JL_yrsInRotation);

		JL_yrsInRotation.setBounds(5, 1, 217, 19);
		// GridLayout(1, 0) means one row with as many columns as there are children, each given an
		// equal share of the width.
		JP_main.setLayout(new GridLayout(1, 0));

		JP_main.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		jScrollPane1.setViewportView(JP_main);

		GroupLayout layout = new GroupLayout(JP_realMain);
		JP_realMain.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(JP_summary, GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE)
				.add(JP_yrsInRotationInfo, GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, JP_toolbar, GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE)
				.add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE)
				);
		// Top to bottom: the toolbar fixed at 44 pixels, a related gap, the summary fixed at 160,
		// a 2-pixel gap, the rotation strip fixed at 23, a related gap, then the scroll pane,
		// which starts at 280 and takes all extra height.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.add(JP_toolbar, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(JP_summary, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
						.add(2, 2, 2)
						.add(JP_yrsInRotationInfo, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE))
						);

		GroupLayout layout1 = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout1);
		layout1.setHorizontalGroup(
				layout1.createParallelGroup(GroupLayout.LEADING)
				.add(JP_realMain, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				);
		// Keeps a 2-pixel margin above and a 1-pixel margin below JP_realMain inside the content
		// pane.
		layout1.setVerticalGroup(
				layout1.createParallelGroup(GroupLayout.LEADING)
				.add(layout1.createSequentialGroup()
						.add(2, 2, 2)
						.add(JP_realMain, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(1, 1, 1))
						);
		// Centers the frame: on a 1920 by 1080 screen the origin is ((1920-660)/2, (1080-560)/2) =
		// (630, 260).
		java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width - 660) / 2, (screenSize.height - 560) / 2, 660, 560);
	}

	private void JB_PSActionPerformed(ActionEvent evt)
	{
		JBPS_actionPerformed(evt);
	}

	private void JB_CSActionPerformed(ActionEvent evt)
	{
		JBCS_actionPerformed(evt);
	}

	private void JB_DSActionPerformed(ActionEvent evt)
	{
		JBDS_actionPerformed(evt);
	}

	private void JBCSH_ActionPerformed(ActionEvent evt)
	{
		JBCSH_actionPerformed(evt);
	}

	private void ManagementSummaryN_ComponentResized(ComponentEvent evt)
	{
		ManagementSummaryN_componentResized(evt);
	}

	/**
	 * From here on the protected methods are empty hooks for subclasses; without an override, the
	 * resize event and each toolbar button do nothing.
	 */
	protected void ManagementSummaryN_componentResized(ComponentEvent evt)
	{
	}

	private void JBOK_ActionPerformed(ActionEvent evt)
	{
		JBOK_actionPerformed(evt);
	}

	private void JBPrint_ActionPerformed(ActionEvent evt)
	{
		JBPrint_actionPerformed(evt);
	}

	private void JBHelp_ActionPerformed(ActionEvent evt)
	{
		JBHelp_actionPerformed(evt);
	}

	protected void JBOK_actionPerformed(ActionEvent evt)
	{
	}

	protected void JBPrint_actionPerformed(ActionEvent evt)
	{
	}

	protected void JBCSH_actionPerformed(ActionEvent evt)
	{
	}

	protected void JBHelp_actionPerformed(ActionEvent evt)
	{
	}

	protected void JBPS_actionPerformed(ActionEvent evt)
	{
	}

	protected void JBDS_actionPerformed(ActionEvent evt)
	{
	}

	protected void JBCS_actionPerformed(ActionEvent evt)
	{
	}

	/**
	 * Disposes without calling any hook, so the window closes even though JBOK_actionPerformed is
	 * empty.
	 */
	private void exitForm(WindowEvent evt)
	{
		dispose();
	}

	/**
	 * Shows the bare layout; only closing the window has an effect, since every hook is empty.
	 */
	public static void main(String args[])
	{
		new ManagementSummary_n().setVisible(true);
	}

	/**
	 * Adds nothing to the inherited method; an override must still call super.addNotify so the
	 * frame is made displayable.
	 */
	@Override
	public void addNotify()
	{
		super.addNotify();
	}

}
