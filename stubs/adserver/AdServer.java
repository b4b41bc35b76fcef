/*
 * Stand-in for the ad server, which can't be had: a small HTTP server on the loopback address only.
 * It answers every POST with the config it was started with, and GET /getconfig/pubvendors with
 * {"is_request_in_eea_or_unknown": X}, X from its eea flag; anything else gets 404. Point the
 * library at it with the JVM system property ad.server=http://127.0.0.1:PORT (see NetWorkHelper).
 * Run: java adserver.AdServer PORT CONFIG_FILE [eea]   (port 0 picks a free port)
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class AdServer {
    private final int port;
    private final String configJson;
    private final boolean eea;
    private HttpServer server;

    public AdServer(int port, String configJson, boolean eea) {
        this.port = port;
        this.configJson = configJson;
        this.eea = eea;
    }

    public void start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The port it listens on (the one chosen when it was given 0); -1 before start. */
    public int getPort() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            in.readAllBytes();
        }
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body;
        int status = 200;
        if ("POST".equals(method)) {
            body = configJson;
        } else if ("GET".equals(method) && "/getconfig/pubvendors".equals(path)) {
            body = "{\"is_request_in_eea_or_unknown\": " + eea + "}";
        } else {
            status = 404;
            body = "{}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java adserver.AdServer PORT CONFIG_FILE [eea]");
            System.exit(2);
        }
        String config = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        boolean eea = args.length > 2 && ("eea".equalsIgnoreCase(args[2]) || "true".equalsIgnoreCase(args[2]));
        AdServer server = new AdServer(Integer.parseInt(args[0]), config, eea);
        server.start();
        System.out.println("AdServer listening on http://127.0.0.1:" + server.getPort()
                + " (eea " + eea + ", config " + args[1] + ")");
    }
}
