/*
 * Stand-in for the restaurant's API server, which can't be had here: a JDK-only HTTP server on
 * localhost that answers GET /api/application/startup with the restaurant JSON read from a file
 * (stubs/startup.json unless told another) and 404 for any other path.
 * Run: java stubs/restaurant/ApiServer.java [port] [file]   (default port 8080)
 */
package restaurant;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ApiServer {

    public static HttpServer start(int port, Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            boolean found = "GET".equals(exchange.getRequestMethod())
                    && "/api/application/startup".equals(exchange.getRequestURI().getPath());
            byte[] body = found ? Files.readAllBytes(file)
                    : "{\"error\":\"Not Found\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/startup.json");
        start(port, file);
        System.out.println("Restaurant API stand-in on http://localhost:" + port + "/ serving " + file);
    }
}
