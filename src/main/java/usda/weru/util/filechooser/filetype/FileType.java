/*
 * A chooser file filter: a Glazed Lists matcher over File objects that also carries a display
 * label.
 */
package usda.weru.util.filechooser.filetype;

import ca.odell.glazedlists.matchers.Matcher;

import java.io.File;

public interface FileType extends Matcher<File> {
	public String toString();
	public boolean matches(File element);
}
