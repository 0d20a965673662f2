/*
 * Builds a Swing editing panel with a toolbar row, a rotation header row and an empty main area,
 * and sends each toolbar button, the years field and the two format radio buttons to overridable
 * hook methods whose bodies are empty in this class. The constructor runs initComponents first,
 * then puts the two radio buttons in one group so only one can be selected, then shows or hides
 * them from a configuration integer. Each private listener method forwards its event to a hook.
 * The New, Cycle Forward and Cycle Backward listeners wrap their hook in try/catch and show an
 * error dialog; the others let exceptions pass. A main method shows the bare panel in its own
 * frame.
 */
package usda.weru.mcrew.gui;

import java.awt.event.ActionEvent;

import usda.weru.util.ConfigData;

/**
 * Subclasses reach the components through the public and protected fields declared at the end of
 * the class, and give the buttons behavior by overriding the empty hook methods.
 */
public class TablePanel_n extends javax.swing.JPanel {

    private static final long serialVersionUID = 1L;

    /** Creates new form TablePanel_n */
    public TablePanel_n() {
        // Must run first: it creates writeFormatGroup and both radio buttons, so the calls below
        // would throw NullPointerException if they ran before it.
        initComponents();
        
        // Grouping makes the two radio buttons exclusive; initComponents already selected
        // jNewFormatButton, so the group starts with the new format chosen and the old one clear.
        writeFormatGroup.add( jNewFormatButton );
        writeFormatGroup.add( jOldFormatButton );
        
        // Runs after initComponents because it changes the visibility of buttons that
        // initComponents creates.
        displayRadio();
    }

    /**
     * Builds exactly the same panel as the no-argument constructor, which it calls first.
     */
    public TablePanel_n(String sTitle) {
        this();
    }

    /** 
     * if to display set of radio buttons to choose between old style write, or new
     */
    private void displayRadio() {
        // Reads an integer setting from ConfigData, passing 0 as the default value.
        int display = ConfigData.getIntParm("CD-mcrew Display set mgt version no radio buttons", 0 );
        // Only a value of exactly 0 hides the buttons; any other value, such as 1 or -1, shows
        // both. The buttons stay in the layout either way, so the toolbar keeps its width.
        if( display == 0 ) {
            jNewFormatButton.setVisible( false );
            jOldFormatButton.setVisible( false );
        } else {
            jNewFormatButton.setVisible( true );
            jOldFormatButton.setVisible( true );
        }
    }
   
    /** This method is called from within the constructor to
     * initialize the form.
     */
    
    private void initComponents() {

        // Every component is constructed before any of them is configured, because the group
        // layouts below refer to several components at once.
        writeFormatGroup = new javax.swing.ButtonGroup();
        JP_rotationFile = new javax.swing.JPanel();
        JL_rotation1 = new javax.swing.JLabel();
        JL_iconHolder = new javax.swing.JLabel();
        JL_rotation2 = new javax.swing.JTextField();
        VersionField = new javax.swing.JTextField();
        JL_yrofRot = new javax.swing.JLabel();
        JTF_rotYears = new javax.swing.JTextField();
        JP_main = new javax.swing.JPanel();
        JP_toolBar = new javax.swing.JPanel();
        JTB_main = new javax.swing.JToolBar();
        JB_new = new javax.swing.JButton();
        JB_open = new javax.swing.JButton();
        JB_save = new javax.swing.JButton();
        JB_cut = new javax.swing.JButton();
        JB_copy = new javax.swing.JButton();
        JB_paste = new javax.swing.JButton();
        JB_sort = new javax.swing.JButton();
        JTB_RtI = new javax.swing.JToggleButton();
        JB_cycleFwd = new javax.swing.JButton();
        JB_cycleBwd = new javax.swing.JButton();
        JTB_view = new javax.swing.JToolBar();
        JB_notes = new javax.swing.JButton();
        jNewFormatButton = new javax.swing.JRadioButton();
        jOldFormatButton = new javax.swing.JRadioButton();

        // Minimum and preferred size are both 887 by 550, so pack() in main opens the frame at
        // this size plus the frame's own borders.
        setMinimumSize(new java.awt.Dimension(887, 550));
        setName(""); // NOI18N
        setPreferredSize(new java.awt.Dimension(887, 550));

        // A black one-pixel line border separates the rotation header from the toolbar above and
        // the main area below.
        JP_rotationFile.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        JP_rotationFile.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JP_rotationFile.toolTipText")); // NOI18N
        JP_rotationFile.setMinimumSize(new java.awt.Dimension(863, 40));
        JP_rotationFile.setPreferredSize(new java.awt.Dimension(863, 49));

        JL_rotation1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        org.openide.awt.Mnemonics.setLocalizedText(JL_rotation1, org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JL_rotation1.text")); // NOI18N
        JL_rotation1.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JL_rotation1.toolTipText")); // NOI18N
        JL_rotation1.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
        JL_rotation1.setRequestFocusEnabled(false);
        JL_rotation1.setVerifyInputWhenFocusTarget(false);

        // A path starting with "/" is looked up from the root of the classpath, not relative to
        // this class's package; the toolbar icons below are loaded the same way.
        JL_iconHolder.setIcon(new javax.swing.ImageIcon(getClass().getResource("/usda/weru/resources/MCREWRot.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(JL_iconHolder, org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JL_iconHolder.text")); // NOI18N

        // A read-only, right-aligned text field: its text is shown but the user cannot edit it.
        // Its starting text comes from the resource bundle, and subclasses can change it through
        // the protected field.
        JL_rotation2.setEditable(false);
        JL_rotation2.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        JL_rotation2.setText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JL_rotation2.text")); // NOI18N
        JL_rotation2.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JL_rotation2.toolTipText")); // NOI18N

        // Read-only with no border, so it looks like a centered label. Its action listener goes to
        // VersionFieldActionPerformed, whose body is empty.
        VersionField.setEditable(false);
        VersionField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        VersionField.setText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.VersionField.text")); // NOI18N
        VersionField.setBorder(null);
        VersionField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                VersionFieldActionPerformed(evt);
            }
        });

        JL_yrofRot.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        org.openide.awt.Mnemonics.setLocalizedText(JL_yrofRot, org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JL_yrofRot.text")); // NOI18N
        JL_yrofRot.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JL_yrofRot.toolTipText")); // NOI18N

        // The years field has both a focus-lost listener and an action listener, so a value can be
        // handled whether the user presses Enter or moves focus elsewhere. Pressing Enter and then
        // tabbing away fires both hooks, one after the other.
        JTF_rotYears.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        JTF_rotYears.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JTF_rotYears.toolTipText")); // NOI18N
        JTF_rotYears.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                JTF_rotYears_FocusLost(evt);
            }
        });
        JTF_rotYears.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JTF_rotYears_ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout JP_rotationFileLayout = new javax.swing.GroupLayout(JP_rotationFile);
        JP_rotationFile.setLayout(JP_rotationFileLayout);
        // Horizontal plan: the top line is VersionField (113 wide), a stretchable gap, JL_yrofRot
        // (114) and JTF_rotYears (60); the other line is JL_rotation1 (70) followed by
        // JL_rotation2 at its preferred width. JL_iconHolder sits to the right of both lines.
        JP_rotationFileLayout.setHorizontalGroup(
            JP_rotationFileLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(JP_rotationFileLayout.createSequentialGroup()
                .addGroup(JP_rotationFileLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(JP_rotationFileLayout.createSequentialGroup()
                        .addComponent(VersionField, javax.swing.GroupLayout.PREFERRED_SIZE, 113, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(JL_yrofRot, javax.swing.GroupLayout.PREFERRED_SIZE, 114, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(JTF_rotYears, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(JP_rotationFileLayout.createSequentialGroup()
                        .addComponent(JL_rotation1, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(JL_rotation2)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(JL_iconHolder)
                .addContainerGap())
        );
        // Vertical plan: a 1-pixel top gap, then the JL_rotation1/JL_rotation2 line and the
        // version/years line, each aligned on the text baseline. The icon is placed in a parallel
        // column after a container gap, and a 3-pixel gap closes the bottom.
        JP_rotationFileLayout.setVerticalGroup(
            JP_rotationFileLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(JP_rotationFileLayout.createSequentialGroup()
                .addGroup(JP_rotationFileLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(JP_rotationFileLayout.createSequentialGroup()
                        .addGap(1, 1, 1)
                        .addGroup(JP_rotationFileLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(JL_rotation1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(JL_rotation2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(JP_rotationFileLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(VersionField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(JL_yrofRot, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(JTF_rotYears, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(JP_rotationFileLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(JL_iconHolder)))
                .addGap(3, 3, 3))
        );

        // The main area may shrink to zero height but prefers 863 by 430, and it carries the same
        // black line border as the other two rows.
        JP_main.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        JP_main.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JP_main.toolTipText")); // NOI18N
        JP_main.setMinimumSize(new java.awt.Dimension(863, 0));
        JP_main.setPreferredSize(new java.awt.Dimension(863, 430));

        javax.swing.GroupLayout JP_mainLayout = new javax.swing.GroupLayout(JP_main);
        JP_main.setLayout(JP_mainLayout);
        // JP_main has no child components here; its layout holds only a gap that runs from 0 to
        // Short.MAX_VALUE horizontally and prefers 426 vertically, so the area takes up space and
        // grows with the panel.
        JP_mainLayout.setHorizontalGroup(
            JP_mainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        JP_mainLayout.setVerticalGroup(
            JP_mainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 426, Short.MAX_VALUE)
        );

        JP_toolBar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        JP_toolBar.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JP_toolBar.toolTipText")); // NOI18N
        JP_toolBar.setMinimumSize(new java.awt.Dimension(883, 37));
        JP_toolBar.setPreferredSize(new java.awt.Dimension(883, 37));

        JTB_main.setBorder(null);
        JTB_main.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JTB_main.toolTipText")); // NOI18N
        // This alignment fraction sets where the toolbar sits vertically when its container aligns
        // components along the Y axis.
        JTB_main.setAlignmentY(0.473684F);
        JTB_main.setDoubleBuffered(true);

        // Mnemonic N lets Alt+N trigger New; Open, Save, Cut, Copy and Paste use O, S, X, C and V.
        // The sort, cycle and notes buttons get no mnemonic.
        JB_new.setIcon(new javax.swing.ImageIcon(getClass().getResource("/usda/weru/resources/new.gif"))); // NOI18N
        JB_new.setMnemonic('N');
        JB_new.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JB_new.toolTipText")); // NOI18N
        JB_new.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JB_new_ActionPerformed(evt);
            }
        });
        // Buttons appear in the toolbar from left to right in the order they are added: new, open,
        // save, cut, copy, paste, sort, the toggle, cycle forward, cycle backward, the view
        // toolbar, and notes.
        JTB_main.add(JB_new);

        JB_open.setIcon(new javax.swing.ImageIcon(getClass().getResource("/usda/weru/resources/open.gif"))); // NOI18N
        JB_open.setMnemonic('O');
        JB_open.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JB_open.toolTipText")); // NOI18N
        JB_open.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JB_open_ActionPerformed(evt);
            }
        });
        JTB_main.add(JB_open);

        JB_save.setIcon(new javax.swing.ImageIcon(getClass().getResource("/usda/weru/resources/save.gif"))); // NOI18N
        JB_save.setMnemonic('S');
        JB_save.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JB_save.toolTipText")); // NOI18N
        JB_save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JB_save_ActionPerformed(evt);
            }
        });
        JTB_main.add(JB_save);

        JB_cut.setIcon(new javax.swing.ImageIcon(getClass().getResource("/usda/weru/resources/cut.gif"))); // NOI18N
        JB_cut.setMnemonic('X');
        JB_cut.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JB_cut.toolTipText")); // NOI18N
        JB_cut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JB_cut_ActionPerformed(evt);
            }
        });
        JTB_main.add(JB_cut);

        JB_copy.setIcon(new javax.swing.ImageIcon(getClass().getResource("/usda/weru/resources/copy.gif"))); // NOI18N
        JB_copy.setMnemonic('C');
        JB_copy.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JB_copy.toolTipText")); // NOI18N
        JB_copy.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JB_copy_ActionPerformed(evt);
            }
        });
        JTB_main.add(JB_copy);

        JB_paste.setIcon(new javax.swing.ImageIcon(getClass().getResource("/usda/weru/resources/paste.gif"))); // NOI18N
        JB_paste.setMnemonic('V');
        JB_paste.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JB_paste.toolTipText")); // NOI18N
        JB_paste.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JB_paste_ActionPerformed(evt);
            }
        });
        JTB_main.add(JB_paste);

        JB_sort.setIcon(new javax.swing.ImageIcon(getClass().getResource("/usda/weru/resources/sort.gif"))); // NOI18N
        JB_sort.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JB_sort.toolTipText")); // NOI18N
        JB_sort.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JB_sort_ActionPerformed(evt);
            }
        });
        JTB_main.add(JB_sort);

        // The toggle shows its text centered below the icon. Because it is not focusable, clicking
        // it does not take focus from JTF_rotYears, so that field's focus-lost hook does not fire.
        JTB_RtI.setIcon(new javax.swing.ImageIcon(getClass().getResource("/usda/weru/resources/MCREWIntToggle.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(JTB_RtI, org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JTB_RtI.text")); // NOI18N
        JTB_RtI.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JTB_RtI.toolTipText")); // NOI18N
        JTB_RtI.setFocusable(false);
        JTB_RtI.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        JTB_RtI.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // The listener fires on every click, in both directions; rotIntToggle receives the event
        // and can read the button's isSelected to learn the new state.
        JTB_RtI.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JTB_RtIActionPerformed(evt);
            }
        });
        JTB_main.add(JTB_RtI);

        JB_cycleFwd.setIcon(new javax.swing.ImageIcon(getClass().getResource("/usda/weru/resources/rotate.gif"))); // NOI18N
        JB_cycleFwd.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JB_cycleFwd.toolTipText")); // NOI18N
        JB_cycleFwd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JB_cycleFwd_ActionPerformed(evt);
            }
        });
        JTB_main.add(JB_cycleFwd);

        JB_cycleBwd.setIcon(new javax.swing.ImageIcon(getClass().getResource("/usda/weru/resources/rotateback.gif"))); // NOI18N
        JB_cycleBwd.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JB_cycleBwd.toolTipText")); // NOI18N
        JB_cycleBwd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JB_cycleBwd_ActionPerformed(evt);
            }
        });
        JTB_main.add(JB_cycleBwd);

        JTB_view.setBorder(null);
        // JTB_view is an empty toolbar with no border, nested inside JTB_main between the
        // cycle-backward button and the notes button.
        JTB_main.add(JTB_view);

        JB_notes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/usda/weru/resources/pencil_18.gif"))); // NOI18N
        JB_notes.setToolTipText(org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.JB_notes.toolTipText")); // NOI18N
        JB_notes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JB_notes_ActionPerformed(evt);
            }
        });
        JTB_main.add(JB_notes);

        // The new format starts selected; after the constructor groups the two buttons, selecting
        // one clears the other.
        jNewFormatButton.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(jNewFormatButton, org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.newVersion.text")); // NOI18N
        // The two radio buttons share one handler, jFormatButtonActionPerformed. Their distinct
        // names, or the event source, let an override tell which one fired.
        jNewFormatButton.setName("newVersion"); // NOI18N
        jNewFormatButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jFormatButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(jOldFormatButton, org.openide.util.NbBundle.getMessage(TablePanel_n.class, "TablePanel_n.oldVersion.text")); // NOI18N
        jOldFormatButton.setName("oldVersion"); // NOI18N
        jOldFormatButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jFormatButtonActionPerformed(evt);
            }
        });

        // Horizontal plan: JTB_main at a fixed 510 wide, then the two radio buttons stacked in one
        // column, then a fixed 220-pixel gap at the right edge.
        javax.swing.GroupLayout JP_toolBarLayout = new javax.swing.GroupLayout(JP_toolBar);
        JP_toolBar.setLayout(JP_toolBarLayout);
        JP_toolBarLayout.setHorizontalGroup(
            JP_toolBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(JP_toolBarLayout.createSequentialGroup()
                .addComponent(JTB_main, javax.swing.GroupLayout.PREFERRED_SIZE, 510, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(JP_toolBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jOldFormatButton)
                    .addComponent(jNewFormatButton))
                .addGap(220, 220, 220))
        );

        // Vertical plan: JTB_main is fixed at 30 high. In the column beside it, jNewFormatButton
        // is 14 high and jOldFormatButton takes the remaining height, down to 0. A 5-pixel gap
        // closes the bottom.
        JP_toolBarLayout.setVerticalGroup(
            JP_toolBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(JP_toolBarLayout.createSequentialGroup()
                .addGroup(JP_toolBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(JP_toolBarLayout.createSequentialGroup()
                        .addComponent(JTB_main, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(JP_toolBarLayout.createSequentialGroup()
                        .addComponent(jNewFormatButton, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jOldFormatButton, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)))
                .addGap(5, 5, 5))
        );

        // The panel stacks its three rows in order: toolbar, rotation header, main area. All three
        // share one width column that prefers 957 and can grow without limit, with a 10-pixel gap
        // on the right.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(JP_toolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 957, Short.MAX_VALUE)
                    .addComponent(JP_main, javax.swing.GroupLayout.DEFAULT_SIZE, 957, Short.MAX_VALUE)
                    .addComponent(JP_rotationFile, javax.swing.GroupLayout.DEFAULT_SIZE, 957, Short.MAX_VALUE))
                .addGap(10, 10, 10))
        );
        // Vertical plan: the toolbar keeps its preferred height and the rotation header is fixed
        // at 52, so any extra height goes to JP_main (preferred 424), followed by a 10-pixel
        // bottom gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(JP_toolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(JP_rotationFile, javax.swing.GroupLayout.PREFERRED_SIZE, 52, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(JP_main, javax.swing.GroupLayout.DEFAULT_SIZE, 424, Short.MAX_VALUE)
                .addGap(10, 10, 10))
        );
    }

    /**
     * Exceptions thrown by the hook are caught here and shown to the user, so they do not reach
     * the event dispatch thread.
     */
    private void JB_new_ActionPerformed(java.awt.event.ActionEvent evt ) {
        try {
             NewJB_actionPerformed( evt );
        } catch (Exception e) {
            // The dialog text joins the exception's toString, which is its class name plus its
            // message, after the prefix "New failed: ".
            javax.swing.JOptionPane.showMessageDialog(this, "New failed: " + e, "New", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Unlike New and the cycle buttons, this listener has no try/catch, so an exception thrown by
     * OpenJB_actionPerformed goes to the event dispatch thread's handler. The save, cut, copy,
     * paste, sort and notes listeners below work the same way.
     */
    private void JB_open_ActionPerformed(java.awt.event.ActionEvent evt ) {
        OpenJB_actionPerformed( evt );
    }

    private void JB_save_ActionPerformed(java.awt.event.ActionEvent evt ) {
        SaveJB_actionPerformed( evt );
    }

    private void JB_cut_ActionPerformed(java.awt.event.ActionEvent evt ) {
        CutJB_actionPerformed( evt );
    }

    private void JB_copy_ActionPerformed(java.awt.event.ActionEvent evt ) {
        CopyJB_actionPerformed( evt );
    }

    private void JB_paste_ActionPerformed(java.awt.event.ActionEvent evt ) {
        PasteJB_actionPerformed( evt );
    }

    private void JB_sort_ActionPerformed(java.awt.event.ActionEvent evt ) {
        SortJB_actionPerformed( evt );
    }

    /**
     * Exceptions from the forward cycle hook are caught and shown, the same as for New.
     */
    private void JB_cycleFwd_ActionPerformed(java.awt.event.ActionEvent evt ) {
        // Exceptions from the hook are caught here and shown in a dialog titled Cycle Forward,
        // built the same way as the New message.
        try { 
            CycFwdJB_actionPerformed( evt );
           } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, "Cycle forward failed: " + e, "Cycle Forward", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Exceptions from the backward cycle hook are caught and shown, the same as for New.
     */
    private void JB_cycleBwd_ActionPerformed(java.awt.event.ActionEvent evt ) {
        // Exceptions from the hook are caught here and shown in a dialog titled Cycle Backward.
        try {
        CycBwdJB_actionPerformed( evt );
          } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, "Cycle backward failed: " + e, "Cycle Backward", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    private void JB_notes_ActionPerformed(java.awt.event.ActionEvent evt ) {
        NotesJB_actionPerformed( evt );
    }

    private void JTF_rotYears_FocusLost(java.awt.event.FocusEvent evt ) {
        // Called when the years field loses focus, including when the user simply tabs past it
        // without making any edit.
        RotYearsJT_focusLost( evt );
    }

    private void JTF_rotYears_ActionPerformed(java.awt.event.ActionEvent evt ) {
        // Called when the user presses Enter in the years field.
        RotYearsJT_actionPerformed( evt );
    }

    private void JTB_RtIActionPerformed(java.awt.event.ActionEvent evt ) {
        
        // Forwards both the select and the deselect click of the toggle button.
        rotIntToggle( evt );
    }

    /**
     * Body is empty, so pressing Enter in the version field has no effect here.
     */
    private void VersionFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Shared by both format radio buttons. By the time it runs, the group has already changed the
     * selection, so isSelected on either button shows the user's choice.
     */
    protected void jFormatButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * Empty here; an override receives the focus event forwarded from the years field.
     */
    public void RotYearsJT_focusLost( java.awt.event.FocusEvent evt) {


    }

    /**
     * Empty here; an override receives the Enter action forwarded from the years field.
     */
    public void RotYearsJT_actionPerformed( java.awt.event.ActionEvent evt) {


    }

    /**
     * Empty here; any exception thrown by an override is not caught in this class.
     */
    public void OpenJB_actionPerformed( java.awt.event.ActionEvent evt ) {


    }

    /**
     * Does nothing in this class. Exceptions thrown here are shown to the user by the caller.
     */
    protected void NewJB_actionPerformed( java.awt.event.ActionEvent evt ) {


    }

    /**
     * Empty hook for the Save button; its exceptions are not caught in this class.
     */
    protected void SaveJB_actionPerformed( java.awt.event.ActionEvent evt ) {


    }

    /**
     * Empty hooks for the Cut, Copy and Paste buttons; as with Save, their exceptions are not
     * caught here.
     */
    protected void CutJB_actionPerformed( java.awt.event.ActionEvent evt ) {


    }

    protected void CopyJB_actionPerformed( java.awt.event.ActionEvent evt ) {


    }

    protected void PasteJB_actionPerformed( java.awt.event.ActionEvent evt ) {


    }

    /**
     * Empty hook for the Sort button; its exceptions are not caught here.
     */
    protected void SortJB_actionPerformed( java.awt.event.ActionEvent evt ) {


    }

    /**
     * Empty hook for the Notes button, the last item in the toolbar.
     */
    public void NotesJB_actionPerformed( java.awt.event.ActionEvent evt ) {


    }

    /**
     * Does nothing in this class. Exceptions thrown here are shown to the user by the caller.
     */
    public void CycFwdJB_actionPerformed( java.awt.event.ActionEvent evt ) {


    }

    /**
     * Does nothing in this class. Exceptions thrown here are shown to the user by the caller.
     */
    public void CycBwdJB_actionPerformed( java.awt.event.ActionEvent evt ) {


    }

    /**
     * Empty; no component in this class has a listener that calls this method.
     */
    protected void HelpJB_actionPerformed( java.awt.event.ActionEvent evt ) {


    }

    /**
     * Empty; like the other calibration and close methods below, this has no listener in this
     * class.
     */
    public void JBToggleCalib_actionPerformed( java.awt.event.ActionEvent evt ) {

    }

    public void JBClose_actionPerformed( java.awt.event.ActionEvent evt ) {


    }

    public void JBToggleCalib_itemStateChanged( java.awt.event.ItemEvent evt ) {


    }

    public void JBT_calib_actionPerformed( java.awt.event.ActionEvent evt ) {


    }
    
    /**
     * Empty hook for the rotation toggle; an override can read JTB_RtI.isSelected() to learn which
     * state the user chose.
     */
    protected void rotIntToggle( java.awt.event.ActionEvent evt ) {


    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Shows the bare panel in a frame; with EXIT_ON_CLOSE, closing this window ends the whole
        // program.
        javax.swing.JFrame frame = new javax.swing.JFrame("TablePanel_n");
        frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        frame.add(new TablePanel_n());
        // pack sizes the frame to the panel's preferred 887 by 550 plus the frame's own borders.
        frame.pack();
        frame.setVisible(true);
    }


    /** Overrides superclass addNotify; only records the first call.
    */
    @Override
    public void addNotify() {
        // The superclass call comes first so Swing's own setup runs before the flag check.
        super.addNotify();
        if (frameSizeAdjusted) return;
            frameSizeAdjusted = true;
    }
    
    /**
     * Package-private and false at start; the first addNotify sets it to true, and nothing in this
     * class sets it back, so removing the panel and adding it again does not reset it.
     */
    boolean frameSizeAdjusted = false;
    
    /**
     * The public fields can be reached from any class; the protected ones only from subclasses and
     * this package.
     */
    public javax.swing.JButton JB_copy;
    public javax.swing.JButton JB_cut;
    protected javax.swing.JButton JB_cycleBwd;
    protected javax.swing.JButton JB_cycleFwd;
    protected javax.swing.JButton JB_new;
    protected javax.swing.JButton JB_notes;
    public javax.swing.JButton JB_open;
    public javax.swing.JButton JB_paste;
    public javax.swing.JButton JB_save;
    public javax.swing.JButton JB_sort;
    protected javax.swing.JLabel JL_iconHolder;
    public javax.swing.JLabel JL_rotation1;
    protected javax.swing.JTextField JL_rotation2;
    public javax.swing.JLabel JL_yrofRot;
    public javax.swing.JPanel JP_main;
    public javax.swing.JPanel JP_rotationFile;
    public javax.swing.JPanel JP_toolBar;
    protected javax.swing.JToggleButton JTB_RtI;
    public javax.swing.JToolBar JTB_main;
    protected javax.swing.JToolBar JTB_view;
    public javax.swing.JTextField JTF_rotYears;
    protected javax.swing.JTextField VersionField;
    /**
     * Protected so subclasses can read which format is selected or change its visibility after
     * displayRadio has run.
     */
    protected javax.swing.JRadioButton jNewFormatButton;
    protected javax.swing.JRadioButton jOldFormatButton;
    /**
     * Private because only the constructor uses it, to make the two format radio buttons
     * exclusive.
     */
    private javax.swing.ButtonGroup writeFormatGroup;

}
