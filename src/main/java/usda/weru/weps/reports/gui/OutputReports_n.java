/*
 * Builds a report frame with null layouts, so every component's place comes from setBounds: a
 * label and report combo box inside JP_main, and a bordered toolbar panel of seven buttons. Each
 * listener forwards its event to a protected hook that is empty here, so a subclass supplies all
 * the behaviour by overriding the hooks. Closing the window only disposes it. The frame is centred
 * on the screen at 696x600.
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * Base frame for OutputReports.
 * Subclasses override the empty event hooks.
 */
public class OutputReports_n extends JFrame
{

    /**
     * All components are created and wired before any subclass constructor body runs, so
     * subclasses can use the fields at once.
     */
    public OutputReports_n()
    {
        initComponents();
    }

    public OutputReports_n(String s)
    {
        this();
        setTitle(s);
    }

    /**
     * Order matters: each component is created before it is configured, added and positioned.
     */
    private void initComponents()
    {
        JP_main = new JPanel();
        JLabel1 = new JLabel();
        JCB_report = new JComboBox();
        JP_toolbar = new JPanel();
        JTB_main = new JToolBar();
        JB_OK = new JButton();
        JB_print = new JButton();
        JB_help = new JButton();
        JB_CSH = new JButton();
        JB_PS = new JButton();
        JB_MS = new JButton();
        JB_CS = new JButton();
        getContentPane().setLayout(null);
        // Closing goes through exitForm, which disposes the window without exiting the program.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // Resizes go to OutputReportsN_componentResized, which a subclass overrides to lay out its
        // own content.
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt)
            {
                OutputReports_n.this.OutputReportsN_componentResized(evt);
            }

        }
        );
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt)
            {
                OutputReports_n.this.exitForm(evt);
            }

        }
        );
        JP_main.setLayout(null);
        // Right-aligned, so the label text sits against the combo box.
        JLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel1.setText("Select Report : ");
        JLabel1.setToolTipText("DetailReports:selectReport");
        JP_main.add(JLabel1);
        // The label spans x 10 to 100, and the combo box starts at 105.
        JLabel1.setBounds(10, 10, 90, 15);

        // Up to 15 report titles show before the list scrolls.
        JCB_report.setMaximumRowCount(15);
        JCB_report.setToolTipText("DetailReports:selectReport");
        JCB_report.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt)
            {
                OutputReports_n.this.JCBReport_itemStateChanged(evt);
            }

        }
        );

        JP_main.add(JCB_report);
        JCB_report.setBounds(105, 5, 480, 25);

        getContentPane().add(JP_main);
        // Sits below the toolbar (y 5 to 50); its 950x836 size exceeds the initial 696x600 window
        // until a subclass resize handler sets it.
        JP_main.setBounds(10, 55, 950, 836);

        JP_toolbar.setLayout(new FlowLayout(FlowLayout.LEFT));
        JP_toolbar.setBorder(new LineBorder(new Color(0, 0, 0)));
        JP_toolbar.setToolTipText("Toolbar:main");

        JTB_main.setAlignmentY(0.428571F);

        JB_OK.setMnemonic('O');
        JB_OK.setText("Close");
        JB_OK.setToolTipText("Toolbar:close");
        JB_OK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                OutputReports_n.this.JBOK_actionPerformed(evt);
            }

        }
        );

        JTB_main.add(JB_OK);

        // Icon paths are relative, so they resolve against the working directory.
        JB_print.setIcon(new ImageIcon("images/print.gif"));
        JB_print.setMnemonic('P');
        JB_print.setToolTipText("Toolbar:printPreview");
        // These buttons cannot become the root pane's default button.
        JB_print.setDefaultCapable(false);
        JB_print.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                OutputReports_n.this.JBPrint_actionPerformed(evt);
            }

        }
        );

        JTB_main.add(JB_print);

        JB_help.setIcon(new ImageIcon("images/about.gif"));
        JB_help.setMnemonic('B');
        JB_help.setToolTipText("Toolbar:about");
        JB_help.setDefaultCapable(false);
        // OutputReports does not override this hook; its help actions come from the listeners it
        // adds itself.
        JB_help.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                OutputReports_n.this.JBHelp_actionPerformed(evt);
            }

        }
        );

        JTB_main.add(JB_help);

        JB_CSH.setIcon(new ImageIcon("images/help1.gif"));
        JB_CSH.setMnemonic('H');
        JB_CSH.setToolTipText("Toolbar:help");
        JB_CSH.setDefaultCapable(false);
        JB_CSH.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                OutputReports_n.this.JBCSH_actionPerformed(evt);
            }

        }
        );

        JTB_main.add(JB_CSH);

        // The three summary buttons get no text or icon here; OutputReports sets their icons.
        JB_PS.setToolTipText("toolbar:ProjectSummary");
        JB_PS.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                OutputReports_n.this.JBPS_actionPerformed(evt);
            }

        }
        );

        JTB_main.add(JB_PS);

        JB_PS.getAccessibleContext().setAccessibleDescription("Toolbar:ProjectSummary");
        JB_MS.setToolTipText("toolbar:ManagementSummary");
        JB_MS.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                OutputReports_n.this.JBMS_actionPerformed(evt);
            }

        }
        );

        JTB_main.add(JB_MS);

        JB_CS.setToolTipText("toolbar:CropSummary");
        JB_CS.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                OutputReports_n.this.JBCS_actionPerformed(evt);
            }

        }
        );

        JTB_main.add(JB_CS);

        JP_toolbar.add(JTB_main);

        getContentPane().add(JP_toolbar);
        JP_toolbar.setBounds(10, 5, 650, 45);

        // Centres the window, e.g. on a 1920x1080 screen at (612, 240).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-696)/2, (screenSize.height-600)/2, 696, 600);
    }

    protected void OutputReportsN_componentResized(ComponentEvent evt){}

    /**
     * Private, so a subclass cannot change what closing does.
     */
    private void exitForm(WindowEvent evt){
        dispose();
    }

    protected void JCBReport_itemStateChanged(ItemEvent evt){}

    protected void JBOK_actionPerformed(ActionEvent evt){}

    protected void JBPrint_actionPerformed(ActionEvent evt){}

    protected void JBCSH_actionPerformed(ActionEvent evt){}

    protected void JBHelp_actionPerformed(ActionEvent evt){}

    protected void JBPS_actionPerformed(ActionEvent evt){}

    protected void JBCS_actionPerformed(ActionEvent evt){}

    protected void JBMS_actionPerformed(ActionEvent evt){}

    /**
     * Shows the bare frame, whose hooks all do nothing.
     */
    public static void main(String args[])
    {
        new OutputReports_n().setVisible(true);
    }

    public void addNotify()
    {
        super.addNotify();
    }

    /**
     * Public so the subclass and other code can reach the widgets; the summary buttons are
     * protected.
     */
    public JLabel JLabel1;
    public JPanel JP_main;
    public JComboBox JCB_report;
    public JPanel JP_toolbar;
    public JToolBar JTB_main;
    public JButton JB_OK;
    public JButton JB_print;
    public JButton JB_help;
    public JButton JB_CSH;
    protected JButton JB_PS;
    protected JButton JB_MS;
    protected JButton JB_CS;
}
