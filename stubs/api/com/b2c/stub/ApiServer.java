// Stand-in for the app's own API server (the real server is not part of this repository): in-memory HTTP, for tests and local runs.
package com.b2c.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Serves the app's API under any ".../api/" prefix (the app uses /B2CApiProd/api/) on 127.0.0.1. */
public final class ApiServer {

    interface Handler { Object handle(Req r) throws Exception; }

    /** Raw bytes answered as they are (photos, media). */
    record Raw(byte[] bytes, String type) { }

    /** A failed call: HTTP 200 with Status false and one error. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }

    private record Route(String method, String[] parts, boolean open, Handler handler) { }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private ApiServer(int port) throws IOException {
        AccountApi.register(this);
        ProfileApi.register(this);
        EventApi.register(this);
        TaskApi.register(this);
        ConnectApi.register(this);
        MiscApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "api-stand-in"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        // started from a daemon thread, the server's own dispatcher thread is a daemon too: a test that never calls stop() still ends
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        store.baseUrl = "http://127.0.0.1:" + port() + "/B2CApiProd/api/";
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The value for -Db2c.api.host. */
    public String host() { return "127.0.0.1:" + port(); }

    // ---- state tests read or set ----

    /** The last OTP made for this mobile number (the SMS gateway is a device; the OTP is also logged). */
    public String lastOtp(String mobile) {
        synchronized (store) { return store.otps.get(Store.digits(mobile)); }
    }

    /** Plans answer "free / not paid" unless a test sets this. */
    public void setPlanPaid(boolean paid) {
        synchronized (store) { store.planPaid = paid; }
    }

    public void setPlanExpiringToday(boolean expiring) {
        synchronized (store) { store.planExpiringToday = expiring; }
    }

    /** Registers a verified user and signs them in: the UserData (with AuthToken) the app keeps after validating an OTP. */
    public JsonObject addVerifiedUser(String name, String countryCode, String mobile, String password) {
        synchronized (store) {
            JsonObject u = store.newUser(name, null, countryCode, mobile, password);
            u.addProperty("IsAccountVerified", true);
            return store.signIn(u);
        }
    }

    /** The stored user with this mobile number as the app would see it (null when none). */
    public JsonObject user(String mobile) {
        synchronized (store) {
            JsonObject u = store.userByMobile(mobile);
            return u == null ? null : store.userView(u, null);
        }
    }

    /** A copy of one stored table: users, events, checklists, tasks, comments, notes, connects, connectNotes,
     *  tags, tracker, feedback, contacts, media, notifications. */
    public JsonArray table(String name) {
        synchronized (store) { return store.table(name); }
    }

    // ---- routing ----

    void route(String method, String pattern, Handler h) { routes.add(new Route(method, pattern.split("/"), false, h)); }

    /** A route answered without a bearer token. */
    void open(String method, String pattern, Handler h) { routes.add(new Route(method, pattern.split("/"), true, h)); }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            int api = path.toLowerCase().indexOf("/api/");
            path = api >= 0 ? path.substring(api + 5) : path.substring(1);
            List<String> segs = new ArrayList<>();
            for (String s : path.split("/")) {
                if (!s.isEmpty()) segs.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            Route best = null;
            List<String> params = null;
            int bestScore = -1;
            for (Route r : routes) {
                if (!r.method.equalsIgnoreCase(ex.getRequestMethod()) || r.parts.length != segs.size()) continue;
                List<String> ps = new ArrayList<>();
                int score = 0;
                boolean ok = true;
                for (int i = 0; i < r.parts.length && ok; i++) {
                    if (r.parts[i].equals("{}")) ps.add(segs.get(i));
                    else if (r.parts[i].equalsIgnoreCase(segs.get(i))) score++;
                    else ok = false;
                }
                if (ok && score > bestScore) { best = r; params = ps; bestScore = score; }
            }
            if (best == null) {
                send(ex, 404, "application/json", error(404, "No such endpoint: " + ex.getRequestMethod() + " " + path));
                return;
            }
            Req req = new Req(ex, params, ex.getRequestBody().readAllBytes());
            Object out;
            synchronized (store) {
                try {
                    if (!best.open) req.user = store.userByToken(req.token());
                    if (!best.open && req.user == null) throw new ApiError(401, "Your session has expired. Please sign in again.");
                    out = best.handler.handle(req);
                } catch (ApiError e) {
                    out = e;
                }
            }
            if (out instanceof Raw raw) {
                send(ex, 200, raw.type(), raw.bytes());
            } else {
                JsonObject body = out instanceof ApiError e
                        ? Store.o("Status", false, "Data", null, "Errors", Store.ja(List.of(Store.o("Code", e.code, "Message", e.getMessage()))))
                        : Store.o("Status", true, "Data", (JsonElement) out);
                send(ex, 200, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json", error(500, String.valueOf(e)));
            } catch (IOException ignored) {
                // the client has gone
            }
        }
    }

    /** Non-2xx bodies are a bare {Code, Message}. */
    private static byte[] error(int code, String message) {
        return GSON.toJson(Store.o("Code", code, "Message", message)).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    // ---- answers ----

    static JsonObject msg(String message) { return Store.o("Message", message); }

    static JsonObject msg(String message, JsonElement data) { return Store.o("Message", message, "Data", data); }

    static JsonElement parse(String json) {
        return new JsonParser().parse(json);
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in serving " + server.store.baseUrl);
        System.out.println("Give the app: -Db2c.api.host=" + server.host());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    /** One request: path parameters, query, headers, body (JSON, form or multipart). */
    static final class Req {
        final List<String> params;
        final byte[] body;
        final Map<String, String> query;
        private final HttpExchange ex;
        JsonObject user;
        private List<Part> parts;

        Req(HttpExchange ex, List<String> params, byte[] body) {
            this.ex = ex;
            this.params = params;
            this.body = body;
            query = decode(ex.getRequestURI().getRawQuery());
        }

        /** name=value pairs of a query or a form body. */
        static Map<String, String> decode(String text) {
            Map<String, String> m = new HashMap<>();
            if (text != null) for (String kv : text.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            return m;
        }

        String p(int i) { return params.get(i); }

        String q(String name) { return query.get(name); }

        // header bytes arrive as ISO-8859-1 characters; the app sends UTF-8 (ASCII reads the same)
        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? null : new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }

        String me() { return user.get("Id").getAsString(); }

        String token() {
            String a = header("Authorization");
            if (a == null) return null;
            return a.regionMatches(true, 0, "bearer ", 0, 7) ? a.substring(7).trim() : a.trim();
        }

        String text() { return new String(body, StandardCharsets.UTF_8); }

        /** The JSON body as an object (an empty object when there is none). */
        JsonObject json() {
            String t = text().trim();
            if (t.isEmpty()) return new JsonObject();
            try {
                JsonElement e = parse(t);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw new ApiError(101, "The request body is not a JSON object.");
        }

        /** A field of an application/x-www-form-urlencoded body. */
        String form(String name) { return decode(text()).get(name); }

        List<Part> parts() {
            if (parts == null) parts = Part.parse(header("Content-Type"), body);
            return parts;
        }

        /** The text of a named multipart field. */
        String field(String name) {
            for (Part p : parts()) if (p.name.equals(name) && p.filename == null) return new String(p.data, StandardCharsets.UTF_8);
            return null;
        }

        /** The multipart parts that carry a file. */
        List<Part> files() {
            List<Part> out = new ArrayList<>();
            for (Part p : parts()) if (p.filename != null) out.add(p);
            return out;
        }
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name, filename, type;
        byte[] data;

        /** Splits the body on its boundary; ISO-8859-1 maps bytes to chars one to one, so file bytes survive. */
        static List<Part> parse(String contentType, byte[] body) {
            List<Part> out = new ArrayList<>();
            int at = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (at < 0) return out;
            String delim = "--" + contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
            for (String chunk : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(delim))) {
                int head = chunk.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = new String(chunk.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String data = chunk.substring(head + 4);
                Part p = new Part();
                p.name = String.valueOf(attr(headers, "[; ]name=\"([^\"]*)\""));
                p.filename = attr(headers, "[; ]filename=\"([^\"]*)\"");
                p.type = attr(headers, "(?i)content-type:\\s*([^\r\n]+)");
                p.data = (data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(StandardCharsets.ISO_8859_1);
                out.add(p);
            }
            return out;
        }

        private static String attr(String headers, String regex) {
            Matcher m = Pattern.compile(regex).matcher(headers);
            return m.find() ? m.group(1).trim() : null;
        }
    }
}
