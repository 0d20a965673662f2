/*
 * Declares a result set type for cover crop reports whose public string constants give its table
 * name and its column labels. The overrides of fill, getName and both typed getObject methods each
 * throw UnsupportedOperationException when called, so from this class only the static constants
 * can be used, without needing an instance.
 */
package usda.weru.weps.reports.query.parse;

import java.sql.SQLException;

import usda.weru.weps.reports.query.WepsResultSet;

public class ParsedCoverResultSet extends WepsResultSet
{
    /**
     * NAME holds the label covercrop as a static constant, so it can be read even though getName
     * throws.
     */
    public static final String NAME = "covercrop";
    public static final String COLUMN_CROP = "crop";
    public static final String COLUMN_RUNID = "runid";
    public static final String COLUMN_CYCLENUMBER = "cyclenumber";
    public static final String COLUMN_TERMINATEDATE = "terminatedate";
    public static final String COLUMN_PREVIOUSDATE = "previousdate";
    public static final String COLUMN_DURATION = "duration";
    public static final String COLUMN_CROPINDEX = "cropindex";
    public static final String COLUMN_MOISTURE = "moisture";
    public static final String COLUMN_RAIN = "rain";
    public static final String COLUMN_IRRIG = "irrig";
    public static final String COLUMN_INITSWC = "initswc";
    public static final String COLUMN_FINALSWC = "finalswc";
    public static final String COLUMN_DELTASWC = "deltaswc";
    public static final String COLUMN_TRANSP = "transp";

    /**
     * These five plant columns appear only here, while ParsedHarvestResultSet has yield, residue
     * and index columns in their place.
     */
    public static final String COLUMN_STANDING_STEM = "standing_stem";
    public static final String COLUMN_STANDING_LEAF = "standing_leaf";
    public static final String COLUMN_AVG_HEIGHT = "avg_height";
    public static final String COLUMN_STEM_COUNT = "stem_count";
    public static final String COLUMN_CAN_COVER = "canopy_cover";

    /**
     * Never set or read.
     */
    private boolean c_filled;
    public static final String COLUMN_UNITS = "units";

    /**
     * Calling fill throws at once, so no rows are ever loaded through this class.
     */
    @Override
    public void fill() throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getName() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Both typed getObject overloads throw an unchecked exception rather than SQLException, so a
     * caller that catches only SQLException will see it pass through.
     */
    @Override
    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
