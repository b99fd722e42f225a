// Stand-in for the quotes content server, which can't be had: a small HTTP server that serves the
// banners, categories and quote lists as JSON (and their pictures) from a data folder. In a .json
// file, {{base}} becomes this server's own address.
package quoteserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class QuoteServer {
    private static final Pattern BANNER_TYPE = Pattern.compile("\"banner_type\"\\s*:\\s*\"([A-Za-z0-9_]+)\"");

    private QuoteServer() {
    }

    /** Serves the data folder on 127.0.0.1 at the given port (0 picks a free one). */
    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> serve(exchange, data.toAbsolutePath().normalize(), base));
        server.start();
        return server;
    }

    private static void serve(HttpExchange exchange, Path data, String base) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        if ("POST".equals(exchange.getRequestMethod()) && name.equals("banners")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Matcher type = BANNER_TYPE.matcher(body);
            name = type.find() ? "banners_" + type.group(1) + ".json" : "";
        }
        Path file = data.resolve(name).normalize();
        if (name.isEmpty() || !file.startsWith(data) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] content = Files.readAllBytes(file);
        if (name.endsWith(".json")) {
            content = new String(content, StandardCharsets.UTF_8).replace("{{base}}", base).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        }
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    /** java stubs/server/quoteserver/QuoteServer.java PORT DATA_FOLDER */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Serving " + args[1] + " at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
