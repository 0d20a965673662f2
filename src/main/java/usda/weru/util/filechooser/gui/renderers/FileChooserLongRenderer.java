package usda.weru.util.filechooser.gui.renderers;

import java.text.NumberFormat;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a size in bytes, right aligned, as whole kilobytes rounded up ("1 KB" for 1 to 1024 bytes).
 */
public class FileChooserLongRenderer extends DefaultTableCellRenderer {
  private NumberFormat c_format = NumberFormat.getIntegerInstance();

  public FileChooserLongRenderer() {
    setHorizontalAlignment(SwingConstants.RIGHT);
  }

  protected void setValue(Object value) {
    if (value instanceof Long) {
      long bytes = (Long) value;
      // Adding 1023 before the integer division rounds up: 0 bytes gives 0 KB, 1 and 1024 bytes
      // give 1 KB, 1025 bytes gives 2 KB.
      setText(c_format.format((bytes + 1023) / 1024) + " KB");
    } else {
      setText("");
    }
  }
}
