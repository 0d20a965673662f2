/*
 * Fills RotationYearQuery from the stir_energy.out that SampleRun writes and walks its rows with
 * next, reading each field through a JRDesignField that has only a name. One case checks the two
 * rotation years of the sample; the other turns the disk row into a fallow row, adds a second
 * fallow row, and checks which year they count toward.
 */
package usda.weru.weps.reports.query.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;

import net.sf.jasperreports.engine.design.JRDesignField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import usda.weru.weps.SampleRun;

/**
 * Builds rotation years from a stir_energy.out file made by {@link SampleRun}.
 */
class RotationYearQueryTest {

    @TempDir
    Path dir;

    private static Object value(RotationYearQuery query, String name) throws Exception {
        // Only the name is set; the query is asked for the value under that name.
        JRDesignField field = new JRDesignField();
        field.setName(name);
        return query.getFieldValue(field);
    }

    @Test
    void groupsOperationsIntoRotationYears() throws Exception {
        RotationYearQuery query = new RotationYearQuery();
        query.fill(SampleRun.write(dir).toString());
        SimpleDateFormat date = new SimpleDateFormat("dd/MM/yyyy");

        assertTrue(query.next());
        assertEquals("Corn", value(query, "crop"));
        // Corn starts at the soybean harvest of the last year and ends at its own harvest, so its
        // start date is later than its end date.
        assertEquals(date.parse("05/10/2002"), value(query, "startdate"));
        assertEquals(date.parse("15/10/2001"), value(query, "enddate"));
        // The three sequence-1 rows: 45.2 + 2.4 + 0.1 = 47.7 and 120.5 + 25.3 + 60.2 = 206.0.
        assertEquals(47.7, (Double) value(query, "totalstir"), 1e-9);
        assertEquals(206.0, (Double) value(query, "totalenergy"), 1e-9);

        assertTrue(query.next());
        assertEquals("Soybean", value(query, "crop"));
        assertEquals(date.parse("15/10/2001"), value(query, "startdate"));
        assertEquals(date.parse("05/10/2002"), value(query, "enddate"));
        // The sequence-2 disk row counts toward soybean: 30.5 + 1.8 + 0.1 = 32.4 and 80.1 + 22.0 +
        // 55.0 = 157.1.
        assertEquals(32.4, (Double) value(query, "totalstir"), 1e-9);
        assertEquals(157.1, (Double) value(query, "totalenergy"), 1e-9);
        assertFalse(query.next());
    }

    @Test
    void fallowRowsBetweenSequencesCountTowardTheYearBeingBuilt() throws Exception {
        SampleRun.write(dir);
        Files.writeString(dir.resolve("stir_energy.out"), SampleRun.STIR.replace(
                "20/10/2001|Disk||30.5|80.1|2|0", "20/10/2001|Disk||30.5|80.1|-1|0\n01/04/2002|Cultivator||10.0|40.0|-1|0"));
        RotationYearQuery query = new RotationYearQuery();
        query.fill(dir.toString());

        assertTrue(query.next());
        assertEquals("Corn", value(query, "crop"));
        // Both fallow rows join corn: 47.7 + 30.5 + 10.0 = 88.2.
        assertEquals(88.2, (Double) value(query, "totalstir"), 1e-9);
        assertTrue(query.next());
        assertEquals("Soybean", value(query, "crop"));
        // Soybean now starts on the date of the last fallow row and keeps only its own rows: 1.8 +
        // 0.1 and 22.0 + 55.0.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").parse("01/04/2002"), value(query, "startdate"));
        assertEquals(1.9, (Double) value(query, "totalstir"), 1e-9);
        assertEquals(77.0, (Double) value(query, "totalenergy"), 1e-9);
        assertFalse(query.next());
    }
}
