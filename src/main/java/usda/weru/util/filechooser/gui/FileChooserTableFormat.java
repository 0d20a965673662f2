/*
 * Describes a four-column Glazed Lists table over File rows: the file itself, its system type
 * description, its length and its last-modified time. Each method picks its answer for a column
 * index with its own switch, so the four switches must agree. getColumnValue boxes the length as
 * Long and the time as Date, which keeps each cell in step with the class and comparator declared
 * for that column.
 */
package usda.weru.util.filechooser.gui;

import ca.odell.glazedlists.gui.AdvancedTableFormat;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

import javax.swing.filechooser.FileSystemView;

public class FileChooserTableFormat implements AdvancedTableFormat {

	/**
	 * Must equal the number of cases handled in each switch below.
	 */
	private int COLUMN_COUNT = 4;
	private FileSystemView c_fsv = FileSystemView.getFileSystemView();
	
	public Class getColumnClass(int column) {
		switch (column) {
		case 0:
			return File.class;
		case 1:
			return String.class;
		case 2:
			return Long.class;
		case 3:
			return Date.class;
		}
		return null;		
	}


	public Comparator getColumnComparator(int column) {
		switch (column) {
		case 0:
			// Two directories, or two files, are ordered by File.compareTo, the platform's path
			// order. So a directory named z still sorts ahead of a file named a.
			return new Comparator<File>(){
				// directories sort ahead of files
				public int compare(File first, File second) {
					if (first.isDirectory()) {
						if (second.isDirectory()) {
							return first.compareTo(second);
						}
						return -1;
					} else {
						if (second.isDirectory()) {
							return 1;
						}
						return first.compareTo(second);
					}
				}
			};
		case 1:
			return new Comparator<String>(){
				public int compare(String first, String second) {
					return first.compareToIgnoreCase(second);
				}
			};
		case 2:
			return new Comparator<Long>(){
				public int compare(Long first, Long second) {
					return first.compareTo(second);
				}
			};
		case 3:
			return new Comparator<Date>(){
				public int compare(Date first, Date second) {
					return first.compareTo(second);
				}
			};
		default:
			return null;
		}
	}


	public int getColumnCount() {
		return COLUMN_COUNT;
	}


	public String getColumnName(int column) {
		switch (column) {
		case 0:
			return "File name";
		case 1:
			return "Type";
		case 2:
			return "Size";
		case 3:
			return "Last modified";
		}
		// Any index outside 0 to 3 gets this text instead of null; getColumnValue does the same.
		return "Uh oh...";
	}

	public Object getColumnValue(Object element, int column) {
		File f = (File)element;
		switch (column) {
		case 0:
			return f;
		case 1:
			return c_fsv.getSystemTypeDescription(f);
		case 2:
			return new Long(f.length());
		case 3:
			return new Date(f.lastModified());
		}
		return "Uh oh...";
	}

}
