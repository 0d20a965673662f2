package usda.weru.util.filechooser.gui.renderers;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;

/**
 * Shows each File with its system name and icon, indented 8 pixels per level of depth. The panel
 * is the cell, and the label inside it is moved sideways to make the indent.
 */
public class FileChooserListRenderer extends JPanel implements ListCellRenderer
{
  private JLabel 	  c_label;
  private FileSystemView c_fsv;

  /**
   * Sets up the label used to show each file.
   */
  public FileChooserListRenderer()
  {
    super();
    c_fsv = FileSystemView.getFileSystemView(); 
    c_label = new JLabel(); 
    // With no layout manager, the label keeps the location set for each cell, so the indent is not
    // undone by a layout pass.
    setLayout(null);
    // The label is made much wider than the cell so long names are not cut short by the label. The
    // panel clips whatever does not fit.
    c_label.setSize(new Dimension(1000, 20));
    c_label.setVerticalTextPosition(SwingConstants.TOP);
    add(c_label);
    this.setPreferredSize(new Dimension(500, 18));
  }
  
  /* (non-Javadoc)
   * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
   */
  public Component getListCellRendererComponent(
		  JList list,
		  Object value,            // value to display
		  int index,               // cell index
		  boolean isSelected,      // is the cell selected
		  boolean cellHasFocus)    // the list and the cell have the focus
  {
    // Index -1 is the closed display area of a combo box, which is drawn transparent. List rows
    // are opaque so their background shows.
    setOpaque(index != -1);
    if(isSelected)
    {
      	c_label.setBackground(UIManager.getColor("List.selectionBackground"));
    	c_label.setForeground(UIManager.getColor("List.selectionForeground"));
      	this.setBackground(UIManager.getColor("List.selectionBackground"));
    	this.setForeground(UIManager.getColor("List.selectionForeground"));
    }
    else
    {
    	c_label.setBackground(UIManager.getColor("List.background"));
        c_label.setForeground(UIManager.getColor("List.foreground"));
    	this.setBackground(UIManager.getColor("List.background"));
        this.setForeground(UIManager.getColor("List.foreground"));
    }
    // indent the entry by its depth in the file system
    int count = 0;
    if(value instanceof File){
      File f = (File) value;
      // The loop runs at least once, so count is at least 1. For example, a chain f → parent →
      // null gives count 2 and an x offset of 16.
      do{
        f = c_fsv.getParentDirectory(f);
        count++;
      } while ( f != null);
      // The closed combo box shows the entry flush left, with no indent.
      if (index == -1){
        count = 0;
        c_label.setOpaque(false);
      }
      c_label.setText(c_fsv.getSystemDisplayName((File) value));
      c_label.setIcon(c_fsv.getSystemIcon((File) value));
      c_label.setFont(UIManager.getFont("List.font"));
      c_label.setLocation(count*8, 0);
    } else {
      // Any other value, such as null for a combo box with no selection, is shown as plain text.
      c_label.setText(value == null ? "" : value.toString());
      c_label.setIcon(null);
      c_label.setLocation(0, 0);
    }
    // The same panel is returned for every cell, so each call must set every property it relies
    // on.
    return this;
  }
}
