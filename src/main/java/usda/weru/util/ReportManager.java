package usda.weru.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import usda.weru.weps.reports.query.WepsDriver;

/**
 * Fills the summary reports of a run through JasperReports and shows them. Each report's design
 * ships with the program, {@code /usda/weru/weps/reports/<tag>.jrxml}, and is compiled when it is
 * first shown; its weps query reads the run's files through a {@link WepsDriver.WepsConnection}.
 */
public class ReportManager {

    private static final Logger LOGGER = LogManager.getLogger(ReportManager.class);

    /**
     * The summary reports, each named as its design.
     */
    public enum ReportTag {
        RunSummary, CropSummary, ManagementSummary
    }

    /**
     * Compiled designs, one per tag. They are only read or written inside the synchronized
     * getReport.
     */
    private static final HashMap<ReportTag, JasperReport> c_reports = new HashMap<>();

    /**
     * Fills a summary report of a run and shows it in JasperReports' viewer, which closes without
     * ending the program. A report that cannot be filled is reported to the user.
     * @param runDir the run directory
     * @param tag the report
     */
    public static void displayReport(String runDir, ReportTag tag) {
        try {
            JasperPrint print = fillReport(runDir, tag);
            // false: closing the viewer leaves the program running.
            JasperViewer viewer = new JasperViewer(print, false);
            viewer.setTitle(tag + " - " + new File(runDir).getName());
            viewer.setVisible(true);
        } catch (JRException | JRRuntimeException e) {
            LOGGER.error("Unable to fill the report " + tag + " of " + runDir, e);
            JOptionPane.showMessageDialog(null, "Unable to fill the report " + tag + ": "
                    + e.getMessage(), "Report", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Fills a summary report with the files of a run.
     */
    static JasperPrint fillReport(String runDir, ReportTag tag) throws JRException {
        // The parameter map is empty, so the report gets its data only through the connection to
        // the run directory.
        return JasperFillManager.fillReport(getReport(tag), new HashMap<String, Object>(),
                new WepsDriver.WepsConnection(new File(runDir)));
    }

    /**
     * Synchronized, so two threads asking for the same tag compile it once. A failed compile
     * caches nothing, and the next call compiles again.
     */
    private static synchronized JasperReport getReport(ReportTag tag) throws JRException {
        JasperReport report = c_reports.get(tag);
        if (report == null) {
            // The enum constant's name is the design's file name, so renaming a constant means
            // renaming its design.
            try (InputStream design = ReportManager.class.getResourceAsStream(
                    "/usda/weru/weps/reports/" + tag + ".jrxml")) {
                report = JasperCompileManager.compileReport(design);
            } catch (IOException e) {
                // Wrapped so that callers see one checked exception type; a failure to close the
                // stream ends here too.
                throw new JRException(e);
            }
            c_reports.put(tag, report);
        }
        return report;
    }
}
