package usda.weru.util;

import java.awt.print.PrinterException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import usda.weru.weps.RunFileData;

/**
 * A scrolled table that shows one detail report of a run: one of the run directory's output
 * files. The reports are listed in {@value #REPORT_LIST} in the cfg folder, one a line:
 * {@code title|output file[|column=US factor=US heading]...}. The output file's records are split
 * at '|'; blank lines and lines starting with '#' are skipped, and the first record names the
 * columns. Shown in US units, a column that the list gives a US factor is multiplied by it and
 * takes the US heading.
 */
public class Table extends JScrollPane {

    private static final Logger LOGGER = LogManager.getLogger(Table.class);

    /**
     * The name of the report list in the cfg folder.
     */
    public static final String REPORT_LIST = "detailreports.cfg";

    /**
     * The report titles, in the order of the report list.
     */
    public Vector<String> repTitleVec = new Vector<>();

    /**
     * Keyed by title. Each entry holds the whole split line: [0] title, [1] output file, [2..]
     * column conversions. A title given twice keeps its last line but is listed twice in
     * repTitleVec.
     */
    private final Map<String, String[]> c_reports = new HashMap<>();
    private final String c_runDir;
    private final boolean c_print;
    private final boolean c_us;
    private String c_title;
    private final JTable g_table = new JTable();

    /**
     * An empty table that lists no report.
     */
    public Table() {
        // With no cfg folder the report list is never read, so no report can be chosen.
        this(null, null, "SI", null, false);
    }

    /**
     * A table for the screen.
     * @param runDir the run directory whose output files are shown
     * @param cfgDir the folder holding the report list
     * @param units "SI" or "US"
     * @param runFile the run's data
     */
    public Table(String runDir, String cfgDir, String units, RunFileData runFile) {
        this(runDir, cfgDir, units, runFile, false);
    }

    /**
     * @param runDir the run directory whose output files are shown
     * @param cfgDir the folder holding the report list
     * @param units "SI" or "US"
     * @param runFile the run's data
     * @param print true for the copy that {@link #doPrint()} sends to the printer: its columns
     *        share the width of the page instead of scrolling
     */
    public Table(String runDir, String cfgDir, String units, RunFileData runFile, boolean print) {
        c_runDir = runDir;
        c_print = print;
        // Any text other than "US", in any case, shows SI.
        c_us = "US".equalsIgnoreCase(units);
        // Every column of a DefaultTableModel has the class Object, so removing the editor for
        // Object keeps every cell from being edited.
        g_table.setDefaultEditor(Object.class, null);
        // On screen the columns keep their own widths and scroll; in the print copy they are
        // squeezed to the page width.
        g_table.setAutoResizeMode(print ? JTable.AUTO_RESIZE_ALL_COLUMNS : JTable.AUTO_RESIZE_OFF);
        setViewportView(g_table);
        if (cfgDir != null) {
            for (String[] report : readRecords(new File(cfgDir, REPORT_LIST))) {
                // A line without an output-file field is not listed.
                if (report.length > 1) {
                    repTitleVec.add(report[0]);
                    c_reports.put(report[0], report);
                }
            }
        }
    }

    /**
     * Shows the records of one report's output file.
     * @param title a title of {@link #repTitleVec}, or null to show none
     */
    public void setReport(String title) {
        c_title = title;
        // A title that is not in the list still becomes the print heading, over an empty table.
        String[] report = title == null ? null : c_reports.get(title);
        if (report == null) {
            g_table.setModel(new DefaultTableModel());
            return;
        }
        List<String[]> records = readRecords(new File(c_runDir, report[1]));
        // The widest record sets the column count; shorter records leave their trailing cells
        // empty.
        int columns = 0;
        for (String[] record : records) {
            columns = Math.max(columns, record.length);
        }
        DefaultTableModel model = new DefaultTableModel(0, columns);
        Object[] headings = new Object[columns];
        for (int col = 0; col < columns; col++) {
            // Headings come from the first record; columns beyond it get an empty heading.
            headings[col] = records.isEmpty() || col >= records.get(0).length ? "" : records.get(0)[col];
        }
        // Each entry is matched to the headings as earlier entries left them, so a later entry can
        // match a US heading that an earlier one set. An entry naming no heading is skipped.
        for (int i = 2; c_us && i < report.length; i++) {
            String[] factor = report[i].split("=");
            int col = Arrays.asList(headings).indexOf(factor[0].trim());
            if (col < 0) {
                continue;
            }
            // An entry without '=', or a factor that is no number, throws out of setReport.
            double usFactor = Double.parseDouble(factor[1].trim());
            // The heading record is skipped. Records cannot be empty here, since a heading
            // matched.
            for (String[] record : records.subList(1, records.size())) {
                // Short records are guarded, because a record may stop before this column.
                if (col < record.length) {
                    record[col] = convert(record[col], usFactor);
                }
            }
            headings[col] = factor.length > 2 ? factor[2].trim() : headings[col];
        }
        model.setColumnIdentifiers(headings);
        // Math.min keeps subList in range for a file with no records. The first record holds the
        // headings, so it never becomes a row.
        for (String[] record : records.subList(Math.min(1, records.size()), records.size())) {
            model.addRow(record);
        }
        g_table.setModel(model);
        for (int col = 0; col < columns; col++) {
            TableColumn column = g_table.getColumnModel().getColumn(col);
            // The width starts from the heading as the header draws it; row -1 stands for the
            // header.
            int width = g_table.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(
                    g_table, headings[col], false, false, -1, col).getPreferredSize().width;
            for (int row = 0; row < model.getRowCount(); row++) {
                width = Math.max(width, g_table.prepareRenderer(g_table.getCellRenderer(row, col),
                        row, col).getPreferredSize().width);
            }
            // At least 75 pixels, or the widest cell plus 10: a 40-pixel column gets 75, a
            // 120-pixel one 130.
            column.setPreferredWidth(Math.max(75, width + 10));
        }
    }

    /**
     * Sends the report shown to the printer through Java's printing API, which first asks the
     * user for the printer.
     */
    public void doPrint() {
        try {
            g_table.print(c_print ? JTable.PrintMode.FIT_WIDTH : JTable.PrintMode.NORMAL,
                    new MessageFormat(c_title == null ? "" : c_title.replace("'", "''")),
                    new MessageFormat("{0}"));
        } catch (PrinterException e) {
            LOGGER.error("Unable to print the report " + c_title, e);
            JOptionPane.showMessageDialog(this, "Unable to print: " + e.getMessage(), "Print",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * A value times the factor, with the decimals of the value but at least two; text that is no
     * number stays as it is.
     */
    private static String convert(String value, double factor) {
        try {
            double number = Double.parseDouble(value);
            int point = value.indexOf('.');
            // Example: "12.5" has 1 decimal, so it is printed with 2, and with factor 0.4461 it
            // gives "5.58"; "1.2345" keeps 4.
            int decimals = point < 0 ? 0 : value.length() - point - 1;
            // Locale.ROOT writes '.' as the decimal point in every locale.
            return String.format(Locale.ROOT, "%." + Math.max(2, decimals) + "f", number * factor);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * The records of a file, split at '|' and trimmed, without blank lines and '#' comments; none
     * when the file cannot be read.
     */
    private static List<String[]> readRecords(File file) {
        List<String[]> records = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                // The -1 limit keeps trailing empty fields, so a line ending in '|' keeps its
                // last, empty column.
                String[] fields = line.split("\\|", -1);
                for (int i = 0; i < fields.length; i++) {
                    fields[i] = fields[i].trim();
                }
                records.add(fields);
            }
        } catch (IOException e) {
            // A file that cannot be opened gives no records; a read that fails partway keeps those
            // read so far.
            LOGGER.error("Unable to read {}: {}", file, e.getMessage());
        }
        return records;
    }
}
