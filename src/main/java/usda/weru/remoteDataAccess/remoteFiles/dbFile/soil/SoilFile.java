package usda.weru.remoteDataAccess.remoteFiles.dbFile.soil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.swing.ProgressMonitor;

import usda.weru.util.ConfigData;

/**
 * A node of the soil tree that the soil-data server holds: a legend, a map unit or a component.
 * The server is found through the configuration key {@value #SERVER_KEY}. It answers
 * {@code GET <server>/soils<path>}: for a legend or map unit (a folder), the names of its
 * children, one a line; for a component, its soil file. Any other answer is an error whose body
 * tells why.
 */
public abstract class SoilFile {

    /** Configuration key of the soil-data server's address, for example http://localhost:8383. */
    public static final String SERVER_KEY = "CD-SoilDataServer";

    private final String c_name;
    private final String c_path;
    /**
     * Null until setDestinationPath is called. Until then download fails at resolve.
     */
    private Path c_destination;

    /**
     * @param name the name the tree shows
     * @param path the path of this node on the server, for example "/legend/map unit"
     */
    protected SoilFile(String name, String path) {
        c_name = name;
        c_path = path;
    }

    /**
     * @return the name the tree shows
     */
    public String getName() {
        return c_name;
    }

    /**
     * @return the path of this node on the server, starting with '/'
     */
    public String getPath() {
        return c_path;
    }

    /**
     * @param destination the folder that {@link #download(ProgressMonitor)} writes into
     */
    public void setDestinationPath(Path destination) {
        c_destination = destination;
    }

    /**
     * @return true for a component, which has a soil file and no children
     */
    public boolean isLeaf() {
        return false;
    }

    /**
     * Asks the server for this node's children.
     * @return the children, in the server's order
     * @throws IOException when the server cannot be reached or refuses
     */
    public abstract List<SoilFile> listChildren() throws IOException;

    /**
     * Fetches this node's soil file into the destination folder, under the file's name on the
     * server.
     * @param monitor told the percentage fetched, or null
     * @return the file written
     * @throws IOException when the server cannot serve the file or it cannot be written
     */
    public Path download(ProgressMonitor monitor) throws IOException {
        // The file keeps the last segment of the path: "/L/M/c1.sol" is written as "c1.sol".
        String fileName = c_path.substring(c_path.lastIndexOf('/') + 1);
        Path file = c_destination.resolve(fileName);
        // The whole file is held in memory first, so a failed fetch writes nothing.
        Files.write(file, fetch(c_path, monitor));
        return file;
    }

    @Override
    public String toString() {
        return c_name;
    }

    /**
     * Lists the children of a server folder.
     * @param path the folder's path on the server ("" for the top)
     * @param child makes the child for a name
     * @return one child for each name the server lists
     * @throws IOException when the server cannot be reached or refuses
     */
    protected static List<SoilFile> list(String path, Function<String, SoilFile> child) throws IOException {
        List<SoilFile> children = new ArrayList<>();
        // The trailing "/" asks for the folder's listing, and the top level asks for "/soils/".
        // Empty lines, such as the one after a final newline, are skipped.
        for (String name : new String(fetch(path + "/", null), StandardCharsets.UTF_8).split("\n")) {
            if (!name.isEmpty()) {
                children.add(child.apply(name));
            }
        }
        return children;
    }

    private static byte[] fetch(String path, ProgressMonitor monitor) throws IOException {
        // The key has no value when no server is configured.
        String server = ConfigData.getDefault().getData(SERVER_KEY);
        if (server == null) {
            throw new IOException("No soil-data server is set (" + SERVER_KEY + ").");
        }
        HttpURLConnection connection;
        try {
            URI base = new URI(server);
            connection = (HttpURLConnection) new URI(base.getScheme(), null, base.getHost(), base.getPort(),
                    base.getPath() + "/soils" + path, null, null).toURL().openConnection();
        } catch (URISyntaxException | IllegalArgumentException e) {
            throw new IOException("Bad soil-data server address " + server, e);
        }
        // This call makes the connection. An unreachable server throws IOException here.
        int status = connection.getResponseCode();
        // Any status but 200 reads the error stream so its text can explain the failure. That
        // stream can be null when there is no body, which the loop allows.
        try (InputStream in = status == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            long length = connection.getContentLengthLong();
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) >= 0) {
                body.write(buffer, 0, read);
                if (monitor != null && length > 0) {
                    // A percentage of the announced length: 4096 of 8192 bytes gives 50. An
                    // unknown length, reported as -1, moves no progress.
                    monitor.setProgress((int) (100 * body.size() / length));
                }
            }
            // The body is read in full before this throw, so the message carries the server's
            // reason.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("The soil-data server answered " + status + " for " + path + ": "
                        + body.toString(StandardCharsets.UTF_8).trim());
            }
            return body.toByteArray();
        }
    }
}
