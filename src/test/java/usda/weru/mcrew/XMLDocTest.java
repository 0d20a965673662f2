/*
 * Exercises XMLDoc's creation of new documents for each known name, its parsing of files with DTD
 * validation, and its text helpers. Messages that McrewXMLHandler logs are caught by an appender
 * attached before each test and detached after, so a test can assert that valid files log nothing
 * or that an invalid one names its line and element. Files go into a fresh temporary folder that
 * holds no DTD.
 */
package usda.weru.mcrew;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.ProcessingInstruction;

class XMLDocTest {

    /**
     * JUnit makes a new empty folder for each test.
     */
    @TempDir
    Path c_dir;

    /** Keeps what McrewXMLHandler logs while a test runs. */
    private final List<String> c_logged = new ArrayList<>();
    /**
     * Named handler, with no filter or layout; it keeps only each event's formatted message text.
     */
    private final AbstractAppender c_appender = new AbstractAppender("handler", null, null, true, Property.EMPTY_ARRAY) {
        @Override
        public void append(LogEvent event) {
            c_logged.add(event.getMessage().getFormattedMessage());
        }
    };

    @BeforeEach
    void listen() {
        // Started before it is attached, since log4j core hands events only to a started appender.
        c_appender.start();
        ((Logger) LogManager.getLogger(McrewXMLHandler.class)).addAppender(c_appender);
    }

    /**
     * Detached after each test so appenders of earlier tests, each with its own list, do not pile
     * up on the shared logger.
     */
    @AfterEach
    void stopListening() {
        ((Logger) LogManager.getLogger(McrewXMLHandler.class)).removeAppender(c_appender);
    }

    /**
     * Written as ISO-8859-1 bytes, the encoding two of the files declare; the path comes back as
     * the string getDocument takes.
     */
    private String write(String name, String text) throws IOException {
        Path file = c_dir.resolve(name);
        Files.write(file, text.getBytes(StandardCharsets.ISO_8859_1));
        return file.toString();
    }

    /**
     * With a style sheet, the node just before the root must be its processing instruction;
     * without one, the root must follow the doctype directly. The name serves as the failure
     * message, telling which case broke.
     */
    private static void assertCreated(String name, String root, String systemId, String styleSheet) {
        Document doc = XMLDoc.createDocument(name);
        assertEquals(root, doc.getDocumentElement().getTagName(), name);
        assertEquals(root, doc.getDoctype().getName(), name);
        assertEquals(systemId, doc.getDoctype().getSystemId(), name);
        if (styleSheet == null) {
            assertEquals(doc.getDocumentElement(), doc.getDoctype().getNextSibling(), name);
        } else {
            // The cast holds only when the node before the root is a processing instruction;
            // anything else fails the test with a ClassCastException.
            ProcessingInstruction pi = (ProcessingInstruction) doc.getDocumentElement().getPreviousSibling();
            assertEquals("xml-stylesheet", pi.getTarget());
            assertEquals("type=\"text/xsl\" href=\"" + styleSheet + "\"", pi.getData());
        }
    }

    @Test
    void createDocumentGivesRootDoctypeAndStyleSheetForEachKnownName() {
        assertCreated(XMLConstants.smanagement_template, "wepsmanDB", "weps_man_db.dtd", "weps_man_db.xsl");
        assertCreated(XMLConstants.soperation, "operationDB", "operation_db.dtd", "operation_db.xsl");
        assertCreated(XMLConstants.scrop, "cropDB", "crop_db.dtd", "crop_db.xsl");
        // The management skeleton has a doctype with no system id and no style sheet.
        assertCreated(XMLConstants.smanagement_skeleton, "management", null, null);
        // A name outside the known ones gives null.
        assertNull(XMLDoc.createDocument("rotation"));
    }

    @Test
    void getDocumentValidatesAgainstTheShippedDtdsWithoutNetwork() throws IOException {
        // No DTD lies beside the files, and the crop file names its DTD at an address that
        // cannot be reached: both must come from the program's own copies.
        String operation = write("disk.oprn", "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n"
                + "<!DOCTYPE operationDB SYSTEM \"operation_db.dtd\">\n"
                + "<operationDB>\n <operation>\n  <identity><code>O</code><id>1</id></identity>\n"
                + "  <operationname>Disk, tandem</operationname>\n  <comment>light</comment>\n"
                + "  <action>\n   <identity><code>T</code><id>2</id></identity>\n"
                + "   <param><name>tdepth</name><value>0.05</value></param>\n  </action>\n"
                + " </operation>\n</operationDB>\n");
        String crop = write("wheat.crop", "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n"
                + "<!DOCTYPE cropDB SYSTEM \"http://unreachable.invalid/dtd/crop_db.dtd\">\n"
                + "<cropDB>\n <crop>\n  <identity><code>G</code><id>3</id></identity>\n"
                + "  <cropname>Wheat, winter &amp; spring</cropname>\n"
                + "  <param><name>ac0nam</name><value>wheat</value></param>\n </crop>\n</cropDB>\n");
        String management = write("wheat.man", "<?xml version=\"1.0\"?>\n"
                + "<!DOCTYPE wepsmanDB SYSTEM \"weps_man_db.dtd\">\n"
                + "<wepsmanDB><version>1.3</version><rotationyears>1</rotationyears>\n"
                + " <date>15/09/1</date>\n <operation><identity><code>O</code><id>5</id></identity>"
                + "<operationname>Drill</operationname></operation>\n"
                + " <crop><identity><code>G</code><id>3</id></identity><cropname>Wheat</cropname></crop>\n"
                + "</wepsmanDB>\n");

        Document op = XMLDoc.getDocument(operation);
        Element name = (Element) op.getElementsByTagName("operationname").item(0);
        assertEquals("Disk, tandem", XMLDoc.getTextData(name));
        // Validation drops the whitespace between elements, so <operation> starts with <identity>.
        assertEquals("identity", op.getElementsByTagName("operation").item(0).getFirstChild().getNodeName());
        Document cr = XMLDoc.getDocument(crop);
        // The &amp; entity comes back as a plain ampersand.
        assertEquals("Wheat, winter & spring", XMLDoc.getTextData(cr.getElementsByTagName("cropname").item(0)));
        assertEquals("wepsmanDB", XMLDoc.getDocument(management).getDocumentElement().getTagName());
        // Three valid files log nothing.
        assertEquals(List.of(), c_logged);
    }

    @Test
    void invalidDocumentIsReportedThroughTheHandler() throws IOException {
        String file = write("bad.oprn", "<?xml version=\"1.0\"?>\n"
                + "<!DOCTYPE operationDB SYSTEM \"operation_db.dtd\">\n"
                + "<operationDB><operation><operationname>No identity</operationname></operation></operationDB>\n");
        // Invalid content still yields a document; the fault only reaches the log.
        assertNotNull(XMLDoc.getDocument(file));
        assertTrue(c_logged.stream().anyMatch(m -> m.startsWith("line 3") && m.contains("\"operation\"")), c_logged.toString());
    }

    @Test
    void getDocumentGivesNullForMissingFolderOrMalformedFile() throws IOException {
        // A missing file, a folder and a file cut off mid-element each give null rather than an
        // exception.
        assertNull(XMLDoc.getDocument(c_dir.resolve("missing.oprn").toString()));
        assertNull(XMLDoc.getDocument(c_dir.toString()));
        assertNull(XMLDoc.getDocument(write("cut.oprn", "<?xml version=\"1.0\"?>\n<operationDB><operation>")));
    }

    @Test
    void textDataRoundTripsMarkupCharacters() {
        Document doc = XMLDoc.createDocument(XMLConstants.scrop);
        Element notes = doc.createElement("comment");
        // Holds each character markup treats specially: apostrophe, double quote, angle brackets
        // and ampersand.
        String text = "Tom's \"no-till\" <wheat> & peas";
        XMLDoc.setTextData(notes, text, doc);
        assertEquals(text, XMLDoc.getTextData(notes));
    }

    @Test
    void textDataOfAnElementStartingWithAnEmptyElementIsNull() {
        Document doc = XMLDoc.createDocument(XMLConstants.scrop);
        Element crop = doc.createElement("crop");
        crop.appendChild(doc.createElement("comment"));
        // The element's first child is an empty comment element, so there is no text to return.
        assertNull(XMLDoc.getTextData(crop));
    }
}
