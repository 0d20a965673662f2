/*
 * Builds a fixed-size window of labelled entry rows for a simulation run (client, farm, tract,
 * field, start date, end date and cycle count), a mode label and a water erosion estimate, all in
 * one pass from the constructor. Only the water estimate is tied to a model. c_water is created
 * first, then two bean bindings connect its displayValue to the water field and its display unit
 * abbreviation to the label beside it, and both go live at bindingGroup.bind(). The other fields
 * hold no state here; outside code reads them through the public component fields or the hooks.
 * Closing the window ends the whole process.
 */
package usda.weru.weps.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import usda.weru.util.ConvertedValue;
import usda.weru.util.WepsTextField;

/**
 * A frame for the simulation run fields, with a water erosion estimate bound to c_water. Each text
 * field's Enter and focus-lost events forward through a private method to a public no-op hook (the
 * water field's straight to its protected hooks), so a subclass reacts by overriding the hook and
 * never touches the listener wiring.
 */
public class SimPanel_n extends JFrame
{
    /**
     * Public components are read and changed directly from outside; main hides two of them this
     * way.
     */
    public JLabel JL_EndDate;
    public JLabel JL_NRCS;
    public JLabel JL_RotationCycles;
    public JLabel JL_StartDate;
    public JLabel JL_Title;
    public JLabel JL_Water;
    /**
     * Protected, like JTF_Water and c_water, so a subclass can reach the bound water widgets; its
     * text comes only from the binding to c_water.
     */
    protected JLabel JL_WaterUnit;
    public JLabel JLabel1;
    public JLabel JLabel2;
    public JLabel JLabel3;
    public JLabel JLabel4;
    public JPanel JP_main;
    public JTextField JTF_ClientName;
    public JTextField JTF_EndDate;
    public JTextField JTF_FarmID;
    public JTextField JTF_FieldID;
    public JTextField JTF_RotationCycles;
    public JTextField JTF_StartDate;
    public JTextField JTF_TractID;
    /**
     * Shows and edits c_water's displayValue through the binding; a null source value shows as
     * 0.0.
     */
    protected WepsTextField JTF_Water;
    /**
     * Model behind the water row. It is created before any widget so that the bindings have a
     * source, and its displayUnits decide the abbreviation shown in JL_WaterUnit.
     */
    protected ConvertedValue c_water;
    /**
     * Owns both water bindings; they are added to it during setup and activated together by
     * bind().
     */
    private BindingGroup bindingGroup;


    /**
     * Builds everything but leaves the frame hidden; the caller must call setVisible(true), as
     * main does.
     */
    public SimPanel_n()
    {
        initComponents();       
    }

    /**
     * Order matters here: c_water comes before the bindings that read it, every binding is added
     * before bindingGroup.bind(), and the frame size and position are set last.
     */
    private void initComponents()
    {
        bindingGroup = new BindingGroup();

        // construct c_water & associate it with the water erosion JTextField 
        c_water = new ConvertedValue( "SI", "kg/m^2" );
        // Registers a second set of display units next to the SI base. c_water holds which set is
        // shown, and the unit label follows it through the binding below.
        c_water.addDisplayUnits( "US", "tn/ac" );

        JP_main     = new JPanel();
        JL_Title    = new JLabel();
        JLabel4     = new JLabel();
        JLabel1     = new JLabel();
        JLabel3     = new JLabel();
        JLabel2     = new JLabel();
        JL_RotationCycles   = new JLabel();
        JL_EndDate      = new JLabel();
        JL_StartDate    = new JLabel();
        JTF_ClientName  = new JTextField();
        JTF_FarmID      = new JTextField();
        JTF_TractID     = new JTextField();
        JTF_FieldID     = new JTextField();
        JTF_RotationCycles  = new JTextField();
        JTF_StartDate   = new JTextField();
        JTF_EndDate     = new JTextField();
        JL_NRCS         = new JLabel();
        JL_Water        = new JLabel();
        JTF_Water       = new WepsTextField();
        JL_WaterUnit    = new JLabel();

        // The default close action is disabled, so closing goes only through the windowClosing
        // listener and exitForm.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent evt)
            {
                exitForm(evt);
            }
        });

        // The title spans the full panel width and gets a fixed height of 21 in the vertical
        // layout.
        JL_Title.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
        JL_Title.setHorizontalAlignment(SwingConstants.CENTER);
        JL_Title.setText("Simulation Run Information");
        JL_Title.setToolTipText("SimPanel:title");

        // Labels are right aligned so their text ends next to the field column. The generic label
        // names map as JLabel1 client, JLabel4 farm, JLabel3 tract and JLabel2 field.
        JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel4.setText("Farm No ");
        JLabel4.setToolTipText("SimPanel:farmID");

        JLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel1.setText("Client Name ");
        JLabel1.setToolTipText("SimPanel:clientName");

        JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel3.setText("Tract No ");
        JLabel3.setToolTipText("SimPanel:tractID");

        JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel2.setText("Field No ");
        JLabel2.setToolTipText("SimPanel:fieldID");

        JL_RotationCycles.setHorizontalAlignment(SwingConstants.RIGHT);
        JL_RotationCycles.setText("# Cycles");
        JL_RotationCycles.setToolTipText("SimPanel:rotationCycles");


        JL_EndDate.setHorizontalAlignment(SwingConstants.RIGHT);
        JL_EndDate.setText("End Date ");
        JL_EndDate.setToolTipText("SimPanel:endDate");


        JL_StartDate.setHorizontalAlignment(SwingConstants.RIGHT);
        JL_StartDate.setText("Start Date ");
        JL_StartDate.setToolTipText("SimPanel:startDate");

        // Each entry field gets two listeners, one for Enter (the action event) and one for losing
        // focus, so a hook runs whether the user confirms or just tabs away.
        JTF_ClientName.setHorizontalAlignment(SwingConstants.LEFT);
        JTF_ClientName.setToolTipText("SimPanel:clientName");
        JTF_ClientName.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                JTFClientName_ActionPerformed(evt);
            }
        });
        JTF_ClientName.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent evt)
            {
                JTFClientName_FocusLost(evt);
            }
        });

        JTF_FarmID.setHorizontalAlignment(SwingConstants.LEFT);
        JTF_FarmID.setToolTipText("SimPanel:farmID");
        JTF_FarmID.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                JTFFarmID_ActionPerformed(evt);
            }
        });
        JTF_FarmID.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent evt)
            {
                JTFFarmID_FocusLost(evt);
            }
        });

        JTF_TractID.setHorizontalAlignment(SwingConstants.LEFT);
        JTF_TractID.setToolTipText("SimPanel:tractID");
        JTF_TractID.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                JTFTractID_ActionPerformed(evt);
            }
        });
        JTF_TractID.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent evt)
            {
                JTFTractID_FocusLost(evt);
            }
        });

        JTF_FieldID.setHorizontalAlignment(SwingConstants.LEFT);
        JTF_FieldID.setToolTipText("SimPanel:fieldID");
        JTF_FieldID.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                JTFFieldID_ActionPerformed(evt);
            }
        });
        JTF_FieldID.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent evt)
            {
                JTFFieldID_FocusLost(evt);
            }
        });

        // Unlike the first four fields, the cycle, start and end fields get no tooltip here,
        // though their labels do.
        JTF_RotationCycles.setHorizontalAlignment(SwingConstants.LEFT);
        JTF_RotationCycles.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                JTFRotationCycles_ActionPerformed(evt);
            }
        });
        JTF_RotationCycles.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent evt)
            {
                JTFRotationCycles_FocusLost(evt);
            }
        });

        JTF_StartDate.setHorizontalAlignment(SwingConstants.LEFT);
        JTF_StartDate.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                JTFStartDate_ActionPerformed(evt);
            }
        });
        JTF_StartDate.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent evt)
            {
                JTFStartDate_FocusLost(evt);
            }
        });

        JTF_EndDate.setHorizontalAlignment(SwingConstants.LEFT);
        JTF_EndDate.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                JTFEndDate_ActionPerformed(evt);
            }
        });
        JTF_EndDate.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent evt)
            {
                JTFEndDate_FocusLost(evt);
            }
        });

        // Static text only; nothing in this class changes it afterwards.
        JL_NRCS.setHorizontalAlignment(SwingConstants.LEFT);
        JL_NRCS.setText("Mode : NRCS");
        JL_NRCS.setToolTipText("SimPanel:NRCS");

        JL_Water.setHorizontalAlignment(SwingConstants.RIGHT);
        JL_Water.setText("Water Erosion Est.");
        JL_Water.setToolTipText("SimPanel:water");

        // The display format and the edit format get the same pattern, so the two states do not
        // differ in format.
        JTF_Water.setFormat("#0.0");
        JTF_Water.setFormatEdit("#0.0");
        JTF_Water.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                JTF_Water_actionPerformed(evt);
            }
        });
        JTF_Water.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent evt)
            {
                JTF_Water_focusLost(evt);
            }
        });

// element binding for JTF_Water
        Binding binding = Bindings.createAutoBinding( AutoBinding.UpdateStrategy.READ_WRITE, this.c_water,
            ELProperty.create("${displayValue}"), JTF_Water, BeanProperty.create("value"));

        // When c_water's displayValue is null, the field receives 0.0 instead. 0.0 is also used
        // when the ${displayValue} expression cannot be read at all, so neither case hands a null
        // to the field.
        binding.setSourceNullValue(0.0);
        binding.setSourceUnreadableValue(0.0);

        // Only added to the group here; it does not track c_water until bind() runs.
        bindingGroup.addBinding(binding);

        JL_WaterUnit.setHorizontalAlignment(SwingConstants.RIGHT);

// element binding for JL_WaterUnit
        Binding binding2 =
            Bindings.createAutoBinding( AutoBinding.UpdateStrategy.READ_WRITE, this.c_water, ELProperty.create("${displayUnits.abbreviation}"),
                JL_WaterUnit, BeanProperty.create("text"));
        // If ${displayUnits.abbreviation} cannot be read from c_water, the label shows the text
        // "units" instead. No null replacement is set for this binding.
        binding2.setSourceUnreadableValue("units");

        bindingGroup.addBinding(binding2);

        // Two-column layout: right-aligned labels in the first column and fields in the second
        // with preferred width 108. The water field (preferred width 85) is followed by its unit
        // label with no gap between them.
        GroupLayout JP_mainLayout = new GroupLayout( JP_main );
        JP_main.setLayout(JP_mainLayout);
        JP_mainLayout.setHorizontalGroup(JP_mainLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, JL_Title, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE).add(JP_mainLayout.createSequentialGroup().addContainerGap().add(JP_mainLayout.createParallelGroup(GroupLayout.LEADING).add(JP_mainLayout.createParallelGroup(GroupLayout.TRAILING, false).add(JL_StartDate, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.LEADING, JL_RotationCycles).add(JL_EndDate).add(JLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(JLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(JLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.LEADING, JLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).add(JL_Water)).addPreferredGap(LayoutStyle.RELATED).add(JP_mainLayout.createParallelGroup(GroupLayout.LEADING).add(JTF_RotationCycles, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE).add(JTF_ClientName, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE).add(JTF_FarmID, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE).add(JTF_TractID, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE).add(JTF_FieldID, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE).add(JTF_StartDate, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE).add(JTF_EndDate, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE).add(JL_NRCS, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE).add(GroupLayout.TRAILING, JP_mainLayout.createSequentialGroup().add( JTF_Water, GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE).add(0, 0, 0).add(JL_WaterUnit))).addContainerGap()));
        // All eight row labels share one width, the widest label's preferred width, so the field
        // column starts at the same x on every row.
        JP_mainLayout.linkSize(new Component[]{JL_EndDate, JL_RotationCycles, JL_StartDate, JL_Water, JLabel1, JLabel2, JLabel3, JLabel4}, GroupLayout.HORIZONTAL);

        // Rows are stacked top to bottom with zero gap between them, each aligned on the text
        // baseline. The NRCS label sits alone between the cycles row and the water row.
        JP_mainLayout.setVerticalGroup(JP_mainLayout.createParallelGroup(GroupLayout.LEADING).add(JP_mainLayout.createSequentialGroup().add(JL_Title, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(JP_mainLayout.createParallelGroup(GroupLayout.BASELINE).add(JTF_ClientName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(JLabel1)).add(0, 0, 0).add(JP_mainLayout.createParallelGroup(GroupLayout.BASELINE).add(JTF_FarmID, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(JLabel4)).add(0, 0, 0).add(JP_mainLayout.createParallelGroup(GroupLayout.BASELINE).add(JTF_TractID, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(JLabel3)).add(0, 0, 0).add(JP_mainLayout.createParallelGroup(GroupLayout.BASELINE).add(JTF_FieldID, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(JLabel2)).add(0, 0, 0).add(JP_mainLayout.createParallelGroup(GroupLayout.BASELINE).add(JTF_StartDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(JL_StartDate)).add(0, 0, 0).add( JP_mainLayout.createParallelGroup(GroupLayout.BASELINE).add(JTF_EndDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(JL_EndDate)).add(0, 0, 0).add(JP_mainLayout.createParallelGroup(GroupLayout.BASELINE).add(JTF_RotationCycles, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(JL_RotationCycles)).add(0, 0, 0).add(JL_NRCS).add(0, 0, 0).add(JP_mainLayout.createParallelGroup(GroupLayout.BASELINE).add(JL_Water).add(JL_WaterUnit).add(JTF_Water, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap()));
        // Each row label gets the same height as its field, so every label and field pair in a row
        // line up exactly.
        JP_mainLayout.linkSize(new Component[]{JL_RotationCycles, JTF_RotationCycles}, GroupLayout.VERTICAL);

        JP_mainLayout.linkSize(new Component[]{JL_EndDate, JTF_EndDate}, GroupLayout.VERTICAL);

        JP_mainLayout.linkSize(new Component[]{JL_StartDate, JTF_StartDate}, GroupLayout.VERTICAL);

        JP_mainLayout.linkSize(new Component[]{JLabel2, JTF_FieldID}, GroupLayout.VERTICAL);

        JP_mainLayout.linkSize(new Component[]{JLabel3, JTF_TractID}, GroupLayout.VERTICAL);

        JP_mainLayout.linkSize(new Component[]{JLabel4, JTF_FarmID}, GroupLayout.VERTICAL);

        JP_mainLayout.linkSize(new Component[]{JLabel1, JTF_ClientName}, GroupLayout.VERTICAL);

        // The water row links three components, the label, the field and the unit label, rather
        // than a pair.
        JP_mainLayout.linkSize(new Component[]{JL_Water, JL_WaterUnit, JTF_Water}, GroupLayout.VERTICAL);


        // The content pane holds only JP_main, stretched across the width but kept at its
        // preferred height.
        GroupLayout layout = new GroupLayout( getContentPane() );
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(JP_main, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(JP_main, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));

        // Activates both bindings; this is when the water field and the unit label first receive
        // values from c_water.
        bindingGroup.bind();

        // Fixed 232 by 239 size centred on the screen. On a 1920 by 1080 screen the origin is
        // ((1920-232)/2, (1080-239)/2) = (844, 420), with integer division dropping the half.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-232)/2, (screenSize.height-239)/2, 232, 239);
    }

    private void JTFEndDate_FocusLost(FocusEvent evt)
    {
        JTFEndDate_focusLost( evt );
    }

    private void JTFEndDate_ActionPerformed(ActionEvent evt)
    {
        JTFEndDate_actionPerformed( evt );
    }

    private void JTFStartDate_FocusLost(FocusEvent evt)
    {
        JTFStartDate_focusLost( evt );
    }

    private void JTFStartDate_ActionPerformed(ActionEvent evt)
    {
        JTFStartDate_actionPerformed( evt );
    }

    private void JTFRotationCycles_FocusLost(FocusEvent evt)
    {
        JTFRotationCycles_focusLost( evt );
    }

    private void JTFRotationCycles_ActionPerformed(ActionEvent evt)
    {
        JTFRotationCycles_actionPerformed( evt );
    }

    private void JTFFieldID_FocusLost(FocusEvent evt)
    {
        JTFFieldID_focusLost( evt );
    }

    private void JTFFieldID_ActionPerformed(ActionEvent evt)
    {
        JTFFieldID_actionPerformed( evt );
    }

    private void JTFTractID_FocusLost(FocusEvent evt)
    {
        JTFTractID_focusLost( evt );
    }

    private void JTFTractID_ActionPerformed(ActionEvent evt)
    {
        JTFTractID_actionPerformed( evt );
    }

    private void JTFFarmID_FocusLost(FocusEvent evt)
    {
        JTFFarmID_focusLost( evt );
    }

    private void JTFFarmID_ActionPerformed(ActionEvent evt)
    {
       JTFFarmID_actionPerformed( evt );
    }

    private void JTFClientName_ActionPerformed(ActionEvent evt)
    {
        JTFClientName_actionPerformed( evt );
    }

    private void JTFClientName_FocusLost(FocusEvent evt)
    {
        JTFClientName_focusLost( evt );
    }

    /**
     * The base version ignores the event. Like every listener callback here, it runs on the Swing
     * event dispatch thread.
     */
    public void JTFClientName_focusLost(FocusEvent evt)
    {

    }

    /**
     * Runs when Enter is pressed in the client name field, which is when JTextField fires its
     * action event.
     */
    public void JTFClientName_actionPerformed(ActionEvent evt)
    {

    }

    public void JTFFarmID_focusLost(FocusEvent evt)
    {

    }

    public void JTFFarmID_actionPerformed(ActionEvent evt)
    {

    }

    public void JTFTractID_focusLost(FocusEvent evt)
    {

    }

    public void JTFTractID_actionPerformed(ActionEvent evt)
    {

    }

    public void JTFFieldID_focusLost(FocusEvent evt)
    {
 
    }

    public void JTFFieldID_actionPerformed(ActionEvent evt)
    {

    }

    /**
     * One edit can trigger both hooks of a field, for example Enter followed by tabbing away. An
     * override of either should therefore cope with being reached twice for the same text.
     */
    public void JTFRotationCycles_focusLost(FocusEvent evt)
    {

    }

    public void JTFRotationCycles_actionPerformed(ActionEvent evt)
    {

    }

    public void JTFStartDate_focusLost(FocusEvent evt)
    {

    }

    public void JTFStartDate_actionPerformed(ActionEvent evt)
    {

    }

    public void JTFEndDate_focusLost(FocusEvent evt)
    {

    }

    public void JTFEndDate_actionPerformed(ActionEvent evt)
    {

    }

    /**
     * Ends the JVM with status 0, which closes every other window of the process too, not just
     * this frame.
     */
    private void exitForm(WindowEvent evt)
    {
    	System.exit(0);
    }

    /**
     * Protected, unlike the other field hooks, so only subclasses and the package can call it; it
     * receives Enter on the water field.
     */
    protected void JTF_Water_actionPerformed(ActionEvent evt)
    {

    }

    /**
     * The base version does nothing. The binding, not this hook, is what connects the field value
     * to c_water.
     */
    protected void JTF_Water_focusLost(FocusEvent evt)
    {

    }

    /**
     * Runs the frame on its own with the end date row hidden, by making the public field and label
     * invisible before showing.
     */
    public static void main(String[] argv)
    {
        SimPanel_n obj = new SimPanel_n();

        obj.JTF_EndDate.setVisible( false );
        obj.JL_EndDate.setVisible( false );
        
        // Shown only after the end date components are hidden, so the frame first appears without
        // them.
        obj.setVisible(true);
    }

    /**
     * Only calls the JFrame version, which creates the native peer; the override adds no behavior
     * of its own.
     */
    @Override
    public void addNotify()
    {
        super.addNotify();
    }
}
