// Short example of the libraries that have no start of their own. Run it from the repository root
// after the build:  java -cp 'target/classes:target/lib/*' examples/LibrariesExample.java

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import usda.weru.mcrew.XMLConstants;
import usda.weru.mcrew.XMLDoc;
import usda.weru.weps.reports.query.parse.HydrobalParser;
import usda.weru.weps.reports.query.parse.Interval;

public class LibrariesExample {

    /**
     * xmlDoc runs before parsers, and each throws on failure, so an exception while writing or
     * reading the XML stops the run before any output file is parsed.
     */
    public static void main(String[] args) throws Exception {
        xmlDoc();
        parsers();
    }

    /** XMLDoc: creates an operation document, writes it, reads it back validated and prints it. */
    static void xmlDoc() throws Exception {
        Document doc = XMLDoc.createDocument(XMLConstants.soperation);
        // The operation element is appended under whatever root element createDocument made, and
        // its identity child carries the code and the id "1".
        Node operation = xmlDocElement(doc, doc.getDocumentElement(), XMLConstants.soperation, null);
        Node identity = xmlDocElement(doc, operation, XMLConstants.sidentity, null);
        xmlDocElement(doc, identity, XMLConstants.scode, XMLConstants.sOperationCode);
        xmlDocElement(doc, identity, XMLConstants.sid, "1");
        // The name holds &, < and >. The transformer escapes these when it writes, so the text
        // printed after the read-back shows what getTextData gives back for escaped characters.
        xmlDocElement(doc, operation, XMLConstants.soperationname, "Disk, tandem & offset <light>");

        File file = File.createTempFile("example", ".oprn");
        // The temporary file goes when the JVM ends normally, so repeated runs leave no example
        // files behind.
        file.deleteOnExit();
        Transformer out = TransformerFactory.newInstance().newTransformer();
        // Copying the DTD's system id into the written file lets getDocument validate it on
        // reading. This relies on createDocument giving the document a doctype, since getDoctype()
        // is otherwise null.
        out.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doc.getDoctype().getSystemId());
        out.setOutputProperty(OutputKeys.ENCODING, XMLConstants.sEncoding);
        out.setOutputProperty(OutputKeys.INDENT, "yes");
        out.transform(new DOMSource(doc), new StreamResult(file));

        Document read = XMLDoc.getDocument(file.getAbsolutePath());
        Node name = read.getElementsByTagName(XMLConstants.soperationname).item(0);
        System.out.println("XMLDoc: read " + file + ", root " + read.getDocumentElement().getTagName()
                + ", operation name \"" + XMLDoc.getTextData(name) + "\"");
        // String concatenation prints the returned value as it is, so a null result shows as the
        // word null.
        System.out.println("XMLDoc: a missing file gives " + XMLDoc.getDocument(file + ".missing"));
    }

    /**
     * appendChild returns the node it added, so callers can nest further elements under the
     * result. Text is set only when one is given, which leaves container elements empty.
     */
    private static Node xmlDocElement(Document doc, Node parent, String tag, String text) {
        Element element = doc.createElement(tag);
        if (text != null) {
            XMLDoc.setTextData(element, text, doc);
        }
        return parent.appendChild(element);
    }

    /**
     * Output parsers: parses examples/hydrobal.out, splits the first season line of
     * examples/season.out (a two-year rotation) into crop intervals, and reads the hydrobal values
     * at each interval's planting and termination.
     */
    static void parsers() throws Exception {
        // A planting on 5 March 2001 prints as 05/03/2001.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        HydrobalParser hydro = new HydrobalParser();
        hydro.parse("examples/hydrobal.out");
        System.out.println("hydrobal cycles: " + hydro.cycle());
        if (hydro.cycle() == 0) {
            return; // the parser has reported the line it could not read
        }
        String[] seasonLine;
        try (BufferedReader in = new BufferedReader(new FileReader("examples/season.out"))) {
            // The limit -1 keeps trailing empty fields, so "a|b||" splits into four fields rather
            // than two and the column positions stay fixed.
            seasonLine = Interval.getLine(in).split("\\|", -1);
        }
        for (Interval inter : Interval.generateProperIntervals(seasonLine, 2)) {
            // The same planting date keys both hydrobal lookups in the line below.
            Date plant = inter.getPlant();
            System.out.println(inter.getCrop() + ": " + format.format(inter.getBegin()) + " to "
                    + format.format(inter.getTermin()) + ", " + inter.getLengthDays() + " days, planted "
                    + format.format(plant) + " (crop then: " + hydro.getData(1, plant, "cropName", 0)
                    + ", soil water at the start " + hydro.getData(1, plant, "Startswc", 0) + ")");
            // Rain and transpiration are read at the termination date of each piece that
            // assembleMultiHarv returns, not at the date of the whole interval.
            for (Interval piece : inter.assembleMultiHarv()) {
                System.out.println("  growth " + format.format(piece.getBegin()) + " to "
                        + format.format(piece.getTermin()) + ", " + piece.getLengthDays() + " days, rain "
                        + hydro.getData(1, piece.getTermin(), "rain", 0) + ", transpiration "
                        + hydro.getData(1, piece.getTermin(), "trans", 0));
            }
        }
    }
}
