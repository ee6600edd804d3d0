package com.dalvoza.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had: an HTTP server on 127.0.0.1 with in-memory
 * state (seeded by {@link Seed}) answering every endpoint the app calls. The app reaches it when the
 * JVM property dalvoza.server holds {@link #baseUrl()}: its Volley queue then rewrites the scheme,
 * host and port of every URL. One thread answers, one request at a time.
 * Run alone: java -cp <test class path> com.dalvoza.server.ReplacementServer [port]
 */
public class ReplacementServer {

    /** Answers one matched request with a JSON object (or array). */
    public interface Handler {
        JsonElement handle(Call call) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] segments;
        /** Query keys the request must carry ("/x/orders?sort_by"): such a route wins over the plain one. */
        final String[] keys;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            String[] parts = pattern.split("\\?", 2);
            this.segments = parts[0].substring(1).split("/");
            this.keys = parts.length > 1 ? parts[1].split("&") : new String[0];
            this.handler = handler;
        }

        /** The number of literal segments and query keys matched, or -1 when the request does not fit. */
        int match(Call call, String[] path) {
            if (!method.equals(call.method) || path.length != segments.length) return -1;
            for (String key : keys) {
                if (!call.query.containsKey(key)) return -1;
            }
            int literal = keys.length;
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) continue;
                if (!segments[i].equals(path[i])) return -1;
                literal++;
            }
            return literal;
        }
    }

    public final State state = new State();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public ReplacementServer() {
        Seed.into(state);
        new UserApi(this);
        new PurchaseApi(this);
        new SalesApi(this);
        new ReportsApi(this);
        new SettingsApi(this);
    }

    public void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    public void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    public void delete(String pattern, Handler handler) {
        routes.add(new Route("DELETE", pattern, handler));
    }

    /** Starts on the given port (0: any free port). */
    public ReplacementServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::answer);
        http.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String filePath = exchange.getRequestURI().getRawPath();
        byte[] file;
        synchronized (state) {
            file = "GET".equals(exchange.getRequestMethod()) ? state.files.get(filePath) : null;
        }
        if (file != null) {
            // A stored file (State.files): a logo, a photo or a page, served as it is.
            exchange.getResponseHeaders().add("Content-Type", filePath.endsWith(".jpeg") ? "image/jpeg" : "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        int status = 200;
        JsonElement body;
        try {
            Call call = new Call(exchange, state);
            String[] path = call.path.substring(1).split("/");
            Route best = null;
            int bestScore = -1;
            for (Route r : routes) {
                int score = r.match(call, path);
                if (score > bestScore) {
                    best = r;
                    bestScore = score;
                }
            }
            if (best == null) throw new ApiError(404, "No such endpoint: " + call.method + " " + call.path);
            String[] segments = best.segments;
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].startsWith("{")) call.params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
            }
            synchronized (state) {
                body = best.handler.handle(call);
            }
            if (body == null) body = new JsonObject();
        } catch (ApiError e) {
            status = e.status;
            body = Json.obj("error", e.getMessage());
            if (status == 401) exchange.getResponseHeaders().add("WWW-Authenticate", "Secret realm=\"app\"");
        } catch (Exception e) {
            status = 500;
            body = Json.obj("error", String.valueOf(e));
            e.printStackTrace();
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer server = new ReplacementServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Replacement server on " + server.baseUrl() + " (run the app with -Ddalvoza.server=" + server.baseUrl() + ")");
    }
}
