package usda.weru.weps.reports.query.files;

import de.schlichtherle.truezip.file.TFile;
import de.schlichtherle.truezip.file.TFileReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRException;

import usda.weru.weps.reports.query.WepsDataSource;

/**
 * Runs the stir query and builds rotation years from the data.
 * A rotation year is defined as planting seed to harvest.
 * This will fail if the stir query fails.
 */
public class RotationYearQuery extends WepsDataSource{

    /* Constants */
    public final static String QUERY_CROPROTATION = "croprotation";
    /**
     * This is the same output file StirQuery reads, with the same column layout.
     */
    public final static String FILE_OUTPUT = "stir_energy.out";

    public final static String COLUMN_STARTDATE = "startdate";
    public final static String COLUMN_ENDDATE = "enddate";
    public final static String COLUMN_CROP = "crop";
    public final static String COLUMN_STIR = "totalstir";
    public final static String COLUMN_ENERGY = "totalenergy";


    private Vector<Row> c_rows;

    public RotationYearQuery(){
        addField( COLUMN_STARTDATE, Date.class);
        addField( COLUMN_ENDDATE, Date.class);
        addField( COLUMN_CROP, String.class);
        addField( COLUMN_STIR, Double.class);
        addField( COLUMN_ENERGY, Double.class);
    }

    @Override
    public void fill( String filename) throws JRException{
        BufferedReader reader = null;
        c_rows = new Vector<Row>();
        int maxSequence = 0;

        try {
            // Read in data
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            TFile file = new TFile( filename, FILE_OUTPUT);
            reader = new BufferedReader( new TFileReader(file));

            // The first record is the header and is discarded.
            String line = getLine(reader);
            while ((line = getLine(reader)) != null){
                line = line.trim();

                // Spacer
                if ( line.length() == 0)
                    continue;

                // 0 = Date, 1 = Op, 2 = Crop, 3 = STIR, 4 = Energy, 5 = CropSeq, 6 = LastHarv
                // 1 and 6 Not used
                String[] vals = line.split("\\|", -1);

                // Dates are day first, e.g. "15/04/2001". A line with fewer than six fields or a
                // bad number fails, and the catch below wraps that in a JRException.
                Date d = dateFormat.parse(vals[0].trim());
                String crop = vals[2].trim();

                double stir = Double.valueOf(vals[3].trim());
                double energy = Double.parseDouble(vals[4].trim());
                int cropCount = Integer.parseInt(vals[5].trim());
                
                // The highest crop sequence sets how many rotation years are produced; sequences
                // below 1 never start one.
                if ( cropCount > maxSequence)
                    maxSequence = cropCount;

                // Date, crop, stir, energy, cropSequence
                c_rows.add( new Row( d, crop, stir, energy, cropCount));
            }

        } catch (Exception e){
            throw new JRException(e);

        } finally {
            try {
                if ( reader != null)
                    reader.close();
            } catch (IOException ex) {
                Logger.getLogger( SCIEnergyQuery.class.getName()).log( Level.SEVERE, null, ex);
            }
        }

        // Special case.  First.
        // The first year of a crop rotation is not always seeded in the
        // in the begining of the year.  Sometimes the last crop left
        // over is actually from the same season.  Determining location
        // of a rotation is specific to the region of interest.  I have
        // chosen to shift the first crop in the set (if there is a set)
        // to the beginning and all previous points to the end.
        //  for example:
        // Month: 1   2   3   4   5   6   7   8   9   10  11  12
        // Crop:  2,3 4   4   4   4   4   5  -1  -1  -1  1   1,2
        // Seq:   1,1 1   1   1   1   1   1  -1  -1  -1  2   2,3
        //   Turns into
        // Crop:  1   1   2,3 4   4   4   4   4   5  -1  -1  -1
        // Seq:   2   2   1,1 1   1   1   1   1   1  -1  -1  -1
        // If there is no 1:1 transition between sequences, this block will not appy.
        if ( maxSequence > 1){
            // Trailing sequence-1 rows wrap to the front, then leading rows of other sequences
            // rotate to the back, so the list starts at a sequence-1 row.
            while ( c_rows.lastElement().ic_cropSequence == 1)
                c_rows.add(0, c_rows.remove(c_rows.size()-1));

            while ( c_rows.firstElement().ic_cropSequence != 1)
                c_rows.add( c_rows.remove(0));
        }

        // The first year starts on the date of the last row after the reorder, closing the wrapped
        // cycle; with no rows it is null.
        Date startDate = c_rows.isEmpty() ? null : c_rows.lastElement().ic_date;
        Date endDate = null;
        double stir = 0;
        double energy = 0;
        String crop = null;

        // Second Special case is for the first year.
        // The first rotation year could start at the beginning and
        // end somewhere in the maddle.  I am going to generalize that.
        // The first year of a rotation is only dependant on previous
        // years.
        int i = 0;

        // Now reorganize the sequence numbers into Rotation years
        for (int sequence=1; sequence < maxSequence+1; ++sequence) {
            // One report row is produced per sequence, 1 through maxSequence. If the rows run out
            // first, the remaining maps stay empty and every field reads null.
            Map<String,Object> row = addRow();
            
            // i is shared across sequences, and the row that ends one year is not consumed, so it
            // is checked again against the next sequence.
            for (; i < c_rows.size(); i++) {
                Row r = c_rows.get(i);

                // Rows below sequence 1 (fallow) count toward the year being built, so the index
                // moves past them.
                if ( r.ic_cropSequence == sequence || r.ic_cropSequence < 1) {
                    endDate = r.ic_date;
                    // A blank crop name keeps the previous one, so the year reports the last named
                    // crop among its rows.
                    if ( r.ic_crop.length() > 0)
                        crop = r.ic_crop;
                    stir += r.ic_stir;
                    energy += r.ic_energy;
                    
                    // The last row has no following row to close its year, so the year is written
                    // here.
                    if ( i == c_rows.size()-1){
                        row.put( COLUMN_STARTDATE, startDate);
                        row.put( COLUMN_ENDDATE, endDate);
                        row.put( COLUMN_CROP, crop);
                        row.put( COLUMN_STIR, stir);
                        row.put( COLUMN_ENERGY, energy);
                    }

                } else {
                    // If the first row examined already belongs to another sequence, the year gets
                    // zero totals, a null crop and equal start and end dates.
                    row.put( COLUMN_STARTDATE, startDate);
                    row.put( COLUMN_ENDDATE, endDate);
                    row.put( COLUMN_CROP, crop);
                    row.put( COLUMN_STIR, stir);
                    row.put( COLUMN_ENERGY, energy);
                    stir = 0;
                    energy = 0;
                    crop = null;
                    // The next year begins on the last date of this one.
                    startDate = endDate;

                    break;
                }
            }
        }

    }

    /**
     * Returns the next trimmed line that is not a '#' comment, an empty string for a blank line
     * (which fill skips as a spacer), or null at end of file.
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
        return line;
    }

    /**
     * Equality, ordering and hash use only the crop sequence, so any two rows of one sequence are
     * equal.
     */
    private static class Row implements Comparable<Row>{

        Date ic_date;
        String ic_crop;
        Double ic_stir;
        Double ic_energy;
        Integer ic_cropSequence;

        private Row(Date date, String crop, Double stir, Double energy, Integer cropSequence){
            ic_date = date;
            ic_crop = crop;
            ic_stir = stir;
            ic_energy = energy;
            ic_cropSequence = cropSequence;
        }

        @Override
        public int compareTo( Row r) {
            return this.ic_cropSequence - r.ic_cropSequence; 
        }

        @Override
        public boolean equals(Object obj){
            if ( !(obj instanceof RotationYearQuery.Row) )
                return false;

            Row r = (Row) obj;

            return ic_cropSequence.equals(r.ic_cropSequence);
        }

        @Override
        public int hashCode() {
            int hash = 7;
            hash = 37 * hash + (this.ic_cropSequence != null ? this.ic_cropSequence.hashCode() : 0);
            return hash;
        }

        @Override
        public String toString() {
            return "Sequence #: " + ic_cropSequence;
        }
    }

}
