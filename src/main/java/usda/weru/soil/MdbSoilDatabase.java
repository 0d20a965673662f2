/*
 * Supplies the database connection for a soil database kept in an .mdb file, opening it read-only
 * through the UCanAccess JDBC driver.
 */
package usda.weru.soil;

import de.schlichtherle.truezip.file.TFile;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.openide.util.Exceptions;

public class MdbSoilDatabase extends JdbcSoilDatabase {

    private static final Logger LOGGER
            = LogManager.getLogger(MdbSoilDatabase.class);

    private static final String ODBC_PREFIX =
            "JDBC:ODBC:" + "Driver={Microsoft Access Driver (*.mdb)};DBQ=";

    private static final String ODBC_SUFFIX =
            ";READONLY=true;DriverID=22";

    public MdbSoilDatabase(TFile file) {
        // The file name serves as the display name when none is given.
        this(file, file.getName());
    }

    public MdbSoilDatabase(TFile file, String name) {
        super(name);
        // c_file is inherited, not declared in this class.
        this.c_file = file;
    }

    @Override
    public Connection createConnection() {
        try {
            // Loading the driver class registers it with DriverManager before the URL is used.
            Class.forName("net.ucanaccess.jdbc.UcanaccessDriver");
            // The readonly=true option makes UCanAccess open the file without writing to it.
            String url = "jdbc:ucanaccess://" + c_file.getAbsolutePath() + ";readonly=true";
            Boolean recordTime = false;
            long startTime = 0;

            if (recordTime) {
                System.out.println("begin connection");
                startTime = System.currentTimeMillis();
            }

            Connection connection = DriverManager.getConnection(url, "sa", "");

            if (recordTime) {
                long endTime = System.currentTimeMillis();
                double seconds = (endTime - startTime) / 1000.0;
                double minutes = seconds/60;
                System.out.println("connection created; it took " + (int)minutes + " minutes and " + (int)seconds%60 + " seconds.");
            }

            return connection;
        } catch (ClassNotFoundException ex) {
            // On a missing driver or a failed connection the exception is reported and null is
            // returned, so callers must handle a null connection.
            Exceptions.printStackTrace(ex);
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
        return null;
    }

    @Override
    public void dispose() {
        super.dispose();
    }
}
