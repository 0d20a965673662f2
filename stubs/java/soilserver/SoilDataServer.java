// Stand-in for the soil-data server that the mass soil chooser downloads from: that server is
// outside this program and cannot be had here. It serves a soil tree from a folder on this
// machine: the folder's subfolders are the legends, theirs the map units, and the files in a map
// unit folder are its components' soil files.
//
// Protocol, GET only: /soils/ lists the legends, /soils/<legend>/ the legend's map units and
// /soils/<legend>/<map unit>/ the map unit's soil files, one name a line (UTF-8 text, sorted);
// /soils/<legend>/<map unit>/<file> answers the file itself. A missing path answers 404.
//
// Start: java -cp target/classes soilserver.SoilDataServer <folder> [port]
package soilserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Serves a soil tree from a folder over HTTP on this machine.
 */
public class SoilDataServer {

    /**
     * Starts serving.
     * @param folder the soil tree's folder
     * @param port the port, or 0 for any free one
     * @return the running server; its address gives the port
     * @throws IOException when the port cannot be opened
     */
    public static HttpServer start(Path folder, int port) throws IOException {
        Path root = folder.toAbsolutePath().normalize();
        // Sends each small answer at once instead of waiting on the client's delayed ACK.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/soils", exchange -> answer(exchange, root));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path root) throws IOException {
        String relative = exchange.getRequestURI().getPath().substring("/soils".length());
        Path target = root.resolve(relative.replaceFirst("^/+", "")).normalize();
        byte[] body;
        int status = 200;
        if (!target.startsWith(root) || !Files.exists(target)) {
            status = 404;
            body = ("No such legend, map unit or soil file: " + relative).getBytes(StandardCharsets.UTF_8);
        } else if (Files.isDirectory(target)) {
            try (Stream<Path> children = Files.list(target)) {
                body = children.map(p -> p.getFileName().toString()).filter(n -> !n.startsWith("."))
                        .sorted().collect(Collectors.joining("\n", "", "\n")).getBytes(StandardCharsets.UTF_8);
            }
        } else {
            body = Files.readAllBytes(target);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Serves the folder given first on the command line, on the port given second (8383 if none).
     * @param args the folder, then the port
     * @throws IOException when the port cannot be opened
     */
    public static void main(String[] args) throws IOException {
        if (args.length < 1 || !new File(args[0]).isDirectory()) {
            System.err.println("Usage: java -cp target/classes soilserver.SoilDataServer <folder> [port]");
            System.exit(1);
        }
        HttpServer server = start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8383);
        System.out.println("Serving the soil tree in " + args[0] + " at http://localhost:"
                + server.getAddress().getPort() + "/soils/");
    }
}
