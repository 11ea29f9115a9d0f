// Stand-in for the app's REST backend (wjt user-server / merchant-server): an in-memory server on the JDK HttpServer.
package com.calrerex.merchantedition.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The server: one router keyed by path (leading "/" ignored, HTTP method not distinguished), an
 * auth check on every path holding "/yk/", the envelope {"ret":200,"msg":"成功","data":...}, and
 * the upload files served back under /upload/.
 */
public final class Backend {

    /** A handler returns the envelope's data, a {@link Raw} body, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error envelope: ret != 200 with a message. */
    public static final class ApiError extends RuntimeException {
        final int ret;

        public ApiError(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    /** A body sent as it is, not wrapped in the envelope. */
    public static final class Raw {
        final String type;
        final byte[] body;
        final int status;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** One uploaded file. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request: query, url-encoded form and multipart text fields in one map; files apart. */
    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<Upload>> files = new LinkedHashMap<>();
        public String token;
        public Store.Account user;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String str(String name) {
            return params.get(name);
        }

        public String str(String name, String def) {
            String v = params.get(name);
            return v == null ? def : v;
        }

        /** A required parameter; missing or blank → ret 400. */
        public String need(String name) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new ApiError(400, "参数" + name + "不能为空");
            }
            return v.trim();
        }

        public int integer(String name, int def) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数" + name + "格式不正确");
            }
        }

        public List<Upload> files(String name) {
            List<Upload> l = files.get(name);
            return l == null ? new ArrayList<>() : l;
        }

        public Store.Account me() {
            if (user == null) throw new ApiError(401, "登录已失效，请重新登录");
            return user;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Store store;
    private final java.util.concurrent.ExecutorService executor;
    private final Map<String, Handler> routes = new HashMap<>();

    private Backend(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        Routes.register(this, store);
        server.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) over a store loaded from seed.json. */
    public static Backend start(int port) throws IOException {
        return start(port, Store.fromSeed());
    }

    /** Starts on 127.0.0.1:port over the given store (e.g. an empty {@code new Store()}). */
    public static Backend start(int port, Store store) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Backend b = new Backend(server, store);
        server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** Registers a handler for a path (with or without the leading "/"). */
    void on(String path, Handler h) {
        routes.put(strip(path), h);
    }

    private static String strip(String p) {
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = new Req(ex.getRequestMethod(), strip(ex.getRequestURI().getRawPath()));
            parseQuery(ex.getRequestURI().getRawQuery(), r.params, false);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
                Multipart.parse(ct, body, r);
            } else if (ct != null && ct.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), r.params, true);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null) {
                String t = auth.trim();
                if (t.regionMatches(true, 0, "Basic", 0, 5)) t = t.substring(5).trim();
                r.token = t;
            }
            Handler h = routes.get(r.path);
            if (h == null) {
                out = store.serveFile(r.path);
                if (out == null) {
                    out = new Raw(404, "application/json;charset=UTF-8",
                            envelope(404, "接口不存在:" + r.path, null).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                synchronized (store) {
                    r.user = store.userByToken(r.token);
                    if (r.path.contains("/yk/") && r.user == null) {
                        throw new ApiError(401, r.token == null || r.token.isEmpty()
                                ? "请先登录" : "登录已失效，请重新登录");
                    }
                    out = h.handle(r);
                }
            }
        } catch (ApiError e) {
            out = envelopeObj(e.ret, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = envelopeObj(500, "服务器内部错误:" + e, null);
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json;charset=UTF-8",
                (out instanceof Envelope ? ((Envelope) out).json : envelope(200, "成功", out))
                        .getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
        ex.close();
    }

    /** A ready envelope (used for errors); a handler's plain return value is wrapped as success. */
    private static final class Envelope {
        final String json;

        Envelope(String json) {
            this.json = json;
        }
    }

    private static Envelope envelopeObj(int ret, String msg, Object data) {
        return new Envelope(envelope(ret, msg, data));
    }

    static String envelope(int ret, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ret", ret);
        m.put("msg", msg);
        m.put("data", data);
        return GSON.toJson(m);
    }

    private static void parseQuery(String q, Map<String, String> into, boolean form) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(decode(k, form), decode(v, form));
        }
    }

    /** Percent-decoding; "+" means a space only in form bodies (OkHttp sends "+" in a query as %2B). */
    private static String decode(String s, boolean form) {
        if (!form) s = s.replace("+", "%2B");
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    static Raw raw(String type, byte[] body) {
        return new Raw(200, type, body);
    }

    /**
     * Starts on the port from the first argument or -Dbackend.port (default 8089), until killed. The
     * console reviews applications: "approve <phone>" or "reject <phone> <reason>".
     */
    public static void main(String[] a) throws Exception {
        int port = Integer.parseInt(a.length > 0 ? a[0] : System.getProperty("backend.port", "8089"));
        Backend b = start(port);
        System.out.println(b.url());
        System.out.flush();
        java.io.BufferedReader console = new java.io.BufferedReader(new java.io.InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                if (w.length == 2 && w[0].equals("approve")) {
                    b.store().approve(w[1]);
                } else if (w.length == 3 && w[0].equals("reject")) {
                    b.store().reject(w[1], w[2]);
                } else {
                    System.out.println("approve <phone> | reject <phone> <reason>");
                    continue;
                }
                System.out.println("ok");
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
        Thread.currentThread().join();
    }
}
