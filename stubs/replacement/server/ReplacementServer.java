// Stand-in: part of the replacement server for the app's backend (see README, "Stand-ins under stubs/").
package replacement.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Replacement server for the app's backend: an HTTP server on 127.0.0.1. POST (or GET)
 * /app/terminalapi/call with the form field requestValue = JSON {module, method, ...} is dispatched
 * on method to the operations of the *Ops classes; every reply is JSON with "result" and "method".
 * Other GETs serve uploaded images and the files under files/ (images, HTML pages, the patrol
 * Excel file, the update APK).
 */
public final class ReplacementServer {

    /** One server operation: the request JSON in, the reply JSON out. */
    interface Op {
        JsonObject call(Store store, JsonObject req);
    }

    private static final Map<String, Op> OPS = new HashMap<String, Op>();

    static {
        AccountOps.register(OPS);
        ColumnOps.register(OPS);
        ClubOps.register(OPS);
        ShopOps.register(OPS);
        PhotoOps.register(OPS);
        ServiceOps.register(OPS);
    }

    private final HttpServer http;
    private Store store;

    private ReplacementServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        store = new Store(baseUrl());
        http.start();
    }

    /** Serves on the port given as args[0] until killed. */
    public static void main(String[] args) throws IOException {
        ReplacementServer server = new ReplacementServer(Integer.parseInt(args[0]));
        System.out.println("Replacement server at " + server.baseUrl());
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static ReplacementServer start(int port) {
        try {
            return new ReplacementServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the seed data, dropping every change and upload. */
    public synchronized void reset() {
        store = new Store(baseUrl());
    }

    /** Sets the version the version check answers (the app is 1100; higher offers the update). */
    public synchronized void setVersion(int code, String name) {
        JsonObject version = store.db.getAsJsonObject("version");
        version.addProperty("versionCode", String.valueOf(code));
        version.addProperty("versionName", name);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/app/terminalapi/call")) {
                Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
                form.putAll(parseForm(new String(Store.readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
                byte[] body = call(form.get("requestValue")).toString().getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "application/json;charset=UTF-8", body);
            } else {
                byte[] file = file(path);
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(path), file);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized JsonObject call(String requestValue) {
        JsonObject req = requestValue == null ? new JsonObject()
                : new JsonParser().parse(requestValue).getAsJsonObject();
        String method = Store.s(req, "method");
        Op op = OPS.get(method);
        JsonObject res = op == null ? Store.reply("300") : op.call(store, req);
        res.addProperty("method", method);
        return res;
    }

    private synchronized byte[] file(String path) {
        byte[] upload = store.uploads.get(path);
        return upload != null ? upload : Store.resource("/replacement/server/files" + path);
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg")) return "image/jpeg";
        if (p.endsWith(".html")) return "text/html;charset=UTF-8";
        if (p.endsWith(".xls")) return "application/vnd.ms-excel";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static Map<String, String> parseForm(String text) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<String, String>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return form;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
