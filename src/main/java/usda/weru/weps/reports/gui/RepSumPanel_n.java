/*
 * Builds a read-only summary window for a run: run location, run name, client, farm, tract and
 * field numbers, soil and management names, and creation date, each in a gray, non-editable text
 * field beside its caption. Either constructor runs initComponents, which creates every widget and
 * places it by absolute bounds in one 595 by 147 panel. The title-taking constructor then replaces
 * the default frame title. The text fields start empty and are public, so their contents come from
 * code holding the frame, and closing the window ends the JVM through exitForm.
 */
package usda.weru.weps.reports.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Extends JFrame, so each summary is its own top-level window rather than a component nested in
 * another container.
 */
public class RepSumPanel_n extends JFrame {
    
    /** Creates new form RepSumPanel */
    public  RepSumPanel_n() {
        // Keeps the frame title "RepSumPanel" that initComponents sets.
        initComponents();
    }
    
    /** Creates new form RepSumPanel */
    public  RepSumPanel_n(String title) {
        // Order matters here. initComponents sets the title to "RepSumPanel", so setTitle(title)
        // has to come after it or the caller's title would be overwritten.
        initComponents();
        setTitle(title);
    }
    
    /**
     * Follows the same pattern: construct every widget, configure each and add it to JP_main, then
     * size and center the frame. Captions occupy x 0 to 100 on the left, fields start at x 110,
     * and rows are 20 px apart from y 20 to y 120.
     */
    private  void initComponents() {//GEN-BEGIN:initComponents
        JP_main = new JPanel();
        JL_Title = new JLabel();
        JLabel9 = new JLabel();
        JLabel3 = new JLabel();
        JLabel4 = new JLabel();
        JLabel7 = new JLabel();
        JLabel8 = new JLabel();
        JLabel2 = new JLabel();
        JLabel5 = new JLabel();
        JLabel6 = new JLabel();
        JLabel1 = new JLabel();
        JTF_ProjectName = new JTextField();
        JTF_RunName = new JTextField();
        JTF_Client = new JTextField();
        JTF_FarmID = new JTextField();
        JTF_Soil = new JTextField();
        JTF_Management = new JTextField();
        JTF_DateCreated = new JTextField();
        JTF_TractID = new JTextField();
        JTF_FieldID = new JTextField();
        
        getContentPane().setLayout(null);
        
        // JFrame applies the default close operation only after the window listeners run. The
        // listener below calls System.exit(0) first, so closing still ends the JVM instead of only
        // disposing this frame.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("RepSumPanel");
        setBackground(Color.white);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public  void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });
        
        JP_main.setLayout(null);
        
        JP_main.setToolTipText("RepSumPanel:main");
        // Font style 3 is Font.BOLD | Font.ITALIC, so the title draws in bold italic 14-point
        // Dialog, centered across x 4 to 590.
        JL_Title.setFont(new java.awt.Font("Dialog", 3, 14));
        JL_Title.setHorizontalAlignment(SwingConstants.CENTER);
        // This title text is fixed here. It changes only if code outside calls setText on the
        // public JL_Title.
        JL_Title.setText("WEPS XXX Summary");
        JP_main.add(JL_Title);
        JL_Title.setBounds(4, 1, 586, 18);
        
        JLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel9.setText("Run Name");
        JLabel9.setToolTipText("RepSumPanel:run_name");
        JP_main.add(JLabel9);
        JLabel9.setBounds(20, 40, 80, 19);
        
        JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel3.setText("Client");
        JLabel3.setToolTipText("RepSumPanel:client");
        JP_main.add(JLabel3);
        JLabel3.setBounds(20, 60, 80, 19);
        
        JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel4.setText("Farm No");
        JLabel4.setToolTipText("RepSumPanel:farmID");
        JP_main.add(JLabel4);
        JLabel4.setBounds(20, 80, 80, 19);
        
        JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel7.setText("Soil");
        JLabel7.setToolTipText("RepSumPanel:soilFileName");
        JP_main.add(JLabel7);
        JLabel7.setBounds(20, 100, 80, 19);
        
        JLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel8.setText("Management");
        JLabel8.setToolTipText("RepSumPanel:manFileName");
        JP_main.add(JLabel8);
        JLabel8.setBounds(20, 120, 80, 19);
        
        // The date caption is center-aligned within x 340 to 420, the gap between the run name
        // field (ending at 340) and the date field (starting at 420).
        JLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel2.setText("Date Created");
        JLabel2.setToolTipText("RepSumPanel:date_cr");
        JP_main.add(JLabel2);
        JLabel2.setBounds(340, 40, 80, 19);
        
        JLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel5.setText("Tract No");
        JLabel5.setToolTipText("RepSumPanel:tractID");
        JP_main.add(JLabel5);
        JLabel5.setBounds(320, 80, 60, 19);
        
        JLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel6.setText("Field No");
        JLabel6.setToolTipText("RepSumPanel:fieldID");
        JP_main.add(JLabel6);
        JLabel6.setBounds(460, 80, 50, 19);
        
        // This caption carries the prj_name tool tip and labels JTF_ProjectName. It starts at x 0
        // and is 100 px wide, wider than the 80 px captions below it.
        JLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel1.setText("Run Location");
        JLabel1.setToolTipText("RepSumPanel:prj_name");
        JP_main.add(JLabel1);
        JLabel1.setBounds(0, 20, 100, 19);
        
        // RGB 204, 204, 204 is light gray. With setEditable(false) the user cannot type into the
        // field, but setText from code still changes it. Every field below repeats these two
        // settings.
        JTF_ProjectName.setBackground(new java.awt.Color(204, 204, 204));
        JTF_ProjectName.setEditable(false);
        JTF_ProjectName.setHorizontalAlignment(SwingConstants.LEFT);
        JTF_ProjectName.setToolTipText("RepSumPanel:prj_name");
        JP_main.add(JTF_ProjectName);
        JTF_ProjectName.setBounds(110, 20, 480, 19);
        
        JTF_RunName.setBackground(new java.awt.Color(204, 204, 204));
        JTF_RunName.setEditable(false);
        JTF_RunName.setHorizontalAlignment(SwingConstants.LEFT);
        JTF_RunName.setToolTipText("RepSumPanel:run_name");
        JP_main.add(JTF_RunName);
        JTF_RunName.setBounds(110, 40, 230, 19);
        
        JTF_Client.setBackground(new java.awt.Color(204, 204, 204));
        JTF_Client.setEditable(false);
        JTF_Client.setHorizontalAlignment(SwingConstants.LEFT);
        JTF_Client.setToolTipText("RepSumPanel:client");
        JP_main.add(JTF_Client);
        JTF_Client.setBounds(110, 60, 480, 19);
        
        JTF_FarmID.setBackground(new java.awt.Color(204, 204, 204));
        JTF_FarmID.setEditable(false);
        JTF_FarmID.setHorizontalAlignment(SwingConstants.LEFT);
        JTF_FarmID.setToolTipText("RepSumPanel:farmID");
        JP_main.add(JTF_FarmID);
        // Farm, tract and field share row y 80: farm field 110 to 320, tract caption 320 to 380,
        // tract field 385 to 455, field caption 460 to 510, field 515 to 590.
        JTF_FarmID.setBounds(110, 80, 210, 19);
        
        JTF_Soil.setBackground(new java.awt.Color(204, 204, 204));
        JTF_Soil.setEditable(false);
        JTF_Soil.setHorizontalAlignment(SwingConstants.LEFT);
        JTF_Soil.setToolTipText("RepSumPanel:soilFileName");
        JP_main.add(JTF_Soil);
        JTF_Soil.setBounds(110, 100, 480, 19);
        
        JTF_Management.setBackground(new java.awt.Color(204, 204, 204));
        JTF_Management.setEditable(false);
        JTF_Management.setHorizontalAlignment(SwingConstants.LEFT);
        JTF_Management.setToolTipText("RepSumPanel:manFileName");
        JP_main.add(JTF_Management);
        JTF_Management.setBounds(110, 120, 480, 19);
        
        JTF_DateCreated.setBackground(new java.awt.Color(204, 204, 204));
        JTF_DateCreated.setEditable(false);
        // The date field is the only right-aligned one, so its text ends at x 590, the right edge
        // shared by the full-width fields (110 + 480).
        JTF_DateCreated.setHorizontalAlignment(SwingConstants.RIGHT);
        JTF_DateCreated.setToolTipText("RepSumPanel:date_cr");
        JP_main.add(JTF_DateCreated);
        JTF_DateCreated.setBounds(420, 40, 170, 19);
        
        JTF_TractID.setBackground(new java.awt.Color(204, 204, 204));
        JTF_TractID.setEditable(false);
        JTF_TractID.setHorizontalAlignment(SwingConstants.LEFT);
        JTF_TractID.setToolTipText("RepSumPanel:tractID");
        JP_main.add(JTF_TractID);
        JTF_TractID.setBounds(385, 80, 70, 19);
        
        JTF_FieldID.setBackground(new java.awt.Color(204, 204, 204));
        JTF_FieldID.setEditable(false);
        JTF_FieldID.setHorizontalAlignment(SwingConstants.LEFT);
        JTF_FieldID.setToolTipText("RepSumPanel:fieldID");
        JP_main.add(JTF_FieldID);
        JTF_FieldID.setBounds(515, 80, 75, 19);
        
        getContentPane().add(JP_main);
        // The panel sits 2 px in from the content pane origin and measures 595 by 147.
        JP_main.setBounds(2, 2, 595, 147);
        
        // Centers a 595 by 179 frame. On a 1920 by 1080 screen the origin is ((1920 - 595) / 2,
        // (1080 - 179) / 2) = (662, 450) after integer division.
        Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
        setBounds ((screenSize.width - 595) / 2, (screenSize.height - 179) / 2, 595, 179);
    }//GEN-END:initComponents
    
    /** Exit the Application */
    private  void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
        // System.exit(0) ends the whole JVM, so it also closes any other window the process has
        // open.
        System.exit (0);
    }//GEN-LAST:event_exitForm
    
    /**
     *@param args the command line arguments
     */
    public static  void main(String args[]) {
        // Standalone entry point: it builds a frame with the default title and shows it, and
        // ignores args.
        new RepSumPanel_n ().setVisible (true);
    }
    
    @Override
    public void addNotify() {
        super.addNotify();
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JLabel JLabel1;
    public JLabel JLabel3;
    public JLabel JLabel4;
    public JLabel JLabel5;
    public JLabel JLabel6;
    public JLabel JLabel7;
    public JLabel JLabel8;
    public JLabel JLabel9;
    public JLabel JLabel2;
    public JPanel JP_main;
    public JLabel JL_Title;
    /**
     * The text fields are public. Their shown text comes only from outside setText calls, since
     * none of them is editable by the user.
     */
    public JTextField JTF_ProjectName;
    public JTextField JTF_RunName;
    public JTextField JTF_Client;
    public JTextField JTF_FarmID;
    public JTextField JTF_Soil;
    public JTextField JTF_Management;
    public JTextField JTF_DateCreated;
    public JTextField JTF_TractID;
    public JTextField JTF_FieldID;
    // End of variables declaration//GEN-END:variables
    
}
