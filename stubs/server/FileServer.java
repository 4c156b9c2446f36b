/*
 * Stand-in for the servers the scripts fetch from (config, weather page, music list, nickname page,
 * images), which can't be had: a static file server on loopback for the files of a folder
 * (stubs/www), by the address's path; "/" is index.html. The runtime reaches it through the system
 * property yu.server.
 */
package server;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class FileServer {

    private FileServer() {
    }

    /** Serves folder on a free loopback port and returns the base address, e.g. http://127.0.0.1:40123. */
    public static String start(File folder) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(folder, path.endsWith("/") ? path + "index.html" : path);
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }
}
