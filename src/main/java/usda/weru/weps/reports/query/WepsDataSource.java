package usda.weru.weps.reports.query;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRRewindableDataSource;
import net.sf.jasperreports.engine.base.JRBaseField;

/**
 * The data source object for reading weps data.
 *
 */
public class WepsDataSource implements JRDataSource, JRRewindableDataSource {

    /**
     * One map per row. Keys are lowercase field names because getFieldValue lowercases the
     * requested name before it looks the value up.
     */
    protected List<Map<String,Object>> c_records;
    protected List<JRField> c_fields;
    /**
     * A value of -1 means before the first row, so the first next() lands on row 0.
     */
    protected int c_index;

    public WepsDataSource() {
        c_index = -1;
    }

    /**
     * Returns the fields of this data source.
     * @return The field array.
     */
    public JRField[] getFields(){
        // Sources that declare no fields, such as SCIEnergyQuery, return an empty array.
        if ( c_fields != null)
            return c_fields.toArray(new JRField[c_fields.size()]);
        else
            return new JRField[0];
    }

    /**
     * Creates a new field for this data source.
     * The field name is not case sensitive.
     * @param name The field name.
     * @param valueClass The field value class type.
     */
    protected synchronized void addField(String name, Class valueClass){
        if ( c_fields == null)
            c_fields = new LinkedList<JRField>();
        c_fields.add(new QueryField(name, valueClass));
    }

    /**
     * Create a new row object for the datesource.
     * A row is a map with the key as the field name and
     * the value as the field value.
     *
     * WEPS data is column specific and has a 1:1 row:record ratio.
     *
     * You should not change the key from the field name.
     * @return The data source row.
     */
    protected Map<String,Object> addRow(){
        Map<String,Object> map = new HashMap<String, Object>();
        if (c_records == null)
            c_records = new LinkedList<Map<String, Object>>();
        // The map is stored as is, so values the caller puts after this call become part of the
        // row.
        c_records.add(map);
        return map;
    }

    /**
     * Fill the datasource with the desired data.
     * @param filename The path the subclass reads its data from.
     * @throws JRException If anything goes awry.
     */
    public void fill( String filename) throws JRException{
    }

    /**
     * Returns the number of records.
     * @return The number of records available by this DataSource.
     */
    public int recordCount(){
        if (c_records != null)
            return c_records.size();
        else
            return 0;
    }

    /**
     * @see JRDataSource#next
     */
    public boolean next() throws JRException {
        // Once the rows are exhausted the cursor stays on the last row; only moveFirst resets it.
        if ( c_records == null || c_index >= c_records.size()-1 )
            return false;

        ++c_index;
        return true;
    }

   /**
    * @see JRDataSource#getFieldValue
    */
   public Object getFieldValue(JRField jrField) throws JRException {
       // Only valid after next() has returned true; at index -1 or with no rows there is no row to
       // read.
       return c_records.get(c_index).get(jrField.getName().toLowerCase());
   }

   /**
    * @see JRRewindableDataSource#moveFirst
    */
   public void moveFirst() throws JRException {
       // Goes back to before the first row, so the next call to next() rereads row 0.
       c_index = -1;

   }

   /******************
    * The field
    *******************/
    private static class QueryField extends JRBaseField{
        public QueryField(String name, Class valueClass){
            super.name = name;
            super.valueClass = valueClass;
        }
    }
}
