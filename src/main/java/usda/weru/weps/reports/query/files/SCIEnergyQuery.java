/*
 * Reads sci_energy.out from the run directory given to fill and turns it into a single report row.
 * The file is read as five records in a fixed order: sci with diesel energy, three sci_ values,
 * four renner_ values, four average and erosion values, then the texture multiplier. Each split
 * record is checked for its expected count of '|'-separated values before being stored. Values are
 * kept as trimmed strings rather than parsed numbers, and no fields are registered, so getFields
 * returns an empty array.
 */
package usda.weru.weps.reports.query.files;

import de.schlichtherle.truezip.file.TFile;
import de.schlichtherle.truezip.file.TFileReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRException;

import usda.weru.weps.reports.query.WepsDataSource;

/**
 * Processes the "sci_energy.out" file which includes
 * the soil quality index.
 */
public class SCIEnergyQuery extends WepsDataSource {
    /**
     * Resolved as a child of the path passed to fill, so fill expects a directory path.
     */
    public final static String FILE_OUTPUT = "sci_energy.out";

    /* Constants */
    public final static String QUERY_SCIENERGY = "scienergy";
    
    /**
     * All column keys are lowercase because WepsDataSource.getFieldValue lowercases the report
     * field name before the map lookup.
     */
    public final static String COLUMN_SCI = "sci";
    public final static String COLUMN_DIESEL_ENERGY = "diesel_energy"; // (Mj/ha)

    public final static String COLUMN_OM = "sci_om"; // (%)
    public final static String COLUMN_ER = "sci_er"; // (J/ha)
    public final static String COLUMN_FO = "sci_fo"; // (%s)

    
    public final static String COLUMN_RENNER_OM = "renner_om"; // (%)
    public final static String COLUMN_RENNER_WATER_EROSION = "renner_water"; // (g/kg washoff)
    public final static String COLUMN_RENNER_WIND_EROSION = "renner_wind"; // (g/kg washoff)
    public final static String COLUMN_RENNER_STIR = "renner_stir"; // (mm)

    public final static String COLUMN_AVG_BIOMASS = "avg_biomass"; // (dry mass Mg/ha)   
    public final static String COLUMN_WIND_EROSION = "wind"; // (t/ha/y)
    public final static String COLUMN_WATER_EROSION = "water"; // (t/ha/y)
    public final static String COLUMN_AVG_STIR = "avg_stir"; // (STIR)  
    public final static String COLUMN_TEXTURE_MULT = "texture_mult"; // multiplier

    public SCIEnergyQuery(){
    }

    @Override
    public void fill( String filename) throws JRException{
        BufferedReader reader = null;

        try {
            // Read in data
            TFile file = new TFile( filename, FILE_OUTPUT);
            reader = new BufferedReader( new TFileReader(file));

            // SCI (-), Total Diesel Energy Input (Mj/ha)
            Map<String,Object> map = addRow();

            // SCIvalue|FuelEnergy
            String line = getLine(reader);
            // The -1 limit keeps trailing empty values. "0.82|" splits to ["0.82", ""] and passes
            // the count of 2 with an empty diesel energy, while "0.82" alone gives one value and
            // throws.
            String[] vals = line.split("\\|", -1);
            // The row was already added by addRow, so a failed check leaves a partly filled row in
            // the record list when the JRException reaches the caller.
            if (  vals.length != 2)
                throw new IOException( "Unexpected number of values: " + vals.length);

            map.put( COLUMN_SCI, vals[0].trim());
            map.put( COLUMN_DIESEL_ENERGY, vals[1].trim());

            // og|nerosion|foinv
            line = getLine(reader);
            vals = line.split("\\|", -1);
            // For example, "1.1|0.4|-0.2" gives sci_om=1.1, sci_er=0.4 and sci_fo=-0.2.
            if (  vals.length != 3)
                throw new IOException( "Unexpected number of values: " + vals.length);

            map.put( COLUMN_OM, vals[0].trim());
            map.put( COLUMN_ER, vals[1].trim());
            map.put( COLUMN_FO, vals[2].trim());

            // rSOM|rWE|rWD|rSBM
            line = getLine(reader);
            vals = line.split("\\|", -1);
            if (  vals.length != 4)
                throw new IOException( "Unexpected number of values: " + vals.length);            

            map.put( COLUMN_RENNER_OM, vals[0].trim());
            map.put( COLUMN_RENNER_WATER_EROSION, vals[1].trim());
            map.put( COLUMN_RENNER_WIND_EROSION, vals[2].trim());
            map.put( COLUMN_RENNER_STIR, vals[3].trim());

            // avgbm|WE|WD|STIR
            line = getLine(reader);
            vals = line.split("\\|", -1);
            if (  vals.length != 4)
                throw new IOException( "Unexpected number of values: " + vals.length);

            map.put( COLUMN_AVG_BIOMASS, vals[0].trim());
            map.put( COLUMN_WIND_EROSION, vals[1].trim());
            map.put( COLUMN_WATER_EROSION, vals[2].trim());
            map.put( COLUMN_AVG_STIR, vals[3].trim());

            line = getLine(reader);
            // The fifth record is stored whole without splitting, so it is the only value that may
            // contain '|'.
            map.put( COLUMN_TEXTURE_MULT, line.trim());

        } catch (IOException e){
            // Covers a missing file, a file that ends early (reported by getLine), and a wrong
            // value count.
            throw new JRException(e);

        } finally {
            try {
                if ( reader != null)
                    reader.close();
            } catch (IOException ex) {
                // A close failure is logged, not thrown, so it never replaces a JRException
                // already leaving the try.
                Logger.getLogger( SCIEnergyQuery.class.getName()).log( Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Skips '#' comment lines. A blank line comes back as an empty string and splits to one value,
     * so a blank line before any record fails that record's count check. The end of the file
     * before a record throws.
     */
    private String getLine(BufferedReader reader) throws IOException{
        String line;
        while ( (line = reader.readLine()) != null ){
            line = line.trim();

            // NewLine means end of record
            if ( line.length() != 0){
                
                // Skip comments
                if (line.charAt(0) != '#')
                    break;

            } else {
                break;
            }
        }
        // readLine returned null, so the loop ran out of lines without finding a record.
        if ( line == null)
            throw new IOException( "Unexpected end of file");
        return line;
    }
}
