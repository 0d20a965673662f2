/*
 * Builds the main MCREW editor frame: a toolbar above a timeline panel and a table panel, laid out
 * with GroupLayout, plus a menu bar of File, Edit, View, Tools and Help menus and two hidden
 * menus. Each menu item or button is wired to a private listener method that forwards to a public
 * or protected hook, and the hooks have empty bodies here, so any real behavior has to come from
 * overriding them. Several items share one hook; for example, the hidden menu's "New" and
 * "Overwrite with New Management" both reach newOverwrite. The constructor must run initComponents
 * first, then shows or hides template items from ConfigData settings. Closing the window is routed
 * through the Exit item rather than disposing the frame.
 */
package usda.weru.mcrew.gui;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import usda.weru.mcrew.MCREWConfig;
import usda.weru.util.About;
import usda.weru.util.ConfigData;

public class MCREWWindow_n extends JFrame {

	/**
	 * JFrame is Serializable, so a fixed version id keeps the serialized form's identity stable
	 * across recompiles; changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	
	/** The window's main menu bar. */
	public JMenuBar JMB_main;
	
	/** The "Configuration" menu, showing various configuration options. */
	public JMenu JM_configure;
	
	/** The "Edit" menu, showing various table manipulation options. */
	public JMenu JM_edit;
	
	/** The "Help" menu, showing various help options. */
	public JMenu JM_help;
	
	/*
	 * The "Tools" menu, for accessing stand-alone/unspecified tools
	 */
	public JMenu JM_tools;
	
	/**
	 * Toolbar spanning the top of the content pane; initComponents fills it with the auto-sort
	 * toggle, the about, help and close buttons, in that order.
	 */
	protected JToolBar JP_toolBar;
	
	public JMenuItem JMI_about;
	
	/**
	 * Separator in the View menu placed between "Crop Interval View" and "WEPS Rotation View".
	 */
	protected JPopupMenu.Separator JS_bar2;
	
	/**
	 * Separator in the View menu placed before "Default Table View".
	 */
	protected JPopupMenu.Separator JS_bar1;
	/**
	 * Toolbar close button with action command "CLOSE"; its listener calls the exit hook directly
	 * instead of going through the Exit menu item.
	 */
	protected JButton JB_close;
	/**
	 * View menu holding the two sort-view items and the default-view item.
	 */
	protected JMenu JM_view;
	private JMenuItem JMI_defaultView;
	/**
	 * Labeled "Crop Interval View"; its listener forwards to JMI_RtI_ActionPerformed and it stays
	 * enabled at startup.
	 */
	protected JMenuItem JMI_IntSort;
	/**
	 * Created disabled in initComponents; nothing in this class enables it again.
	 */
	protected JMenuItem JMI_undoDelete;
	/**
	 * Labeled "WEPS Rotation View"; the constructor disables it right after the components are
	 * built, so only the interval view item is usable at startup.
	 */
	protected JMenuItem JMI_RotSort;
	/**
	 * Older File menu: it is added to the menu bar but hidden, and its items are the ones that
	 * carry the Ctrl-key accelerators for new, open, template and save actions.
	 */
	public JMenu JM_fileOld;
	public JMenuItem JMI_new;
	public JMenuItem JMI_open;
	/** The "File" menu, showing various file options. */
	protected JMenu JM_file;
	/**
	 * "New" submenu of the visible File menu, with add and overwrite choices.
	 */
	private JMenu JM_New;
	private JMenuItem JMI_addNew;
	private JMenuItem JMI_overNew;
	/**
	 * "Open" submenu of the visible File menu, with four choices that add or overwrite from a
	 * management or a template.
	 */
	private JMenu JM_Open;
	protected JMenuItem JMI_addOpen;
	private JMenuItem JMI_addOpenTemplate;
	protected JMenuItem JMI_overOpen;
	private JMenuItem JMI_overOpenTemplate;
	
	/**
	 * "Save" submenu of the visible File menu with six items: current, current as, current as
	 * template, and the same three for all managements.
	 */
	private JMenu JM_Save;
	private JMenuItem JMI_saveCurrent;
	private JMenuItem JMI_saveCurrentAs;
	private JMenuItem JMI_saveCurrentAsTemp;
	private JMenuItem JMI_saveAll;
	private JMenuItem JMI_saveAllAs;
	private JMenuItem JMI_saveAllAsTemp;
	/**
	 * Items of the "Convert to previous Management file format" submenu, one for single files and
	 * one for a directory.
	 */
	private JMenuItem JMI_backConvertSingle;
	private JMenuItem JMI_backConvertRecursive;

	/**
	 * Plain JSeparator appended as the last entry of the View menu, unlike the two popup-menu
	 * separators above it.
	 */
	protected JSeparator JS_bar;
	
	public JMenuItem JMI_help;
	public JMenuItem JMI_colOptions;
	public JMenuItem JMI_config;
	public JMenuItem JMI_exit;
	public JMenuItem JMI_print;
	public JMenuItem JMI_save;
	public JMenuItem JMI_saveAs;
	public JMenuItem JMI_saveAsLT;
	/**
	 * "Save As Shared Template" item; enableMenuOptions ties its visibility to the same
	 * shared-template setting as the matching open item.
	 */
	private JMenuItem JMI_saveAsSHT;
	public JMenuItem JMI_insert;
	public JMenuItem JMI_sort;
	public JMenuItem JMI_delete;
	public JMenuItem JMI_paste;
	public JMenuItem JMI_cut;
	public JMenuItem JMI_copy;
	public JMenuItem JMI_cycleFwd;
	public JMenuItem JMI_cycleBwd;
	private JMenuItem JMI_insertOperation;
	
	/**
	 * Submenu labeled "Convert WEPP CRLMOD Management to NRCS XML format"; its two items forward
	 * to the JSONtoMAN_actionPreformed and JSONtoMAN_rec_actionPreformed hooks.
	 */
	private JMenu JM_convertWEPPtoSkel;
	
	private JMenuItem JM_JSONtoSkel_selectIndividual;
	private JMenuItem JSONtoSkel_recursive;

	/**
	 * Submenu labeled "Convert WEPP CRLMOD Management to WEPS format"; its items forward to
	 * JSONtoMAN_selectIndividualActionPerformed and JSONtoMAN_recursiveActionPerformed.
	 */
	private JMenu JM_convertWEPPtoWEPS;
	/**
	 * Tools item that calls refreshDropdowns.
	 */
	private JMenuItem JMI_RefreshDropdowns;
	
	private JMenuItem JM_JSONtoMAN_selectIndividual;
	private JMenuItem JM_JSONtoMAN_recursive;

	public JMenuItem JMI_updateFiles;
	public JMenuItem JMI_updateRec;
	public JMenu JM_updateWeps;
	private JMenu JM_backConvert;
	public JMenu JM_m2xml;	
	public JMenu JM_xml2m;
	public JMenuItem JMI_m2xmlRec;
	public JMenuItem JMI_xml2mRec;
	public JMenuItem JMI_m2xmlFiles;
	public JMenuItem JMI_xml2mFiles;
	/**
	 * "Open WEPP Management File" item; its listener calls weppOverwrite_butBetter.
	 */
	private JMenuItem JMI_openWepp;
	/**
	 * "Open Copy of System Template"; visible only when the system-template setting checks as "1".
	 */
	public JMenuItem JMI_openCT;
	/**
	 * "Open Copy of Local Template"; visible only when the local-template setting checks as "1".
	 */
	private JMenuItem JMI_openCLT;
	/**
	 * "Open Copy of CRLMOD Template"; the constructor hides and disables it when the CRLMOD
	 * setting does not check as "1".
	 */
	private JMenuItem JMI_openCrL;
	/**
	 * "Open Copy of Shared Template"; visible only when the shared-template setting checks as "1".
	 */
	private JMenuItem JMI_openCSHT;
	/**
	 * Toolbar toggle whose clicks flip the shared MCREWConfig.autosort flag.
	 */
	protected JToggleButton JTB_autoSort;
	public JMenuItem JMI_notes;

	/**
	 * Builds the window with the default title, then applies the config-driven visibility of the
	 * template items.
	 */
	public MCREWWindow_n() {

		
		// Must come first: every component field is null until initComponents creates it, and the
		// lines below dereference them.
		initComponents();
		// Starts with the rotation view item unusable while the interval view item stays enabled.
		JMI_RotSort.setEnabled(false);
		
		// Initializes the icon used for frames
     
        setIconImage(About.getWeruIconImage());
        
        // Logs the CRLMOD check to standard output; the setting is read again on the next line
        // rather than stored.
        System.out.println("CRLMOD Value: " + ConfigData.checkParmValue("CD-CrLmod_man_cb", "1"));
        
        // Hides and disables the CRLMOD template item when the check is false; when true, the item
        // keeps its default visible, enabled state.
        disableCrLmod(ConfigData.checkParmValue("CD-CrLmod_man_cb", "1"));
        
        // Runs after disableCrLmod and reads the same CRLMOD setting, so both leave the CRLMOD
        // item in agreement: hidden and disabled, or visible.
        enableMenuOptions();
       
	}

	/**
	 * Runs the full no-argument setup first, so this title replaces the default one set in
	 * initComponents.
	 */
	public MCREWWindow_n(String sTitle) {
		this();
		setTitle(sTitle);
	}
	
	/**
	 * Sets each template item visible exactly when its ConfigData parameter checks as "1": the
	 * local setting governs both open and save of local templates, and the shared setting governs
	 * both open and save of shared templates. Only visibility changes here; the enabled state that
	 * disableCrLmod may have cleared is left as is, so a CRLMOD item disabled at construction
	 * stays disabled if this runs again after the setting changes.
	 */
	protected void enableMenuOptions() {
		
		JMI_openCLT.setVisible(ConfigData.checkParmValue("CD-local_man_cb", "1"));
		JMI_saveAsLT.setVisible(ConfigData.checkParmValue("CD-local_man_cb", "1"));
		JMI_openCT.setVisible(ConfigData.checkParmValue("CD-system_man_cb", "1"));
		JMI_openCSHT.setVisible(ConfigData.checkParmValue("CD-shared_man_cb", "1"));
		JMI_saveAsSHT.setVisible(ConfigData.checkParmValue("CD-shared_man_cb", "1"));
		JMI_openCrL.setVisible(ConfigData.checkParmValue("CD-CrLmod_man_cb", "1"));
	}

	// Hides and disables the CRLMOD template item when CRLMOD is not enabled.
	private void disableCrLmod(boolean enable) {
		
		// False means the CRLMOD template item is both hidden and disabled, so its Ctrl+R
		// accelerator cannot fire its action either; true only logs.
		if (enable==false){
	        	System.out.println("CRLMOD options are disabled.");
	        	JMI_openCrL.setVisible(false);
	        	JMI_openCrL.setEnabled(false);
	        } else {
	        	System.out.println("CRLMOD options are enabled.");
	        }
	}
	
	/**
	 * Creates all menu components first and configures them afterwards, so every field exists
	 * before any item is added to a menu or any panel is placed in the content pane layout.
	 */
	private void initComponents() {
		
		JM_file = new JMenu();
		JM_New = new JMenu();
		JMI_addNew = new JMenuItem();
		JMI_overNew = new JMenuItem();

		JM_Open = new JMenu();
		JMI_addOpen = new JMenuItem();
		JMI_addOpenTemplate = new JMenuItem();
		
		JMI_overOpen = new JMenuItem();
		JMI_overOpenTemplate = new JMenuItem();
		
		JM_Save = new JMenu();
		JMI_saveCurrent = new JMenuItem();
		JMI_saveCurrentAs = new JMenuItem();
		JMI_saveCurrentAsTemp = new JMenuItem();
		JMI_saveAll = new JMenuItem();
		JMI_saveAllAs = new JMenuItem();
		JMI_saveAllAsTemp = new JMenuItem();
		
		JM_fileOld = new JMenu();
		JM_configure = new JMenu();
		JM_edit = new JMenu();
		JM_view = new JMenu();
		JM_help = new JMenu();
		JM_tools = new JMenu();
		JM_m2xml = new JMenu();
		JMI_m2xmlFiles = new JMenuItem();
		JMI_m2xmlRec = new JMenuItem();
		JM_xml2m = new JMenu();
		JMI_xml2mFiles = new JMenuItem();
		JMI_xml2mRec = new JMenuItem();
    	JMI_help = new JMenuItem();
    	JMI_colOptions = new JMenuItem();
    	JMI_config = new JMenuItem();
    	JMI_about = new JMenuItem();
    	JMI_exit = new JMenuItem();
    	JMI_print = new JMenuItem();
    	JMI_new = new JMenuItem();
    	JMI_open = new JMenuItem();
    	JMI_openCrL = new JMenuItem();
    	JMI_openCT = new JMenuItem();
    	JMI_openCSHT = new JMenuItem();
    	JMI_openCLT = new JMenuItem();
    	JMI_openWepp = new JMenuItem();
    	JMI_save = new JMenuItem();
    	JMI_saveAs = new JMenuItem();
    	JMI_saveAsSHT = new JMenuItem();
    	JMI_saveAsLT = new JMenuItem();
    	JMI_sort = new JMenuItem();
    	JMI_insert = new JMenuItem();
    	JMI_insertOperation = new JMenuItem();
    	JMI_delete = new JMenuItem();
    	JMI_paste = new JMenuItem();
    	JMI_cut = new JMenuItem();
    	JMI_copy = new JMenuItem();
     	JMI_undoDelete  = new JMenuItem();
    	JMI_notes = new JMenuItem();
    	JMI_cycleFwd = new JMenuItem();
    	JMI_cycleBwd = new JMenuItem();
    	
    	JMI_IntSort = new JMenuItem();
    	JS_bar2 = new JPopupMenu.Separator();
    	JMI_RotSort = new JMenuItem();
    	JS_bar1 = new JPopupMenu.Separator();
    	JMI_defaultView = new JMenuItem();
    	JS_bar = new JSeparator();
    	
    	JM_convertWEPPtoSkel = new JMenu();
    	JM_JSONtoSkel_selectIndividual = new JMenuItem();
    	JSONtoSkel_recursive = new JMenuItem();
    	JM_convertWEPPtoWEPS = new JMenu();
    	JM_JSONtoMAN_selectIndividual = new JMenuItem();
    	JM_JSONtoMAN_recursive = new JMenuItem();
    	JMI_RefreshDropdowns= new JMenuItem();
    	
    	JM_updateWeps = new JMenu();
    	JMI_updateFiles = new JMenuItem();
    	JMI_updateRec = new JMenuItem();
    	
    	JM_backConvert = new JMenu();
    	JMI_backConvertSingle = new JMenuItem();
    	JMI_backConvertRecursive = new JMenuItem();
    	
    	tableContainer = new JPanel();
		timelineContainer = new JPanel();
    	
		// The title-bar close button does not dispose the frame; windowClosing hands the decision
		// to exitForm, which clicks the Exit item.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("MCREW Management Crop Rotation Editor");
		// Lower bound on window size; the initial size set at the end of this method, 1004 by 601,
		// is above it.
		setMinimumSize(new java.awt.Dimension(875, 575));
		// Every resize of the frame is forwarded to the McrewB_componentResized hook through
		// McrewN_ComponentResized.
		addComponentListener(new java.awt.event.ComponentAdapter() {
			public void componentResized(java.awt.event.ComponentEvent evt) {
				
				McrewN_ComponentResized(evt);
			}
		});
		
		addWindowListener(new java.awt.event.WindowAdapter() {
		    public void windowClosing(java.awt.event.WindowEvent evt) {
		        exitForm(evt);
		    }
		});
		

		// Table panel; the explicit preferred size of 950 by 460 takes precedence over the size
		// its own GroupLayout would compute.
		tableContainer.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		tableContainer.setPreferredSize(new java.awt.Dimension(950, 460));
		GroupLayout panel3Layout = new GroupLayout(tableContainer);
		tableContainer.setLayout(panel3Layout);
		// Both groups hold only a gap and no components, so this layout positions nothing: it
		// merely lets the panel stretch, with a preferred height of 471 when no explicit size
		// applies.
		panel3Layout.setHorizontalGroup(
		    panel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGap(0, 0, Short.MAX_VALUE)
		);
		panel3Layout.setVerticalGroup(
		    panel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGap(0, 471, Short.MAX_VALUE)
		);
		
		/**initialize timeline panel**/
		timelineContainer.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		// The content pane layout below passes an explicit preferred height of 48 for this panel,
		// which overrides the 250 set here when the frame is laid out.
		timelineContainer.setPreferredSize(new java.awt.Dimension(850, 250));
		GroupLayout panel2Layout = new GroupLayout(timelineContainer);
		timelineContainer.setLayout(panel2Layout);
		// As with the table panel, the groups hold only a gap, giving a stretchable area with a
		// preferred height of 45 and no managed children.
		panel2Layout.setHorizontalGroup(
		    panel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGap(0, 0, Short.MAX_VALUE)
		);
		panel2Layout.setVerticalGroup(
		    panel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGap(0, 45, Short.MAX_VALUE)
		);
		
		
		JP_toolBar = new JToolBar();
		JTB_autoSort = new JToggleButton();
		JP_toolBar.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		JP_toolBar.setPreferredSize(new java.awt.Dimension(850, 32));

		// getResource returns null when the image is not on the classpath, and the ImageIcon URL
		// constructor then throws, so a missing icon makes window construction fail.
		JTB_autoSort.setIcon(new javax.swing.ImageIcon(getClass().getResource("/usda/weru/resources/Autosort.png")));
		// Non-focusable toolbar buttons leave keyboard focus on whatever component had it when the
		// button is clicked.
		JTB_autoSort.setFocusable(false);
		JTB_autoSort.setHorizontalTextPosition(SwingConstants.CENTER);
		JTB_autoSort.setVerticalTextPosition(SwingConstants.BOTTOM);
		JTB_autoSort.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				
				JTB_autoSortActionPerformed(evt);
			}
		});
		JP_toolBar.add(JTB_autoSort);
		
		// The about button reuses the menu item's listener path, so both end in
		// AboutJMI_actionPerformed.
		aboutButton = new JButton();
		aboutButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/usda/weru/resources/about.gif")));
		aboutButton.setToolTipText("Toolbar:about");
		aboutButton.setFocusable(false);
		aboutButton.setHorizontalTextPosition(SwingConstants.CENTER);
		aboutButton.setVerticalTextPosition(SwingConstants.BOTTOM);
		aboutButton.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		    	
		    	aboutButton_ActionPerformed(evt);
		    }
		});
		JP_toolBar.add(aboutButton);
		
		// The help button goes to HelpJB_actionPerformed, a different hook from the one the "Help
		// Topics" menu item uses.
		helpButton = new JButton();
		helpButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/usda/weru/resources/help.gif")));
		helpButton.setToolTipText("Toolbar:help");
		helpButton.setFocusable(false);
		helpButton.setHorizontalTextPosition(SwingConstants.CENTER);
		helpButton.setVerticalTextPosition(SwingConstants.BOTTOM);
		helpButton.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		    	
		    	helpButton_ActionPerformed(evt);
		    }
		});
		JP_toolBar.add(helpButton);
		
		JB_close = new JButton();
		JB_close.setIcon(new javax.swing.ImageIcon(getClass().getResource("/usda/weru/resources/close.gif")));
		JB_close.setToolTipText("Toolbar:save&close");
		JB_close.setActionCommand("CLOSE");
		JB_close.setFocusable(false);
		JB_close.setHorizontalTextPosition(SwingConstants.CENTER);
		JB_close.setVerticalTextPosition(SwingConstants.BOTTOM);
		// Calls the exit hook directly, so it still reaches ExitJMI_actionPerformed even when the
		// Exit menu item is disabled, unlike the window-close path.
		JB_close.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		    	
		    	JBClose_ActionPerformed(evt);
		    }
		});
		JP_toolBar.add(JB_close);
		
		
		// Menus are appended in the order: hidden old File, File, Edit, View, hidden Configure,
		// Tools, Help.
		JMB_main = new JMenuBar();
		JMB_main.setToolTipText("WEPS:menu");

		JM_fileOld.setMnemonic('F');
		JM_fileOld.setText("File");
		JM_fileOld.setToolTipText("Menu:file");
		JMI_new.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK));
		JMI_new.setMnemonic('N');
		JMI_new.setText("New");
		JMI_new.setToolTipText("Menu:new");
		JMI_new.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_new_ActionPerformed(evt);
		    }
		});
		JM_fileOld.add(JMI_new);

		JMI_open.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK));
		JMI_open.setMnemonic('O');
		JMI_open.setText("Open...");
		JMI_open.setToolTipText("Menu:open");
		
		// Shares its handler with "Overwrite with Existing Management", so both reach
		// existingOverwrite.
		JMI_open.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_overOpenActionPerformed(evt);
		    }
		});
		
		
		JM_fileOld.add(JMI_open);
		
		// Ctrl+R item; its listener checks the CRLMOD setting again at click time before choosing
		// a hook.
		JMI_openCrL.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK));
		JMI_openCrL.setText("Open Copy of CRLMOD Template");
		JMI_openCrL.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_openCrLActionPerformed(evt);
		    }
		});
		JM_fileOld.add(JMI_openCrL);
		
		
		// Ctrl+T item; reaches templateOverwrite, the same hook as "Overwrite with Existing
		// Template".
		JMI_openCT.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK));
		JMI_openCT.setMnemonic('T');
		JMI_openCT.setText("Open Copy of System Template");
		JMI_openCT.setToolTipText("Menu:openTemplate");
		JMI_openCT.setActionCommand("OpenCopy ");
		JMI_openCT.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_openCT_ActionPerformed(evt);
		    }
		});
		JM_fileOld.add(JMI_openCT);
		
		
		JMI_openCSHT.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_DOWN_MASK));
		JMI_openCSHT.setText("Open Copy of Shared Template");
		JMI_openCSHT.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_openCSHTActionPerformed(evt);
		    }
		});
		JM_fileOld.add(JMI_openCSHT);
		
		JMI_openCLT.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_J, InputEvent.CTRL_DOWN_MASK));
		JMI_openCLT.setText("Open Copy of Local Template");
		JMI_openCLT.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_openCLTActionPerformed(evt);
		    }
		});
		JM_fileOld.add(JMI_openCLT);
		
		// Ctrl+W item; reaches weppOverwrite_butBetter.
		JMI_openWepp.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_DOWN_MASK));
		JMI_openWepp.setText("Open WEPP Management File");
		JMI_openWepp.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_openWeppActionPerformed(evt);
		    }
		});
		JM_fileOld.add(JMI_openWepp);


		
		JMI_save.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
		JMI_save.setMnemonic('S');
		JMI_save.setText("Save");
		JMI_save.setToolTipText("Menu:save");
		JMI_save.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_save_ActionPerformed(evt);
		    }
		});
		JM_fileOld.add(JMI_save);

		JMI_saveAs.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK));
		JMI_saveAs.setMnemonic('A');
		JMI_saveAs.setText("Save As...");
		JMI_saveAs.setToolTipText("Menu:saveAs");
		JMI_saveAs.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_saveAs_ActionPerformed(evt);
		    }
		});
		JM_fileOld.add(JMI_saveAs);
		
		// Ctrl+K item; reaches saveCurrentAsSharedTemplate.
		JMI_saveAsSHT.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.CTRL_DOWN_MASK));
		JMI_saveAsSHT.setText("Save As Shared Template");
		
		JMI_saveAsSHT.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_saveAsSHTActionPerformed(evt);
		    }
		});
		JM_fileOld.add(JMI_saveAsSHT);
		
		// Ctrl+L item; reaches saveCurrentAsTemplate, the same hook as "Save Current Management as
		// Template".
		JMI_saveAsLT.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_DOWN_MASK));
		JMI_saveAsLT.setText("Save As Local Template");
		JMI_saveAsLT.setToolTipText("Menu:saveAsTemp");
		JMI_saveAsLT.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_saveAsLT_ActionPerformed(evt);
		    }
		});
		JM_fileOld.add(JMI_saveAsLT);
		
		// The old menu stays in the menu bar's component list, so its items remain reachable by
		// reference, but setVisible(false) keeps it off screen.
		JMB_main.add(JM_fileOld);
		JM_fileOld.setVisible(false);
		
		/**new file menu**/
		
		JM_file.setText("File");
		
			// Submenus of the visible File menu set no mnemonics or accelerators; keyboard
			// shortcuts for these actions are configured on the hidden menu's items.
			JM_New.setText("New");
			
				JMI_addNew.setText("Add New Management");
				JMI_addNew.addActionListener(new java.awt.event.ActionListener() {
				    public void actionPerformed(java.awt.event.ActionEvent evt) {
				        JMI_addNewActionPerformed(evt);
				    }
				});
				JM_New.add(JMI_addNew);
				
				JMI_overNew.setText("Overwrite with New Management");
				JMI_overNew.addActionListener(new java.awt.event.ActionListener() {
				    public void actionPerformed(java.awt.event.ActionEvent evt) {
				        JMI_overNewActionPerformed(evt);
				    }
				});
				JM_New.add(JMI_overNew);
				
			JM_file.add(JM_New);
			
			JM_Open.setText("Open");
			
				JMI_addOpen.setText("Add Existing Management");
				JMI_addOpen.addActionListener(new java.awt.event.ActionListener() {
				    public void actionPerformed(java.awt.event.ActionEvent evt) {
				        JMI_addOpenActionPerformed(evt);
				    }
				});
				JM_Open.add(JMI_addOpen);
				
				JMI_addOpenTemplate.setText("Add Existing Template");
				JMI_addOpenTemplate.addActionListener(new java.awt.event.ActionListener() {
				    public void actionPerformed(java.awt.event.ActionEvent evt) {
				        JMI_addOpenTemplateActionPerformed(evt);
				    }
				});
				JM_Open.add(JMI_addOpenTemplate);
				
				JMI_overOpen.setText("Overwrite with Existing Management");
				JMI_overOpen.addActionListener(new java.awt.event.ActionListener() {
				    public void actionPerformed(java.awt.event.ActionEvent evt) {
				        JMI_overOpenActionPerformed(evt);
				    }
				});
				JM_Open.add(JMI_overOpen);
				
				JMI_overOpenTemplate.setText("Overwrite with Existing Template");
				JMI_overOpenTemplate.addActionListener(new java.awt.event.ActionListener() {
				    public void actionPerformed(java.awt.event.ActionEvent evt) {
				        JMI_overOpenTemplateActionPerformed(evt);
				    }
				});
				JM_Open.add(JMI_overOpenTemplate);
				
			JM_file.add(JM_Open);
			
			JM_Save.setText("Save");
			
				JMI_saveCurrent.setText("Save Current Management");
				JMI_saveCurrent.addActionListener(new java.awt.event.ActionListener() {
				    public void actionPerformed(java.awt.event.ActionEvent evt) {
				        JMI_saveCurrentActionPerformed(evt);
				    }
				});
				JM_Save.add(JMI_saveCurrent);
				
				JMI_saveCurrentAs.setText("Save Current Management As");
				JMI_saveCurrentAs.addActionListener(new java.awt.event.ActionListener() {
				    public void actionPerformed(java.awt.event.ActionEvent evt) {
				        JMI_saveCurrentAsActionPerformed(evt);
				    }
				});
				JM_Save.add(JMI_saveCurrentAs);
				
				JMI_saveCurrentAsTemp.setText("Save Current Management as Template");
				JMI_saveCurrentAsTemp.addActionListener(new java.awt.event.ActionListener() {
				    public void actionPerformed(java.awt.event.ActionEvent evt) {
				        JMI_saveCurrentAsTempActionPerformed(evt);
				    }
				});
				JM_Save.add(JMI_saveCurrentAsTemp);
				
				JMI_saveAll.setText("Save All Managements");
				JMI_saveAll.addActionListener(new java.awt.event.ActionListener() {
				    public void actionPerformed(java.awt.event.ActionEvent evt) {
				        JMI_saveAllActionPerformed(evt);
				    }
				});
				JM_Save.add(JMI_saveAll);
				
				JMI_saveAllAs.setText("Save All Managements with Extension");
				JMI_saveAllAs.addActionListener(new java.awt.event.ActionListener() {
				    public void actionPerformed(java.awt.event.ActionEvent evt) {
				        JMI_saveAllAsActionPerformed(evt);
				    }
				});
				JM_Save.add(JMI_saveAllAs);
				
				JMI_saveAllAsTemp.setText("Save All Managements as Templates");
				JMI_saveAllAsTemp.addActionListener(new java.awt.event.ActionListener() {
				    public void actionPerformed(java.awt.event.ActionEvent evt) {
				        JMI_saveAllAsTempActionPerformed(evt);
				    }
				});
				JM_Save.add(JMI_saveAllAsTemp);
				
			JM_file.add(JM_Save);
		
		// Print and Exit are the only items in the visible File menu with accelerators, Ctrl+P and
		// Ctrl+E.
		JMI_print.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK));
		JMI_print.setText("Print");
		JMI_print.setToolTipText("Menu:print");
		JMI_print.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_print_ActionPerformed(evt);
		    }
		});
		JM_file.add(JMI_print);

		// The window-close path clicks this item programmatically, so its listener is the shared
		// entry point for both the menu and the title-bar close.
		JMI_exit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK));
		JMI_exit.setMnemonic('E');
		JMI_exit.setText("Exit");
		JMI_exit.setToolTipText("Menu:exit");
		JMI_exit.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_exit_ActionPerformed(evt);
		    }
		});
		
		JM_file.add(JMI_exit);

		JMB_main.add(JM_file);

		JM_edit.setMnemonic('E');
		JM_edit.setText("Edit");
		JM_edit.setToolTipText("Menu:edit");
		// The registered handler has an empty body, so this listener has no effect.
		JM_edit.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JM_editActionPerformed(evt);
		    }
		});

		JMI_cut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_DOWN_MASK));
		JMI_cut.setMnemonic('u');
		JMI_cut.setText("Cut Row(s)");
		JMI_cut.setToolTipText("Menu:cutrows");
		JMI_cut.setActionCommand("Cut ");
		JMI_cut.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_cut_ActionPerformed(evt);
		    }
		});
		JM_edit.add(JMI_cut);

		JMI_copy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK));
		JMI_copy.setMnemonic('C');
		JMI_copy.setText("Copy Row(s)");
		JMI_copy.setToolTipText("Menu:copyrows");
		JMI_copy.setActionCommand("Copy ");
		JMI_copy.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_copy_ActionPerformed(evt);
		    }
		});
		JM_edit.add(JMI_copy);

		JMI_paste.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK));
		JMI_paste.setMnemonic('P');
		JMI_paste.setText("Paste Row(s)");
		JMI_paste.setToolTipText("Menu:pasterows");
		JMI_paste.setActionCommand("Paste ");
		JMI_paste.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_paste_ActionPerformed(evt);
		    }
		});
		JM_edit.add(JMI_paste);
		
		JMI_delete.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK));
		JMI_delete.setMnemonic('D');
		JMI_delete.setText("Delete Row(s)");
		JMI_delete.setToolTipText("Menu:deleterows");
		JMI_delete.setActionCommand("Delete ");
		JMI_delete.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_delete_ActionPerformed(evt);
		    }
		});
		JM_edit.add(JMI_delete);
		
		// Starts disabled, so neither the menu entry nor Ctrl+Z fires its hook until other code
		// enables the item.
		JMI_undoDelete.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK));
		JMI_undoDelete.setMnemonic('Z');
		JMI_undoDelete.setText("Undo Delete");
		JMI_undoDelete.setEnabled(false);
		JMI_undoDelete.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_undoDeleteActionPerformed(evt);
		    }
		});
		JM_edit.add(JMI_undoDelete);
		
		JMI_sort.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK));
		JMI_sort.setMnemonic('r');
		JMI_sort.setText("Sort by Date");
		JMI_sort.setToolTipText("Menu:sortrows");
		// The "Ascending" command string travels in the event, so SortJMI_actionPerformed can read
		// it from evt.getActionCommand().
		JMI_sort.setActionCommand("Ascending");
		JMI_sort.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_sort_ActionPerformed(evt);
		    }
		});
		JM_edit.add(JMI_sort);
		
		JMI_insert.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_DOWN_MASK));
		JMI_insert.setMnemonic('I');
		JMI_insert.setText("Insert Row");
		JMI_insert.setToolTipText("Menu:insertrow");
		JMI_insert.setActionCommand("Insert");
		JMI_insert.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_insert_ActionPerformed(evt);
		    }
		});
		JM_edit.add(JMI_insert);
		
		JMI_insertOperation.setText("Insert Operation");
		JMI_insertOperation.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_insertOperationActionPerformed(evt);
		    }
		});
		JM_edit.add(JMI_insertOperation);
		
		JMI_cycleFwd.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK));
		JMI_cycleFwd.setMnemonic('F');
		JMI_cycleFwd.setText("Cycle Forward");
		JMI_cycleFwd.setToolTipText("Menu:cyclefor");
		JMI_cycleFwd.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_cycleFwd_ActionPerformed(evt);
		    }
		});
		JM_edit.add(JMI_cycleFwd);

		JMI_cycleBwd.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_DOWN_MASK));
		JMI_cycleBwd.setMnemonic('B');
		JMI_cycleBwd.setText("Cycle Backward");
		JMI_cycleBwd.setToolTipText("Menu:cycleback");
		JMI_cycleBwd.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_cycleBwd_ActionPerformed(evt);
		    }
		});
		JM_edit.add(JMI_cycleBwd);
		
		JMI_notes.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_DOWN_MASK));
		JMI_notes.setText("Notes");
		JMI_notes.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_notes_ActionPerformed(evt);
		    }
		});
		JM_edit.add(JMI_notes);
		
		
		
		JMB_main.add(JM_edit);

		JM_view.setText("View");
		
		// Forwards to JMI_RtI_ActionPerformed.
		JMI_IntSort.setText("Crop Interval View");
		JMI_IntSort.setToolTipText("Menu:WtN");
		JMI_IntSort.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_RtI_ActionPerformed(evt);
		    }
		});
		JM_view.add(JMI_IntSort);
		
		JM_view.add(JS_bar2);
		
		// Forwards to JMI_ItR_ActionPerformed; disabled by the constructor after this setup.
		JMI_RotSort.setText("WEPS Rotation View");
		JMI_RotSort.setToolTipText("Menu:NtW");
		JMI_RotSort.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_ItR_ActionPerformed(evt);
		    }
		});
		JM_view.add(JMI_RotSort);
		
		JM_view.add(JS_bar1);
		
		// Forwards through JMI_defaultViewActionPerformed to DefaultViewJMI_actionPerformed.
		JMI_defaultView.setText("Default Table View ");
		JMI_defaultView.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_defaultViewActionPerformed(evt);
		        
		    }
		});
		JM_view.add(JMI_defaultView);
		
		JM_view.add(JS_bar);
		JMB_main.add(JM_view);
		
		
		JM_configure.setMnemonic('C');
		JM_configure.setText("Configure");
		JM_configure.setToolTipText("Menu:configure");

		JMI_config.setMnemonic('C');
		JMI_config.setText("Configuration");
		JMI_config.setToolTipText("Menu:configuration");
		// Both Configure items start disabled, and the menu itself is hidden after it is added to
		// the bar.
		JMI_config.setEnabled(false);
		JMI_config.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_config_ActionPerformed(evt);
		    }
		});
		JM_configure.add(JMI_config);

		JMI_colOptions.setMnemonic('o');
		JMI_colOptions.setText("Column Options");
		JMI_colOptions.setToolTipText("Menu:columnOpt");
		JMI_colOptions.setEnabled(false);
		JMI_colOptions.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_colOptions_ActionPerformed(evt);
		    }
		});
		JM_configure.add(JMI_colOptions);

		JMB_main.add(JM_configure);
		// The Configure menu is added and then hidden, so its items cannot be reached from the
		// screen.
		JM_configure.setVisible(false);
		
		/* TOOLS MENU HEADER: */
		
		JM_tools.setMnemonic('T');
		JM_tools.setText("Tools");
		JM_tools.setToolTipText("Menu:tools");

		JM_m2xml.setText("Convert WEPS Management to NRCS XML format");
		JM_m2xml.setToolTipText("Menu:weps2xml");

		// The individual-files item passes false as singleFileOnly to
		// ManToSkelJMI_actionPerformed; the directory item calls ManToSkelRec_actionPerformed.
		JMI_m2xmlFiles.setText("Select Individual Files");
		JMI_m2xmlFiles.setToolTipText("Menu:weps2xmlfiles");
		JMI_m2xmlFiles.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_m2xmlFilesActionPerformed(evt);
		    }
		});
		JM_m2xml.add(JMI_m2xmlFiles);

		JMI_m2xmlRec.setText("Select Directory");
		JMI_m2xmlRec.setToolTipText("Menu:weps2xmlrec");
		JMI_m2xmlRec.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_m2xmlRecActionPerformed(evt);
		    }
		});
		JM_m2xml.add(JMI_m2xmlRec);
		
		JM_tools.add(JM_m2xml);

		JM_xml2m.setText("Convert NRCS XML Management to WEPS format");
		JM_xml2m.setToolTipText("Menu:xml2weps");

		// The tooltip string ends with a newline, unlike the directory item's tooltip.
		JMI_xml2mFiles.setText("Select Individual Files");
		JMI_xml2mFiles.setToolTipText("Menu:xml2wepsfiles\n");
		JMI_xml2mFiles.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_xml2mFilesActionPerformed(evt);
		    }
		});
		JM_xml2m.add(JMI_xml2mFiles);

		JMI_xml2mRec.setText("Select Directory");
		JMI_xml2mRec.setToolTipText("Menu:xml2wepsrec");
		JMI_xml2mRec.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_xml2mRecActionPerformed(evt);
		    }
		});
		JM_xml2m.add(JMI_xml2mRec);

		JM_tools.add(JM_xml2m);
		
		
		
		// Its individual-files item calls JSONtoMAN_actionPreformed with false, and its directory
		// item calls JSONtoMAN_rec_actionPreformed.
		JM_convertWEPPtoSkel.setText("Convert WEPP CRLMOD Management to NRCS XML format");
		
		
        JM_JSONtoSkel_selectIndividual.setText("Select Individual Files");
        JM_JSONtoSkel_selectIndividual.addActionListener(new java.awt.event.ActionListener() {
        	public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JM_JSONtoSkel_selectIndividualActionPerformed(evt);
		    }
		});
        JM_convertWEPPtoSkel.add(JM_JSONtoSkel_selectIndividual);
        
        JSONtoSkel_recursive.setText("Select Directory");
        JSONtoSkel_recursive.addActionListener(new java.awt.event.ActionListener() {
        	public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JSONtoSkel_recursiveActionPerformed(evt);
		    }
		});
        JM_convertWEPPtoSkel.add(JSONtoSkel_recursive);

		JM_tools.add(JM_convertWEPPtoSkel);
		
		
		// Its items call JSONtoMAN_selectIndividualActionPerformed and
		// JSONtoMAN_recursiveActionPerformed, hooks different from the NRCS XML submenu above.
		JM_convertWEPPtoWEPS.setText("Convert WEPP CRLMOD Management to WEPS format");
		
		JM_JSONtoMAN_selectIndividual.setText("Select Individual Files");
        JM_JSONtoMAN_selectIndividual.addActionListener(new java.awt.event.ActionListener() {
        	public void actionPerformed(java.awt.event.ActionEvent evt) {
        		JM_JSONtoMAN_selectIndividualActionPerformed(evt);
		    }
		});
        JM_convertWEPPtoWEPS.add(JM_JSONtoMAN_selectIndividual);
        
        JM_JSONtoMAN_recursive.setText("Select Directory");
        JM_JSONtoMAN_recursive.addActionListener(new java.awt.event.ActionListener() {
        	public void actionPerformed(java.awt.event.ActionEvent evt) {
        		JM_JSONtoMAN_recursiveActionPerformed(evt);
		    }
		});
        JM_convertWEPPtoWEPS.add(JM_JSONtoMAN_recursive);


        JM_tools.add(JM_convertWEPPtoWEPS);
        
        JMI_RefreshDropdowns.setText("Refresh Operation/Crop Dropdown Menus");
        JMI_RefreshDropdowns.addActionListener(new java.awt.event.ActionListener() {
        	public void actionPerformed(java.awt.event.ActionEvent evt) {
        		JMI_RefreshDropdownsActionPerformed(evt);
		    }
		});
        JM_tools.add(JMI_RefreshDropdowns);

		
		// "Select Individual Files" reaches UpdateFilesJMI_actionPerformed and "Select Directory"
		// reaches UpdateWEPSJMI_actionPerformed.
		JM_updateWeps.setText("Update WEPS Management files");
		JM_updateWeps.setToolTipText("Menu:update");
		
		JMI_updateFiles.setText("Select Individual Files");
		JMI_updateFiles.setToolTipText("Menu:updatefiles\n");
		JMI_updateFiles.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_updateFilesActionPerformed(evt);
		    }
		});
		JM_updateWeps.add(JMI_updateFiles);

		JMI_updateRec.setText("Select Directory");
		JMI_updateRec.setToolTipText("Menu:updaterec");
		JMI_updateRec.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_updateRecActionPerformed(evt);
		    }
		});
		JM_updateWeps.add(JMI_updateRec);

		JM_tools.add(JM_updateWeps);
		
		// Its items forward to BackConvertSingleJMI_actionPerformed and
		// BackConvertRecursiveJMI_actionPerformed.
		JM_backConvert.setText("Convert to previous Management file format");
		
		JMI_backConvertSingle.setText("Select Individual Files");
		JMI_backConvertSingle.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_backConvertSingleActionPerformed(evt);
		    }
		});
		JM_backConvert.add(JMI_backConvertSingle);
		
		JMI_backConvertRecursive.setText("Select Directory");
		JMI_backConvertRecursive.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_backConvertRecursiveActionPerformed(evt);
		    }
		});
		JM_backConvert.add(JMI_backConvertRecursive);
		
		JM_tools.add(JM_backConvert);
		
		
		
		JMB_main.add(JM_tools);
		
		/* HELP MENU HEADER: */
		JM_help.setMnemonic('H');
		JM_help.setText("Help");
		JM_help.setToolTipText("Menu:help");

		// Ctrl+H; reaches HelpJMI_actionPerformed, not the toolbar help hook.
		JMI_help.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_DOWN_MASK));
		JMI_help.setMnemonic('H');
		JMI_help.setText("Help Topics");
		JMI_help.setToolTipText("Menu:helpTopics");
		JMI_help.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_help_ActionPerformed(evt);
		    }
		});
		JM_help.add(JMI_help);

		JMI_about.setMnemonic('A');
		JMI_about.setText("About MCREW");
		JMI_about.setToolTipText("Menu:aboutmcrew");
		JMI_about.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        JMI_about_ActionPerformed(evt);
		    }
		});
		JM_help.add(JMI_about);

		JMB_main.add(JM_help);
		
		// Installing the bar after all menus are filled means it appears complete on first
		// display.
		setJMenuBar(JMB_main);
		
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontally the toolbar spans the full width, preferred 988, while the timeline and
		// table panels share one column inset by container gaps, each preferred 848 and
		// stretchable.
		layout.setHorizontalGroup(
		    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addComponent(JP_toolBar, GroupLayout.DEFAULT_SIZE, 988, Short.MAX_VALUE)
		        .addGroup(layout.createSequentialGroup()
		            .addContainerGap()
		            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                .addComponent(timelineContainer, GroupLayout.DEFAULT_SIZE, 848, Short.MAX_VALUE)
		                .addComponent(tableContainer, GroupLayout.DEFAULT_SIZE, 848, Short.MAX_VALUE))
		            .addContainerGap())
		);
		// Vertically the toolbar keeps its preferred height, then the timeline panel (preferred
		// 48) and table panel (preferred 472) follow with related gaps; both panels may grow, so
		// extra height is shared between them.
		layout.setVerticalGroup(
		    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGroup(layout.createSequentialGroup()
		            .addComponent(JP_toolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(timelineContainer, GroupLayout.DEFAULT_SIZE, 48, Short.MAX_VALUE)
		            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(tableContainer, GroupLayout.DEFAULT_SIZE, 472, Short.MAX_VALUE)
		            .addContainerGap())
		);
		
		// Size is set before centering because setLocationRelativeTo(null) centers the frame on
		// screen using its current size.
		setSize(new java.awt.Dimension(1004, 601));
		setLocationRelativeTo(null);
	}
	
	private void JMI_defaultViewActionPerformed(ActionEvent evt){//refresh view to original state
		 
		// Reached from the "Default Table View" item.
		DefaultViewJMI_actionPerformed(evt);
	}
	 
	private void JMI_insertOperationActionPerformed(java.awt.event.ActionEvent evt) {
        
		// Reached from the "Insert Operation" item, which has no accelerator.
		InsertOperationJMI_actionPerformed(evt);
	}
	
	private void JMI_undoDeleteActionPerformed(java.awt.event.ActionEvent evt) {
        
		// Reached from "Undo Delete" once that item is enabled.
		UndoDeleteJMI_ActionPerformed(evt);
	}

	private void JMI_updateFilesActionPerformed(java.awt.event.ActionEvent evt) {
		
		UpdateFilesJMI_actionPerformed(evt);
	}

	private void JMI_updateRecActionPerformed(java.awt.event.ActionEvent evt) {
		
		UpdateWEPSJMI_actionPerformed(evt);
	}

	private void JMI_xml2mRecActionPerformed(java.awt.event.ActionEvent evt) {
		SkelToManRec_actionPerformed(evt);
		
	}
	
	private void JMI_m2xmlRecActionPerformed(java.awt.event.ActionEvent evt) {
		ManToSkelRec_actionPerformed(evt);
		
	}

	private void JMI_m2xmlFilesActionPerformed(java.awt.event.ActionEvent evt) {
		// Passes false as singleFileOnly.
		ManToSkelJMI_actionPerformed(evt, false);
		
	}

	private void JMI_xml2mFilesActionPerformed(java.awt.event.ActionEvent evt) {
		// Passes false as singleFileOnly.
		SkelToManJMI_actionPerformed(evt, false);
		
	}
	
	private void JMI_notes_ActionPerformed(java.awt.event.ActionEvent evt) {
		
		NotesJMI_actionPerformed(evt);
	}

	private void McrewN_ComponentResized(java.awt.event.ComponentEvent evt) {

    // Called for each component-resized event on the frame.
    McrewB_componentResized(evt);
	}

	private void JMI_new_ActionPerformed(java.awt.event.ActionEvent evt) {
        
		// The hidden menu's New reaches the same hook as "Overwrite with New Management".
		newOverwrite();
	}

	private void JMI_openCT_ActionPerformed(java.awt.event.ActionEvent evt) {
		// Reaches the same hook as "Overwrite with Existing Template".
		templateOverwrite();
	}

	private void JMI_save_ActionPerformed(java.awt.event.ActionEvent evt) {
		// The hidden menu's Save reaches the same hook as "Save Current Management".
		saveCurrent();
	}

	private void JMI_saveAs_ActionPerformed(java.awt.event.ActionEvent evt) {
		// The hidden menu's Save As reaches the same hook as "Save Current Management As".
		saveCurrentAs();
	}

	private void JMI_print_ActionPerformed(java.awt.event.ActionEvent evt) {
		PrintJMI_actionPerformed(evt);
	}

	private void JMI_exit_ActionPerformed(java.awt.event.ActionEvent evt) {
                
		// Entered from the Exit menu item and from the window-close path through doClick.
		ExitJMI_actionPerformed(evt);
	}
	
	private void JMI_cycleBwd_ActionPerformed(java.awt.event.ActionEvent evt) {
				CycleBwdJMI_actionPerformed(evt);
	}

	
	private void JMI_cycleFwd_ActionPerformed(java.awt.event.ActionEvent evt) {
		CycleFwdJMI_actionPerformed(evt);
	}

	private void JMI_insert_ActionPerformed(java.awt.event.ActionEvent evt) {
		InsertJMI_actionPerformed(evt);
	}

	
	private void JMI_sort_ActionPerformed(java.awt.event.ActionEvent evt) {
		SortJMI_actionPerformed(evt);
	}

	
	private void JMI_delete_ActionPerformed(java.awt.event.ActionEvent evt) {
		DeleteJMI_actionPerformed(evt);
	}

	
	private void JMI_paste_ActionPerformed(java.awt.event.ActionEvent evt) {
		PasteJMI_actionPerformed(evt);
	}

	
	private void JMI_cut_ActionPerformed(java.awt.event.ActionEvent evt) {
		CutJMI_actionPerformed(evt);
	}

	private void JMI_colOptions_ActionPerformed(java.awt.event.ActionEvent evt) {
		ColumnOptionsJMI_actionPerformed(evt);        
	}

	private void JMI_config_ActionPerformed(java.awt.event.ActionEvent evt) {
		ConfigurationJMI_actionPerformed(evt);        
	}

	private void JMI_help_ActionPerformed(java.awt.event.ActionEvent evt) {
                
        HelpJMI_actionPerformed(evt);
	}

	private void JMI_about_ActionPerformed(java.awt.event.ActionEvent evt) {
                
		AboutJMI_actionPerformed(evt);
	}

	private void JMI_saveAsLT_ActionPerformed(java.awt.event.ActionEvent evt) {
		// Reaches the same hook as "Save Current Management as Template".
		saveCurrentAsTemplate();
	}

	
	private void JMI_copy_ActionPerformed(java.awt.event.ActionEvent evt) {
		CopyJMI_actionPerformed(evt);
	}

	private void JM_editActionPerformed(java.awt.event.ActionEvent evt) {
	}
	
	/**
	 * doClick simulates a press of the Exit item, firing its action listeners synchronously on the
	 * current thread and ending in ExitJMI_actionPerformed. Any exception thrown there is caught
	 * and dropped, so it does not propagate out of windowClosing and the frame stays open. If the
	 * Exit item is disabled, doClick fires no action and closing the window does nothing.
	 */
	private void exitForm(java.awt.event.WindowEvent evt)  {
		try {
		JMI_exit.doClick();
		} catch (Exception e){
		}
	}
	
	private void JBClose_ActionPerformed(java.awt.event.ActionEvent evt){

		// Calls the exit hook directly rather than the protected JBClose_actionPerformed hook.
		ExitJMI_actionPerformed(evt);
	}
	
	private void helpButton_ActionPerformed(java.awt.event.ActionEvent evt) {
	
		HelpJB_actionPerformed(evt);
	}

	private void aboutButton_ActionPerformed(java.awt.event.ActionEvent evt) {
	
		// Reuses the About menu item's handler, so the button and the menu item behave the same.
		JMI_about_ActionPerformed(evt);
	}
	
	private void JMI_addNewActionPerformed(ActionEvent evt) {
		// Reached from "Add New Management"; addNew itself has an empty body here.
		addNew();
	}
	
	private void JMI_overNewActionPerformed(ActionEvent evt) {
		newOverwrite();
	}
	
	private void JMI_addOpenActionPerformed(ActionEvent evt) {
		// Reached from "Add Existing Management".
		addExisting();
	}
	
	private void JMI_addOpenTemplateActionPerformed(ActionEvent evt) {
		// Reached from "Add Existing Template".
		addTemplate();
	}
	
	private void JMI_overOpenActionPerformed(ActionEvent evt) {
		// Reached from "Overwrite with Existing Management" and the hidden menu's "Open...".
		existingOverwrite();
	}
	
	private void JMI_overOpenTemplateActionPerformed(ActionEvent evt) {
		templateOverwrite();
	}
	
	private void JMI_saveCurrentActionPerformed(ActionEvent evt) {
		saveCurrent();
	}
	
	private void JMI_saveCurrentAsActionPerformed(ActionEvent evt) {
		saveCurrentAs();
	}
	
	private void JMI_saveCurrentAsTempActionPerformed(ActionEvent evt) {
		saveCurrentAsTemplate();
	}
	
	private void JMI_saveAllActionPerformed(ActionEvent evt) {
		saveAll();
	}
	
	private void JMI_saveAllAsActionPerformed(ActionEvent evt) {
		saveAllAs();
	}
	
	private void JMI_saveAllAsTempActionPerformed(ActionEvent evt) {
		saveAllAsTemplate();
	}
	
	private void JMI_backConvertSingleActionPerformed(ActionEvent evt) {
		BackConvertSingleJMI_actionPerformed(evt);
	}
	
	private void JMI_backConvertRecursiveActionPerformed(ActionEvent evt) {
		BackConvertRecursiveJMI_actionPerformed(evt);
	}
	
	
	// Action Listeners for different functions
	
	public void addNew(){
		
		//Unimplemented
	}
	
	/**
	 * Hook shared by "Overwrite with New Management" and the hidden "New"; its body is empty here,
	 * so both items do nothing unless it is overridden.
	 */
	public void newOverwrite(){
		
		//Unimplemented
	}
	
	/**
	 * Hook for "Add Existing Management"; empty in this class.
	 */
	public void addExisting(){
		
		//Unimplemented
	}
	
	/**
	 * Hook for "Overwrite with Existing Management" and the hidden "Open..."; empty here.
	 */
	public void existingOverwrite(){
		
		//Unimplemented
	}
	
	public void weppOverwrite(){
		
		//Unimplemented
	}
	
	/**
	 * Hook reached from "Open WEPP Management File"; empty here.
	 */
	public void weppOverwrite_butBetter(){
		
		//Unimplemented
	}
	
	/**
	 * Hook for "Add Existing Template"; empty here.
	 */
	public void addTemplate(){
		
		//Unimplemented		
	}

    /**
     * Hook shared by "Overwrite with Existing Template", the hidden system-template item, and the
     * CRLMOD item when its setting does not check as "1".
     */
    public void templateOverwrite(){
		
		//Unimplemented
	}
	
    /**
     * Hook for "Open Copy of Local Template"; empty here.
     */
    public void localTemplateOverwrite(){
		
		//Unimplemented
	}
    
    /**
     * Hook for "Open Copy of Shared Template"; empty here.
     */
    public void sharedTemplateOverwrite(){
		
		//Unimplemented
	}
    
    /**
     * Reached only from the CRLMOD item, and only when the CRLMOD setting checks as "1" at click
     * time.
     */
    public void crlmodOverwrite(){
		
		//Unimplemented
	}

    /**
     * Hook shared by "Save Current Management" and the hidden "Save".
     */
    public void saveCurrent(){
		
		//Unimplemented
	}
    
    /**
     * Hook shared by "Save Current Management As" and the hidden "Save As...".
     */
    public void saveCurrentAs(){
    		
    		//Unimplemented
    }
    
    /**
     * Hook shared by "Save Current Management as Template" and the hidden "Save As Local
     * Template".
     */
    public void saveCurrentAsTemplate(){
		
    		//Unimplemented
    }
    
    /**
     * Hook for "Save As Shared Template"; empty here.
     */
    public void saveCurrentAsSharedTemplate(){
		
		//Unimplemented
    }
    
    /**
     * Hook for "Save All Managements"; empty here.
     */
    public void saveAll(){
    		
    		//Unimplemented
    }
    
    /**
     * Hook for "Save All Managements with Extension"; empty here.
     */
    public void saveAllAs(){
    		
    		//Unimplemented
    }
    
    /**
     * Hook for "Save All Managements as Templates"; empty here.
     */
    public void saveAllAsTemplate(){
    		
    		//Unimplemented
    }
    
	/**
	 * Hook for the Tools item "Refresh Operation/Crop Dropdown Menus".
	 */
	protected void refreshDropdowns(){
		//Unimplemented
	}
	
	/**
	 * Hook for "Select Individual Files" under "Update WEPS Management files".
	 */
	protected void UpdateFilesJMI_actionPerformed(java.awt.event.ActionEvent evt){
		//Unimplemented
	}
	
	/**
	 * Hook for "Select Directory" under "Update WEPS Management files".
	 */
	protected void UpdateWEPSJMI_actionPerformed(java.awt.event.ActionEvent evt){
		//Unimplemented
	}
	protected void InsertOperationJMI_actionPerformed(java.awt.event.ActionEvent evt){
		//Unimplemented
	}
	
	/**
	 * Public, unlike the neighboring protected hooks, so code outside the package hierarchy can
	 * call it directly as well as through the Undo Delete item.
	 */
	public void UndoDeleteJMI_ActionPerformed(java.awt.event.ActionEvent evt) {
		//Unimplemented
	}
	
	protected void BackConvertSingleJMI_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}
	
	protected void BackConvertRecursiveJMI_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}
	
	/**
	 * Hook for the directory choice of the NRCS XML to WEPS conversion.
	 */
	protected void SkelToManRec_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}
	
	/**
	 * Hook for the directory choice of the WEPS to NRCS XML conversion.
	 */
	protected void ManToSkelRec_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}
	
	protected void ManToSkelNonRec_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}
	
	/**
	 * Hook for the individual-files choice of the WEPP CRLMOD to WEPS conversion.
	 */
	protected void JSONtoMAN_selectIndividualActionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}
	
	/**
	 * Hook for the directory choice of the WEPP CRLMOD to WEPS conversion.
	 */
	protected void JSONtoMAN_recursiveActionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}
	
	/**
	 * Hook for the individual-files choice of the WEPS to NRCS XML conversion; this class always
	 * passes false for singleFileOnly.
	 */
	protected void ManToSkelJMI_actionPerformed(java.awt.event.ActionEvent evt, boolean singleFileOnly){
		//unimplemented
	}
	
	/**
	 * Hook for the individual-files choice of the WEPP CRLMOD to NRCS XML conversion; this class
	 * always passes false for singleFileOnly.
	 */
	protected void JSONtoMAN_actionPreformed(java.awt.event.ActionEvent evt, boolean singleFileOnly){
		//unimplemented
	}
	
	/**
	 * Hook for the directory choice of the WEPP CRLMOD to NRCS XML conversion.
	 */
	protected void JSONtoMAN_rec_actionPreformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}

	/**
	 * Hook for the individual-files choice of the NRCS XML to WEPS conversion; this class always
	 * passes false for singleFileOnly.
	 */
	protected void SkelToManJMI_actionPerformed(java.awt.event.ActionEvent evt, boolean singleFileOnly){
		//unimplemented
	}
	
	/**
	 * Runs on every frame resize, so an override should stay cheap.
	 */
	protected void McrewB_componentResized(java.awt.event.ComponentEvent evt){
		//unimplemented
	}
	
	protected void NewJMI_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}

	protected void OpenJMI_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}

	protected void OpenCTJMI_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}

	protected void SaveJMI_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}

	protected void SaveAsJMI_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}

	/**
	 * Single hook for leaving the editor: the Exit item, the title-bar close through doClick, and
	 * the toolbar close button all end here.
	 */
	protected void ExitJMI_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}

	/**
	 * Hook for "Column Options", whose item starts disabled.
	 */
	protected void ColumnOptionsJMI_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}

	/**
	 * Hook for "Configuration", whose item starts disabled.
	 */
	protected void ConfigurationJMI_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}

	protected void EmailJMI_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}

	/**
	 * Hook for the "Help Topics" menu item and Ctrl+H.
	 */
	protected void HelpJMI_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}

	/**
	 * Hook shared by the "About MCREW" menu item and the toolbar about button.
	 */
	protected void AboutJMI_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}

	protected void JBClose_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}

	/**
	 * Hook for the toolbar help button only.
	 */
	protected void HelpJB_actionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}
	
	protected void SaveAsTJMI_actionPerformed(java.awt.event.ActionEvent evt) {
		//unimplemented
	}

	/**
	 * Hook for "Copy Row(s)" and Ctrl+C.
	 */
	protected void CopyJMI_actionPerformed(java.awt.event.ActionEvent evt) {
		//unimplemented
	}

	/**
	 * Hook for "Cycle Forward" and Ctrl+F.
	 */
	protected void CycleFwdJMI_actionPerformed(java.awt.event.ActionEvent evt) {
		//unimplemented
	}

	/**
	 * Hook for "Insert Row" and Ctrl+I; the event carries the "Insert" command.
	 */
	protected void InsertJMI_actionPerformed(java.awt.event.ActionEvent evt) {
		//unimplemented
	}
	
	/**
	 * Hook for "Sort by Date" and Ctrl+Y; the event carries the "Ascending" command.
	 */
	protected void SortJMI_actionPerformed(java.awt.event.ActionEvent evt) {
		//unimplemented
	}

	/**
	 * Hook for "Delete Row(s)" and Ctrl+D.
	 */
	protected void DeleteJMI_actionPerformed(java.awt.event.ActionEvent evt) {
		//unimplemented
	}

	/**
	 * Hook for "Paste Row(s)" and Ctrl+V.
	 */
	protected void PasteJMI_actionPerformed(java.awt.event.ActionEvent evt) {
		//unimplemented
	}

	/**
	 * Hook for "Cut Row(s)" and Ctrl+X.
	 */
	protected void CutJMI_actionPerformed(java.awt.event.ActionEvent evt) {
		//unimplemented
	}
	
	/**
	 * Hook for "Notes" and Ctrl+M.
	 */
	protected void NotesJMI_actionPerformed(java.awt.event.ActionEvent evt) {
		//unimplemented
	}

	/**
	 * Hook for "Cycle Backward" and Ctrl+B.
	 */
	protected void CycleBwdJMI_actionPerformed(java.awt.event.ActionEvent evt) {
		//unimplemented
	}
	
	/**
	 * Hook for "Crop Interval View".
	 */
	protected void JMI_RtI_ActionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented
	}
	
	/**
	 * Hook for "WEPS Rotation View", whose item the constructor disables.
	 */
	protected void JMI_ItR_ActionPerformed(java.awt.event.ActionEvent evt){
		//unimplemented	
	}
	
	/**
	 * Hook for "Default Table View".
	 */
	protected void DefaultViewJMI_actionPerformed(java.awt.event.ActionEvent evt){
		
		//Unimplemented
	}
	
	/**
	 * Hook for "Print" and Ctrl+P.
	 */
	protected void PrintJMI_actionPerformed(java.awt.event.ActionEvent evt){
		
		//Unimplemented
	}
	
	private void JTB_autoSortActionPerformed(java.awt.event.ActionEvent evt){
		
		// Each click negates the shared static flag; the toggle's own selected state is never
		// read, so the flag tracks the click count from whatever value it held before the first
		// click.
		MCREWConfig.autosort = !MCREWConfig.autosort;
	}
	
	private void JMI_openWeppActionPerformed(ActionEvent evt) {
		// The "Open WEPP Management File" item reaches this variant, not weppOverwrite.
		weppOverwrite_butBetter();
	}

	private void JMI_openCLTActionPerformed(ActionEvent evt) {
		// Reached from "Open Copy of Local Template".
		localTemplateOverwrite();
		
	}
	private void JMI_openCrLActionPerformed(ActionEvent evt) {
		// The setting is read again at click time; when it no longer checks as "1", the click
		// falls back to the system-template hook instead of the CRLMOD one.
		if (ConfigData.checkParmValue("CD-CrLmod_man_cb", "1")){
			crlmodOverwrite();
		} else {
			templateOverwrite();
		}
		
	}

	private void JMI_openCSHTActionPerformed(ActionEvent evt) {
		// Reached from "Open Copy of Shared Template".
		sharedTemplateOverwrite();
		
	}

	private void JMI_saveAsSHTActionPerformed(ActionEvent evt) {
		// Reached from "Save As Shared Template".
		saveCurrentAsSharedTemplate();
		
	}
	
	private void JMI_RefreshDropdownsActionPerformed(ActionEvent evt) {
		refreshDropdowns();
		
	}
	
	private void JM_JSONtoSkel_selectIndividualActionPerformed(ActionEvent evt){
		// The WEPP CRLMOD to NRCS XML individual-files item passes false as singleFileOnly.
		JSONtoMAN_actionPreformed(evt, false);
	}
	
	private void JSONtoSkel_recursiveActionPerformed(ActionEvent evt){
		// The WEPP CRLMOD to NRCS XML directory item.
		JSONtoMAN_rec_actionPreformed(evt);
	}

	private void JM_JSONtoMAN_selectIndividualActionPerformed(ActionEvent evt){
		// The WEPP CRLMOD to WEPS individual-files item.
		JSONtoMAN_selectIndividualActionPerformed(evt);
	}
	
	private void JM_JSONtoMAN_recursiveActionPerformed(ActionEvent evt){
		// The WEPP CRLMOD to WEPS directory item.
		JSONtoMAN_recursiveActionPerformed(evt);
	}

	/**
	 * Public panel that the content pane layout places below the timeline; created in
	 * initComponents, so it is null before construction finishes.
	 */
	public JPanel tableContainer;
	/**
	 * Panel between the toolbar and the table, given a preferred height of 48 by the content pane
	 * layout.
	 */
	protected JPanel timelineContainer;
	/**
	 * Created and added to the toolbar in initComponents, not at declaration, so it is null until
	 * that method runs.
	 */
	protected JButton aboutButton;
	protected JButton helpButton;

}
