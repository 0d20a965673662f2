package usda.weru.weps.reports.query.files;

import de.schlichtherle.truezip.file.TFile;

import java.util.Map;

import net.sf.jasperreports.engine.JRException;

import usda.weru.util.ConfigData;
import usda.weru.weps.RunFileData;
import usda.weru.weps.reports.query.WepsDataSource;

/**
 * Executes a query that pulls data from the run file.
 */
public class RunDataQuery extends WepsDataSource {
    public final static String QUERY_RUNDATA = "rundata";

    /**
     * {@inheritDoc }
     * @param runPath
     * @throws net.sf.jasperreports.engine.JRException
     */
    @Override
    public void fill(String runPath) throws JRException{
        RunFileData data = new RunFileData();
        data.readRunFile(runPath);

        Map<String, Object> map = addRow();

        for (String key : data.keySet()) {
            // Only run-file keys with the "RFD-" prefix become values, e.g. "RFD-Climate" becomes
            // "climate". No fields are declared, so report fields must use these lowercased names.
            if ( key.startsWith( "RFD-"))
                map.put( key.replaceFirst("RFD-","").toLowerCase(), data.getData(key));
        }

        // *add shortened run path
        ConfigData config = ConfigData.getDefault();
        String location = config.getData( "RUNTIME_ONLYCD-default runs location");
        TFile defaultPath = location == null ? null : new TFile( location);

        String shortPath = getRunLocation(defaultPath, data.fileObject);

        map.put( "runpath", shortPath);
    }

    private String getRunLocation( TFile defaultPath, TFile runFile){
        // If the user has not set a default runs location what do you do?  Just return the WPJ dir.
        if ( defaultPath == null)
            return runFile.getParentFile().getPath();

        TFile parent = new TFile( runFile.getParentFile());

        // May be a wpj?
        if ( parent.getName().endsWith(".wpj"))
            return parent.getName().replace( ".wpj", "");
            
        while ( parent != null){
            // Run file is inside the default runs location
            if ( parent.equals( defaultPath)){
                // The path is made relative to the default location's parent, so that folder's
                // name is kept: for /data/runs and a run in /data/runs/a this gives "runs/a".
                String defPath = defaultPath.getParentFile().getAbsolutePath();
                String shortPath = runFile.getParentFile().getAbsolutePath().replace( defPath, "");
                if ( shortPath.startsWith( TFile.separator))
                    shortPath = shortPath.substring(1);
                return shortPath;
            }

            try {
                parent = new TFile(parent.getParentFile());
            } catch (NullPointerException e){
                // Run file not inside default run location
                return runFile.getParentFile().getPath();
            }
        }

        // Run file not inside default run location.
        return runFile.getParentFile().getPath();
    }

}
