/*
 * A filter that matches every file, shown in choosers as the all-files choice.
 */
package usda.weru.util.filechooser.filetype;

import java.io.File;

public class AllFileType implements FileType {

	private String c_fileType = "All Files (*.*)";
	
	public boolean matches(File file) {
		return true;
	}

	public String toString() {
		return c_fileType;
	}
	
}
