package usda.weru.util;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.ParsePosition;

import javax.swing.JTextField;

/**
 * A text field for a number. The bound property {@code value} holds the number; the text shows it
 * in the view format, and in the edit format while the field has the focus. Typed text becomes the
 * value when Enter is pressed or the field loses the focus, before the field's own listeners hear
 * of it; text that is no number gives the last value back.
 */
public class WepsTextField extends JTextField {

    private static final long serialVersionUID = 1L;

    private DecimalFormat c_format;
    private DecimalFormat c_formatEdit;
    private Double c_value;
    /**
     * The text this field last wrote. commit compares typed text with it, so that text left as
     * shown is never parsed back and the held value keeps its full precision.
     */
    private String c_shown = "";

    /**
     * Creates an empty field.
     */
    public WepsTextField() {
        super();
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                // Switches the text to the edit format, since the field now has the focus.
                showValue();
            }

            @Override
            public void focusLost(FocusEvent evt) {
                // Commit runs before showValue, which would otherwise overwrite the typed text
                // with the old value.
                commit();
                showValue();
            }
        });
        // JTextField fires no action on Enter unless it has an ActionListener, so Enter commits here
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // When fireActionPerformed also commits on the same Enter, the second commit
                    // finds the text equal to c_shown and does nothing.
                    commit();
                }
            }
        });
    }

    /**
     * @param pattern the {@link DecimalFormat} pattern of the number while the field is not edited,
     * for example "#0.0"
     */
    public void setFormat(String pattern) {
        c_format = new DecimalFormat(pattern);
        showValue();
    }

    /**
     * @param pattern the {@link DecimalFormat} pattern of the number while the field has the focus
     */
    public void setFormatEdit(String pattern) {
        c_formatEdit = new DecimalFormat(pattern);
        showValue();
    }

    /**
     * @return the number, or null when the field is empty
     */
    public Double getValue() {
        return c_value;
    }

    /**
     * Sets the number and shows it.
     * @param value the number, or null to empty the field
     */
    public void setValue(Double value) {
        Double old = c_value;
        c_value = value;
        showValue();
        // Fired after the text shows the new value; no event is fired when old and new values are
        // equal.
        firePropertyChange("value", old, value);
    }

    @Override
    protected void fireActionPerformed() {
        // Commit runs before the listeners so that getValue already gives them the typed number.
        commit();
        super.fireActionPerformed();
    }

    private void commit() {
        String text = getText().trim();
        // Unchanged text is not parsed again. 1.2345 shown as "1.2" stays 1.2345 rather than
        // turning into 1.2.
        if (text.equals(c_shown.trim())) {
            return;
        }
        // Emptying the field clears the value.
        if (text.isEmpty()) {
            setValue(null);
            return;
        }
        ParsePosition position = new ParsePosition(0);
        // Parsed with the edit format, or with a default DecimalFormat for the current locale when
        // none is set.
        Number number = (c_formatEdit != null ? c_formatEdit : new DecimalFormat()).parse(text, position);
        // The whole text must parse: "12abc" yields 12 with text left over, so the last value is
        // shown again.
        if (number == null || position.getIndex() < text.length()) {
            showValue();
        } else {
            setValue(number.doubleValue());
        }
    }

    private void showValue() {
        // Without an edit format the view format is used while editing too; with neither,
        // Double.toString is used.
        DecimalFormat format = hasFocus() && c_formatEdit != null ? c_formatEdit : c_format;
        if (c_value == null) {
            c_shown = "";
        } else {
            c_shown = format != null ? format.format(c_value) : c_value.toString();
        }
        setText(c_shown);
    }
}
