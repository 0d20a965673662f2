/*
 * Builds a fixed-size, always-on-top dialog laid out as a file chooser. A top bar holds a location
 * combo box, up, home and new-folder buttons, and a view selector. The centre panel starts empty
 * and is sized for one file view. A bottom bar holds a file name field, a file type combo box, and
 * Open and Cancel buttons. The class only creates and places these components; the protected
 * fields expose them to subclasses and to the same package. The public constructor must run
 * initComponents before it applies the caller's modality.
 */
package usda.weru.util.filechooser.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class FileChooser_n extends JDialog {
    protected JButton g_cancelButton;

    protected JTextField g_fileName;
    protected JPanel g_filePanel;
    protected JComboBox g_fileType;
    protected JComboBox g_fileView;
    protected JButton g_home;
    protected ProgressComboBox g_location;
    protected JButton g_newFolder;
    protected JButton g_openButton;
    protected JButton g_upFolder;
    protected JLabel jLabel1;
    protected JLabel jLabel2;
    protected JLabel jLabel3;
    protected JPanel jPanel1;
    protected JPanel jPanel2;
    

	
	/**
	 * Builds no components, so every field stays null until code that uses this constructor
	 * creates its own.
	 */
	protected FileChooser_n() {
		
	}
	
    /** Creates new form FileChooser */
    public FileChooser_n(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Must come after initComponents, which always forces the dialog modal; set earlier, the
        // caller's choice would be overwritten.
        setModal(modal);
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        g_newFolder = new javax.swing.JButton();
        // The three button icons come from the current look and feel's FileChooser keys; UIManager
        // returns null for a key it lacks, leaving the button blank.
        g_newFolder.setIcon(UIManager.getIcon("FileChooser.newFolderIcon"));
        g_home = new javax.swing.JButton();
        g_home.setIcon(UIManager.getIcon("FileChooser.homeFolderIcon"));
        g_upFolder = new javax.swing.JButton();
        g_upFolder.setIcon(UIManager.getIcon("FileChooser.upFolderIcon"));
        jLabel1 = new javax.swing.JLabel();
        g_fileView = new javax.swing.JComboBox();
        // A combo box that can paint a progress fill behind its shown value; its range and value
        // are driven through its own progress methods.
        g_location = new ProgressComboBox();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        g_fileName = new javax.swing.JTextField();
        g_openButton = new javax.swing.JButton();
        g_cancelButton = new javax.swing.JButton();
        g_fileType = new javax.swing.JComboBox();
        g_filePanel = new javax.swing.JPanel();

        // Closing the dialog disposes it rather than hiding it, so it cannot be shown again after
        // it closes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("File Chooser");
        // Always on top and modal, so the chooser stays above other windows and blocks input to
        // them until closed; the constructor then applies the modality the caller asked for.
        setAlwaysOnTop(true);
        setModal(true);
        setResizable(false);
        jPanel1.setMaximumSize(new java.awt.Dimension(32767, 35));
        jPanel1.setMinimumSize(new java.awt.Dimension(100, 35));
        // In BorderLayout's north slot the preferred height of 50 is used; the maximum height of
        // 35 is not consulted there.
        jPanel1.setPreferredSize(new java.awt.Dimension(100, 50));
        g_newFolder.setMinimumSize(new java.awt.Dimension(25, 25));
        g_newFolder.setPreferredSize(new java.awt.Dimension(25, 25));

        g_home.setMinimumSize(new java.awt.Dimension(25, 25));
        g_home.setPreferredSize(new java.awt.Dimension(25, 25));

        g_upFolder.setMinimumSize(new java.awt.Dimension(25, 25));
        g_upFolder.setPreferredSize(new java.awt.Dimension(25, 25));

        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Location :");

        g_fileView.setModel(new DefaultComboBoxModel(new String[] { "Detail", "List" }));

        g_location.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Left to right: the label at 61 pixels, the location box at 234, and three buttons at 26
        // each. A gap of at least 11 pixels then takes up any spare width, which keeps the view
        // selector against the right edge.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(g_location, GroupLayout.PREFERRED_SIZE, 234, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(g_upFolder, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(g_home, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(g_newFolder, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED, 11, Short.MAX_VALUE)
                    .addComponent(g_fileView, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
        // Both baseline groups are leading-aligned inside one parallel group, so they share a
        // single row instead of stacking. The label may stretch to 28 pixels in height.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(Alignment.LEADING, jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
                            .addComponent(g_upFolder, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(g_location, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                        .addGroup(Alignment.LEADING, jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(g_home, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(g_newFolder, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(g_fileView, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        getContentPane().add(jPanel1, BorderLayout.NORTH);

        jPanel2.setMinimumSize(new java.awt.Dimension(100, 75));
        jPanel2.setPreferredSize(new java.awt.Dimension(100, 75));
        jLabel2.setText("File name :");

        jLabel3.setText("File Type :");

        g_openButton.setText("Open");

        g_cancelButton.setText("Cancel");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // The 60-pixel leading gap can grow, which pushes the labels, the 294-pixel fields and the
        // button column to the right. The buttons share a trailing-aligned column, so their right
        // edges line up.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap(60, Short.MAX_VALUE)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel2)
                        .addComponent(jLabel3))
                    .addGap(15, 15, 15)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(g_fileName, GroupLayout.PREFERRED_SIZE, 294, GroupLayout.PREFERRED_SIZE)
                        .addComponent(g_fileType, 0, 294, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(g_cancelButton)
                        .addComponent(g_openButton, GroupLayout.DEFAULT_SIZE, 67, Short.MAX_VALUE))
                    .addContainerGap())
        );
        // The file-type row sits 29 pixels below the top of the file-name row, inside the same
        // parallel group. The bottom gap of 12 can grow, so spare height collects below both rows.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(g_fileName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(g_openButton)
                            .addComponent(jLabel2))
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addGap(29, 29, 29)
                            .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(g_fileType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(g_cancelButton)
                                .addComponent(jLabel3))))
                    .addContainerGap(12, Short.MAX_VALUE))
        );
        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        // A one-by-one grid makes a single child fill the whole bordered panel.
        g_filePanel.setLayout(new GridLayout(1, 1));
        g_filePanel.setBorder(BorderFactory.createEtchedBorder());
        // Only the preferred height is requested here; the fixed bounds set below decide how much
        // height the centre actually gets.
        g_filePanel.setPreferredSize(new java.awt.Dimension(100, 350));
        getContentPane().add(g_filePanel, BorderLayout.CENTER);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a fixed 512 by 401 window on the default screen. On a 1920 by 1080 screen, x =
        // (1920-512)/2 = 704 and y = (1080-401)/2 = 339. Because the dialog is not resizable, this
        // size holds.
        setBounds((screenSize.width-512)/2, (screenSize.height-401)/2, 512, 401);
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Builds and shows the dialog on the event dispatch thread. With no owner it gets Swing's
        // hidden shared frame, which goes away with the dialog, so closing it ends the program.
        EventQueue.invokeLater(new Runnable() {
			public void run() {
		            // The dialog is modal, so setVisible does not return until it closes; Swing
		            // keeps dispatching events in a nested loop meanwhile.
		            new FileChooser_n(null, true).setVisible(true);
			}
        });
        
    }
 
    

}
