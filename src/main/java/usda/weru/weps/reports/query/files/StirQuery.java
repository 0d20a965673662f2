/*
 * Reads stir_energy.out from the directory passed to fill and turns each data line into one report
 * row with seven typed columns. The constructor declares the seven fields, and fill uses their
 * count to check every line. The first line getLine returns is discarded, and lines are then read
 * until the end of the file. A wrong value count or a bad date aborts the fill with a JRException.
 */
package usda.weru.weps.reports.query.files;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRException;

import usda.weru.weps.reports.query.WepsDataSource;

/**
 * Returns the stir query
 */
public class StirQuery extends WepsDataSource{

    /* Constants */
    public final static String QUERY_STIR = "stir";
    /**
     * RotationYearQuery reads this same file name.
     */
    public final static String FILE_OUTPUT = "stir_energy.out";

    public final static String COLUMN_STIR = "stir";
    public final static String COLUMN_ENERGY = "energy";
    public final static String COLUMN_DATE = "date";
    public final static String COLUMN_OPERATION = "operation";
    public final static String COLUMN_CROP = "crop";
    /**
     * The report field for the crop sequence must be named cropnumber, not cropsequence.
     */
    public final static String COLUMN_CROPSEQUENCE = "cropnumber";
    public final static String COLUMN_LASTHARVEST = "lastharvest";

    public StirQuery(){
        addField( COLUMN_DATE, Date.class);
        addField( COLUMN_OPERATION, String.class);
        addField( COLUMN_CROP, String.class);
        addField( COLUMN_STIR, Double.class);
        addField( COLUMN_ENERGY, Double.class);
        addField( COLUMN_CROPSEQUENCE, Integer.class);
        addField( COLUMN_LASTHARVEST, Integer.class);
    }

    @Override
    public void fill( String filename) throws JRException{
        BufferedReader reader = null;

        try {
            // Read in data
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            File file = new File( filename, FILE_OUTPUT);
            reader = new BufferedReader( new FileReader(file));

            // Read and discarded, because the loop below reassigns line before using it.
            String line = getLine(reader);
            // getLine returns an empty string for a blank line, which the check below skips, and
            // null at the end of the file, which ends the loop.
            while ((line = getLine(reader)) != null){
                line = line.trim();

                // Spacer
                if ( line.length() == 0)
                    continue;

                // Skip comment lines
                if (line.startsWith("#"))
                   continue;
                
                //   0    1     2      3       4         5         6
                // Date | Op | Crop | STIR | Energy | CropSeq | LastHarv
                String[] vals = line.split("\\|", -1);
                // getFields has seven entries from the constructor, so a line such as
                // "15/04/2001|Plant|corn|0.0|12.3|1|0" passes, and one with a missing column
                // throws.
                if (  vals.length != getFields().length)
                    throw new IOException( "Unexpected number of values: " + vals.length + " " + getFields().length);

                // The row is added after the count check but before parsing, so a parse failure on
                // this line still leaves an empty or partly filled row.
                Map<String,Object> map = addRow();

                // dd/MM/yyyy reads "15/04/2001" as 15 April 2001. SimpleDateFormat is lenient by
                // default, so an out-of-range day rolls into the next month instead of failing.
                map.put( COLUMN_DATE, dateFormat.parse(vals[0].trim()));
                map.put( COLUMN_OPERATION, vals[1].trim());
                map.put( COLUMN_CROP, vals[2].trim());
                map.put( COLUMN_STIR, Double.valueOf(vals[3].trim()));
                map.put( COLUMN_ENERGY, Double.valueOf(vals[4].trim()));
                map.put( COLUMN_CROPSEQUENCE, Integer.valueOf(vals[5].trim()));
                map.put( COLUMN_LASTHARVEST, Integer.valueOf(vals[6].trim()));
            }

        } catch (ParseException e){
            throw new JRException(e);

        } catch (IOException e){
            throw new JRException(e);

        } finally {
            try {
                if ( reader != null)
                    reader.close();
            } catch (IOException ex) {
                // The close failure is logged under SCIEnergyQuery's logger name and is not
                // rethrown.
                Logger.getLogger( SCIEnergyQuery.class.getName()).log( Level.SEVERE, null, ex);
            }
        }
    }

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
        return line;
    }
}
