/*
 * Declares a result set type for harvest reports whose public string constants give its table name
 * and its column labels. Its fill, getName and typed getObject overrides each throw
 * UnsupportedOperationException, so only the static constants can be used from this class.
 */
package usda.weru.weps.reports.query.parse;

import java.sql.SQLException;

import usda.weru.weps.reports.query.WepsResultSet;

public class ParsedHarvestResultSet extends WepsResultSet {
    /**
     * The rain, irrigation, swc and transp columns below share their labels with
     * ParsedCoverResultSet.
     */
    public static final String NAME = "harvests";
    public static final String COLUMN_RUNID = "runid";
    public static final String COLUMN_CYCLENUMBER = "cyclenumber";
    public static final String COLUMN_HARVESTDATE = "harvestdate";
    public static final String COLUMN_PREVIOUSDATE = "previousdate";
    public static final String COLUMN_DURATION = "duration";
    public static final String COLUMN_CROPINDEX = "cropindex";
    public static final String COLUMN_CROP = "crop";
    /**
     * These yield, residue and index columns are the harvest-specific labels that
     * ParsedCoverResultSet lacks.
     */
    public static final String COLUMN_DRYYIELD = "dryyield";
    public static final String COLUMN_RESIDUE = "residue";
    public static final String COLUMN_INDEX = "index";
    public static final String COLUMN_YIELD = "yield";
    public static final String COLUMN_YIELDUNITS = "yieldunits";
    public static final String COLUMN_MOISTURE = "moisture";
    public static final String COLUMN_RAIN = "rain";
    public static final String COLUMN_IRRIG = "irrig";
    public static final String COLUMN_INITSWC = "initswc";
    public static final String COLUMN_FINALSWC = "finalswc";
    public static final String COLUMN_DELTASWC = "deltaswc";
    public static final String COLUMN_TRANSP = "transp";

    public static final String COLUMN_UNITS = "units";

    /**
     * Never set or read.
     */
    private boolean c_filled;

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
     * Both overloads throw an unchecked exception rather than SQLException, so a caller that
     * catches only SQLException will see it pass through.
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
