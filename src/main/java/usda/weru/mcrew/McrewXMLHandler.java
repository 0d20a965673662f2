package usda.weru.mcrew;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The error handler of the parsers that {@link XMLDoc} builds. Validation warnings and errors are
 * logged with their place in the file and the parse goes on; a fatal error ends the parse.
 */
public class McrewXMLHandler implements ErrorHandler {

    private static final Logger LOGGER = LogManager.getLogger(McrewXMLHandler.class);

    /**
     * Logs a warning.
     * @param e the warning
     */
    @Override
    public void warning(SAXParseException e) {
        LOGGER.warn(describe(e));
    }

    /**
     * Logs a validation error; the document is still read.
     * @param e the error
     */
    @Override
    public void error(SAXParseException e) {
        LOGGER.error(describe(e));
    }

    /**
     * Ends the parse: the document is not well formed.
     * @param e the fatal error
     * @throws SAXException always, the given error
     */
    @Override
    public void fatalError(SAXParseException e) throws SAXException {
        // Rethrowing stops the parser, and the exception reaches the code that called parse.
        throw e;
    }

    private static String describe(SAXParseException e) {
        String where = e.getSystemId() == null ? "" : e.getSystemId() + " ";
        return where + "line " + e.getLineNumber() + ", column " + e.getColumnNumber()
                + ": " + e.getMessage();
    }
}
