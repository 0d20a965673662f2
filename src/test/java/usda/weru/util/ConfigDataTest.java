/*
 * Checks how ConfigData reads key=value files: which lines count as entries, how a user file
 * overrides the program file, and the static readers of the shared default configuration.
 */
package usda.weru.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.schlichtherle.truezip.file.TFile;

/**
 * Reads configuration files as the forms do: the program's file, then the user's.
 */
class ConfigDataTest {

    @TempDir
    Path dir;

    private TFile write(String name, String text) throws Exception {
        return new TFile(Files.writeString(dir.resolve(name), text).toFile());
    }

    @Test
    void userFileReplacesProgramValues() throws Exception {
        ConfigData data = new ConfigData();
        // Keys and values are trimmed, the split falls at the first '=' so the URL keeps its '=1',
        // and the comment line and the line without '=' store nothing.
        data.load(write("program.cfg", "# comment=not a key\nCD-a=1\nCD-mcrew Display set x = 2 \n"
                + "CD-url=http://host/?q=1\nno separator\n"),
                write("user.cfg", "CD-a=0\n"));
        assertEquals("0", data.getData("CD-a"));
        assertEquals("2", data.getData("CD-mcrew Display set x"));
        assertEquals("http://host/?q=1", data.getData("CD-url"));
        assertNull(data.getData("# comment"));
        assertNull(data.getData("no separator"));
    }

    @Test
    void missingUserFileAndUnknownKey() throws Exception {
        ConfigData data = new ConfigData();
        // A user file that does not exist leaves the program values in place.
        data.load(write("program.cfg", "CD-a=1\n"), new TFile(dir.resolve("absent.cfg").toFile()));
        assertEquals("1", data.getData("CD-a"));
        assertNull(data.getData("CD-unknown"));
    }

    @Test
    void staticReadersOfTheSharedConfiguration() throws Exception {
        // getDefault returns a shared instance, which MassSoilChooserTest also loads.
        ConfigData.getDefault().load(write("program.cfg",
                "CD-test flag=1\nCD-test count= 3\nCD-test word=three\n"), null);
        assertTrue(ConfigData.checkParmValue("CD-test flag", "1"));
        assertFalse(ConfigData.checkParmValue("CD-test flag", "0"));
        assertFalse(ConfigData.checkParmValue("CD-test absent", "1"));
        // The value " 3" reads as 3; a word or an absent key gives the default, 7.
        assertEquals(3, ConfigData.getIntParm("CD-test count", 0));
        assertEquals(7, ConfigData.getIntParm("CD-test word", 7));
        assertEquals(7, ConfigData.getIntParm("CD-test absent", 7));
    }
}
