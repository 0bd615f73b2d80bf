package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The state of the server stand-in (see StubServer), kept in memory: tables of JSON rows loaded from
 * the seed file stubs/server/data/stubserver/seed.json and the seed-<area>.json files beside it, whose
 * tables add rows and whose objects add fields (each top-level array is a table, each object
 * a row; an object "<table>_defaults" gives the rows of that table the fields they leave out; other
 * objects such as "settings" stay plain values), plus the logins (token → user id), the SMS codes
 * sent and the uploaded files. Callers lock on the Store.
 */
final class Store {

    static final String SEED = "/stubserver/seed.json";

    /** Config.FILE_IP of the app: image paths in the state are answered as fileBase + path. */
    final String fileBase;
    final Map<String, JsonArray> tables = new HashMap<>();
    JsonObject seed;
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    /** The push, set by StubServer; null while the WebSocket side is not running. */
    Push push;

    Store(String fileBase) {
        this.fileBase = fileBase.endsWith("/") ? fileBase : fileBase + "/";
        load();
    }

    /** (Re)starts from the seed: tables, logins, codes and uploads as at first start. */
    void load() {
        seed = new JsonObject();
        try {
            java.net.URL main = StubServer.class.getResource(SEED);
            if (main == null) throw new IllegalStateException(SEED + " is not on the classpath");
            // seed.json, then the seed-<area>.json files beside it: their tables add rows, their objects add fields
            java.util.List<java.net.URL> parts = new java.util.ArrayList<>();
            parts.add(main);
            java.io.File[] more = new java.io.File(main.toURI()).getParentFile().listFiles(
                    (dir, name) -> name.startsWith("seed-") && name.endsWith(".json"));
            if (more != null) {
                java.util.Arrays.sort(more);
                for (java.io.File file : more) parts.add(file.toURI().toURL());
            }
            for (java.net.URL part : parts) {
                try (InputStream in = part.openStream()) {
                    JsonObject o = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                        JsonElement had = seed.get(e.getKey());
                        if (had != null && had.isJsonArray() && e.getValue().isJsonArray()) {
                            had.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                        } else if (had != null && had.isJsonObject() && e.getValue().isJsonObject()) {
                            for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                                had.getAsJsonObject().add(f.getKey(), f.getValue());
                            }
                        } else {
                            seed.add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
        } catch (java.io.IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        tables.clear();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            JsonArray rows = new JsonArray();
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                JsonObject full = row.getAsJsonObject().deepCopy();
                for (Map.Entry<String, JsonElement> field : seedObject(e.getKey() + "_defaults").entrySet()) {
                    if (!full.has(field.getKey())) full.add(field.getKey(), field.getValue());
                }
                rows.add(full);
            }
            tables.put(e.getKey(), rows);
        }
        sessions.clear();
        smsCodes.clear();
        files.clear();
        fileTypes.clear();
    }

    /** A plain object of the seed ("settings", "users_defaults"), as a copy. */
    JsonObject seedObject(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    JsonArray table(String name) {
        JsonArray t = tables.get(name);
        if (t == null) tables.put(name, t = new JsonArray());
        return t;
    }

    /** The rows whose field equals value (compared as text). */
    List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (text(row, field).equals(String.valueOf(value))) rows.add(row);
        }
        return rows;
    }

    JsonObject find(String table, String field, Object value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds the row under the next free id (unless it has one) and returns it. */
    JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            int max = 0;
            for (JsonElement e : table(table)) max = Math.max(max, num(e.getAsJsonObject(), "id"));
            row.addProperty("id", max + 1);
        }
        table(table).add(row);
        return row;
    }

    /** Items [from, from + size) of a list, for page (1-based) of size rows. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject row, String field) {
        try {
            String s = text(row, field);
            return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An image path of the state as the URL the app loads ("" stays ""; full URLs stay as they are). */
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http:") || path.startsWith("https:")) return path == null ? "" : path;
        return fileBase + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** Image paths as the app's BannerResp list: [{id, imgurl}]. */
    JsonArray images(JsonElement paths) {
        JsonArray out = new JsonArray();
        if (paths == null || !paths.isJsonArray()) return out;
        int i = 0;
        for (JsonElement p : paths.getAsJsonArray()) {
            JsonObject img = new JsonObject();
            img.addProperty("id", ++i);
            img.addProperty("imgurl", url(p.getAsString()));
            out.add(img);
        }
        return out;
    }

    /** Starts a login: a new token for the user. */
    String login(int uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, uid);
        return token;
    }

    /**
     * Stores a chat message (a row of "chat_msgs" with from_uid, to_uid and the message fields) as
     * unread and pushes {"type":"news_msg"} to the receiver's sockets.
     */
    JsonObject storeChat(JsonObject msg) {
        msg.addProperty("is_read", 0);
        msg.addProperty("create_time", now());
        insert("chat_msgs", msg);
        if (push != null) push.pushTo(num(msg, "to_uid"));
        return msg;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
