/*
 * Fills three of the shipped report designs against a run directory that SampleRun writes, and
 * checks the text printed on the first page of each. Text is gathered depth first, with frames
 * opened in place, so an assertion sees every printed string whichever frame holds it. A second
 * case swaps bad query texts into the management summary design and checks how the fill fails: a
 * JRException with one fixed message, whose cause carries the specific message for each bad query.
 */
package usda.weru.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignQuery;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import usda.weru.weps.SampleRun;
import usda.weru.weps.reports.query.WepsDriver;

/**
 * Fills the shipped report designs through JasperReports, whose weps query executer is found
 * through the registered extension, on a run directory made by {@link SampleRun}.
 */
class ReportManagerTest {

    @TempDir
    Path dir;

    /**
     * Appends the full text of each text element to the given list and recurses into frames, so
     * nested text lands in element order; the same list is returned so fill can use the result
     * directly.
     */
    private static List<String> texts(List<JRPrintElement> elements, List<String> texts) {
        for (JRPrintElement element : elements) {
            if (element instanceof JRPrintText) {
                texts.add(((JRPrintText) element).getFullText());
            } else if (element instanceof JRPrintFrame) {
                texts((((JRPrintFrame) element).getElements()), texts);
            }
        }
        return texts;
    }

    /**
     * Each call rewrites the run files into the temp directory before filling, and only page 0 is
     * read.
     */
    private List<String> fill(ReportManager.ReportTag tag) throws Exception {
        return texts(ReportManager.fillReport(SampleRun.write(dir).toString(), tag).getPages().get(0)
                .getElements(), new ArrayList<>());
    }

    @Test
    void fillsEachReportFromTheRunFiles() throws Exception {
        List<String> run = fill(ReportManager.ReportTag.RunSummary);
        assertTrue(run.containsAll(List.of(dir.toString(), "Riley County", "Smolan silt loam",
                "0.35", "412.6", "1.25", "0.80")), run.toString());

        List<String> crop = fill(ReportManager.ReportTag.CropSummary);
        assertTrue(crop.containsAll(List.of("05/10/2002", "15/10/2001", "Corn", "47.70", "206.00",
                "Soybean", "32.40", "157.10")), crop.toString());

        List<String> management = fill(ReportManager.ReportTag.ManagementSummary);
        assertTrue(management.containsAll(List.of("20/10/2001", "Disk", "30.50", "80.10", "2")),
                management.toString());
        // The management summary is expected to print one date per operation row: STIR has six,
        // once its blank line and comment line are left out.
        assertEquals(6, management.stream().filter(t -> t.matches("\\d\\d/\\d\\d/\\d{4}")).count());
    }

    @Test
    void malformedQueriesEndInTheExecutersException() throws Exception {
        JasperDesign design = JRXmlLoader.load(ReportManager.class.getResourceAsStream(
                "/usda/weru/weps/reports/ManagementSummary.jrxml"));
        String[][] cases = {{"version=2.0\ndata=stir", "Unsupported query version: 2.0"},
                {"version=1.0", "Malformed weps query.  Missing data statement."},
                {"version=1.0\ndata=wind", "Malformed weps query.  Unknown data: \"wind\""}};
        for (String[] c : cases) {
            ((JRDesignQuery) design.getQuery()).setText(c[0]);
            JasperReport report = JasperCompileManager.compileReport(design);
            JRException e = assertThrows(JRException.class, () -> JasperFillManager.fillReport(report,
                    new HashMap<>(), new WepsDriver.WepsConnection(new File(dir.toString()))));
            // The outer message is the same for every case; only the cause tells the cases apart.
            assertEquals("Malformed weps query.", e.getMessage());
            assertEquals(c[1], e.getCause().getMessage());
        }
    }
}
