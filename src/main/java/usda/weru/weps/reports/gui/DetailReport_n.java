package usda.weru.weps.reports.gui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import org.openide.awt.DropDownButtonFactory;

import usda.weru.resources.Resources;
import usda.weru.util.WepsComboBox;
import usda.weru.util.table.FilterSet;
import usda.weru.util.table.WepsTable;

/**
 * Base frame for the detail report window: a toolbar, a report selector and a table. Each button's
 * click is forwarded to a protected hook that does nothing here, so behaviour comes from
 * subclasses that override the hooks. Shown on its own, as main does, the window has inert buttons
 * and an empty table.
 */
public class DetailReport_n extends javax.swing.JFrame {

    /**
     * JFrame is Serializable, so a fixed ID keeps serialized forms compatible across compiles.
     */
    private static final long serialVersionUID = 1L;
    protected javax.swing.JButton JB_CC;
    protected javax.swing.JButton JB_CI;
    protected javax.swing.JButton JB_ConInterval;
    protected javax.swing.JButton JB_MostRecentQuickPlot;
    /**
     * These fields are public, unlike the other controls, so code outside the class hierarchy can
     * reach the toolbar and these buttons.
     */
    public JToolBar JTB_main;
    public JButton g_closeButton;
    protected JButton g_csButton;
    public JButton g_cshButton;
    protected JButton g_dsButton;
    public JButton g_helpButton;
    protected JButton g_msButton;
    public JButton g_printButton;
    protected JButton g_psButton;
    protected JButton g_qpButton;
    protected WepsComboBox<FilterSet> g_reportDropDown;
    protected JLabel g_selectLabel;
    protected JButton g_ssButton;
    protected JPanel g_tablePanel;
    protected WepsTable g_wepsTable;
    protected JMenuItem quickPlotClear;
    protected JPopupMenu quickPlotMenu;
    protected JMenuItem quickPlotRestore;
    protected JMenuItem quickPlotSelect;
    protected JMenu quickPlotTypeMenu;
    protected JMenu quickPlotDefaultMenus;
    protected JPopupMenu defaultPlotMenu;

    public DetailReport_n() {
        // This must run before initComponents, which hands defaultPlotMenu to the drop-down
        // factory, and if the order were swapped the quick plot button would get a null popup.
        initDynamicComponents();
        initComponents();
    }

    private void initComponents() {

        quickPlotMenu = new JPopupMenu();
        quickPlotTypeMenu = new JMenu();
        quickPlotRestore = new JMenuItem();
        quickPlotSelect = new JMenuItem();
        quickPlotClear = new JMenuItem();
        g_selectLabel = new JLabel();
        g_tablePanel = new JPanel();
        g_wepsTable = new WepsTable();
        g_reportDropDown = new WepsComboBox<FilterSet>();
        JTB_main = new JToolBar();
        g_closeButton = new JButton();
        g_printButton = new JButton();
        g_helpButton = new JButton();
        g_cshButton = new JButton();
        g_psButton = new JButton();
        g_msButton = new JButton();
        g_csButton = new JButton();
        JB_CC = new JButton();
        JB_CI = new JButton();
        g_ssButton = new JButton();
        g_dsButton = new JButton();
        JB_ConInterval = new JButton();
        // The arrow part of this drop-down opens defaultPlotMenu. A click on the body fires the
        // action listener added below, which goes to g_defaultPlotList_ActionPerformed.
        g_qpButton = DropDownButtonFactory.createDropDownButton(
                Resources.getIcon("ReportQuickplot.png"), defaultPlotMenu);
        // The popup is passed in before its items are added below. The button holds
        // the menu object itself, so the later additions still show.
        JB_MostRecentQuickPlot = DropDownButtonFactory
                .createDropDownButton(
                        new javax.swing.ImageIcon(getClass().getResource(
                                "/usda/weru/resources/ReportQuickplot.png")),
                        quickPlotMenu);

        // Only text is set on these menu items; no listener is attached to them in this class.
        quickPlotTypeMenu.setText("Plot Style");
        quickPlotMenu.add(quickPlotTypeMenu);

        quickPlotRestore.setText("Restore Defaults");
        quickPlotMenu.add(quickPlotRestore);

        quickPlotSelect.setText("Select All");
        quickPlotMenu.add(quickPlotSelect);

        quickPlotClear.setText("Clear All");
        quickPlotMenu.add(quickPlotClear);

        // Closing the window disposes only this frame and does not exit the JVM, even when it is
        // launched from main.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Detail Reports");

        g_selectLabel.setText("Select Report :");
        g_selectLabel.setToolTipText("DetailReports:selectReport");

        g_tablePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        javax.swing.GroupLayout g_tablePanelLayout = new javax.swing.GroupLayout(
                g_tablePanel);
        g_tablePanel.setLayout(g_tablePanelLayout);
        // The table's preferred size is 674 by 377, and Short.MAX_VALUE lets it grow with the
        // panel in both directions.
        g_tablePanelLayout.setHorizontalGroup(g_tablePanelLayout
                .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(g_wepsTable,
                        javax.swing.GroupLayout.Alignment.TRAILING,
                        javax.swing.GroupLayout.DEFAULT_SIZE, 674,
                        Short.MAX_VALUE));
        g_tablePanelLayout.setVerticalGroup(g_tablePanelLayout
                .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(g_wepsTable,
                        javax.swing.GroupLayout.Alignment.TRAILING,
                        javax.swing.GroupLayout.DEFAULT_SIZE, 377,
                        Short.MAX_VALUE));

        // The list shows up to 12 reports before it needs a scrollbar.
        g_reportDropDown.setMaximumRowCount(12);
        g_reportDropDown.setToolTipText("DetailReports:selectReport");
        // Swing fires two item events when the selection changes: DESELECTED for the old item,
        // then SELECTED for the new one. An override of reportDropDownItemStateChanged should
        // check evt.getStateChange() to avoid acting twice.
        g_reportDropDown
                .addItemListener(new java.awt.event.ItemListener() {
                    @Override
                    public void itemStateChanged(java.awt.event.ItemEvent evt) {
                        g_reportDropDownItemStateChanged(evt);
                    }
                });
        g_reportDropDown
                .addActionListener(new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        g_reportDropDownActionPerformed(evt);
                    }
                });

        JTB_main.setAlignmentY(0.428571F);
        JTB_main.setBorderPainted(false);

        g_closeButton.setMnemonic('O');
        g_closeButton.setText("Close");
        g_closeButton.setToolTipText("Toolbar:close");
        g_closeButton
                .addActionListener(new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        g_closeButtonActionPerformed(evt);
                    }
                });
        JTB_main.add(g_closeButton);

        g_printButton
                .setIcon(new javax.swing.ImageIcon(getClass().getResource(
                        "/usda/weru/resources/print.gif")));
        g_printButton.setMnemonic('P');
        g_printButton.setToolTipText("Toolbar:printPreview");
        // This button can never become the root pane's default button, so pressing Enter in the
        // frame does not trigger it.
        g_printButton.setDefaultCapable(false);
        g_printButton
                .addActionListener(new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        g_printButtonActionPerformed(evt);
                    }
                });
        JTB_main.add(g_printButton);

        g_helpButton
                .setIcon(new javax.swing.ImageIcon(getClass().getResource(
                        "/usda/weru/resources/question.gif")));
        g_helpButton.setMnemonic('B');
        g_helpButton.setToolTipText("Toolbar:about");
        g_helpButton.setDefaultCapable(false);
        g_helpButton
                .addActionListener(new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        g_helpButtonActionPerformed(evt);
                    }
                });
        JTB_main.add(g_helpButton);

        g_cshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/usda/weru/resources/help.gif")));
        g_cshButton.setMnemonic('H');
        g_cshButton.setToolTipText("Toolbar:help");
        g_cshButton.setDefaultCapable(false);
        g_cshButton
                .addActionListener(new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        g_cshButtonActionPerformed(evt);
                    }
                });
        JTB_main.add(g_cshButton);

        g_psButton
                .setIcon(new javax.swing.ImageIcon(getClass().getResource(
                        "/usda/weru/resources/ReportR.gif")));
        g_psButton.setToolTipText("Toolbar:ProjectSummary");
        g_psButton
                .addActionListener(new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        g_psButtonActionPerformed(evt);
                    }
                });
        JTB_main.add(g_psButton);

        g_msButton
                .setIcon(new javax.swing.ImageIcon(getClass().getResource(
                        "/usda/weru/resources/ReportM.gif")));
        g_msButton.setToolTipText("Toolbar:ManagementSummary");
        g_msButton
                .addActionListener(new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        g_msButtonActionPerformed(evt);
                    }
                });
        JTB_main.add(g_msButton);

        g_csButton
                .setIcon(new javax.swing.ImageIcon(getClass().getResource(
                        "/usda/weru/resources/ReportC.gif")));
        g_csButton.setToolTipText("Toolbar:CropSummary");
        g_csButton
                .addActionListener(new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        g_csButtonActionPerformed(evt);
                    }
                });
        JTB_main.add(g_csButton);

        JB_CC.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/usda/weru/resources/ReportCC.png")));
        JB_CC.setToolTipText("Toolbar:coverCropSummary");
        // Non-focusable, so clicking it leaves keyboard focus on the table or the drop-down.
        JB_CC.setFocusable(false);
        JB_CC.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        JB_CC.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        JB_CC.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JB_CC_ActionPerformed(evt);
            }
        });
        JTB_main.add(JB_CC);

        JB_CI.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/usda/weru/resources/ReportCI.png")));
        JB_CI.setToolTipText("Toolbar:cropIntervalSummary");
        JB_CI.setFocusable(false);
        JB_CI.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        JB_CI.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        JB_CI.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JB_CI_ActionPerformed(evt);
            }
        });
        JTB_main.add(JB_CI);

        g_ssButton
                .setIcon(new javax.swing.ImageIcon(getClass().getResource(
                        "/usda/weru/resources/ReportS.gif")));
        g_ssButton.setToolTipText("Toolbar:CropSummary");
        g_ssButton.setFocusable(false);
        g_ssButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        g_ssButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        g_ssButton
                .addActionListener(new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        g_ssButtonActionPerformed(evt);
                    }
                });
        JTB_main.add(g_ssButton);

        g_dsButton
                .setIcon(new javax.swing.ImageIcon(getClass().getResource(
                        "/usda/weru/resources/ReportD.gif")));
        g_dsButton.setToolTipText("Toolbar:CropSummary");
        // Starts disabled, and nothing in this class enables it.
        g_dsButton.setEnabled(false);
        g_dsButton.setFocusable(false);
        g_dsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        g_dsButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        g_dsButton
                .addActionListener(new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        g_dsButtonActionPerformed(evt);
                    }
                });
        JTB_main.add(g_dsButton);

        JB_ConInterval
                .setIcon(new javax.swing.ImageIcon(getClass().getResource(
                        "/usda/weru/resources/ReportI.gif")));
        JB_ConInterval.setToolTipText("Toolbar:confidenceIntervalSummary");
        JB_ConInterval.setFocusable(false);
        JB_ConInterval
                .setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        JB_ConInterval
                .setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        JB_ConInterval
                .addActionListener(new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        JB_ConInterval_ActionPerformed(evt);
                    }
                });
        JTB_main.add(JB_ConInterval);

        // This replaces the icon passed to the factory above.
        g_qpButton.setIcon(new ImageIcon(getClass().getResource(
                "/usda/weru/resources/ReportQuickplot.png")));
        g_qpButton.setToolTipText("Toolbar:quickPlot\n");
        g_qpButton.setFocusable(false);
        // The same text placement used for the other toolbar buttons.
        g_qpButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        g_qpButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        g_qpButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                g_qpButton_ActionPerformed(evt);
            }
        });
        JTB_main.add(g_qpButton);

        JB_MostRecentQuickPlot.setIcon(new ImageIcon(getClass().getResource(
                "/usda/weru/resources/chart.png")));
        JB_MostRecentQuickPlot.setText("Quick Plot");
        JB_MostRecentQuickPlot.setToolTipText("Quick Plot");
        // The "Quick Plot" text sits centred under the chart icon.
        JB_MostRecentQuickPlot.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        JB_MostRecentQuickPlot.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        JB_MostRecentQuickPlot
                .addActionListener(new java.awt.event.ActionListener() {

                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        JB_MostRecentQuickPlotActionPerformed(evt);
                    }
                });

        JTB_main.add(JB_MostRecentQuickPlot);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
                getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the toolbar spans the full width with a preferred width of 690. The label
        // and the drop-down sit in a row, and the drop-down stays fixed at 401. The table panel
        // fills the width between the container gaps.
        layout.setHorizontalGroup(layout
                .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(JTB_main, javax.swing.GroupLayout.DEFAULT_SIZE,
                        690, Short.MAX_VALUE)
                .addGroup(
                        layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(
                                        layout.createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                .addGroup(
                                                        layout.createSequentialGroup()
                                                                .addComponent(
                                                                        g_selectLabel)
                                                                .addPreferredGap(
                                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(
                                                                        g_reportDropDown,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                        401,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addComponent(
                                                        g_tablePanel,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE))
                                .addContainerGap()));
        // Vertically, the layout is: the toolbar at a fixed height of 25, an 18 px gap, the label
        // and drop-down aligned on their text baseline, a 15 px gap, then the table panel taking
        // all the remaining height.
        layout.setVerticalGroup(layout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup()
                        .addComponent(JTB_main,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 25,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(
                                layout.createParallelGroup(
                                        javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(g_selectLabel)
                                        .addComponent(
                                                g_reportDropDown,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(15, 15, 15)
                        .addComponent(g_tablePanel,
                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE).addContainerGap()));

        // This explicit size replaces any preferred-size packing, giving a 700 by 500 window. It
        // must come before setLocationRelativeTo so that centring uses the final size.
        setSize(new Dimension(700, 500));
        // A null argument centres the frame on the screen.
        setLocationRelativeTo(null);
    }

    /**
     * The private g_* handlers are only wired to listeners. Each one forwards to a protected hook,
     * so subclasses can override the hook without touching the listener setup.
     */
    private void g_csButtonActionPerformed(java.awt.event.ActionEvent evt) {
        csButtonActionPerformed(evt);
    }

    private void g_msButtonActionPerformed(java.awt.event.ActionEvent evt) {
        msButtonActionPerformed(evt);
    }

    private void g_psButtonActionPerformed(java.awt.event.ActionEvent evt) {
        psButtonActionPerformed(evt);
    }

    private void g_cshButtonActionPerformed(java.awt.event.ActionEvent evt) {
        cshButtonActionPerformed(evt);
    }

    private void g_helpButtonActionPerformed(java.awt.event.ActionEvent evt) {
        helpButtonActionPerformed(evt);
    }

    private void g_printButtonActionPerformed(java.awt.event.ActionEvent evt) {
        printButtonActionPerformed(evt);
    }

    private void g_closeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        closeButtonActionPerformed(evt);
    }

    /**
     * csButtonActionPerformed Specific details are in overridden sub function
     * 
     * @param evt
     */
    protected void csButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * msButtonActionPerformed Specific details are in overridden sub function
     * 
     * @param evt
     */
    protected void msButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * psButtonActionPerformed Specific details are in overridden sub function
     * 
     * @param evt
     */
    protected void psButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    protected void cshButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    protected void helpButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    protected void printButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    protected void conIButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Only creates the popup, which is empty here. It is a protected field so subclasses can add
     * items to it. The same menu object stays attached to g_qpButton, so items added later still
     * appear.
     */
    private void initDynamicComponents() {

        defaultPlotMenu = new JPopupMenu();
    }

    // to be overridden by subclasses
    protected void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    protected void oldVersionButtonActionPerformed(
            java.awt.event.ActionEvent evt) {
    }

    /**
     * Forwards every item event unchanged, both DESELECTED and SELECTED.
     */
    private void g_reportDropDownItemStateChanged(java.awt.event.ItemEvent evt) {
        reportDropDownItemStateChanged(evt);
    }

    protected void reportDropDownItemStateChanged(java.awt.event.ItemEvent evt) {

    }

    /**
     * The action event from the drop-down stops here. Only the item listener path reaches a
     * subclass hook.
     */
    private void g_reportDropDownActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void g_ssButtonActionPerformed(java.awt.event.ActionEvent evt) {
        ssButtonActionPerformed(evt);
    }

    /**
     * ssButtonActionPerformed This function should be implemented in extended
     * class
     * 
     * @param evt
     */
    protected void ssButtonActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void g_dsButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void JB_CC_ActionPerformed(java.awt.event.ActionEvent evt) {
        ccButtonActionPerformed(evt);
    }

    private void JB_CI_ActionPerformed(java.awt.event.ActionEvent evt) {
        ciButtonActionPerformed(evt);
    }

    private void g_defaultPlotListActionPerformed(ActionEvent evt) {

        // delegate to subclass.
        g_defaultPlotList_ActionPerformed(evt);

    }

    private void JB_ConInterval_ActionPerformed(ActionEvent evt) {

    }

    private void JB_MostRecentQuickPlotActionPerformed(
            java.awt.event.ActionEvent evt) {

        JB_MostRecentQuickPlot_ActionPerformed(evt);
    }

    /**
     * The quick plot body click and the default plot list share one hook, so a subclass overriding
     * g_defaultPlotList_ActionPerformed handles both.
     */
    private void g_qpButton_ActionPerformed(ActionEvent evt) {

        g_defaultPlotList_ActionPerformed(evt);
    }

    /**
     * Hook for the body click on the "Quick Plot" drop-down. Its arrow opens quickPlotMenu
     * instead.
     */
    protected void JB_MostRecentQuickPlot_ActionPerformed(ActionEvent evt) {

    }

    protected void g_defaultPlotList_ActionPerformed(ActionEvent evt) {

    }

    protected void ccButtonActionPerformed(ActionEvent evt) {

    }

    /**
     * By default the CI button reaches conIButtonActionPerformed through this method. A subclass
     * that overrides this method without calling super bypasses that hook.
     */
    protected void ciButtonActionPerformed(ActionEvent evt) {
        conIButtonActionPerformed(evt);
    }

    protected void chartActionPerformed() {

    }

    /**
     * The frame is built and shown on the event dispatch thread, because Swing components must be
     * created and touched only there.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new DetailReport_n().setVisible(true);
            }
        });
    }

}
