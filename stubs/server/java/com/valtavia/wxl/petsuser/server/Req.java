package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the server stand-in (see StubServer): the JSON body that HttpUtil.postJson and
 * OkGo send (values as numbers or strings), a form body, or the parts of a multipart upload.
 * The token travels as the field "token" of the body (or of the multipart form).
 */
final class Req {

    /** A multipart part: a form field (no fileName) or a file. */
    static final class Part {
        String name = "", fileName, contentType = "application/octet-stream";
        byte[] bytes = new byte[0];
    }

    final Store store;
    final JsonObject body;
    final Map<String, Part> files = new LinkedHashMap<>();

    private Req(Store store, JsonObject body) {
        this.store = store;
        this.body = body;
    }

    static Req parse(Store store, String contentType, byte[] raw) {
        String type = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            Req r = new Req(store, new JsonObject());
            for (Part p : multipart(raw, boundary(contentType))) {
                if (p.fileName == null) r.body.addProperty(p.name, new String(p.bytes, StandardCharsets.UTF_8));
                else r.files.put(p.name, p);
            }
            return r;
        }
        if (text.startsWith("{")) return new Req(store, new JsonParser().parse(text).getAsJsonObject());
        JsonObject form = new JsonObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return new Req(store, form);
    }

    /** The field as text; "" when it is absent or null. */
    String str(String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** The field as a whole number (sent as a number or as text); def when absent or not a number. */
    int num(String name, int def) {
        try {
            String s = str(name);
            return s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The user of the token, or null when the request carries no valid token. */
    JsonObject userOrNull() {
        Integer uid = store.sessions.get(str("token"));
        return uid == null ? null : store.find("users", "id", uid);
    }

    /** The user of the token; refuses with 210 (the app then clears its login) without one. */
    JsonObject user() throws Api.Refused {
        if (str("token").isEmpty()) {
            Api.Refused refused = new Api.Refused(210, "请先登录");
            refused.systemMsg = "缺少参数token";
            throw refused;
        }
        JsonObject user = userOrNull();
        if (user == null) throw new Api.Refused(210, "登录已失效，请重新登录");
        return user;
    }

    /** The first uploaded file, whatever its field name. */
    Part file() {
        return files.isEmpty() ? null : files.values().iterator().next();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) return p.substring(9).replace("\"", "");
        }
        return "";
    }

    private static java.util.List<Part> multipart(byte[] raw, String boundary) {
        java.util.List<Part> parts = new java.util.ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, delimiter, start);
            if (headersEnd < 0 || next < 0) break;
            Part part = new Part();
            String headers = new String(raw, start, headersEnd - start, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            int end = next - 2; // the CRLF before the delimiter
            part.bytes = java.util.Arrays.copyOfRange(raw, headersEnd + 4, Math.max(end, headersEnd + 4));
            parts.add(part);
            at = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(name + "=")) return p.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
