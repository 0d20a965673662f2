/*
 * Builds a window made only of labels, which lays out simulation and site details: mode and
 * duration, state, county, latitude and longitude with hemisphere letters, field dimensions with
 * their units, and the climate and wind station names. The constructor runs initComponents once,
 * and that method creates and places every widget. Each label starts with fixed text such as
 * "Latitude" or "Wind Station", and every field is public, so code holding the frame can replace
 * those texts. All positions are absolute pixel bounds inside one 350 by 235 panel, and closing
 * the window ends the whole JVM through exitForm.
 */
package usda.weru.weps.reports.gui;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Extends JFrame rather than JPanel, so each instance is its own top-level window with a title,
 * close handling and a screen position.
 */
public class RepSimPanel_n extends JFrame {

    /** Creates new form RepSimPanel */
    public  RepSimPanel_n() {
        // This is the only setup step. Every widget field stays null until this call returns, so
        // nothing may read the fields earlier.
        initComponents();
    }

    /**
     * Works in three stages: create every widget, then configure each one and add it to JP_main,
     * then size and center the frame. With a null layout a label gets a nonzero size only from its
     * own setBounds call, so any new label needs one. The left captions start at x 4. The
     * right-hand captions end near x 245, their values start at x 250, and the unit and sign
     * letters sit at x 300 to 320.
     */
    private  void initComponents() {//GEN-BEGIN:initComponents
        JP_main = new JPanel();
        JLabel1 = new JLabel();
        JLabel2 = new JLabel();
        JLabel3 = new JLabel();
        JLabel4 = new JLabel();
        JLabel5 = new JLabel();
        JLabel6 = new JLabel();
        JLabel7 = new JLabel();
        JLabel8 = new JLabel();
        JLabel9 = new JLabel();
        JLabel10 = new JLabel();
        JLabel11 = new JLabel();
        JLabel12 = new JLabel();
        JLabel61 = new JLabel();
        JL_longitudeSign = new JLabel();
        JL_longitude = new JLabel();
        JL_location = new JLabel();
        JL_type = new JLabel();
        JL_latitude = new JLabel();
        JL_locationState = new JLabel();
        JL_area = new JLabel();
        JL_orient = new JLabel();
        JL_XLen = new JLabel();
        JL_YLen = new JLabel();
        JL_elevation = new JLabel();
        JL_cliSta = new JLabel();
        JL_windSta = new JLabel();
        JL_simLength = new JLabel();
        JLabel14 = new JLabel();
        JL_fieldDimInfo = new JLabel();
        JLabel13 = new JLabel();
        JL_latitudeSign = new JLabel();
        JL_ft2 = new JLabel();
        JL_ft1 = new JLabel();
        JL_ac = new JLabel();
        JL_ft3 = new JLabel();
        JL_degrees = new JLabel();
        JL_stationInfo = new JLabel();
        JL_simSiteInfo = new JLabel();
        JL_yrs = new JLabel();
        JLabel15 = new JLabel();
        JL_Radius = new JLabel();

        // A null layout on the content pane means JP_main is placed only by the setBounds call
        // made after it is added, not by a layout manager.
        getContentPane().setLayout(null);

        setTitle("RepSimPanel");
        setBackground(new java.awt.Color(255, 255, 255));
        // The anonymous adapter overrides only windowClosing, so every other window event reaches
        // the empty WindowAdapter defaults.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public  void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        // With a null layout on the panel too, every label below keeps its absolute pixel bounds,
        // and moving one label never shifts the others.
        JP_main.setLayout(null);

        JP_main.setToolTipText("RepSimPanel:main");
        // Captions are right-aligned so their colons line up against the value labels to their
        // right. For example, "Duration :" spans x 180 to 245 and its value starts at x 250.
        JLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel1.setText("Duration :");
        JLabel1.setToolTipText("RepSimPanel:simlength");
        JP_main.add(JLabel1);
        JLabel1.setBounds(180, 30, 65, 19);

        JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel2.setText("X-Length :");
        JLabel2.setToolTipText("RepSimPanel:xLength");
        JP_main.add(JLabel2);
        JLabel2.setBounds(4, 110, 60, 19);

        JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel3.setText("Y-Length :");
        JLabel3.setToolTipText("RepSimPanel:yLength");
        JP_main.add(JLabel3);
        JLabel3.setBounds(4, 130, 60, 19);

        JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel4.setText("Area :");
        JLabel4.setToolTipText("RepSimPanel:area");
        JP_main.add(JLabel4);
        JLabel4.setBounds(4, 150, 60, 19);

        JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel5.setText("Orientation :");
        JLabel5.setToolTipText("RepSimPanel:orientation");
        JP_main.add(JLabel5);
        JLabel5.setBounds(155, 130, 90, 19);

        JLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel6.setText("County :");
        JLabel6.setToolTipText("RepSimPanel:county");
        JP_main.add(JLabel6);
        JLabel6.setBounds(4, 70, 50, 19);

        JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel7.setText("Mode :");
        JLabel7.setToolTipText("RepSimPanel:type");
        JP_main.add(JLabel7);
        // The left caption column steps down 20 px per row: Mode at y 30, State at y 50, County at
        // y 70.
        JLabel7.setBounds(4, 30, 50, 19);

        JLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel8.setText("Longitude :");
        JLabel8.setToolTipText("RepSimPanel:longitude");
        JP_main.add(JLabel8);
        JLabel8.setBounds(180, 70, 65, 19);

        JLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel9.setText("Latitude :");
        JLabel9.setToolTipText("RepSimPanel:latitude");
        JP_main.add(JLabel9);
        JLabel9.setBounds(180, 50, 65, 19);

        JLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel10.setText("Cligen Station :");
        JLabel10.setToolTipText("RepSimPanel:cliGen");
        JP_main.add(JLabel10);
        JLabel10.setBounds(4, 190, 103, 19);

        JLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel11.setText("Windgen Station :");
        JLabel11.setToolTipText("RepSimPanel:windGen");
        JP_main.add(JLabel11);
        JLabel11.setBounds(4, 210, 103, 19);

        JLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel12.setText("Elevation :");
        JLabel12.setToolTipText("RepSimPanel:elevation");
        JP_main.add(JLabel12);
        JLabel12.setBounds(180, 110, 60, 19);

        JLabel61.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel61.setText("State :");
        JLabel61.setToolTipText("RepSimPanel:state");
        JP_main.add(JLabel61);
        JLabel61.setBounds(4, 50, 50, 19);

        // The hemisphere letter is fixed text "W". Nothing in this class changes it according to
        // the longitude value.
        JL_longitudeSign.setText("W");
        JL_longitudeSign.setToolTipText("RepSimPanel:longitudeSign");
        JP_main.add(JL_longitudeSign);
        JL_longitudeSign.setBounds(320, 70, 15, 19);

        // Font style 0 is Font.PLAIN, so value labels draw in plain 12-point Dialog, while
        // captions keep the look-and-feel default font.
        JL_longitude.setFont(new java.awt.Font("Dialog", 0, 12));
        JL_longitude.setHorizontalAlignment(SwingConstants.RIGHT);
        JL_longitude.setText("Longitude");
        JL_longitude.setToolTipText("RepSimPanel:longitude");
        JP_main.add(JL_longitude);
        JL_longitude.setBounds(250, 70, 50, 19);

        // The county value is left-aligned and 115 px wide. It starts at x 56, just right of the
        // "County :" caption, which ends at x 54 (4 + 50).
        JL_location.setFont(new java.awt.Font("Dialog", 0, 12));
        JL_location.setHorizontalAlignment(SwingConstants.LEFT);
        JL_location.setText("Location");
        JL_location.setToolTipText("RepSimPanel:county");
        JP_main.add(JL_location);
        JL_location.setBounds(56, 70, 115, 19);

        JL_type.setFont(new java.awt.Font("Dialog", 0, 12));
        JL_type.setHorizontalAlignment(SwingConstants.LEFT);
        JL_type.setText("Simulation Length");
        JL_type.setToolTipText("RepSimPanel:type");
        JP_main.add(JL_type);
        JL_type.setBounds(56, 30, 50, 19);

        JL_latitude.setFont(new java.awt.Font("Dialog", 0, 12));
        JL_latitude.setHorizontalAlignment(SwingConstants.RIGHT);
        JL_latitude.setText("Latitude");
        JL_latitude.setToolTipText("RepSimPanel:latitude");
        JP_main.add(JL_latitude);
        JL_latitude.setBounds(250, 50, 50, 19);

        JL_locationState.setFont(new java.awt.Font("Dialog", 0, 12));
        JL_locationState.setHorizontalAlignment(SwingConstants.LEFT);
        JL_locationState.setText("LocationState");
        JL_locationState.setToolTipText("RepSimPanel:state");
        JP_main.add(JL_locationState);
        JL_locationState.setBounds(56, 50, 75, 19);

        JL_area.setFont(new java.awt.Font("Dialog", 0, 12));
        JL_area.setHorizontalAlignment(SwingConstants.RIGHT);
        JL_area.setText("Area");
        JL_area.setToolTipText("RepSimPanel:area");
        JP_main.add(JL_area);
        JL_area.setBounds(66, 150, 60, 19);

        JL_orient.setFont(new java.awt.Font("Dialog", 0, 12));
        JL_orient.setHorizontalAlignment(SwingConstants.RIGHT);
        JL_orient.setText("Orientation");
        JL_orient.setToolTipText("RepSimPanel:orientation");
        JP_main.add(JL_orient);
        JL_orient.setBounds(250, 130, 55, 19);

        JL_XLen.setFont(new java.awt.Font("Dialog", 0, 12));
        JL_XLen.setHorizontalAlignment(SwingConstants.RIGHT);
        JL_XLen.setText("X-Length");
        JL_XLen.setToolTipText("RepSimPanel:xLength");
        JP_main.add(JL_XLen);
        JL_XLen.setBounds(66, 110, 60, 19);

        JL_YLen.setFont(new java.awt.Font("Dialog", 0, 12));
        JL_YLen.setHorizontalAlignment(SwingConstants.RIGHT);
        JL_YLen.setText("Y-Length");
        JL_YLen.setToolTipText("RepSimPanel:yLength");
        JP_main.add(JL_YLen);
        JL_YLen.setBounds(66, 130, 60, 19);

        JL_elevation.setFont(new java.awt.Font("Dialog", 0, 12));
        JL_elevation.setHorizontalAlignment(SwingConstants.RIGHT);
        JL_elevation.setText("Elevation");
        JL_elevation.setToolTipText("RepSimPanel:elevation");
        JP_main.add(JL_elevation);
        JL_elevation.setBounds(250, 110, 55, 19);

        JL_cliSta.setFont(new java.awt.Font("Dialog", 0, 12));
        JL_cliSta.setHorizontalAlignment(SwingConstants.LEFT);
        JL_cliSta.setText("Climate Station");
        JL_cliSta.setToolTipText("RepSimPanel:cliGen");
        JP_main.add(JL_cliSta);
        JL_cliSta.setBounds(110, 190, 200, 19);

        JL_windSta.setFont(new java.awt.Font("Dialog", 0, 12));
        JL_windSta.setHorizontalAlignment(SwingConstants.LEFT);
        JL_windSta.setText("Wind Station");
        JL_windSta.setToolTipText("RepSimPanel:windGen");
        JP_main.add(JL_windSta);
        JL_windSta.setBounds(110, 210, 200, 19);

        // The duration value is only 40 px wide (x 250 to 290), which leaves room for the "yrs"
        // label that starts at x 290.
        JL_simLength.setFont(new java.awt.Font("Dialog", 0, 12));
        JL_simLength.setHorizontalAlignment(SwingConstants.LEFT);
        JL_simLength.setText("Simulation length");
        JL_simLength.setToolTipText("RepSimPanel:simlength");
        JP_main.add(JL_simLength);
        JL_simLength.setBounds(250, 30, 40, 19);

        // The degree sign after the latitude value sits at x 300, where the value ends (250 + 50),
        // and before the "N" at x 320.
        JLabel14.setText("°");
        JP_main.add(JLabel14);
        JLabel14.setBounds(300, 50, 5, 19);

        // A centered heading at y 90 that separates the location rows above from the
        // field-dimension rows at y 110 to 150.
        JL_fieldDimInfo.setHorizontalAlignment(SwingConstants.CENTER);
        JL_fieldDimInfo.setText("Field Dimension Information");
        JL_fieldDimInfo.setToolTipText("RepSimPanel:fieldTitle");
        JP_main.add(JL_fieldDimInfo);
        JL_fieldDimInfo.setBounds(80, 90, 180, 19);

        JLabel13.setText("°");
        JP_main.add(JLabel13);
        JLabel13.setBounds(300, 70, 5, 19);

        JL_latitudeSign.setText("N");
        JL_latitudeSign.setToolTipText("RepSimPanel:latitudeSign");
        JP_main.add(JL_latitudeSign);
        JL_latitudeSign.setBounds(320, 50, 15, 19);

        // Unit labels for the left values sit at x 130, just past the value labels, which end at x
        // 126 (66 + 60).
        JL_ft2.setText("ft");
        JL_ft2.setToolTipText("RepSimPanel:yLengthUnits");
        JP_main.add(JL_ft2);
        JL_ft2.setBounds(130, 130, 15, 19);

        JL_ft1.setText("ft");
        JL_ft1.setToolTipText("RepSimPanel:xLengthUnits");
        JP_main.add(JL_ft1);
        JL_ft1.setBounds(130, 110, 15, 19);

        JL_ac.setText("ac");
        JL_ac.setToolTipText("RepSimPanel:areaUnits");
        JP_main.add(JL_ac);
        JL_ac.setBounds(130, 150, 15, 19);

        JL_ft3.setText("ft");
        JL_ft3.setToolTipText("RepSimPanel:elevationUnits");
        JP_main.add(JL_ft3);
        JL_ft3.setBounds(320, 110, 15, 19);

        // The orientation degree sign sits at x 310 because the orientation value ends at x 305
        // (250 + 55), 5 px later than the latitude and longitude values.
        JL_degrees.setText("°");
        JP_main.add(JL_degrees);
        JL_degrees.setBounds(310, 130, 5, 19);

        JL_stationInfo.setHorizontalAlignment(SwingConstants.CENTER);
        JL_stationInfo.setText("Weather Station / Files");
        JL_stationInfo.setToolTipText("RepSimPanel:stationInfo");
        JP_main.add(JL_stationInfo);
        JL_stationInfo.setBounds(75, 170, 135, 19);

        JL_simSiteInfo.setHorizontalAlignment(SwingConstants.CENTER);
        // Unlike the other section headings, this one gets no tool tip.
        JL_simSiteInfo.setText("Simulation & Site Information");
        JP_main.add(JL_simSiteInfo);
        JL_simSiteInfo.setBounds(75, 10, 170, 19);

        // "yrs" is right-aligned in a 50 px box from x 290 to 340, so its text hugs the right edge
        // of the box rather than the duration value.
        JL_yrs.setHorizontalAlignment(SwingConstants.RIGHT);
        JL_yrs.setText("yrs");
        JP_main.add(JL_yrs);
        JL_yrs.setBounds(290, 30, 50, 19);

        // JLabel15 takes exactly the bounds of the X-Length caption (4, 110, 60, 19), and
        // JL_Radius below takes those of JL_XLen (66, 110, 60, 19). Both pairs occupy the same
        // spot, and this class leaves all four labels visible.
        JLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel15.setText("Radius :");
        JLabel15.setToolTipText("RepSimPanel:xLength");
        JP_main.add(JLabel15);
        JLabel15.setBounds(4, 110, 60, 19);

        JL_Radius.setFont(new java.awt.Font("Dialog", 0, 12));
        JL_Radius.setHorizontalAlignment(SwingConstants.RIGHT);
        JL_Radius.setText("Radius");
        JL_Radius.setToolTipText("RepSimPanel:xLength");
        JP_main.add(JL_Radius);
        JL_Radius.setBounds(66, 110, 60, 19);

        // Under the content pane's null layout, the panel's bounds set next decide both its place
        // (origin 0, 0) and its size (350 by 235).
        getContentPane().add(JP_main);
        JP_main.setBounds(0, 0, 350, 235);

        // Centers the frame on the screen. On a 1920 by 1080 screen the origin is ((1920 - 350) /
        // 2, (1080 - 235) / 2) = (785, 422) after integer division. A screen smaller than the
        // frame gives negative coordinates.
        Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
        setBounds ((screenSize.width - 350) / 2, (screenSize.height - 235) / 2, 350, 235);
    }//GEN-END:initComponents

    /** Exit the Application */
    private  void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
       // System.exit(0) ends the whole JVM, not just this window, so every other window the
       // process has open also goes away.
       System.exit (0);
    }//GEN-LAST:event_exitForm

    /**
    *@param args the command line arguments
    */
    public static  void main(String args[]) {
        // Standalone entry point: it builds the frame and shows it, and ignores args.
        new RepSimPanel_n ().setVisible (true);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JLabel JLabel1;
    /**
     * Every widget field is public and is assigned only in initComponents. Outside code can reach
     * a label directly, for example calling setText on JL_latitude to show a value.
     */
    public JLabel JL_type;
    public JLabel JLabel2;
    public JLabel JLabel3;
    public JLabel JLabel4;
    public JLabel JLabel5;
    public JLabel JLabel6;
    public JLabel JLabel7;
    public JLabel JL_orient;
    public JLabel JLabel8;
    public JLabel JLabel9;
    public JLabel JLabel10;
    public JLabel JLabel11;
    public JLabel JLabel12;
    public JLabel JLabel61;
    public JLabel JL_longitude;
    /**
     * JP_main is the single container for every label, and the content pane holds nothing else.
     */
    public JPanel JP_main;
    public JLabel JL_locationState;
    public JLabel JL_YLen;
    public JLabel JL_elevation;
    public JLabel JL_location;
    public JLabel JL_XLen;
    public JLabel JL_latitude;
    public JLabel JL_area;
    public JLabel JL_ft2;
    public JLabel JL_ft1;
    public JLabel JL_ac;
    public JLabel JL_simLength;
    public JLabel JLabel13;
    public JLabel JL_latitudeSign;
    public JLabel JL_longitudeSign;
    public JLabel JLabel14;
    public JLabel JL_degrees;
    public JLabel JL_fieldDimInfo;
    public JLabel JL_ft3;
    public JLabel JL_windSta;
    public JLabel JL_cliSta;
    public JLabel JL_simSiteInfo;
    public JLabel JL_stationInfo;
    public JLabel JL_yrs;
    public JLabel JLabel15;
    public JLabel JL_Radius;
    // End of variables declaration//GEN-END:variables

}
