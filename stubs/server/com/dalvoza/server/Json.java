package com.dalvoza.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.Collection;
import java.util.function.Function;

/** Small helpers for building and reading the JSON the app sends and expects. */
public final class Json {

    public static final Gson GSON = new Gson();

    private Json() {
    }

    /** An object from key/value pairs: obj("id", 1, "name", "x"). Null values are written as null. */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], of(pairs[i + 1]));
        }
        return o;
    }

    /** {"data": value}, the envelope most answers use. */
    public static JsonObject data(Object value) {
        return obj("data", value);
    }

    public static JsonElement of(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        return GSON.toJsonTree(value);
    }

    public static <T> JsonArray arr(Collection<T> items, Function<T, ?> view) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(of(view.apply(t)));
        return a;
    }

    public static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    public static double num(JsonObject o, String key, double fallback) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return fallback;
        String s = e.getAsString();
        return s.isEmpty() ? fallback : Double.parseDouble(s);
    }

    public static long lng(JsonObject o, String key, long fallback) {
        return (long) num(o, key, fallback);
    }

    public static int integer(JsonObject o, String key, int fallback) {
        return (int) num(o, key, fallback);
    }

    public static boolean bool(JsonObject o, String key, boolean fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsBoolean();
    }

    /** The named array, or an empty one when absent. */
    public static JsonArray list(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A required string field, refused with 400 when missing or blank. */
    public static String required(JsonObject o, String key) {
        String v = str(o, key, "").trim();
        if (v.isEmpty()) throw ApiError.bad(key + " is required");
        return v;
    }
}
