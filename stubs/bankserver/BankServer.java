/*
 * Stand-in for the bank's mobile-banking backend (the server behind the app's URL object): a plain
 * JDK HTTP server on localhost. Each endpoint is routed by the last path segment, which is the URL
 * field name; bodies use the app's {"Content": Base64(AES)} wrapping. State comes from seed.json
 * and lives in BankState; the handlers in bankserver.handlers compute every reply from the request
 * and that state. Run alone: java -cp <classes+gson> bankserver.BankServer [port].
 */
package bankserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import bankserver.handlers.Handlers;
import bankserver.model.Session;

public final class BankServer {
    /** One endpoint: its handler, the token kinds it accepts (none: open) and its reply form. */
    public static final class Route {
        final Handler handler;
        final Session.Kind[] auth;
        /** null: reply wrapped exactly when the request was. */
        Boolean wrapReply;

        Route(Handler handler, Session.Kind[] auth) {
            this.handler = handler;
            this.auth = auth;
        }

        /** For endpoints whose callers read the reply unwrapped whatever they send. */
        public Route plainReply() {
            wrapReply = false;
            return this;
        }

        /** For endpoints whose callers decrypt the reply whatever they send. */
        public Route wrappedReply() {
            wrapReply = true;
            return this;
        }

        /** Refusals carry the session key too, as {"results": {"363a": token}}: for callers that keep the key of every reply. */
        boolean keyOnRefusal;

        public Route sessionKeyOnRefusal() {
            keyOnRefusal = true;
            return this;
        }
    }

    /** One served request, for tests and the log: route, plain request, status, plain reply. */
    public static final class Record {
        public final String route;
        public final String request;
        public final int status;
        public final String reply;

        Record(String route, String request, int status, String reply) {
            this.route = route;
            this.request = request;
            this.status = status;
            this.reply = reply;
        }

        @Override
        public String toString() {
            return route + " " + request + " -> " + status + " " + reply;
        }
    }

    private static BankServer shared;

    private final WireCrypto crypto = WireCrypto.load();
    private final Map<String, Route> routes = new HashMap<>();
    private final String seedText = readSeed();
    private final Path outboxFile = outboxFile();
    private final List<Record> calls = Collections.synchronizedList(new ArrayList<>());
    private volatile BankState state;
    private HttpServer http;

    public BankServer() {
        reset();
        Handlers.registerAll(this);
    }

    /** The one server of this JVM, started on a free port on first use. */
    public static synchronized BankServer shared() {
        if (shared == null) {
            BankServer s = new BankServer();
            s.start(0);
            shared = s;
        }
        return shared;
    }

    public Route route(String name, Handler handler, Session.Kind... auth) {
        Route r = new Route(handler, auth);
        routes.put(name, r);
        return r;
    }

    public synchronized void start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("bank server cannot listen on port " + port, e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "bankserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** What the app's base-URL setting (bank.baseUrl) must be: http://localhost:port/ */
    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public BankState state() {
        return state;
    }

    public WireCrypto crypto() {
        return crypto;
    }

    /** Back to the seed: fresh data, no tokens, no OTPs, empty outbox and call list. */
    public synchronized void reset() {
        BankState s = BankState.fromSeed(seedText, crypto);
        s.outboxFile = outboxFile;
        state = s;
        calls.clear();
    }

    /** The newest OTP sent to that phone/e-mail (null: to anyone). */
    public String lastOtp(String to) {
        return state.lastOtp(to);
    }

    /** Served requests since the last reset, oldest first. */
    public List<Record> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String routeName = null;
        String suffix = "";
        String requestText = "";
        int status;
        JsonElement reply;
        boolean wrap = true;
        try {
            String[] found = find(path);
            if (found == null) {
                System.err.println("[bankserver] no handler for " + ex.getRequestMethod() + " " + path);
                throw new BankError(404, Call.fail("404", "Unknown endpoint " + path));
            }
            routeName = found[0];
            suffix = found[1];
            Route route = routes.get(routeName);
            byte[] raw = readAll(ex.getRequestBody());
            JsonObject body = new JsonObject();
            boolean wrapped = false;
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty() && (contentType == null || !contentType.startsWith("multipart"))
                    && (text.startsWith("{") || text.startsWith("["))) {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject() && parsed.getAsJsonObject().has("Content")) {
                    parsed = JsonParser.parseString(crypto.decrypt(parsed.getAsJsonObject().get("Content").getAsString()));
                    wrapped = true;
                }
                if (parsed.isJsonObject()) {
                    body = parsed.getAsJsonObject();
                } else {
                    body.add("value", parsed);
                }
            } else if (text.isEmpty()) {
                wrapped = true;
            } else if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                addQuery(body, text);
            }
            addQuery(body, ex.getRequestURI().getRawQuery());
            requestText = body.toString();
            wrap = route.wrapReply != null ? route.wrapReply : wrapped;

            Call call = new Call(routeName, suffix, ex.getRequestMethod(), body, raw,
                    ex.getRequestHeaders(), state, crypto, baseUrl());
            synchronized (this) {
                if (route.auth.length > 0) {
                    call.session = authorize(call.header("Authorization"), route.auth);
                }
                try {
                    reply = route.handler.handle(call);
                } catch (BankError e) {
                    if (route.keyOnRefusal && call.session != null && e.status == 200 && !e.body.has("results")) {
                        JsonObject key = new JsonObject();
                        key.addProperty("363a", call.session.token);
                        e.body.add("results", key);
                    }
                    throw e;
                }
            }
            if (call.fileReply != null) {
                calls.add(new Record(routeName, requestText, 200, call.fileType + ", " + call.fileReply.length + " bytes"));
                ex.getResponseHeaders().set("Content-Type", call.fileType);
                ex.sendResponseHeaders(200, call.fileReply.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(call.fileReply);
                }
                return;
            }
            status = 200;
        } catch (BankError e) {
            status = e.status;
            reply = e.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = Call.fail("500", "Bank server error: " + e);
        }
        String replyText = reply.toString();
        calls.add(new Record(routeName == null ? path : routeName, requestText, status, replyText));
        if (Boolean.getBoolean("bank.log")) {
            System.out.println("[bankserver] " + (routeName == null ? path : routeName) + " " + requestText + " -> " + status + " " + replyText);
        }
        String out;
        if (wrap) {
            JsonObject w = new JsonObject();
            w.addProperty("Content", crypto.encrypt(replyText));
            out = w.toString();
        } else {
            out = replyText;
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Session authorize(String authorization, Session.Kind[] kinds) {
        Session s = state.session(authorization);
        if (s != null) {
            for (Session.Kind k : kinds) {
                if (k == s.kind) {
                    s.expiresAt = System.currentTimeMillis() + state.config.tokenTtlMs;
                    return s;
                }
            }
        }
        throw Call.unauthorized();
    }

    /**
     * Route name and suffix for a path: the last segment if it is a route, else the first segment
     * that is one, with the segments after it as suffix (prefix fields: URL.x + "/" + value).
     */
    private String[] find(String path) {
        List<String> seg = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                seg.add(s);
            }
        }
        if (!seg.isEmpty() && routes.containsKey(seg.get(seg.size() - 1))) {
            return new String[]{seg.get(seg.size() - 1), ""};
        }
        for (int i = 0; i < seg.size(); i++) {
            if (routes.containsKey(seg.get(i))) {
                return new String[]{seg.get(i), String.join("/", seg.subList(i + 1, seg.size()))};
            }
        }
        return null;
    }

    private static void addQuery(JsonObject body, String rawQuery) {
        if (rawQuery == null || rawQuery.isEmpty()) {
            return;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!body.has(k)) {
                body.addProperty(k, v);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** bank.seed (a path), else the class-path copy /bankserver/seed.json, else stubs/bankserver/seed.json. */
    private static String readSeed() {
        try {
            String path = System.getProperty("bank.seed");
            if (path != null && !path.isEmpty()) {
                return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            }
            try (InputStream in = BankServer.class.getResourceAsStream("/bankserver/seed.json")) {
                if (in != null) {
                    return new String(readAll(in), StandardCharsets.UTF_8);
                }
            }
            return new String(Files.readAllBytes(Paths.get("stubs", "bankserver", "seed.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("bank seed not readable (set -Dbank.seed=<path>)", e);
        }
    }

    /** bank.outbox (a path), else bank-outbox.log in the build folder that holds these classes. */
    private static Path outboxFile() {
        String path = System.getProperty("bank.outbox");
        if (path != null && !path.isEmpty()) {
            return Paths.get(path);
        }
        try {
            Path classes = Paths.get(BankServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            if (Files.isDirectory(classes) && classes.getParent() != null) {
                return classes.getParent().resolve("bank-outbox.log");
            }
        } catch (Exception e) {
            // no code source: fall through to target/
        }
        return Paths.get("target", "bank-outbox.log");
    }

    public static void main(String[] args) throws InterruptedException {
        BankServer s = new BankServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("bank server at " + s.baseUrl() + " (outbox: " + s.outboxFile + ")");
        new java.util.concurrent.CountDownLatch(1).await();
    }
}
