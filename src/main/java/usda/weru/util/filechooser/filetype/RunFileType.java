/*
 * A filter that accepts any directory, whatever its name, and rejects plain files; its label names
 * run folders.
 */
package usda.weru.util.filechooser.filetype;

import java.io.File;

public class RunFileType implements FileType {

	private String c_fileType = "Run Folders (*.wjr)";
	
	public boolean matches(File file) {
		if (file.isDirectory()) {
			return true;
		}
		return false;
	}

	public String toString() {
		return c_fileType;
	}
}
