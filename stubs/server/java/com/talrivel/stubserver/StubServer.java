// Stand-in for the school's API server, which can't be had: it answers each request path with the
// file of that path under a data folder (api/x/y -> <data>/api/x/y.json), 404 where there is none.
// In JSON files "${host}" stands for this server's own address, so image links follow its port.
package com.talrivel.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class StubServer {
    private final Path data;
    private HttpServer server;
    /** Each request that reached the server, as "path?form-body", oldest first. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Answers set in place of the data folder's, by path without ".json" ("" = 404); for tests. */
    public final java.util.Map<String, String> answers = new java.util.concurrent.ConcurrentHashMap<>();

    public StubServer(Path dataDir) {
        data = dataDir.toAbsolutePath().normalize();
    }

    /** Starts on the given port (0 = any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        java.io.ByteArrayOutputStream received = new java.io.ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) received.write(buf, 0, n);
        }
        requests.add(ex.getRequestURI().getPath() + "?" + received.toString("UTF-8"));
        String key = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (answers.containsKey(key)) {
            byte[] body = answers.get(key).getBytes(StandardCharsets.UTF_8);
            if (body.length == 0) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            ex.getResponseHeaders().set("Content-Type", type("a.json"));
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
            return;
        }
        Path f = data.resolve(ex.getRequestURI().getPath().replaceFirst("^/+", "")).normalize();
        if (!Files.isRegularFile(f)) f = Paths.get(f + ".json");
        if (!f.startsWith(data) || !Files.isRegularFile(f)) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] body = Files.readAllBytes(f);
        if (f.toString().endsWith(".json")) {
            body = new String(body, StandardCharsets.UTF_8)
                    .replace("${host}", "http://" + host(ex)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type(f.getFileName().toString()));
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
    }

    private static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "json": return "application/json; charset=utf-8";
            case "html": case "htm": return "text/html; charset=utf-8";
            case "txt": return "text/plain; charset=utf-8";
            case "png": case "gif": case "webp": return "image/" + ext;
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            case "pdf": return "application/pdf";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    /** Manual run: StubServer [dataDir (stubs/data)] [port (8080)]. */
    public static void main(String[] args) throws IOException {
        int port = new StubServer(Paths.get(args.length > 0 ? args[0] : "stubs/data"))
                .start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("stub server on http://127.0.0.1:" + port + "  (-Ddasheng.host=http://127.0.0.1:" + port + ")");
    }
}
