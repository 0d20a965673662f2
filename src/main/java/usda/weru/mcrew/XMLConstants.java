/*
 * Holds the shared constants that the mcrew code uses for XML element and attribute names, file
 * extensions, configuration keys and single-letter codes; the only method is one accessor. XMLDoc
 * switches on several of these names to choose a document kind, and it reads others as DOCTYPE and
 * root element names, so their values are part of the file formats. Some values appear under two
 * names. Those pairs must stay equal wherever one name supplies the DOCTYPE and the other the root
 * element.
 */
package usda.weru.mcrew;

import java.util.Arrays;

public class XMLConstants {

    public final static int kCropId = 3;

    // XML constants
    public static final int kPrimaryUnit = 0;
    public static final int kAlternateUnit = 1;
    public static final int INDENT = 2;
    public static final String sCropCode = "G";
    public static final String sOperationCode = "O";
    public static final String sDefaultCropFile = "no_crop.xml";
    /**
     * sEncoding and sVersion are plain strings with no check behind them; ISO-8859-1 is one of the
     * charsets every Java platform must support.
     */
    public static final String sEncoding = "ISO-8859-1";
    public static final String sVersion = "1.0";
    public static final String sMediaType = "application/xml";

    //Values for displayattribute tag in visual layout files describing parameters
    public static final String sHidden = "H";
    public static final String sEditable = "E";
    public static final String sViewable = "V";

    public static final String sWepsFileExtension = ".man";
    public static final String sMANXFileExtension = ".manx";
    public static final String sXMLFileExtension = ".xml";

    public static final String sDATACONFIG_FILE = "DATACONFIG_FILE";
    public static final String sDATACONFIG_FILE_PATH = "DATACONFIG_FILE_PATH";

    public static final String stable_file = "table_file";
    public static final String smanformat_file = "manformat_file";
    public static final String sview_file = "view_file";
    public static final String sunits = "units";

    public static final String sNovalue = "";
    public static final String sNodataobject = "";
    public static final String sNofile = "";
    public static final String sNoDBdir ="";
    public static final String sNotagname = "";

    public static final String sNoName = "NoName";
    //names for "no crop"
    public static final String sno_crop = "no crop";
    public static final String snocrop = "nocrop";



    public static final String sint = "int";
    public static final String sdouble = "double";
    public static final String sfloat = "float";
    public static final String sstring = "string";

    /**
     * sOperationDBRootName and soperationDB hold the same text, and XMLDoc uses soperationDB as
     * both the DOCTYPE name and the root element of a new operation document.
     */
    public static final String sOperationDBRootName = "operationDB";
    public static final String soperation = "operation";
    public static final String soperationDB = "operationDB";
    /**
     * soperation, scrop, smanagement_template and smanagement_skeleton are case labels in XMLDoc's
     * switches, so they must stay compile-time constant strings, and changing a value changes
     * which argument XMLDoc accepts.
     */
    public static final String scrop = "crop";
    /**
     * sCropDBRootName names the root of a new crop document and scropDB names its DOCTYPE. Both
     * are "cropDB", and a validating parse reports an error when the DOCTYPE name and the root
     * element differ.
     */
    public static final String sCropDBRootName = "cropDB";
    public static final String smanagement = "management";

    public static final String sUPGM = "UPGM";
    public static final String sUPGMname = "UPGMname";

    public static final String smanagement_template = "management_template";
    public static final String smanagement_skeleton = "management_skeleton";

    public static final String smanoperdb = "system_oper_folder";
    public static final String scropdb = "system_cropres_folder";

    /**
     * XMLDoc reads only swepsmanDB, for both the DOCTYPE and the root, while sWepsManDBRootName
     * repeats the same value.
     */
    public static final String sWepsManDBRootName = "wepsmanDB";
    public static final String swepsmanDB = "wepsmanDB";
    public static final String swepsmanvalue = "wepsmanvalue";
    public static final String sversion = "version";
    public static final String srotationyears = "rotationyears";
    public static final String spivot = "pivot";
    public static final String snotes = "notes";
    public static final String swepsmanfilenotes="wepsmanfilenotes";

    public static final String sdataobjectdefn = "dataobject";

    public static final String scolumngroup = "columngroup";
    public static final String sgroupname = "groupname";
    public static final String sdisplay = "display";
    public static final String scolumndefn = "columndefn";
    public static final String smisc = "misc";
    public static final String scolumndataobject= "columndataobject";
    public static final String sobjectname = "objectname";
    public static final String scolumnnum = "columnnum";
    public static final String scolumnlabel = "columnlabel";
    public static final String sdefnfile = "defnfile";
    public static final String slangfile = "langfile";
    public static final String sDBdir = "DBdir";
    public static final String sdisplayfile = "displayfile";
    public static final String stagname = "tagname";
    public static final String sfileextension = "fileextension";

    public static final String sidentity = "identity";
    public static final String scode = "code";
    public static final String sid = "id";
    public static final String sactionname = "actionname";
    public static final String saction = "action";

    public static final String sparamdefn = "paramdefn";
    public static final String sparamname = "paramname";
    public static final String sparamtype = "paramtype";
    public static final String sparamunit = "paramunit";
    public static final String sabs_min = "abs_min";
    public static final String sabs_max = "abs_max";
    public static final String srec_min = "rec_min";
    public static final String srec_max = "rec_max";
    public static final String sdecomp = "decomp";

    public static final String sparamlang = "paramlang";
    public static final String sparamprompt = "paramprompt";

    public static final String sparamchoice = "paramchoice";

    public static final String sparamaltunit = "paramaltunit";
    public static final String sconversion = "conversion";
    public static final String sfactor = "factor";
    public static final String saddend = "addend";

    public static final String sparamdisplay = "paramdisplay";
    public static final String sdisplayattribute = "displayattribute";
    public static final String sformat = "format";
    public static final String svalueattribute = "valueattribute";

    /**
     * F, C and T share no letter with the H, E and V display attribute values above, so the two
     * sets can be compared against one field without clashing.
     */
    public static final String sfuel = "F";
    public static final String schoice = "C";
    public static final String smultiline = "T";

    public static final String sgroupid = "groupid";
    public static final String scategory= "category";
    public static final String scategoryname = "categoryname";
    public static final String scategorydisplay = "categorydisplay";
    public static final String scatDisplayValue = "catDisplayValue";
    public static final String sdisplaycategory = "displaycategory";

    public static final String scomment = "comment";

    public static final String sDefaultaction = "defaultaction";
    public static final String sDefaultparamdefn="defaultparamdefn";

    public static final String sdate = "date";
    public static final String soperationname = "operationname";

    public static final String sactionvalue = "actionvalue";
    public static final String sparam = "param";
    public static final String sname = "name";
    public static final String svalue = "value";

    public static final String scropDB = "cropDB";
    public static final String scropname = "cropname";
    public static final String sgcropname = "gcropname";

    public static final String sactionformat = "actionformat";
    public static final String sparamformatline = "paramformatline";

    public static final String soperationskel = "operations";
    public static final String sopskel = "op";
    public static final String svegskel = "veg";
    public static final String syieldskel = "yield";
    public static final String sres_added = "res_added";
    public static final String snoteskel = "notes";

    /**
     * Holds the three description file kinds in the order sdefnfile, slangfile, sdisplayfile. The
     * array is private and its getter returns a copy, so no caller can alter the shared entries.
     */
    private final static String[] c_xmlDescriptionfiles = { sdefnfile, slangfile, sdisplayfile};
    public static String[] getXMLDescriptionfiles() { return Arrays.copyOf(c_xmlDescriptionfiles, c_xmlDescriptionfiles.length); }
    /**
     * It is declared after the array, so the length read here is 3; Java rejects this reference as
     * a forward reference if the line moves above the array's declaration.
     */
    public final static int kTotalDescriptionfiles = c_xmlDescriptionfiles.length;

    /**
     * It differs from sDefaultCropFile only in its extension, .crop here against .xml there, so
     * the two name separate files.
     */
    public static final String sno_cropFileName = "no_crop.crop";

}
