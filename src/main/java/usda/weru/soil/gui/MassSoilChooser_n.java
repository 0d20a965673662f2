package usda.weru.soil.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Base dialog for MassSoilChooser: the soil tree, the destination folder, the counts of ticked
 * nodes, two progress bars and the buttons. Subclasses override the empty event hooks.
 */
public class MassSoilChooser_n extends JDialog {

    private static final long serialVersionUID = 1L;

    /** The soil tree. */
    protected JTree g_tree;
    /** The folder the soil files are downloaded into. */
    protected JTextField destinationDirectoryField;
    /** Keeps each file's whole path in the soil tree below the destination. */
    protected JCheckBox JCB_printFullPath;
    /** Number of ticked legends. */
    protected JLabel legendsNum;
    /** Number of ticked map units. */
    protected JLabel mapUnitsNum;
    /** Number of ticked components. */
    protected JLabel componentsNum;
    /** Progress over the ticked nodes. */
    protected JProgressBar totalProgress;
    /** Progress of the file being downloaded. */
    protected JProgressBar componentProgress;
    /** Downloads the ticked nodes. */
    protected JButton downloadButton;
    /** Unticks every node. */
    protected JButton clearSelectionButton;
    /** Stops the download before its next node. */
    protected JButton cancelButton;
    /** Stops the download and closes the dialog. */
    protected JButton exitButton;

    /**
     * Creates the dialog with its controls.
     */
    public MassSoilChooser_n() {
        initComponents();
    }

    /**
     * Builds every control and wires it to an empty hook. The layout and the hooks' names are what
     * subclasses rely on.
     */
    private void initComponents() {
        g_tree = new JTree();
        destinationDirectoryField = new JTextField(30);
        JCB_printFullPath = new JCheckBox("Keep full path");
        legendsNum = new JLabel("0");
        mapUnitsNum = new JLabel("0");
        componentsNum = new JLabel("0");
        // The maximum of 1 is a placeholder until the number of ticked nodes is set. The file bar
        // runs 0 to 100 as a percentage.
        totalProgress = new JProgressBar(0, 1);
        componentProgress = new JProgressBar(0, 100);
        downloadButton = new JButton("Download");
        clearSelectionButton = new JButton("Clear Selection");
        cancelButton = new JButton("Cancel");
        exitButton = new JButton("Exit");
        // The Index item is kept only as a local; it is reached through indexActionPerformed.
        JMenuItem indexItem = new JMenuItem("Index");

        // JDialog runs the window listeners before its close operation. The hook below therefore
        // runs first, the dialog is then disposed, and the hook cannot keep it open.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                // The close is turned into an ActionEvent with command "close", so this hook takes
                // the same kind of argument as the button hooks.
                formWindowClosePerformed(new ActionEvent(evt.getSource(), ActionEvent.ACTION_PERFORMED, "close"));
            }
        });
        JMenu helpMenu = new JMenu("Help");
        helpMenu.add(indexItem);
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(helpMenu);
        setJMenuBar(menuBar);
        indexItem.addActionListener(this::indexActionPerformed);

        JPanel destinationPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        destinationPanel.add(new JLabel("Destination:"));
        destinationPanel.add(destinationDirectoryField);
        destinationPanel.add(JCB_printFullPath);
        // All three kinds of change go to one hook. setText on a field that holds text removes and
        // then inserts, so the hook runs twice, the first time with the field empty.
        destinationDirectoryField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent evt) {
                destinationDirectoryFieldUpdate();
            }

            @Override
            public void removeUpdate(DocumentEvent evt) {
                destinationDirectoryFieldUpdate();
            }

            @Override
            public void changedUpdate(DocumentEvent evt) {
                destinationDirectoryFieldUpdate();
            }
        });

        // Three rows of a label and its count, with 8-pixel gaps across and 4-pixel gaps down.
        JPanel countsPanel = new JPanel(new GridLayout(3, 2, 8, 4));
        countsPanel.setBorder(BorderFactory.createTitledBorder("Selected"));
        countsPanel.add(new JLabel("Legends:"));
        countsPanel.add(legendsNum);
        countsPanel.add(new JLabel("Map units:"));
        countsPanel.add(mapUnitsNum);
        countsPanel.add(new JLabel("Components:"));
        countsPanel.add(componentsNum);
        JPanel eastPanel = new JPanel(new BorderLayout());
        eastPanel.add(countsPanel, BorderLayout.NORTH);

        // With the string painted but empty, neither bar shows "0%" until a subclass sets its
        // text.
        totalProgress.setStringPainted(true);
        totalProgress.setString("");
        componentProgress.setStringPainted(true);
        componentProgress.setString("");
        // Both buttons stay off until a subclass turns them on.
        downloadButton.setEnabled(false);
        clearSelectionButton.setEnabled(false);
        downloadButton.addActionListener(this::downloadButtonAction);
        // clearSelection takes no event, so a lambda drops it.
        clearSelectionButton.addActionListener(evt -> clearSelection());
        cancelButton.addActionListener(this::CancelAllButtonActionPerformed);
        exitButton.addActionListener(this::ExitButtonActionPerformed);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(downloadButton);
        buttonPanel.add(clearSelectionButton);
        buttonPanel.add(cancelButton);
        buttonPanel.add(exitButton);
        JPanel southPanel = new JPanel(new GridLayout(3, 1, 0, 4));
        southPanel.add(totalProgress);
        southPanel.add(componentProgress);
        southPanel.add(buttonPanel);

        JScrollPane treeScroll = new JScrollPane(g_tree);
        // The tree's scroll pane decides most of the size that pack gives the dialog.
        treeScroll.setPreferredSize(new Dimension(420, 360));
        getContentPane().add(destinationPanel, BorderLayout.NORTH);
        getContentPane().add(treeScroll, BorderLayout.CENTER);
        getContentPane().add(eastPanel, BorderLayout.EAST);
        getContentPane().add(southPanel, BorderLayout.SOUTH);
        // pack comes last, after every control has been added.
        pack();
    }

    /**
     * Called when the window is closed with its close box; the dialog is then disposed.
     * @param evt the close
     */
    protected void formWindowClosePerformed(ActionEvent evt) {
    }

    /**
     * Called by the Exit button.
     * @param evt the button's action
     */
    protected void ExitButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * Called by the Cancel button.
     * @param evt the button's action
     */
    protected void CancelAllButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * Called by the Download button.
     * @param evt the button's action
     */
    protected void downloadButtonAction(ActionEvent evt) {
    }

    /**
     * Called by the Help menu's Index item.
     * @param evt the item's action
     */
    protected void indexActionPerformed(ActionEvent evt) {
    }

    /**
     * Called after each edit of the destination field.
     */
    protected void destinationDirectoryFieldUpdate() {
    }

    /**
     * Called by the Clear Selection button.
     */
    protected void clearSelection() {
    }
}
