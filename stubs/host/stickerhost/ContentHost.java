package stickerhost;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the content host www.stickerhost.example, which cannot be reached here: serves the
 * files under stubs/content by the request's path, whatever the host name, and 404 for a missing
 * one. It listens on this machine at http.proxyPort, so the app's fixed URLs reach it through the
 * JVM's proxy settings.
 */
public final class ContentHost {
    private static final Path ROOT = Paths.get("stubs/content").toAbsolutePath().normalize();

    /** Starts the host once a JVM; each Robolectric sandbox reloads this class, so the mark is a system property. */
    public static void start() throws IOException {
        if (System.getProperty("stickerhost.started") != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
        server.createContext("/", exchange -> {
            Path file = ROOT.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(ROOT) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("stickerhost.started", "true");
    }
}
