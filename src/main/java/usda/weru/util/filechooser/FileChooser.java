/*
 * A file chooser window that browses folders and hands back one chosen file, project folder or run
 * folder through getSelectedFile once the window closes. Buttons and combos mostly write one of
 * three properties (current folder, view, filter) into c_propertyDB, and PropertyChanged applies
 * each change. setFolder loads a folder's entries on a background thread into c_files. A filter
 * list narrows c_files by the chosen FileType, and two sorted lists feed it to a detail table and
 * a plain list. Typed characters build a prefix that selects the first matching entry, and the
 * style decides whether a chosen directory is opened or returned and whether a named file must not
 * exist yet.
 */
package usda.weru.util.filechooser;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.FilterList;
import ca.odell.glazedlists.SortedList;
import ca.odell.glazedlists.swing.EventListModel;
import ca.odell.glazedlists.swing.EventTableModel;
import ca.odell.glazedlists.swing.TableComparatorChooser;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.KeyEventPostProcessor;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileSystemView;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

import usda.weru.util.filechooser.filetype.FileType;
import usda.weru.util.filechooser.gui.FileChooserTableFormat;
import usda.weru.util.filechooser.gui.FileChooser_n;
import usda.weru.util.filechooser.gui.FileListPanel;
import usda.weru.util.filechooser.gui.FileTablePanel;
import usda.weru.util.filechooser.gui.renderers.FileChooserDateRenderer;
import usda.weru.util.filechooser.gui.renderers.FileChooserFileRenderer;
import usda.weru.util.filechooser.gui.renderers.FileChooserListRenderer;
import usda.weru.util.filechooser.gui.renderers.FileChooserLongRenderer;
import usda.weru.util.propertydb.PropertyDB;
import usda.weru.util.propertydb.PropertyDBListener;

/**
 * Listens to its own property store, post-processes every key event the focus manager dispatches
 * while it is registered, and takes mouse clicks from both the file table and the file list.
 */
public class FileChooser extends FileChooser_n implements PropertyDBListener, KeyEventPostProcessor, MouseListener {
  /**
   * Open styles are 0 to 2 and save styles 3 to 5; setSelectedFile and postProcessKeyEvent test
   * c_style >= STYLE_SAVE, and configure maps anything outside 0 to 5 to STYLE_OPEN, so the
   * numbers must keep this order.
   */
  public static int STYLE_OPEN = 0;
  public static int STYLE_OPEN_PROJECT = 1;
  public static int STYLE_OPEN_RUN = 2;
  public static int STYLE_SAVE = 3;
  public static int STYLE_SAVE_PROJECT = 4;
  public static int STYLE_SAVE_RUN = 5;

  private PropertyDB c_propertyDB;
  /**
   * Entries of the current folder, filled by the loader thread; every write and the key search
   * take its read-write lock because the loader runs beside the event thread.
   */
  private BasicEventList<File> c_files;
  private FilterList<File> c_filterFiles;
  private SortedList<File> c_tableFiles;
  private SortedList<File> c_listFiles;
  private EventTableModel c_tableModel;
  private EventListModel c_listModel;
  
  private FileTablePanel c_fileTable;
  private FileListPanel c_fileList;
  private TableComparatorChooser c_tcc;

  private DefaultComboBoxModel c_locationModel;
  private FileSystemView c_fileSystemView;

  /**
   * Last applied view, folder and filter; PropertyChanged compares against these, so writing an
   * unchanged value does nothing.
   */
  private String c_fileView;
  private File c_currentFolder;
  private String c_fileFilter;
  /**
   * Keyed by each FileType's toString text, which is also the text stored as the filter property;
   * a second type with the same text replaces the first in the map.
   */
  private HashMap<String, FileType> c_availableFileFilters;
  private int c_style;

  /**
   * Typed prefix for the type-ahead search; the timer clears it one second after the last key.
   */
  private String c_keyEventString;
  private Timer c_keyEventTimer;

  /**
   * Set only when setSelectedFile accepts a choice, so a dialog closed any other way returns null.
   */
  private File c_selectedFile;

  private final String C_PROP_CURRENTFOLDER = "currentFolder";
  private final String C_PROP_FILEVIEW = "fileView";
  private final String C_PROP_FILEFILTER = "fileFilter";

  private FileChooser() {
    c_propertyDB = new PropertyDB();
    c_fileSystemView = FileSystemView.getFileSystemView();
  }

  public FileChooser(Frame owner, boolean modal) {
    super(owner, modal);
    try {
      // Sets the look and feel for the whole process; the panels, renderers and models built below
      // are created under it.
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    } catch (UnsupportedLookAndFeelException e) {
      e.printStackTrace();
    } catch (InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }

    c_propertyDB = new PropertyDB();
    c_fileSystemView = FileSystemView.getFileSystemView();

    g_openButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setSelectedFile();
      }
    });

    g_cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        c_keyEventTimer.cancel();
        c_keyEventTimer.purge();
        dispose();
      }
    });

    g_newFolder.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        createFolder();
      }
    });

    g_upFolder.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Up does nothing while the home directory is shown; from any other folder it moves to the
        // parent.
        if (c_fileSystemView.getHomeDirectory().equals(c_currentFolder)) {
          return;
        }
        File nFolder = c_fileSystemView.getParentDirectory(c_currentFolder);
        c_propertyDB.setProperty(C_PROP_CURRENTFOLDER, nFolder);
      }
    });

    g_fileView.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        c_propertyDB.setProperty(C_PROP_FILEVIEW, (String) g_fileView.getSelectedItem());
      }
    });

    g_location.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (c_locationModel.getSize() > 0) {
          c_propertyDB.setProperty(C_PROP_CURRENTFOLDER, (File) g_location.getSelectedItem());
        }
      }
    });

    g_home.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        c_propertyDB.setProperty(C_PROP_CURRENTFOLDER, c_fileSystemView.getHomeDirectory());
      }
    });

    g_fileType.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // An index of -1 means nothing is selected, as while the combo is still empty, and is
        // skipped.
        if (g_fileType.getSelectedIndex() >= 0) {
          c_propertyDB.setProperty(C_PROP_FILEFILTER, g_fileType.getSelectedItem().toString());
        }
      }
    });

    c_files = new BasicEventList<File>();
    c_filterFiles = new FilterList<File>(c_files);
    // floppy drives first, then directories, then other files
    c_tableFiles = new SortedList<File>(c_filterFiles,
        new Comparator<File>() {
	public int compare(File file1, File file2) {
	  // Example: a floppy drive sorts before a folder even if its name comes later; when both or
	  // neither are floppies, the folder rule below decides.
	  if (c_fileSystemView.isFloppyDrive(file1) && !c_fileSystemView.isFloppyDrive(file2)) {
	    return -1;
	  } else if (c_fileSystemView.isFloppyDrive(file2) && !c_fileSystemView.isFloppyDrive(file1)) {
	    return 1;
	  }
	  // Example: folder "zeta" against file "alpha.txt" returns -1, so folders come before files
	  // whatever their names.
	  if (file1.isDirectory()) {
	    if (file2.isDirectory()) {
	      // both files are directories so compare file names
	      return file1.compareTo(file2);
	    } else {
	      return -1;
	    }
	  } else {
	    if (file2.isDirectory()) {
	      return 1;
	    } else {
	      // both files are not directories so compare file names
	      return file1.compareTo(file2);
	    }
	  }
	}
      });
    // Same folders-first, then by-name order, without the floppy rule, for the list view.
    c_listFiles = new SortedList<File>(c_filterFiles, new Comparator<File>() {
      public int compare(File file1, File file2) {
	if (file1.isDirectory()) {
	  if (file2.isDirectory()) {
	    // both files are directories so compare file names
	    return file1.compareTo(file2);
	  } else {
	    return -1;
	  }
	} else {
	  if (file2.isDirectory()) {
	    return 1;
	  } else {
	    // both files are not directories so compare file names
	    return file1.compareTo(file2);
	  }
	}
      }
    });
    c_availableFileFilters = new HashMap<String,FileType>();

    // Both views read c_filterFiles through their own sorted lists, so a loaded file or a filter
    // change shows in both.
    c_tableModel = new EventTableModel(c_tableFiles, new FileChooserTableFormat());
    c_listModel = new EventListModel(c_listFiles);

    c_fileTable = new FileTablePanel();
    c_fileTable.getTable().setModel(c_tableModel);
    c_fileTable.getTable().setDefaultRenderer(File.class, new FileChooserFileRenderer());
    c_fileTable.getTable().setDefaultRenderer(Date.class, new FileChooserDateRenderer());
    c_fileTable.getTable().setDefaultRenderer(Long.class, new FileChooserLongRenderer());
    // Clicking a header re-sorts c_tableFiles itself, so a table row index is also an index into
    // c_tableFiles; setSelectedRow relies on this.
    c_tcc = new TableComparatorChooser(c_fileTable.getTable(), c_tableFiles, false);
    c_fileTable.getTable().addMouseListener(this);

    c_fileList = new FileListPanel();
    c_fileList.getList().setModel(c_listModel);
    c_fileList.getList().setCellRenderer(new FileChooserFileRenderer());
    c_fileList.getList().addMouseListener(this);

    c_locationModel = new DefaultComboBoxModel();
    g_location.setModel(c_locationModel);
    g_location.setRenderer(new FileChooserListRenderer());

    // The listener is added before the first property is set, so the "Detail" view below passes
    // through PropertyChanged and is built by setView.
    c_propertyDB.addListener(this);
 
    c_propertyDB.setProperty(C_PROP_FILEVIEW, "Detail");

    c_keyEventString = "";
    c_keyEventTimer = new Timer();

    // The focus manager is global, so this sees key events from every window until dispose removes
    // it.
    KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventPostProcessor(this);
  }

  /**
   * Reads the changed property back from the store and applies it only when it differs from the
   * last applied value; for the folder, a value setFolder refuses is written back as the old
   * folder.
   */
  public void PropertyChanged(final String propertyName, PropertyDB propertyDB) {
    if (propertyName.equals(C_PROP_CURRENTFOLDER)) {
      File nFolder = (File) c_propertyDB.getProperty(C_PROP_CURRENTFOLDER);
      // setFolder refuses while an earlier load is running; the old folder written back equals
      // c_currentFolder, so that second change stops here.
      if (nFolder.equals(c_currentFolder) == false) {
	if (setFolder(nFolder)) {
	  c_currentFolder = nFolder;
	} else {
	  c_propertyDB.setProperty(C_PROP_CURRENTFOLDER, c_currentFolder);
	}
      }

    } else if (propertyName.equals(C_PROP_FILEVIEW)) {
      String nView = (String) c_propertyDB.getProperty(C_PROP_FILEVIEW);
      if (nView.equals(c_fileView) == false) {
	setView(nView);
	c_fileView = nView;
      }

    } else if (propertyName.equals(C_PROP_FILEFILTER)) {
      String nFilter = (String) c_propertyDB.getProperty(C_PROP_FILEFILTER);
      if (nFilter.equals(c_fileFilter) == false) {
        c_filterFiles.setMatcher(c_availableFileFilters.get(nFilter));
	c_fileFilter = nFilter;
      }
    }
  }

  public void dispose() {
    super.dispose();
    // The key post-processor and the typeahead timer are released with the dialog.
    KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventPostProcessor(this);
    c_keyEventTimer.cancel();
    // The sorted and filter lists are disposed before the source list is dropped.
    c_tableFiles.dispose();
    c_listFiles.dispose();
    c_filterFiles.dispose();
    c_files = null;
  }

  private boolean c_keyPressed = false;
  private Thread c_fileLoader;

  /**
   * Returns true to consume a handled typed character so it is not processed further; any other
   * key returns false.
   */
  public boolean postProcessKeyEvent(KeyEvent e) {
    switch (e.getKeyCode()) {
    // KEY_TYPED events carry VK_UNDEFINED as their key code, with the character in getKeyChar.
    case KeyEvent.VK_UNDEFINED:
      // process keys based upon key character
      if (e.getKeyChar() == '\n') {
        setSelectedFile();
        g_fileName.setText("");
        return true;
      } else if ((e.getKeyChar() > 32) && (e.getKeyChar() < 127)) {
        // A cancelled Timer accepts no more tasks, so a new one is made below for each key.
        c_keyEventTimer.cancel();
        c_keyEventTimer.purge();
        char keyChar = e.getKeyChar();
        c_keyEventString += keyChar;
        // Example: field "re", prefix "rep" gives the field "rep"; field "x", prefix "rep" keeps
        // "x", and the search then uses "x".
        if (g_fileName.getText().equals("") || c_keyEventString.startsWith(g_fileName.getText())) {
          g_fileName.setText(c_keyEventString);
        }
        // In the save styles the typed name is the file to save, so a row it does not match is
        // left unselected.
        if (c_style >= FileChooser.STYLE_SAVE) {
          c_fileTable.getTable().clearSelection();
          c_fileList.getList().clearSelection();
        }
        // Searches the files the filter shows, in load order, not display order, and selects the
        // first match, ignoring case; the loader may still be adding files.
        c_files.getReadWriteLock().readLock().lock();
        for (File file : c_filterFiles) {
          if (file.getName().toLowerCase().startsWith(g_fileName.getText().toLowerCase())) {
            setSelectedRow(file);
            break;
          } else if (g_fileName.getText().equals("") && file.getName().toLowerCase().startsWith(c_keyEventString.toLowerCase())) {
            setSelectedRow(file);
            break;
          }
        }
        c_files.getReadWriteLock().readLock().unlock();
        g_fileName.requestFocus();
        // typed prefix is cleared after one second without input
        c_keyEventTimer = new Timer();
        c_keyEventTimer.schedule(new TimerTask() {
          public void run() {
            c_keyEventString = "";
          }
        }, 1000);
        return true;
      }
      break;

    default:
    }
    return false;
  }

  public void mouseClicked(MouseEvent e) {
    // A double click on a row in either view acts like the Open/Save button.
    if (e.getClickCount() == 2) {
      setSelectedFile();
    }
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
  }

  public void mouseReleased(MouseEvent e) {
  }

  /**
   * The table needs the file's index in c_tableFiles, its display order. The list finds the file
   * itself and scrolls to it (the true argument).
   */
  private void setSelectedRow(File file) {
    if (c_fileView.equals("Detail")) {
      c_fileTable.getTable().setRowSelectionInterval(c_tableFiles.indexOf(file), c_tableFiles.indexOf(file));
    } else if (c_fileView.equals("List")) {
      c_fileList.getList().setSelectedValue(file, true);
    }
  }

  /**
   * Takes the selected row of the shown view, or in the save styles a typed name, and either opens
   * it as a folder or accepts it and closes.
   */
  private void setSelectedFile() {
    File file = null;
    if (c_fileView.equals("Detail")) {
      int ndxSelectedFile = c_fileTable.getTable().getSelectedRow();
      if (ndxSelectedFile >= 0) {
        // Column 0 of the row is read as the File entry.
        file = (File) c_fileTable.getTable().getValueAt(ndxSelectedFile, 0);
      }
    } else if (c_fileView.equals("List")) {
      file = (File) c_fileList.getList().getSelectedValue();
    }
    // In the save styles a typed name that selects no row names a file in the current folder.
    if (file == null && c_style >= FileChooser.STYLE_SAVE && g_fileName.getText().length() > 0) {
      file = new File(c_currentFolder, g_fileName.getText());
    }
    if (file != null) {
      // In the project and run styles, directories ending in "wpj" or "wjr" are returned as the
      // selection; any other directory is opened. A file is returned in the open and save styles;
      // the project and run save styles return only a name that is not taken yet.
      if (file.isDirectory()) {
        // Example: in STYLE_OPEN_PROJECT, folder "farm.wpj" is returned and folder "data" is
        // opened; the test is on the name's last three characters, so "mywpj" also matches.
        if ((c_style == FileChooser.STYLE_OPEN_PROJECT || c_style == FileChooser.STYLE_SAVE_PROJECT) && file.getName().endsWith("wpj")) {
    	  c_selectedFile = file;
    	  dispose();
        } else if ((c_style == FileChooser.STYLE_OPEN_RUN || c_style == FileChooser.STYLE_SAVE_RUN) && file.getName().endsWith("wjr")) {
    	  c_selectedFile = file;
    	  dispose();
        } else {
          setCurrentFolder(file);
        }
      } else if (c_style == FileChooser.STYLE_OPEN || c_style == FileChooser.STYLE_SAVE
          || (c_style > FileChooser.STYLE_SAVE && !file.exists())) {
	c_selectedFile = file;
	dispose();
      }
    }
  }

  /**
   * Starts loading nFolder and rebuilds the location combo; returns false, changing nothing, only
   * while an earlier loader thread is still alive.
   */
  private boolean setFolder(File nFolder) {
    if (c_fileLoader != null && c_fileLoader.isAlive()) {
      return false;
    }
    // With useFileHiding false, hidden entries are listed too.
    final File[] m_fileList = c_fileSystemView.getFiles(nFolder, false);
    c_files.clear();

    // The range of g_location runs from 0 to the entry count, and the loader raises its value once
    // per file.
    g_location.setMinimum(0);
    g_location.setMaximum(m_fileList.length);
    g_location.setValue(0);

    c_fileLoader = new Thread("File Loader") {
      public void run() {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        int nFiles = 0;
        for (File file : m_fileList) {
          // The lock is taken per file, so the key search and createFolder can run between adds.
          c_files.getReadWriteLock().writeLock().lock();
          c_files.add(file);
          c_files.getReadWriteLock().writeLock().unlock();
          nFiles++;
          g_location.setValue(nFiles);
        }
        setCursor(Cursor.getDefaultCursor());
      }
    };
    c_fileLoader.start();

    // Set here as well as in PropertyChanged, so the location list built below already uses the
    // new folder.
    this.c_currentFolder = nFolder;

    c_locationModel.removeAllElements();
    File location = this.c_currentFolder;
    // Each parent is inserted at index 0, so the outermost folder ends first and the current
    // folder last.
    do {
      c_locationModel.insertElementAt(location, 0);
      location = c_fileSystemView.getParentDirectory(location);
    } while (location != null);
    // Subfolders of the home directory follow the path, skipping any already in it.
    for (File mnfolder :c_fileSystemView.getFiles(c_fileSystemView.getHomeDirectory(), false)) {
      if (mnfolder.isDirectory() && c_locationModel.getIndexOf(mnfolder) < 0) {
	c_locationModel.addElement(mnfolder);
      }
    }
    // An action this fires on g_location writes the same folder back, which PropertyChanged
    // ignores.
    c_locationModel.setSelectedItem(this.c_currentFolder);

    return true;
  }

  /**
   * Only "Detail" and "List" add a panel; any other name leaves g_filePanel empty. validate and
   * repaint are needed after swapping children.
   */
  private void setView(String view) {
    g_filePanel.removeAll();
    if (view.equals("Detail")) {
      g_filePanel.add(c_fileTable);
    } else if (view.equals("List")) {
      g_filePanel.add(c_fileList);
    }
    g_filePanel.validate();
    g_filePanel.repaint();
  }

  private void createFolder() {
    int nFolder = 0;
    File file;
    boolean created;
    do {
      // Tries "New Folder", then "New Folder1", "New Folder2" and so on until mkdir succeeds, or
      // fails on a name that is free (the folder is missing or cannot be written).
      file = new File(c_currentFolder, "New Folder" + ((nFolder == 0) ? "" : nFolder));
      // Example: with "New Folder" and "New Folder1" present, mkdir fails twice and "New Folder2"
      // is created.
      created = file.mkdir();
      nFolder++;
    } while (!created && file.exists());
    // The new folder is added straight to the event list instead of reloading the folder; the
    // loader may still be adding files.
    if (created) {
      c_files.getReadWriteLock().writeLock().lock();
      c_files.add(file);
      c_files.getReadWriteLock().writeLock().unlock();
    }
  }

  /**
   * Queued on the event thread, so the change runs after the current event; setSelectedFile calls
   * this from inside a click or key handler.
   */
  public void setCurrentFolder(final File newFolder) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        c_propertyDB.setProperty(C_PROP_CURRENTFOLDER, newFolder);
      }
    });
  }

  /**
   * Each call adds to the combo; the filter is then set to item 0, the first type ever added, not
   * to the types just passed.
   */
  public void setFilterFileTypes(FileType... fileTypes) {
  	for (FileType fileType : fileTypes) {
      g_fileType.addItem(fileType);
      c_availableFileFilters.put(fileType.toString(), fileType);
  	}

    c_propertyDB.setProperty(C_PROP_FILEFILTER, g_fileType.getItemAt(0).toString());
  }

  public void setFilterTypes(String... classnames) {
	for (String classname : classnames) {
	  try {
        // Each class name is loaded and built through its no-argument constructor; a name that
        // cannot be loaded or built is printed and skipped.
        FileType fileType = (FileType) Class.forName(classname).newInstance();
        g_fileType.addItem(fileType);
        c_availableFileFilters.put(fileType.toString(), fileType);
	  } catch (ClassNotFoundException e) {
	    e.printStackTrace();
	  } catch (InstantiationException e) {
		e.printStackTrace();
	  } catch (IllegalAccessException e) {
		e.printStackTrace();
	  }
	}

    c_propertyDB.setProperty(C_PROP_FILEFILTER, g_fileType.getItemAt(0).toString());
  }

  /**
   * The style is stored as given; only 0 to 5 change the button text, and other values keep the
   * previous label.
   */
  public void setFileChooserStyle(int style) {
    c_style = style;
    switch (c_style) {
    case 0:
    case 1:
    case 2:
      this.g_openButton.setText("Open");
      break;
    case 3:
    case 4:
    case 5:
      this.g_openButton.setText("Save");
      break;
    }
  }

  public File getSelectedFile() {
    return c_selectedFile;
  }
  
  /**
   * Reads an XML file whose root may hold a "style" number, any number of "filter" class names and
   * a "currentFolder" path; a missing file gives open style, the all-files type and the home
   * folder.
   */
  public void configure(File configFile) {
    try {
      if (configFile.exists()) {
      Document doc = new SAXBuilder().build(configFile);
      Element root = doc.getRootElement();
      setFileChooserStyle(root.getChild("style"));
      setFilterFileTypes(root.getChildren("filter"));
      setCurrentFolder(root.getChild("currentFolder"));
      } else {
      setFileChooserStyle(STYLE_OPEN);
      setFilterTypes("usda.weru.util.filechooser.filetype.AllFileType");
      setCurrentFolder(FileSystemView.getFileSystemView().getHomeDirectory());
      }
    } catch (IOException | JDOMException e) {
      e.printStackTrace();
      // A config file that cannot be read or parsed falls back to the same defaults.
      setFileChooserStyle(STYLE_OPEN);
      setFilterTypes("usda.weru.util.filechooser.filetype.AllFileType");
      setCurrentFolder(FileSystemView.getFileSystemView().getHomeDirectory());
    }
  }

  /**
   * A missing element means the home directory; otherwise the trimmed text is the folder path.
   */
  private void setCurrentFolder(Element element) {
    if (element == null) {
      setCurrentFolder(c_fileSystemView.getHomeDirectory());
    } else {
      setCurrentFolder(new File(element.getTextTrim()));
    }
  }

  /**
   * Each element is handled as one class name, so the filters load in document order and the first
   * one becomes the active filter.
   */
  private void setFilterFileTypes(List list) {
    ListIterator iterator = list.listIterator();
    while (iterator.hasNext()) {
      setFilterTypes(((Element) iterator.next()).getTextNormalize());
    }
  }

  /**
   * Example: "4" gives STYLE_SAVE_PROJECT; "9" or "-1" gives STYLE_OPEN; a missing element gives
   * STYLE_OPEN.
   */
  private void setFileChooserStyle(Element element) {
    int style = STYLE_OPEN;
    if (element != null) {
      style = Integer.parseInt(element.getTextNormalize());
      if (style < 0 || style > 5) {
        style = STYLE_OPEN;
      }
    }
    setFileChooserStyle(style);
  }

  /**
   * Builds a chooser with no owner, configures it from cfg/FileChooserTest.xml relative to the
   * working directory and shows it.
   */
  public static void main(String[] args) {
    FileChooser fileLauncher = new FileChooser(null, true);
    fileLauncher.configure(new File("cfg", "FileChooserTest.xml"));
    fileLauncher.setVisible(true);
    fileLauncher.getSelectedFile();
    System.exit(0);
  }
}
