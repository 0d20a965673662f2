package usda.weru.util.filechooser.gui.renderers;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a Date table cell as a short date and time in the default locale.
 */
public class FileChooserDateRenderer extends DefaultTableCellRenderer {
  private DateFormat c_format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

  protected void setValue(Object value) {
    // Null or any value that is not a Date shows as an empty cell, never as its toString text.
    setText(value instanceof Date ? c_format.format((Date) value) : "");
  }
}
