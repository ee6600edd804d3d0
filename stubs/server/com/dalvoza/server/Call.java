package com.dalvoza.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request: path parameters, query, JSON or multipart body, and the signed-in caller. */
public class Call {

    public final String method;
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, String> query = new LinkedHashMap<>();
    public final byte[] body;
    /** Multipart parts by field name (file content), empty for other bodies. */
    public final Map<String, byte[]> parts = new LinkedHashMap<>();
    private final HttpExchange exchange;
    private final State state;
    private JsonObject json;

    Call(HttpExchange exchange, State state) throws IOException {
        this.exchange = exchange;
        this.state = state;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getRawPath();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(decode(key), decode(value));
            }
        }
        body = readAll(exchange.getRequestBody());
        String type = header("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The JSON object body; an empty object when there is none. */
    public JsonObject json() {
        if (json == null) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            json = text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
        }
        return json;
    }

    public String q(String name) {
        return query.get(name);
    }

    public long qLong(String name, long fallback) {
        String v = query.get(name);
        try {
            return v == null || v.isEmpty() ? fallback : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public int param(String name) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.notFound(name);
        }
    }

    public String paramText(String name) {
        return params.get(name);
    }

    /**
     * The caller, from the headers the app sends (user-id and secret). A missing or unknown
     * session is refused with 401, the app's logout status.
     */
    public State.User user() {
        String id = header("user-id");
        String secret = header("secret");
        State.User user = null;
        try {
            user = id == null ? null : state.users.get(Integer.parseInt(id));
        } catch (NumberFormatException ignored) {
        }
        if (user == null || secret == null || !user.secrets.contains(secret)) {
            throw new ApiError(401, "Your session has ended, please sign in again");
        }
        if (params.containsKey("user") && param("user") != user.id) {
            throw new ApiError(403, "Not allowed");
        }
        return user;
    }

    /** The business in the path ({business}), which the caller must belong to. */
    public State.Business business() {
        State.User user = user();
        State.Business business = state.businesses.get(param("business"));
        if (business == null || !user.businessIds.contains(business.id)) {
            throw ApiError.notFound("Business");
        }
        return business;
    }

    private void parseMultipart(String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String sep = new String(delimiter, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(sep))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) continue;
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
    }
}
