// Stands in for the provider's backend (update info, account/subscription check, playlists, remote
// pages, streams, logos and the update download), which can't be had here. It listens on
// 127.0.0.1:18080, the address in the app's string resources (cf_service, cf_account, cf_playlist,
// remote_config), and answers from the data files in stubs/data, read from disk at each request.
package stubs.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The routes follow the app's string resources:
 * <ul>
 * <li>{@code GET /update.json} - data/update.json (UpdateInfo)</li>
 * <li>{@code GET /account} - data/account/subscribed.json filled in for a subscribed device,
 * else data/account/unsubscribed.json ({@code is_error: true})</li>
 * <li>{@code GET /playlist/<id>} - data/playlist/&lt;id&gt;.json (Catalog) for a subscribed device;
 * 403 for an unpaid one, 404 for an unknown id</li>
 * <li>{@code GET /page/<name>} - data/pages/&lt;name&gt;.md (markdown)</li>
 * <li>{@code GET /media/...}, {@code /download/...} - files under data/media and data/download</li>
 * </ul>
 * The app sends its device id under a header whose name it keeps hidden (and which is not
 * decoded), so a device counts as subscribed when any value of any request header is a device id
 * with a subscription. Subscriptions live in memory only and are set by a test's own call to
 * {@link #subscribe} / {@link #unsubscribe}; no file or option can add one, so every device starts unpaid.
 */
public final class LocalServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18080;
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final Path data;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, String[]> subscriptions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> overrides = new ConcurrentHashMap<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private LocalServer(Path data, int port) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        if (!Files.isDirectory(this.data)) {
            throw new IOException("data directory not found: " + this.data);
        }
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:18080 with the data in stubs/data (or the system property stubs.data). */
    public static LocalServer start() throws IOException {
        return start(Paths.get(System.getProperty("stubs.data", "stubs/data")), PORT);
    }

    public static LocalServer start(Path dataDir, int port) throws IOException {
        LocalServer server = new LocalServer(dataDir, port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public String baseUrl() {
        return "http://" + HOST + ":" + http.getAddress().getPort();
    }

    /** Records a subscription for a device, in memory; expiredEpochMillis 0 means no end date. */
    public void subscribe(String deviceId, String type, long expiredEpochMillis) {
        subscriptions.put(deviceId, new String[] {type, Long.toString(expiredEpochMillis)});
    }

    /** Records a "Premium" subscription that ends 30 days from now. */
    public void subscribe(String deviceId) {
        subscribe(deviceId, "Premium", System.currentTimeMillis() + 30 * DAY_MS);
    }

    public void unsubscribe(String deviceId) {
        subscriptions.remove(deviceId);
    }

    /** Serves content in place of the data file at relativePath (e.g. "update.json"), in memory. */
    public void putData(String relativePath, String content) {
        overrides.put(relativePath, content.getBytes(StandardCharsets.UTF_8));
    }

    public void removeData(String relativePath) {
        overrides.remove(relativePath);
    }

    /** Answers every request whose path starts with pathPrefix with this HTTP status; 0 clears it. */
    public void failPath(String pathPrefix, int status) {
        if (status == 0) {
            failures.remove(pathPrefix);
        } else {
            failures.put(pathPrefix, status);
        }
    }

    /** The requests seen so far, as "METHOD /path User-Agent". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requests.add(ex.getRequestMethod() + " " + path + " " + ex.getRequestHeaders().getFirst("User-Agent"));
        try {
            for (Map.Entry<String, Integer> failure : failures.entrySet()) {
                if (path.startsWith(failure.getKey())) {
                    send(ex, failure.getValue(), "text/plain", ("error " + failure.getValue()).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            if (path.equals("/update.json")) {
                sendFile(ex, "update.json");
            } else if (path.equals("/account")) {
                String[] record = subscription(ex.getRequestHeaders());
                if (record == null) {
                    sendFile(ex, "account/unsubscribed.json");
                } else {
                    send(ex, 200, type("x.json"), fill(read("account/subscribed.json"), record));
                }
            } else if (path.startsWith("/playlist/")) {
                if (subscription(ex.getRequestHeaders()) == null) {
                    send(ex, 403, type("x.json"), read("account/unsubscribed.json"));
                } else {
                    sendFile(ex, "playlist/" + path.substring("/playlist/".length()) + ".json");
                }
            } else if (path.startsWith("/page/")) {
                sendFile(ex, "pages/" + path.substring("/page/".length()) + ".md");
            } else if (path.startsWith("/media/") || path.startsWith("/download/")) {
                sendFile(ex, path.substring(1));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The record {type, expiredEpoch} of the first header value that is a subscribed device. */
    private String[] subscription(Headers headers) {
        for (List<String> values : headers.values()) {
            for (String value : values) {
                String[] record = subscriptions.get(value);
                if (record != null) {
                    return record;
                }
            }
        }
        return null;
    }

    private static byte[] fill(byte[] template, String[] record) {
        long epoch = Long.parseLong(record[1]);
        String date = epoch == 0 ? "-" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(epoch));
        String text = new String(template, StandardCharsets.UTF_8)
                .replace("{{type}}", escape(record[0]))
                .replace("{{expired_date}}", escape(date))
                .replace("{{expired_epoch}}", Long.toString(epoch))
                .replace("{{is_expired}}", Boolean.toString(epoch != 0 && epoch < System.currentTimeMillis()))
                .replace("{{is_blocked}}", "false");
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** A path under the data directory; anything else (.., absolute, odd characters) is not found. */
    private Path resolve(String relativePath) throws NoSuchFileException {
        Path p = data.resolve(relativePath).normalize();
        if (!relativePath.matches("[A-Za-z0-9._/-]+") || relativePath.contains("..") || !p.startsWith(data)) {
            throw new NoSuchFileException(relativePath);
        }
        return p;
    }

    private byte[] read(String relativePath) throws IOException {
        byte[] override = overrides.get(relativePath);
        if (override != null) {
            return override;
        }
        Path p = resolve(relativePath);
        if (!Files.isRegularFile(p)) {
            throw new NoSuchFileException(relativePath);
        }
        return Files.readAllBytes(p);
    }

    private void sendFile(HttpExchange ex, String relativePath) throws IOException {
        byte[] body;
        try {
            body = read(relativePath);
        } catch (NoSuchFileException e) {
            send(ex, 404, "text/plain", ("not found: " + relativePath).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type(relativePath), body);
    }

    private static String type(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".md")) return "text/markdown; charset=utf-8";
        if (name.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (name.endsWith(".ts")) return "video/mp2t";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Starts the server for manual runs and blocks until the process is stopped. */
    public static void main(String[] args) throws Exception {
        LocalServer server = start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("LocalServer on " + server.baseUrl() + " serving " + server.data);
        Thread.currentThread().join();
    }
}
