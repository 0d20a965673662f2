package usda.weru.mcrew;

import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * The entity resolver of the parsers that {@link XMLDoc} builds. It reads the management,
 * operation and crop DTDs, and the identity and comment DTDs that they include, from the copies
 * that ship with the program in this package, whatever folder or address a document names them
 * under, so that no document needs the network or a DTD beside it.
 */
public class McrewEntityResolver implements EntityResolver {

    /**
     * Matched exactly and with case, against the file name alone.
     */
    private static final List<String> c_dtdNames = Arrays.asList(
            "identity.dtd", "comment.dtd", "operation_db.dtd", "crop_db.dtd", "weps_man_db.dtd");

    /**
     * Gives the shipped copy of a known DTD.
     * @param publicId the public id, not used
     * @param systemId the system id the document or DTD names
     * @return the shipped DTD, or null to let the parser read any other entity itself
     * @throws IOException if the shipped DTD cannot be opened
     */
    @Override
    public InputSource resolveEntity(String publicId, String systemId) throws IOException {
        if (systemId == null) {
            return null;
        }
        // Keeps what follows the last '/' or '\': "../dtd/crop_db.dtd" and "C:\dtd\crop_db.dtd"
        // both give "crop_db.dtd". An id with neither separator is kept whole.
        String name = systemId.substring(Math.max(systemId.lastIndexOf('/'), systemId.lastIndexOf('\\')) + 1);
        URL url = c_dtdNames.contains(name) ? McrewEntityResolver.class.getResource(name) : null;
        if (url == null) {
            return null;
        }
        InputSource source = new InputSource(url.openStream());
        // The system id is set to the shipped copy, so errors name that copy and the relative
        // entities it includes resolve beside it.
        source.setSystemId(url.toExternalForm());
        return source;
    }
}
