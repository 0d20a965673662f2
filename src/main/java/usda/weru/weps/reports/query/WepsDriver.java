/*
 * Lets report code that is typed against the jdbc Connection interface carry a run directory. A
 * WepsConnection is built on the directory, can be passed where a Connection is expected, and is
 * read back by casting it and calling getFile. The outer class only holds that nested type. The
 * UnsupportedOperationException that each jdbc method throws is unchecked, so it passes through
 * any catch block for SQLException up to the caller.
 */
package usda.weru.weps.reports.query;

import java.io.File;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * The jdbc side of the weps reports: a report is filled with a {@link WepsConnection} on a run
 * directory, which {@link WepsQueryExecuter} reads the run's files from.
 */
public class WepsDriver {

    /**
     * Private and never called here, so WepsDriver has no instances and serves only as the holder
     * of WepsConnection.
     */
    private WepsDriver() {
    }

    /**
     * The connection that a weps query requires. It only names the run directory: the report
     * queries read the run's files themselves, so every jdbc method answers unsupported.
     */
    public static class WepsConnection implements Connection {

        /**
         * Final and set only by the constructor, so the directory never changes for the life of
         * the connection. The constructor makes no check, so a null is stored and later returned
         * as is.
         */
        private final File c_file;

        /**
         * @param file the run directory
         */
        public WepsConnection(File file) {
            c_file = file;
        }

        /**
         * @return the run directory
         */
        public File getFile() {
            // Returns the stored File itself; since File is immutable, sharing it lets no caller
            // change the directory.
            return c_file;
        }

        /**
         * With no statements, no SQL runs through this connection: this method and each
         * createStatement, prepareStatement and prepareCall overload below throw before any SQL
         * text or option is looked at.
         */
        @Override
        public Statement createStatement() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public PreparedStatement prepareStatement(String arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public CallableStatement prepareCall(String arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public String nativeSQL(String arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * Transaction calls throw on both the set side and the get side, so generic code that
         * saves and restores the auto-commit mode around its work fails at the first read.
         */
        @Override
        public void setAutoCommit(boolean arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public boolean getAutoCommit() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public void commit() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public void rollback() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * Closing throws too, so users of this connection must leave it unclosed; a
         * try-with-resources block around it would raise the exception when the block ends.
         */
        @Override
        public void close() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * There is no open or closed state to report, so a check of isClosed before use throws
         * rather than answering false.
         */
        @Override
        public boolean isClosed() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * No metadata stands behind the connection; code that asks it for the database or driver
         * name stops here.
         */
        @Override
        public DatabaseMetaData getMetaData() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * Catalog, read-only and isolation settings are neither stored nor reported; their setters
         * and getters throw alike.
         */
        @Override
        public void setReadOnly(boolean arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public boolean isReadOnly() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public void setCatalog(String arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public String getCatalog() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public void setTransactionIsolation(int arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public int getTransactionIsolation() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * Even the warning calls, which hold no state to reset, throw rather than return null or
         * do nothing.
         */
        @Override
        public SQLWarning getWarnings() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public void clearWarnings() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * The result-set type, concurrency and holdability arguments of the longer overloads are
         * never read; each throws just like the short form.
         */
        @Override
        public Statement createStatement(int arg0, int arg1) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public PreparedStatement prepareStatement(String arg0, int arg1, int arg2) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public CallableStatement prepareCall(String arg0, int arg1, int arg2) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * No type map is kept, so custom mappings of SQL types to classes cannot be set or read.
         */
        @Override
        public Map<String, Class<?>> getTypeMap() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public void setTypeMap(Map<String, Class<?>> arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public void setHoldability(int arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public int getHoldability() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * Savepoints cannot be made, rolled back to or released, which fits a connection that
         * never starts a transaction.
         */
        @Override
        public Savepoint setSavepoint() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public Savepoint setSavepoint(String arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public void rollback(Savepoint arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public void releaseSavepoint(Savepoint arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public Statement createStatement(int arg0, int arg1, int arg2) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public PreparedStatement prepareStatement(String arg0, int arg1, int arg2, int arg3) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public CallableStatement prepareCall(String arg0, int arg1, int arg2, int arg3) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * The generated-keys overloads, whether keyed by flag, column index or column name, throw
         * like the other statement factories.
         */
        @Override
        public PreparedStatement prepareStatement(String arg0, int arg1) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public PreparedStatement prepareStatement(String arg0, int[] arg1) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public PreparedStatement prepareStatement(String arg0, String[] arg1) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * The factories for large objects and XML values throw as well, so none of these jdbc
         * value types can be built from this connection.
         */
        @Override
        public Clob createClob() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public Blob createBlob() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public NClob createNClob() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public SQLXML createSQLXML() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * A connection pool that checks connections with isValid would get the exception instead
         * of true or false, so this object is not fit to be pooled.
         */
        @Override
        public boolean isValid(int arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * Declared to throw SQLClientInfoException, yet the unchecked
         * UnsupportedOperationException is what escapes, so a catch for the declared type does not
         * stop it; both setClientInfo forms behave this way.
         */
        @Override
        public void setClientInfo(String arg0, String arg1) throws SQLClientInfoException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public void setClientInfo(Properties arg0) throws SQLClientInfoException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public String getClientInfo(String arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public Properties getClientInfo() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public Array createArrayOf(String arg0, Object[] arg1) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public Struct createStruct(String arg0, Object[] arg1) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public void setSchema(String arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public String getSchema() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * Even abort, which in jdbc ends a connection from another thread, throws; there is
         * nothing open to stop or time out.
         */
        @Override
        public void abort(Executor arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * Network timeouts are neither set nor reported, as no network link exists.
         */
        @Override
        public void setNetworkTimeout(Executor arg0, int arg1) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        @Override
        public int getNetworkTimeout() throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * Unwrapping throws instead of returning this object, so code must cast to WepsConnection
         * to reach getFile.
         */
        @Override
        public <T> T unwrap(Class<T> arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * isWrapperFor throws as well rather than answering false, so a check for a wrapped type
         * cannot be used to test for a WepsConnection either.
         */
        @Override
        public boolean isWrapperFor(Class<?> arg0) throws SQLException {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
