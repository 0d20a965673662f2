/*
 * Reads management, operation and crop XML files into DOM documents, builds new empty ones, and
 * moves text in and out of nodes. Every read or create call makes its own validating,
 * namespace-aware and XInclude-aware parser, with McrewXMLHandler for errors and
 * McrewEntityResolver for entities, so no parser state carries between calls. A new document gets
 * a DOCTYPE and root chosen from the kind name, and every kind except the skeleton also gets an
 * xml-stylesheet instruction ahead of the root. The failures these methods catch come back as
 * null, so callers must check the result.
 */
package usda.weru.mcrew;

import de.schlichtherle.truezip.file.TFile;
import de.schlichtherle.truezip.file.TFileInputStream;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.TreeWalker;
import org.xml.sax.SAXException;

public class XMLDoc{
	private static final Logger LOGGER = LogManager.getLogger(XMLDoc.class);
	/**
	 * Indexed by the k...DTD constants below: 2 gives operation_db.dtd, 3 gives crop_db.dtd and 4
	 * gives weps_man_db.dtd, so reordering the array changes which DTD each new document names.
	 */
	private static final String[] defaultDTDfiles = { "identity.dtd", "comment.dtd", "operation_db.dtd","crop_db.dtd","weps_man_db.dtd" };
    private static final String sWepsManDBDTDfile 	=	"weps_man_db.dtd";

    private static final String sWepsManDBXSLfile       = "weps_man_db.xsl";
    private static final String sOperationDBXSLfile = "operation_db.xsl";
    private static final String sCropDBXSLfile = "crop_db.xsl";
    private static final String sStyleSheetTarget = "xml-stylesheet";
    /**
     * Joined with a quoted file name, it yields for crop documents the data type="text/xsl"
     * href="crop_db.xsl".
     */
    private static final String sStyleSheetData = "type=\"text/xsl\" href=";
    
    private static final int kOperationDBDTD = 2;
    private static final int kCropDBDTD = 3;
    public static final int kWepsManDBDTD = 4;
     

    /**
     * Validation is what lets setIgnoringElementContentWhitespace take effect, because only the
     * DTD tells the parser which whitespace is ignorable. On a configuration failure the error is
     * logged and null is returned, and both public callers pass that null on.
     */
    private static DocumentBuilder createBuilder(){
        DocumentBuilder mParser;
        try{
            DocumentBuilderFactory mFactory = DocumentBuilderFactory.newInstance();
            mFactory.setIgnoringElementContentWhitespace(true);
            mFactory.setIgnoringComments(true);
            mFactory.setValidating(true);
            mFactory.setNamespaceAware(true);
            mFactory.setXIncludeAware(true);
            
            mParser = mFactory.newDocumentBuilder();
            mParser.setErrorHandler(new McrewXMLHandler());
            mParser.setEntityResolver(new McrewEntityResolver());
        } catch (ParserConfigurationException e){ 
        	LOGGER.error("Unable to create XML DocumentBuilder", e);
            return null; 
        }  
        return mParser;
    }
 
    public static Document getDocument(String pFilename){
		try {
	        DocumentBuilder builder = createBuilder();
	        if(builder == null) { return null; }
			TFile file = null;
	
			// A relative name is resolved against the working directory, so "crops/corn.xml" is
			// looked up as ./crops/corn.xml.
			if (new TFile(pFilename).isAbsolute()){
				file = new TFile(pFilename);
			} else{
				file = new TFile(".", pFilename);
			}
	
			// Missing paths and directories are reported on standard output, not to the logger,
			// and return null before any parse is tried.
			if (!file.exists()){
		       	System.out.println("Error: The file or folder specified doesn't exist.");
		       	return null;
		    }else if (!file.isFile()){
				System.out.println("Error: File selected is a directory.");
				return null;
		    }
			
	        // Try-with-resources closes the stream whether the parse succeeds or throws; a
	        // SAXException or IOException ends in the catch below and becomes null.
	        try (TFileInputStream is = new TFileInputStream(file)) {
	            return builder.parse(is);
	        }
		} catch (SAXException | IOException | IllegalArgumentException e){
			LOGGER.error("Error reading file \"" + pFilename + "\"", e);
			return null;
		}
    }
    
    /**
     * Maps a kind to its DOCTYPE, which is the root name plus the DTD file as system id with no
     * public id. The skeleton gets neither id, and an unknown kind yields null.
     */
    private static DocumentType getDocType(DOMImplementation domImpl, 
    										 String pObjectName){
    	DocumentType docType = null;
		switch (pObjectName){
			case XMLConstants.smanagement_template:
				docType = domImpl.createDocumentType(XMLConstants.swepsmanDB, null, defaultDTDfiles[kWepsManDBDTD]);
				break;
			case XMLConstants.soperation:
				docType = domImpl.createDocumentType(XMLConstants.soperationDB, null, defaultDTDfiles[kOperationDBDTD]);
				break;
			case XMLConstants.scrop:
				docType = domImpl.createDocumentType(XMLConstants.scropDB, null, defaultDTDfiles[kCropDBDTD]);
				break;
			case XMLConstants.smanagement_skeleton:
				docType = domImpl.createDocumentType(XMLConstants.smanagement, null, null);
				break;
    	}
    	return docType;
    }
        
    public static Document createDocument(String pDocumentName){
    	ProcessingInstruction	styleSheet = null;
        Document doc = null;

        DocumentBuilder builder = createBuilder();
        if(builder == null) { 
        	return null; 
       	}
        		
        DOMImplementation domImpl = builder.getDOMImplementation();
        if(domImpl == null) { 
        	return null; 
       	}
        DocumentType docType = getDocType(domImpl, pDocumentName);
        if(docType == null) { 
        	return null; 
        }
    	// Each root element name equals the DOCTYPE name from getDocType, which a validating
    	// reader of the saved file requires.
    	switch(pDocumentName){
			case XMLConstants.smanagement_template:
	        	doc = domImpl.createDocument(null, XMLConstants.swepsmanDB, docType);
	        	styleSheet = doc.createProcessingInstruction(sStyleSheetTarget, sStyleSheetData + "\"" + sWepsManDBXSLfile + "\"");
 				break;
			case XMLConstants.soperation:
	        	doc = domImpl.createDocument(null, XMLConstants.soperationDB, docType);
	        	styleSheet = doc.createProcessingInstruction(sStyleSheetTarget, sStyleSheetData + "\"" + sOperationDBXSLfile + "\"");
	        	
 				break;
			case XMLConstants.scrop:
	        	doc = domImpl.createDocument(null, XMLConstants.sCropDBRootName, docType);
	        	styleSheet = doc.createProcessingInstruction(sStyleSheetTarget, sStyleSheetData + "\"" + sCropDBXSLfile + "\"");
 				break;
			case XMLConstants.smanagement_skeleton:
	        	doc = domImpl.createDocument(null, XMLConstants.smanagement, docType);
	        	styleSheet = null;
 				break;
    		default:
    			return null;
    	}
    	Node root = doc.getDocumentElement();
    	// Inserting at document level before the root puts the instruction in the prolog, where
    	// XSLT-aware viewers look for xml-stylesheet.
    	if(styleSheet != null){
    		doc.insertBefore(styleSheet,root);	
    	}
    	return doc;
    }
	
	/**
	 * Returns the first child's text only when that child is a leaf. An element whose first child
	 * has children gives null, and so does a node with no children or whose first child holds no
	 * text, such as an empty element.
	 */
	public static String getTextData(Node pNode){
		DocumentTraversal traversable; 
		Node 			nodeChild;
		
		// A Document has no owner document, so in that case the node itself is the document; both
		// casts assume the DOM implementation supports traversal.
		if (pNode.getOwnerDocument() == null) {
			traversable = (DocumentTraversal)pNode;
		} else {
			traversable = (DocumentTraversal)pNode.getOwnerDocument();
		}
		TreeWalker walker = traversable.createTreeWalker(pNode,
                									NodeFilter.SHOW_ALL,
											        null,
											        false);
		// With SHOW_ALL and no filter this is the very first child of any type, so a leading
		// element or comment hides any later text.
		nodeChild = walker.firstChild();
		if (nodeChild != null) {
			if (nodeChild.hasChildNodes()) {
				return null;
			} else {
				// The text is unescaped again after the parser's own entity decoding, which
				// matches setTextData: setTextData(n, "a&b", d) stores a&amp;b in the node, and
				// reading it back here gives a&b.
				String textData = nodeChild.getNodeValue();
				return textData == null ? null : getStringFromXMLSafeString(textData.trim());
			}		
		}
		return null;
	}
	
	public static void setTextData(Node pNode, String pText, Document doc){
		Node	textNode;
		
		// The text node is appended and earlier children stay, so two calls on one node leave two
		// text nodes, and getTextData returns only the first.
		textNode = doc.createTextNode(XMLDoc.getXMLSafeString(pText));
		pNode.appendChild(textNode);
	}
	
	/**
	 * The ampersand goes first so that the entities added afterwards are not escaped again. For
	 * example, "<a&b>" becomes "&lt;a&amp;b&gt;".
	 */
	public static String getXMLSafeString(String s){
	    if(s == null) 
	    	return null; 
	    String safeString = s;
	    
	    safeString = safeString.replaceAll("&","&amp;");
	    // Both quote kinds are escaped as well, so the result also fits inside an attribute value
	    // of either quote style.
	    safeString = safeString.replaceAll("\"","&quot;");
	    safeString = safeString.replaceAll("'","&apos;");
	    safeString = safeString.replaceAll("<","&lt;");
	    safeString = safeString.replaceAll(">","&gt;");
	    
	    return safeString;
	}
	
	/**
	 * The &amp; replacement goes last. For example, "&amp;lt;" becomes "&lt;" rather than "<",
	 * which undoes getXMLSafeString exactly.
	 */
	public static String getStringFromXMLSafeString(String safeString){
	    if(safeString == null) 
	    	return null; 
	    String s = safeString;
	    
	    s = s.replaceAll("&quot;","\"");
	    s = s.replaceAll("&apos;","'");
	    s = s.replaceAll("&lt;","<");
	    s = s.replaceAll("&gt;",">");
	    s = s.replaceAll("&amp;","&");
	    
	    return s;
	}
}
