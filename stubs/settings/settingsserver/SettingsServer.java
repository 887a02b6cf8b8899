/* Stand-in for the app's remote settings server: serves one JSON settings text over HTTP on loopback. */
package settingsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class SettingsServer {
    /** The settings file that the stand-in serves unless it is handed another text. */
    public static String settingsFile() throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/settings/settings.json")), StandardCharsets.UTF_8);
    }

    /** Starts serving the text on a free loopback port and returns its address. */
    public static String start(String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/settings";
    }
}
