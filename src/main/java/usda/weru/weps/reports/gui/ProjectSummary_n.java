/*
 * Builds a Swing window for a project summary: empty bordered panels stacked in a scrolling main
 * panel, with a toolbar of buttons above it. The code here adds no content and no actions.
 * Subclasses fill the public and protected panels and override the empty protected hooks. Most
 * listeners call a private method, which then calls one of those protected hooks. The closing
 * listener instead disposes the frame, and the help and context-help buttons end in empty private
 * methods. The window opens at 862x730, centered on the screen.
 */
package usda.weru.weps.reports.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class ProjectSummary_n extends JFrame
{
  /**
   * Every component field stays null until initComponents runs from the constructor, so code that
   * fills the panels must run after construction.
   */
  protected JButton JB_CS;
  public JButton JB_CSH;
  protected JButton JB_DS;
  protected JButton JB_MS;
  public JButton JB_OK;
  public JButton JB_help;
  public JButton JB_print;
  public JButton JB_save;
  public JLabel JL_notes;
  public JPanel JP_barriers;
  public JPanel JP_drawField;
  public JPanel JP_erosion;
  public JPanel JP_main;
  public JPanel JP_manage;
  public JPanel JP_notes;
  public JPanel JP_summary;
  public JPanel JP_text;
  public JPanel JP_toolbar;
  public JPanel JP_totals;
  public JScrollPane JSP_main;
  public JToolBar JTB_main;
  
  /**
   * Creates and wires the whole component tree, including every listener, the layouts and the
   * centered bounds.
   */
  public ProjectSummary_n() {
    initComponents();
  }
  
  /**
   * this() runs first and sets the fixed title "Project Summary", so the title passed in replaces
   * it.
   */
  public ProjectSummary_n(String title)
  {
    this();
    setTitle(title);
  }
  
  /**
   * All components are created before any layout is built, because each GroupLayout group refers
   * to component fields that must already be non-null.
   */
  private void initComponents()
  {
    JSP_main = new JScrollPane();
    JP_main = new JPanel();
    JP_summary = new JPanel();
    JP_drawField = new JPanel();
    JP_text = new JPanel();
    JP_erosion = new JPanel();
    JP_barriers = new JPanel();
    JP_notes = new JPanel();
    JL_notes = new JLabel();
    JP_totals = new JPanel();
    JP_manage = new JPanel();
    JP_toolbar = new JPanel();
    JTB_main = new JToolBar();
    JB_OK = new JButton();
    JB_save = new JButton();
    JB_print = new JButton();
    JB_help = new JButton();
    JB_CSH = new JButton();
    JB_MS = new JButton();
    JB_CS = new JButton();
    JB_DS = new JButton();
    
    // The frame stays open until the windowClosing listener below calls exitForm, which
    // disposes it.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    setTitle("Project Summary");
    
    // Only the height is maximized.
    setExtendedState(MAXIMIZED_VERT);
    setIconImage(getIconImage());
    setName("JF_projectSummary");
    // Moves and resizes go to private methods, which call the protected hooks formComponent_moved
    // and ProjectSummary_componentResized; both hooks are empty here.
    addComponentListener(new ComponentAdapter()
    {
      public void componentMoved(ComponentEvent event)
      {
        ProjectSummary_n.this.formComponentMoved(event);
      }
      
      public void componentResized(ComponentEvent event)
      {
        ProjectSummary_n.this.ProjectSummaryN_ComponentResized(event);
      }
    });
    // Maximize and iconify state changes reach the empty hook formWindow_stateChanged through the
    // private formWindowStateChanged.
    addWindowStateListener(new WindowStateListener()
    {
      public void windowStateChanged(WindowEvent event)
      {
        ProjectSummary_n.this.formWindowStateChanged(event);
      }
    });
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent event)
      {
        ProjectSummary_n.this.exitForm(event);
      }
    });
    JSP_main.setAutoscrolls(true);
    JP_main.setToolTipText("ProjSummary:mainPanel");
    JP_main.setAutoscrolls(true);
    JP_summary.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    JP_summary.setToolTipText("JP_summary");
    // With a null layout, anything added to the summary panel must be given explicit bounds, or it
    // won't show. The main layout fixes this panel's height at 155.
    JP_summary.setLayout(null);
    JP_drawField.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    JP_drawField.setToolTipText("JP_drawField");
    // BorderLayout lets a single component added at CENTER fill the drawing panel, which the main
    // layout fixes at 224 wide and 240 high.
    JP_drawField.setLayout(new BorderLayout());
    JP_text.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    JP_text.setToolTipText("JP_text");
    GroupLayout textLayout = new GroupLayout(JP_text);
    JP_text.setLayout(textLayout);
    // add(min, pref, max) with Short.MAX_VALUE lets the panel stretch. An empty panel still asks
    // for its 620x238 preferred size.
    textLayout.setHorizontalGroup(textLayout.createParallelGroup(GroupLayout.LEADING).add(0, 620, Short.MAX_VALUE));
    
    textLayout.setVerticalGroup(textLayout.createParallelGroup(GroupLayout.LEADING).add(0, 238, Short.MAX_VALUE));
    
    JP_erosion.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    JP_erosion.setToolTipText("JP_erosion");
    GroupLayout erosionLayout = new GroupLayout(JP_erosion);
    JP_erosion.setLayout(erosionLayout);
    // Erosion asks for 850 px of width but barriers for only 830, because barriers sits in the
    // column inset by container gaps on both sides.
    erosionLayout.setHorizontalGroup(erosionLayout.createParallelGroup(GroupLayout.LEADING).add(0, 850, Short.MAX_VALUE));
    
    erosionLayout.setVerticalGroup(erosionLayout.createParallelGroup(GroupLayout.LEADING).add(0, 23, Short.MAX_VALUE));
    
    JP_barriers.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    JP_barriers.setToolTipText("JP_barriers");
    GroupLayout barriersLayout = new GroupLayout(JP_barriers);
    JP_barriers.setLayout(barriersLayout);
    barriersLayout.setHorizontalGroup(barriersLayout.createParallelGroup(GroupLayout.LEADING).add(0, 830, Short.MAX_VALUE));
    
    barriersLayout.setVerticalGroup(barriersLayout.createParallelGroup(GroupLayout.LEADING).add(0, 23, Short.MAX_VALUE));
    
    JP_notes.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    JP_notes.setToolTipText("JP_notes");
    // BorderLayout lets a notes editor added at CENTER fill the panel. Its minimum height of 50
    // keeps it visible when space is short.
    JP_notes.setMinimumSize(new Dimension(2, 50));
    JP_notes.setLayout(new BorderLayout());
    // The main layout fixes this label at 335 px wide, so longer text gets clipped instead of
    // widening the column.
    JL_notes.setText("Please enter any notes in the following box :");
    JL_notes.setToolTipText("ProjSummary:notes");
    JP_totals.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    GroupLayout totalsLayout = new GroupLayout(JP_totals);
    JP_totals.setLayout(totalsLayout);
    totalsLayout.setHorizontalGroup(totalsLayout.createParallelGroup(GroupLayout.LEADING).add(0, 850, Short.MAX_VALUE));
    
    totalsLayout.setVerticalGroup(totalsLayout.createParallelGroup(GroupLayout.LEADING).add(0, 100, Short.MAX_VALUE));
    
    JP_manage.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    GroupLayout manageLayout = new GroupLayout(JP_manage);
    JP_manage.setLayout(manageLayout);
    manageLayout.setHorizontalGroup(manageLayout.createParallelGroup(GroupLayout.LEADING).add(0, 850, Short.MAX_VALUE));
    
    manageLayout.setVerticalGroup(manageLayout.createParallelGroup(GroupLayout.LEADING).add(0, 89, Short.MAX_VALUE));
    
    GroupLayout mainLayout = new GroupLayout(JP_main);
    JP_main.setLayout(mainLayout);
    // First row: the drawing panel is fixed at 224 wide and the text panel takes the rest of the
    // row. At the default width of 852, the text panel gets 852 minus 224 minus one related gap.
    // Summary, totals, erosion and manage span the full width. The notes label, notes and barriers
    // sit in a trailing column with a container gap on each side.
    mainLayout.setHorizontalGroup(mainLayout.createParallelGroup(GroupLayout.LEADING).add(mainLayout.createSequentialGroup().add(JP_drawField, GroupLayout.PREFERRED_SIZE, 224, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(JP_text, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).add(JP_summary, GroupLayout.DEFAULT_SIZE, 852, Short.MAX_VALUE).add(JP_totals, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(JP_erosion, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.TRAILING, mainLayout.createSequentialGroup().addContainerGap().add(mainLayout.createParallelGroup(GroupLayout.LEADING).add(JL_notes, GroupLayout.PREFERRED_SIZE, 335, GroupLayout.PREFERRED_SIZE).add(JP_notes, GroupLayout.DEFAULT_SIZE, 832, Short.MAX_VALUE).add(JP_barriers, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()).add(JP_manage, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    
    // Top to bottom: summary fixed at 155, then the map (240) and text bottom-aligned side by
    // side, erosion, totals, manage, a fixed 38 px gap, barriers, the 20 px notes label, then
    // notes. Notes is the only row that can grow (max Short.MAX_VALUE), so extra height goes to it.
    mainLayout.setVerticalGroup(mainLayout.createParallelGroup(GroupLayout.LEADING).add(mainLayout.createSequentialGroup().add(JP_summary, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(mainLayout.createParallelGroup(GroupLayout.TRAILING).add(JP_drawField, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE).add(JP_text, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(JP_erosion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(JP_totals, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(JP_manage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(38, 38, 38).add(JP_barriers, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(JL_notes, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(JP_notes, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE).addContainerGap()));
    
    // The preferred heights of the main panel's rows add up to 155+240+23+100+89+38+23+20+185 =
    // 873 px before the gaps. That is more than the 657 px the scroll pane gets by default, so a
    // vertical scrollbar shows at the default size.
    JSP_main.setViewportView(JP_main);
    
    JP_toolbar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    JP_toolbar.setToolTipText("Toolbar:main");
    // The toolbar sits at the left edge.
    JP_toolbar.setLayout(new FlowLayout(FlowLayout.LEFT));
    
    JTB_main.setAlignmentY(0.428571F);
    // Alt+L fires Close; the mnemonic letter appears in the label, so it gets underlined.
    JB_OK.setMnemonic('L');
    JB_OK.setText("Close");
    JB_OK.setToolTipText("Toolbar:close");
    // Setting minimum, maximum and preferred to the same size stops the toolbar from stretching or
    // squeezing the button. Text buttons get 66x28 and icon buttons 28x28.
    JB_OK.setMaximumSize(new Dimension(66, 28));
    JB_OK.setMinimumSize(new Dimension(66, 28));
    JB_OK.setPreferredSize(new Dimension(66, 28));
    JB_OK.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        ProjectSummary_n.this.JBOK_ActionPerformed(event);
      }
    });
    JTB_main.add(JB_OK);
    
    // getResource returns null when the image is missing from the classpath, and ImageIcon then
    // throws NullPointerException, so each of these icons must be present or construction fails.
    JB_save.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/save.gif")));
    JB_save.setMnemonic('S');
    JB_save.setToolTipText("Toolbar:saveNotes");
    JB_save.setMaximumSize(new Dimension(28, 28));
    JB_save.setMinimumSize(new Dimension(28, 28));
    JB_save.setPreferredSize(new Dimension(28, 28));
    JB_save.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        ProjectSummary_n.this.JBSave_ActionPerformed(event);
      }
    });
    JTB_main.add(JB_save);
    
    JB_print.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/print.gif")));
    JB_print.setMnemonic('P');
    JB_print.setToolTipText("Toolbar:printSummary");
    JB_print.setMaximumSize(new Dimension(28, 28));
    JB_print.setMinimumSize(new Dimension(28, 28));
    JB_print.setPreferredSize(new Dimension(28, 28));
    JB_print.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        ProjectSummary_n.this.JBPrint_ActionPerformed(event);
      }
    });
    JTB_main.add(JB_print);
    
    JB_help.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/question.gif")));
    JB_help.setMnemonic('B');
    JB_help.setToolTipText("Toolbar:about");
    JB_help.setMaximumSize(new Dimension(28, 28));
    JB_help.setMinimumSize(new Dimension(28, 28));
    JB_help.setPreferredSize(new Dimension(28, 28));
    JB_help.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        ProjectSummary_n.this.JBHelp_actionPerformed(event);
      }
    });
    JTB_main.add(JB_help);
    
    JB_CSH.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/help.gif")));
    JB_CSH.setMnemonic('H');
    JB_CSH.setToolTipText("Toolbar:help");
    JB_CSH.setMaximumSize(new Dimension(28, 28));
    JB_CSH.setMinimumSize(new Dimension(28, 28));
    JB_CSH.setPreferredSize(new Dimension(28, 28));
    JB_CSH.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        ProjectSummary_n.this.JBCSH_actionPerformed(event);
      }
    });
    JTB_main.add(JB_CSH);
    
    // The three report buttons set no sizes and no mnemonics, so their size follows their icons
    // and only a mouse click fires them.
    JB_MS.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/ReportM.gif")));
    JB_MS.setToolTipText("toolbar:ManagementSummary");
    JB_MS.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        ProjectSummary_n.this.JB_MSActionPerformed(event);
      }
    });
    JTB_main.add(JB_MS);
    
    JB_CS.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/ReportC.gif")));
    JB_CS.setToolTipText("toolbar:CropSummary");
    JB_CS.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        ProjectSummary_n.this.JB_CSActionPerformed(event);
      }
    });
    JTB_main.add(JB_CS);
    
    JB_DS.setIcon(new ImageIcon(getClass().getResource("/usda/weru/resources/ReportD.gif")));
    JB_DS.setToolTipText("toolbar:DetailedSummary");
    JB_DS.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        ProjectSummary_n.this.JB_DSActionPerformed(event);
      }
    });
    JTB_main.add(JB_DS);
    
    // The toolbar goes inside JP_toolbar, so the toolbar panel's left FlowLayout positions it, not
    // the content pane.
    JP_toolbar.add(JTB_main);
    
    GroupLayout contentLayout = new GroupLayout(getContentPane());
    getContentPane().setLayout(contentLayout);
    // The toolbar panel and the scroll pane both span the full content width, starting from 854.
    contentLayout.setHorizontalGroup(contentLayout.createParallelGroup(GroupLayout.LEADING).add(JP_toolbar, GroupLayout.DEFAULT_SIZE, 854, Short.MAX_VALUE).add(JSP_main, GroupLayout.DEFAULT_SIZE, 854, Short.MAX_VALUE));
    
    // The toolbar panel is fixed at 40 high, and the scroll pane takes all the remaining height,
    // so resizing the frame changes only the scroll viewport.
    contentLayout.setVerticalGroup(contentLayout.createParallelGroup(GroupLayout.LEADING).add(contentLayout.createSequentialGroup().add(JP_toolbar, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(JSP_main, GroupLayout.DEFAULT_SIZE, 657, Short.MAX_VALUE)));
    
    // center the frame on the screen
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // For example, on a 1920x1080 screen the frame lands at x = (1920-862)/2 = 529 and y =
    // (1080-730)/2 = 175. On a screen smaller than the frame, the result is negative and the frame
    // starts off-screen.
    setBounds((screenSize.width - 862) / 2, (screenSize.height - 730) / 2, 862, 730);
  }
  
  /**
   * The private forwarder keeps the listener wiring fixed, while the protected hook it calls is
   * the override point.
   */
  private void formComponentMoved(ComponentEvent event)
  {
    formComponent_moved(event);
  }
  
  /**
   * Empty so the base frame ignores moves; subclasses override it to react after the frame is
   * moved.
   */
  protected void formComponent_moved(ComponentEvent event) {}
  
  private void formWindowStateChanged(WindowEvent event)
  {
    formWindow_stateChanged(event);
  }
  
  protected void formWindow_stateChanged(WindowEvent event) {}
  
  /**
   * Reached only from the Close button's listener; it forwards to the overridable
   * JBOK_actionPerformed.
   */
  private void JBOK_ActionPerformed(ActionEvent event)
  {
    JBOK_actionPerformed(event);
  }
  
  private void JBSave_ActionPerformed(ActionEvent event)
  {
    JBSave_actionPerformed(event);
  }
  
  private void JBPrint_ActionPerformed(ActionEvent event)
  {
    JBPrint_actionPerformed(event);
  }
  
  private void JBHelp_actionPerformed(ActionEvent event) {}
  
  private void JBCSH_actionPerformed(ActionEvent event) {}
  
  private void JB_MSActionPerformed(ActionEvent event)
  {
    JBMS_actionPerformed(event);
  }
  
  private void JB_CSActionPerformed(ActionEvent event)
  {
    JBCS_actionPerformed(event);
  }
  
  private void JB_DSActionPerformed(ActionEvent event)
  {
    JBDS_actionPerformed(event);
  }
  
  /**
   * Close does nothing unless overridden; the window still closes through the title bar, because
   * windowClosing calls exitForm.
   */
  protected void JBOK_actionPerformed(ActionEvent event) {}
  
  /**
   * Called on every resize, including the one caused by setBounds during construction when the
   * frame is first laid out.
   */
  private void ProjectSummaryN_ComponentResized(ComponentEvent event)
  {
    ProjectSummary_componentResized(event);
  }
  
  /**
   * Override it to refit panel contents when the frame changes size; the scroll pane itself
   * already follows the frame through the content layout.
   */
  protected void ProjectSummary_componentResized(ComponentEvent event) {}
  
  /**
   * dispose releases the frame's native resources, but the component fields stay set, so the same
   * instance can be shown again.
   */
  private void exitForm(WindowEvent event)
  {
    dispose();
  }
  
  /**
   * Reached from the print icon button through JBPrint_ActionPerformed.
   */
  protected void JBPrint_actionPerformed(ActionEvent event) {}
  
  protected void JBPrintNotes_actionPerformed(ActionEvent event) {}
  
  /**
   * Reached from the save icon button through JBSave_ActionPerformed.
   */
  protected void JBSave_actionPerformed(ActionEvent event) {}
  
  /**
   * The three report hooks below are reached from JB_DS, JB_CS and JB_MS in turn, each through its
   * private forwarder.
   */
  protected void JBDS_actionPerformed(ActionEvent event) {}
  
  protected void JBCS_actionPerformed(ActionEvent event) {}
  
  protected void JBMS_actionPerformed(ActionEvent event) {}
  
  /**
   * Shows the bare layout with every hook still empty, so none of the toolbar buttons do anything
   * and the panels are blank.
   */
  public static void main(String[] args)
  {
    new ProjectSummary_n().setVisible(true);
  }
  
  boolean frameSizeAdjusted = false;
}
