package usda.weru.weps.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import usda.weru.mcrew.gui.MCREWWindow_n;

/**
 * The bare forms: each case opens a form and uses it as a user would. SimPanel_n's case types into
 * its water field and follows the binding to c_water; the class sits in that form's package so it
 * can reach the form's protected members.
 */
class FormsTest {

    @Test
    void waterFieldIsBoundToConvertedValue() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            SimPanel_n panel = new SimPanel_n();
            panel.setVisible(true); // key events reach only a showing field
            assertEquals("kg/m^2", panel.JL_WaterUnit.getText());
            assertEquals("0.0", panel.JTF_Water.getText());

            panel.JTF_Water.setText("2.345");
            pressEnter(panel);
            assertEquals(2.345, panel.c_water.getDisplayValue());
            assertEquals("2.3", panel.JTF_Water.getText());

            panel.JTF_Water.setText("12.5");
            pressEnter(panel);
            assertEquals(12.5, panel.c_water.getDisplayValue());

            panel.JTF_Water.setText("abc");
            pressEnter(panel);
            assertEquals(12.5, panel.c_water.getDisplayValue());
            assertEquals("12.5", panel.JTF_Water.getText());

            panel.c_water.setDisplaySystem("US");
            assertEquals("tn/ac", panel.JL_WaterUnit.getText());
            assertEquals("55.8", panel.JTF_Water.getText());
            panel.dispose();
        });
    }

    private static void pressEnter(SimPanel_n panel) {
        panel.JTF_Water.dispatchEvent(new KeyEvent(panel.JTF_Water, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
    }

    /** The management editor with the hooks of its about, help, sort and exit items noted. */
    private static MCREWWindow_n noting(List<String> reached) {
        return new MCREWWindow_n() {
            @Override
            protected void AboutJMI_actionPerformed(ActionEvent evt) {
                reached.add("about");
            }

            @Override
            protected void HelpJMI_actionPerformed(ActionEvent evt) {
                reached.add("help");
            }

            @Override
            protected void SortJMI_actionPerformed(ActionEvent evt) {
                reached.add("sort");
            }

            @Override
            protected void ExitJMI_actionPerformed(ActionEvent evt) {
                reached.add("exit");
            }

            {
                aboutButton.doClick();
            }
        };
    }

    @Test
    void mcrewAboutButtonShowsAbout() throws Exception {
        List<String> reached = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> noting(reached).dispose());
        assertEquals(List.of("about"), reached);
    }

    @Test
    void mcrewSortShortcutSortsAndCtrlEExits() throws Exception {
        List<String> reached = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            MCREWWindow_n window = noting(reached);
            window.setVisible(true); // menu shortcuts act only in a showing window
            reached.clear();
            press(window.getRootPane(), window.JMI_sort.getAccelerator());
            press(window.getRootPane(), KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK));
            window.dispose();
        });
        assertEquals(List.of("sort", "exit"), reached);
    }

    private static void press(JComponent target, KeyStroke key) {
        target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                key.getModifiers(), key.getKeyCode(), KeyEvent.CHAR_UNDEFINED));
    }
}
