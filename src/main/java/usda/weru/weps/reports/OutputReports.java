/*
 * Shows a frame of detail report tables for one run directory, either from the command line (main
 * hands off to start on the event thread) or from displayReport, which returns the frame. Both
 * resolve the run first: a ".wpj" path, or no argument in start, opens a directory chooser there,
 * while any other path is used directly if it exists. They then read the run file, build a screen
 * Table and a print Table from the "cfg" directory and the units, and fill the report combo box
 * with the table's report titles. Choosing a report switches both tables, Print prints the print
 * table, and the summary buttons open ReportManager reports for runDir.
 */
package usda.weru.weps.reports;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.IOException;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import usda.weru.util.Help;
import usda.weru.util.ReportManager;
import usda.weru.util.Table;
import usda.weru.util.Util;
import usda.weru.util.WepsFileChooser;
import usda.weru.weps.RunFileData;
import usda.weru.weps.reports.gui.OutputReports_n;

public class OutputReports extends OutputReports_n
{
  /**
   * Lower size bounds applied in OutputReportsN_componentResized, e.g. a resize to 500 wide is
   * pushed back to 700.
   */
  static final int MIN_WIDTH = 700;
  static final int MIN_HEIGHT = 300;
  /**
   * Only tab stays in JP_main; print_tab is what JBPrint_actionPerformed prints, and both are
   * replaced when a run is loaded.
   */
  public Table tab = new Table();
  public Table print_tab = new Table();
  /**
   * Set only by displayReport; start keeps its units in a local.
   */
  private String units;
  /**
   * The chosen directory's canonical path, or the argument as given; the summary buttons pass it
   * to ReportManager.
   */
  private String runDir;
  private HelpBroker hb;
  private HelpSet hs;


  /**
   * Sets help IDs and icons but connects no help broker; start and displayReport use a frame built
   * this way only as the chooser's owner.
   */
  public OutputReports(){
    addCSH();
    setIconImage(new ImageIcon("./images/weruface.gif").getImage());

    JB_CS.setIcon(new ImageIcon("./images/ReportC.gif"));
    JB_MS.setIcon(new ImageIcon("./images/ReportM.gif"));
    JB_PS.setIcon(new ImageIcon("./images/ReportR.gif"));
  }

  public OutputReports(String title){
    this();
    hs = Help.getHelpSet();
    // With no help set, hb stays null and the else branch below disables both help buttons.
    hb = hs == null ? null : hs.createHelpBroker();
    setTitle(title);
    setIconImage(new ImageIcon("./images/weruface.gif").getImage());
    Util.loadToolTips(this, new File("cfg", "reportstooltips.cfg"));
    // If no help set is available, the help and context-help buttons are disabled instead of left
    // dead.
    if(hb != null && hs != null){
      hb.enableHelpOnButton(JB_help,"outDetScreen_html",hs);
      CSH.DisplayHelpFromSource source = new CSH.DisplayHelpFromSource(hb);
      JB_help.addActionListener(source);

      // Context help lets the user click a component and shows the help ID that addCSH gave it in
      // a popup.
      JB_CSH.addActionListener(
          new CSH.DisplayHelpAfterTracking(hs, "javax.help.Popup", null));
      addCSH();
    } else {
      JB_help.setEnabled(false);
      JB_CSH.setEnabled(false);
    }
  }

  /**
   * Maps components to the help IDs that context-help tracking looks up.
   */
  private void addCSH(){
    CSH.setHelpIDString(JLabel1,"outDetSelect_html");
    CSH.setHelpIDString(JCB_report,"outDetSelect_html");
    CSH.setHelpIDString(JB_OK,"outDetCloseButton_html");
    CSH.setHelpIDString(JB_print,"outDetPrintButton_html");
    CSH.setHelpIDString(JB_CSH,"outDetCSHelpButton_html");
    CSH.setHelpIDString(JP_toolbar,"outDetButtons_html");
    CSH.setHelpIDString(JTB_main,"outDetButtons_html");
  }


  public static void main(String args[])
  {
    // Swing's frames and the chooser are built and shown on the event thread.
    SwingUtilities.invokeLater(() -> start(args));
  }

  /**
   * args[0] is an optional run path or ".wpj" project and args[1] the units, "SI" by default.
   */
  private static void start(String args[])
  {
    String runDir = "";
    String units = "SI";
    OutputReports frame = new OutputReports();
    WepsFileChooser fc;
    RunFileData runfile_data = new RunFileData();

    // E.g. no arguments opens the chooser at "."; "proj.wpj" opens it at that path.
    if(args.length == 0 || args[0].endsWith(".wpj")){
      if( args.length == 0 ){
        fc = new WepsFileChooser(JFileChooser.DIRECTORIES_ONLY, ".", WepsFileChooser.RUN);
        fc.setCurrentDirectory(new File("."));
      }else{
        fc = new WepsFileChooser(JFileChooser.DIRECTORIES_ONLY, args[0], WepsFileChooser.RUN);
        fc.setCurrentDirectory(new File(args[0]));
      }
      if(fc.showDialog(frame) != JFileChooser.APPROVE_OPTION){
        frame.dispose(); // the chooser's hidden owner would keep the program alive
        System.err.println("No project directory selected");
        return;
      }
      // The frame was needed only as the dialog's owner.
      frame.dispose();
      File path = fc.getSelectedFile();
      // If the canonical path fails, runDir stays "" and the run file is read from "".
      try{
        runDir = path.getCanonicalPath();
      } catch(IOException ex){
        System.err.println("Error getting canoncial path of runDir");
      }
      runfile_data.readRunFile(runDir);
    } else {
      // A direct path is used as given, not made canonical.
      runDir = args[0];
      if(!new File(runDir).exists()){
        System.err.println("CS_m : current run does not exist " + runDir);
        return;
      }
      runfile_data.readRunFile(runDir);
    }

    // Units come only from exactly two arguments; three arguments keep "SI".
    if(args.length == 2 )
      units = args[1];

    OutputReports tmp_frame = new OutputReports("Output for " + runDir);
    tmp_frame.runDir = runDir;

    // tab is placed 50 px down in JP_main, below the combo box, and sized 20 narrower and 70
    // shorter than the frame.
    tmp_frame.tab = new Table(runDir,"cfg",units,runfile_data);
    tmp_frame.print_tab = new Table(runDir,"cfg",units,runfile_data,true);
    tmp_frame.tab.setLocation(0,50);
    Dimension size = tmp_frame.getSize();
    tmp_frame.tab.setSize(size.width-20,size.height-70);
    tmp_frame.JP_main.add(tmp_frame.tab);
    tmp_frame.setVisible(true);

    // With the default combo model, the first addItem selects that title and fires
    // JCBReport_itemStateChanged, so the first report appears.
    for(int i=0; i<tmp_frame.tab.repTitleVec.size(); i++)
    {
      tmp_frame.JCB_report.addItem(tmp_frame.tab.repTitleVec.elementAt(i));
    }
  }

  /**
   * Returns the shown frame, or null when the chooser is cancelled or a non-".wpj" runDir does not
   * exist.
   */
  public static OutputReports displayReport(String runDir, String units)
  {
    final long t1 = System.currentTimeMillis() ;
    
    OutputReports frame = new OutputReports();
    WepsFileChooser fc;
    RunFileData runfile_data = new RunFileData();

    if(runDir.endsWith(".wpj")){
      fc = new WepsFileChooser(JFileChooser.DIRECTORIES_ONLY, runDir, WepsFileChooser.RUN);
      fc.setCurrentDirectory(new File(runDir));
      if(fc.showDialog(frame) != JFileChooser.APPROVE_OPTION){
        System.err.println("No project directory selected");
        return null;
      }
      File path = fc.getSelectedFile();
      try{
        runDir = path.getCanonicalPath();
      } catch(IOException ex){
        System.err.println("Error getting canoncial path of runDir");
      }
      runfile_data.readRunFile(runDir);
    } else {
      if(!new File(runDir).exists()){
        System.err.println("CS_m : current run does not exist " + runDir);
        return null;
      }
      runfile_data.readRunFile(runDir);
    }

    OutputReports tmp_frame = new OutputReports("Output for " + runDir);

    tmp_frame.runDir = runDir;
    /*
     * Get Name of Run
     */
    {
      // Uses the last path segment, e.g. "/runs/field1" gives "Detail Reports - field1"; with no
      // separator, lastIndexOf returns -1 and the whole string is kept.
      tmp_frame.setTitle("Detail Reports - "+runDir.substring(runDir.lastIndexOf(File.separatorChar)+1));
    }

    tmp_frame.units = units;
    Dimension size = tmp_frame.getSize();
    tmp_frame.tab = new Table(runDir,"cfg", units, runfile_data);
    tmp_frame.tab.setLocation(0,50);
    tmp_frame.tab.setSize(size.width-20,size.height-70);
    tmp_frame.print_tab = new Table(runDir, "cfg", units, runfile_data, true);
    tmp_frame.print_tab.setLocation(0,50);
    tmp_frame.print_tab.setSize(size.width-20,size.height-70);
    tmp_frame.JP_main.add(tmp_frame.tab);
    // print_tab is in JP_main only while the frame is first shown and is then removed, leaving tab
    // as the panel's only table.
    tmp_frame.JP_main.add(tmp_frame.print_tab);
    tmp_frame.setVisible(true);
    tmp_frame.JP_main.remove(tmp_frame.print_tab);

    for(int i=0; i<tmp_frame.tab.repTitleVec.size(); i++)
    {
      tmp_frame.JCB_report.addItem(tmp_frame.tab.repTitleVec.elementAt(i));
    }
    
    final long t2 = System.currentTimeMillis() ;
    // Prints the build time in milliseconds to standard output.
    System.out.println(t2-t1);
    
    return tmp_frame;
  }

  /**
   * Item events arrive for deselection as well as selection, so both tables are set twice per
   * change; with no selection (index -1) both are hidden.
   */
  protected void JCBReport_itemStateChanged(ItemEvent e)
  {
    tab.setReport((String)JCB_report.getSelectedItem());
    print_tab.setReport((String)JCB_report.getSelectedItem());
    tab.setVisible(JCB_report.getSelectedIndex()!=-1);
    print_tab.setVisible(JCB_report.getSelectedIndex()!=-1);
    // resize trick to force printer table resize
    JP_main.add(print_tab);
    JP_main.remove(print_tab);
  }

  protected void JBOK_actionPerformed(ActionEvent e)
  {
    dispose();
  }

  protected void JBPrint_actionPerformed(ActionEvent e){
    print_tab.doPrint();
  }

  /**
   * Clamps to the minimum size, e.g. 600x250 becomes 700x300, gives the frame and JP_main that
   * size, and gives tab 30 less width and 150 less height (670x150).
   */
  protected void OutputReportsN_componentResized(ComponentEvent e)
  {
    validate();
    Dimension x = e.getComponent().getSize();
    if( x.getHeight() < MIN_HEIGHT ){
      x.setSize(x.getWidth(),MIN_HEIGHT);
    }
    if(x.getWidth() < MIN_WIDTH){
      x.setSize(MIN_WIDTH,x.getHeight());
    }
    setSize(x);
    JP_main.setSize(x);
    x.setSize(x.getWidth()-30,x.getHeight()-150);
    tab.setSize(x);
    validate();
    repaint();
  }

  /**
   * runDir is set by main and displayReport.
   */
  protected void JBPS_actionPerformed(ActionEvent e){
    // runDir is null in a frame built only through the constructors.
    ReportManager.displayReport(runDir, ReportManager.ReportTag.RunSummary);
  }

  protected void JBCS_actionPerformed(ActionEvent e){
    ReportManager.displayReport(runDir, ReportManager.ReportTag.CropSummary);
  }

  protected void JBMS_actionPerformed(ActionEvent e){
    ReportManager.displayReport(runDir, ReportManager.ReportTag.ManagementSummary);
  }
}
