import java.awt.event.ActionEvent;

import usda.weru.mcrew.gui.ArrayEditor_n;

/**
 * Opens the forms that have no start of their own. Run after the build from the repository root:
 * java -cp 'target/classes:target/lib/*' examples/FormsExample.java
 */
public class FormsExample {

    public static void main(String[] args) {
        // The array editor is an undecorated popup; its hooks are empty, so Ok and Cancel close it here.
        ArrayEditor_n arrayEditor = new ArrayEditor_n() {
            @Override
            protected void okButtonActionPerformed(ActionEvent evt) {
                dispose();
            }

            @Override
            protected void cancelButtonActionPerformed(ActionEvent evt) {
                dispose();
            }
        };
        arrayEditor.setSize(160, 200);
        arrayEditor.setLocationRelativeTo(null);
        arrayEditor.setVisible(true);
    }
}
