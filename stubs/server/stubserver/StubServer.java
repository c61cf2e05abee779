// Stand-in for the app's API host (status-api.example), which can't be had here: a plain-JDK HTTP
// server that answers the app's requests from the data files under stubs/server/data. The app keeps
// its URLs; the JVM settings http.proxyHost=127.0.0.1 and http.proxyPort=<port> send them here.
//
// Start by hand: java stubs/server/stubserver/StubServer.java [port] [data folder]
//
// A request's path names a folder under data/: its query values other than page name subfolders,
// in order, and page=N picks page-N.json there (a page past the last is an empty list []). A path
// that names a file (a video, an image, ads.json) serves that file. A path ending in
// download_count/ adds one to the download counter and answers with the new count.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {
    public final HttpServer server;
    public final File data;
    public final AtomicInteger downloadCount = new AtomicInteger();

    public StubServer(int port, File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on the given port (0 picks a free one) and returns the port. */
    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("download_count/")) {
            send(exchange, 200, "{\"status\":\"success\",\"count\":" + downloadCount.incrementAndGet() + "}", "application/json");
            return;
        }
        File target = new File(data, path);
        String page = "1";
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                if (kv[0].equals("page")) page = value;
                else if (!value.isEmpty()) target = new File(target, value);
            }
        }
        if (!target.getCanonicalPath().startsWith(data.getCanonicalPath())) {
            send(exchange, 403, "forbidden", "text/plain");
        } else if (target.isFile()) {
            send(exchange, 200, Files.readAllBytes(target.toPath()), type(target.getName()));
        } else if (target.isDirectory()) {
            File pageFile = new File(target, "page-" + page + ".json");
            send(exchange, 200, pageFile.isFile() ? Files.readAllBytes(pageFile.toPath())
                    : "[]".getBytes(StandardCharsets.UTF_8), "application/json");
        } else {
            send(exchange, 404, "not found", "text/plain");
        }
    }

    static String type(String name) {
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8), type);
    }

    static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer stub = new StubServer(port, data);
        System.out.println("stub server on 127.0.0.1:" + stub.start() + ", data " + data.getAbsolutePath());
    }
}
