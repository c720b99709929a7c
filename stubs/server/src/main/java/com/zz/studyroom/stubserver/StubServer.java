/*
 * Stand-in for the app's remote API server (https://www.app-server.example/studyroom/), which
 * cannot be had here. Written only from the app's own callers (the *Api Retrofit interfaces, the
 * Requ and Resp beans, the *SyncUtil classes and the callbacks), never from any published source
 * of the product. It listens on 127.0.0.1 only, stores what it is sent (in memory, or in one JSON
 * file given by --data) and computes every reply from what it stores.
 *
 * Protocol: every call is POST <base>common/api/<path> with JSON {"head":{...},"data":{...}} and
 * the "key" header; every reply is HTTP 200 with {"code":int,"msg":String,"data":...}. code 200
 * is success (RespBaseBean.isSuccess takes 200 or 0); any other code is an error the app shows or
 * logs through getMsg(). Unknown paths answer code 404.
 *
 * Command line: java -jar studyroom-stub-server.jar <port|0> [--data file.json] [--strict-auth]
 *               [--verbose]. The first line on stdout is the port actually bound.
 * In-process:   StubServer s = new StubServer(); int port = s.start(0); ... s.stop();
 *               The app's base URL is then http://127.0.0.1:<port>/studyroom/.
 */
package com.zz.studyroom.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** Path prefix of every API call, after the host. */
    public static final String API_PREFIX = "/studyroom/common/api/";
    /** Local-only helper calls for tests and operators: put/<table>, get/<table>. */
    public static final String ADMIN_PREFIX = "/studyroom/admin/";

    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    /** Missing key header or a token that names no user: the caller must log in again. */
    public static final int TOKEN_INVALID = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int CONFLICT = 409;
    public static final int SERVER_ERROR = 500;
    public static final int UNAVAILABLE = 503;

    /** An error reply in the app's format; thrown by handlers. */
    public static final class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One call: its path (after common/api/), its data object and its key header. */
    public static final class Call {
        public final String path;
        public final JsonObject data;
        public final String key;
        /** True once the handler changed something, so the store is saved. */
        boolean changed;

        Call(String path, JsonObject data, String key) {
            this.path = path;
            this.data = data;
            this.key = key;
        }
    }

    public interface Handler {
        JsonElement handle(Call c);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private boolean strictAuth;
    private boolean verbose;
    private HttpServer http;
    private ExecutorService executor;

    /** An in-memory server. */
    public StubServer() {
        this(null);
    }

    /** A server that loads from and saves to dataFile (null = in memory only). */
    public StubServer(Path dataFile) {
        store = new Store(dataFile);
        new Endpoints(this, store).register(routes);
    }

    /** Strict: the key header must carry a user's token (the key itself, or "token:..."). */
    public StubServer setStrictAuth(boolean strict) {
        this.strictAuth = strict;
        return this;
    }

    public boolean isStrictAuth() {
        return strictAuth;
    }

    public StubServer setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    /** Starts listening on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) return http.getAddress().getPort();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized int getPort() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    /** The base URL the app should use, e.g. http://127.0.0.1:8080/studyroom/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/studyroom/";
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        http = null;
        executor = null;
    }

    /** The endpoint paths served (after common/api/). */
    public java.util.Set<String> paths() {
        return java.util.Collections.unmodifiableSet(routes.keySet());
    }

    /**
     * Runs one call without HTTP and returns the reply object {code,msg,data}; the same code path
     * as a request (for tools and checks).
     */
    public JsonObject call(String path, JsonObject data, String key) {
        return dispatch(path, data == null ? new JsonObject() : data, key);
    }

    // ---- HTTP --------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        JsonObject reply;
        int status = 200;
        try {
            String uri = ex.getRequestURI().getPath();
            String body = readBody(ex.getRequestBody());
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                status = 405;
                reply = reply(NOT_FOUND, "only POST is served", null);
            } else if (uri.startsWith(API_PREFIX) || uri.startsWith("/common/api/")) {
                String path = uri.substring(uri.indexOf("common/api/") + "common/api/".length());
                JsonObject data;
                try {
                    JsonElement root = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
                    JsonElement d = root.isJsonObject() ? root.getAsJsonObject().get("data") : null;
                    if (d != null && !d.isJsonNull() && !d.isJsonObject()) throw new IllegalArgumentException("data must be an object");
                    data = d == null || d.isJsonNull() ? new JsonObject() : d.getAsJsonObject();
                } catch (Exception e) {
                    data = null;
                }
                reply = data == null ? reply(BAD_REQUEST, "malformed request body", null)
                        : dispatch(path, data, ex.getRequestHeaders().getFirst("key"));
            } else if (uri.equals("/") && body.contains("name=\"token\"")) { // Qiniu form upload to the image host
                JsonObject form = new JsonObject();
                for (String f : new String[] {"token", "key"}) {
                    Matcher m = Pattern.compile("name=\"" + f + "\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").matcher(body);
                    if (m.find()) form.addProperty(f, m.group(1));
                }
                form.addProperty("size", body.length());
                JsonObject r = dispatch("qiniu/upload", form, null);
                status = r.get("code").getAsInt() == OK ? 200 : 401;
                reply = status == 200 ? r.getAsJsonObject("data") : r;
                ex.getResponseHeaders().set("X-Reqid", "stub" + System.nanoTime());
            } else if (uri.startsWith(ADMIN_PREFIX)) {
                reply = admin(uri.substring(ADMIN_PREFIX.length()), body);
            } else {
                reply = reply(NOT_FOUND, "unknown path " + uri, null);
            }
            if (verbose) System.err.println("stub-server " + ex.getRequestMethod() + " " + uri + " -> " + reply.get("code"));
        } catch (Exception e) {
            reply = reply(SERVER_ERROR, "server error: " + e, null);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private JsonObject dispatch(String path, JsonObject data, String key) {
        Handler h = routes.get(path);
        if (h == null) return reply(NOT_FOUND, "unknown api path: " + path, null);
        Call c = new Call(path, data, key);
        synchronized (store) {
            try {
                JsonElement out = h.handle(c);
                return reply(OK, "success", out);
            } catch (ApiError e) {
                return reply(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                return reply(BAD_REQUEST, "bad request: " + e.getMessage(), null);
            } finally {
                if (c.changed) store.save();
            }
        }
    }

    /** put/<table> stores an object or an array of objects; get/<table> lists a table. */
    private JsonObject admin(String op, String body) {
        synchronized (store) {
            if (op.startsWith("put/")) {
                String table = op.substring(4);
                JsonElement root = body.isBlank() ? new JsonArray() : JsonParser.parseString(body);
                JsonArray rows = root.isJsonArray() ? root.getAsJsonArray() : new JsonArray();
                if (root.isJsonObject()) rows.add(root);
                JsonArray saved = new JsonArray();
                for (JsonElement r : rows) saved.add(store.insert(table, r.getAsJsonObject()).deepCopy());
                store.save();
                return reply(OK, "success", saved);
            }
            if (op.startsWith("get/")) {
                JsonArray all = new JsonArray();
                store.table(op.substring(4)).forEach(r -> all.add(r.deepCopy()));
                return reply(OK, "success", all);
            }
            return reply(NOT_FOUND, "unknown admin call " + op, null);
        }
    }

    static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (data != null) r.add("data", data);
        return r;
    }

    // ---- command line ------------------------------------------------------------------------

    public static void main(String[] args) throws Exception {
        int port = 0;
        Path data = null;
        boolean strict = false;
        boolean verbose = false;
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (a.equals("--data") && i + 1 < args.length) data = Path.of(args[++i]);
            else if (a.startsWith("--data=")) data = Path.of(a.substring(7));
            else if (a.equals("--strict-auth")) strict = true;
            else if (a.equals("--verbose")) verbose = true;
            else if (a.matches("\\d+")) port = Integer.parseInt(a);
            else {
                System.err.println("usage: StubServer <port|0> [--data file.json] [--strict-auth] [--verbose]");
                System.exit(2);
            }
        }
        StubServer server = new StubServer(data).setStrictAuth(strict).setVerbose(verbose);
        int bound = server.start(port);
        System.out.println(bound);
        System.out.flush();
        System.err.println("stub-server: serving " + server.paths().size() + " endpoints at " + server.baseUrl()
                + (data == null ? " (in memory)" : " (data file " + data + ")"));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
