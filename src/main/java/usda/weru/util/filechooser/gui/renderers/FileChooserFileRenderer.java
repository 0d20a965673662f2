/*
 * Renders File values in tables and in lists. Each entry point first lets a stock Swing renderer
 * set colors, border and default text, then the shared show step swaps in the system display name
 * and icon. Tables reuse this object as the label, while lists get the separate list renderer
 * field.
 */
package usda.weru.util.filechooser.gui.renderers;

import java.awt.Component;
import java.io.File;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a File with its system icon and display name, both as a table cell and as a list cell.
 */
public class FileChooserFileRenderer extends DefaultTableCellRenderer implements ListCellRenderer {
  private FileSystemView c_fsv = FileSystemView.getFileSystemView();
  private DefaultListCellRenderer c_listRenderer = new DefaultListCellRenderer();

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
      boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    show(this, value);
    return this;
  }

  public Component getListCellRendererComponent(JList list, Object value, int index,
      boolean isSelected, boolean cellHasFocus) {
    c_listRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    show(c_listRenderer, value);
    return c_listRenderer;
  }

  private void show(JLabel label, Object value) {
    if (value instanceof File) {
      File file = (File) value;
      label.setText(c_fsv.getSystemDisplayName(file));
      label.setIcon(c_fsv.getSystemIcon(file));
    } else {
      // Clears any icon that a reused label kept from an earlier File row; the text stays as the
      // stock renderer set it from the value.
      label.setIcon(null);
    }
  }
}
