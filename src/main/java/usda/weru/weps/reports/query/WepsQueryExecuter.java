/*
 * Turns a report dataset's query text into a WEPS data source and fills it from the file behind
 * the report connection. The constructor requires the connection parameter to be a
 * WepsDriver.WepsConnection. createDatasource then parses the query lines into key=value pairs,
 * checks the version, and picks a WepsDataSource subclass from the data value. It calls fill with
 * the connection file's absolute path only if that file can be read, so an unreadable file still
 * yields a data source, just with no records.
 */
package usda.weru.weps.reports.query;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRDataset;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.fill.JRFillParameter;
import net.sf.jasperreports.engine.query.JRQueryExecuter;

import usda.weru.weps.reports.query.files.RotationYearQuery;
import usda.weru.weps.reports.query.files.RunDataQuery;
import usda.weru.weps.reports.query.files.SCIEnergyQuery;
import usda.weru.weps.reports.query.files.StirQuery;

/**
 * The JasperReport query executer for weps.
 *
 */
public class WepsQueryExecuter implements JRQueryExecuter {
    private final static Logger logger = Logger.getLogger(WepsQueryExecuter.class.getName());

    /**
     * Query key whose value selects the data source; for example the line "data=stir" selects
     * StirQuery.
     */
    private final static String QUERY_DATA = "data";

    /**
     * With VERSION_MIN equal to this, only a version of exactly 1.0 passes the check in
     * createUnfilledDatasource.
     */
    private final static double VERSION_CURRENT = 1.0;
    private final static double VERSION_MIN = 1.0;

    private JRDataset c_dataset;
    private WepsDriver.WepsConnection c_connection;

    public WepsQueryExecuter( JRDataset dataset, Map parametersMap) throws JRException{
        c_dataset = dataset;
        // The parameter map is expected to hold JRFillParameter objects, so the connection is
        // taken from the parameter's value rather than from the map entry itself.
        Object conn = ((JRFillParameter) parametersMap.get( net.sf.jasperreports.engine.JRParameter.REPORT_CONNECTION)).getValue();
        if ( conn instanceof WepsDriver.WepsConnection)
            c_connection = (WepsDriver.WepsConnection) conn;

        else
            throw new JRException("A Weps query requires a WepsDriver jdbc connection.");
    }

    /**
     * {@inheritDoc }
     * @return The resultant files woven into the returned result.
     * @throws JRException
     */
    @Override
    public JRDataSource createDatasource() throws JRException {
        File wps = c_connection.getFile();
        String filePath = wps.getAbsolutePath();

        // File doesn't exist, return empty
        boolean read = wps.canRead();
        // A missing or unreadable file is only logged, not thrown, so the report renders with zero
        // records.
        if (!read)
            logger.warning("File \"" + filePath + "\" does not exist.");

        WepsDataSource datasource = createUnfilledDatasource();
            
        if ( read)
            datasource.fill( filePath);

        return datasource;
    }

    /**
     * Executes a WepsQuery but does not fill the datasource.
     * @return The queried result.
     * @throws JRException
     */
    public WepsDataSource createUnfilledDatasource() throws JRException{
        try {
            // Query text such as "version=1.0\ndata=scienergy" becomes {version=1.0,
            // data=scienergy}. A missing version line makes parseDouble throw, and the catch below
            // turns that into a JRException.
            Map<String,String> map = parseQuery( c_dataset.getQuery().getText());
            double version = Double.parseDouble( map.get("version"));
            if ( version > VERSION_CURRENT || version < VERSION_MIN)
                throw new JRException("Unsupported query version: " + version);

            // parseQuery lowercases keys but not values, so matching against the lowercase
            // constants is case sensitive and "data=Stir" is rejected.
            String value = map.get(QUERY_DATA);
            if ( value == null || value.length() == 0)
                throw new JRException("Malformed weps query.  Missing data statement.");

            else if ( RunDataQuery.QUERY_RUNDATA.equals( value))
                return new RunDataQuery();

            else if ( StirQuery.QUERY_STIR.equals( value))
                return new StirQuery();

            else if ( SCIEnergyQuery.QUERY_SCIENERGY.equals( value))
                return new SCIEnergyQuery();

            else if ( RotationYearQuery.QUERY_CROPROTATION.equals( value))
                return new RotationYearQuery();

            else
                throw new JRException("Malformed weps query.  Unknown data: \"" + value + "\"");

        } catch (Exception e){
            // Everything thrown in the try is wrapped here, including the JRExceptions raised
            // above, which become the cause of this one.
            throw new JRException( "Malformed weps query.", e);
        }
    }

    private Map<String,String> parseQuery( String query){
        Map<String,String> map = new HashMap<String, String>();
        String[] parts = query.split("\\n");
        for (String part : parts) {
            String[] eq = part.split("=");
            // A line with no '=' has no eq[1] and throws, which createUnfilledDatasource reports
            // as a malformed query.
            map.put( eq[0].trim().toLowerCase(), eq[1].trim());
        }
        return map;
    }


    public void close() {
    }

    public boolean cancelQuery() throws JRException {
        // Returns true with no running work to stop, since filling happens synchronously inside
        // createDatasource.
        return true;
    }

}
