package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

/**
 * One path of the JSON API under Config.IP (part of the server stand-in, see StubServer): reads the
 * request, reads or changes the state and returns the whole reply {code, msg, data}. A refused
 * request throws Refused; StubServer answers it as {code, msg}.
 */
interface Api {

    JsonObject handle(Req r) throws Refused;

    /** Paths are matched without regard to case: the app writes "/chat/…" and "/Chat/…" alike. */
    static void add(Map<String, Api> apis, String path, Api api) {
        apis.put(path.toLowerCase(Locale.ROOT), api);
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", msg);
        reply.add("data", data == null ? JsonNull.INSTANCE : data);
        return reply;
    }

    static JsonObject ok(JsonElement data) {
        return ok("请求成功", data);
    }

    static JsonObject fail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", JsonNull.INSTANCE);
        return reply;
    }

    /** A refused request: 201 for a plain refusal, 210 for a missing or unknown token. */
    final class Refused extends Exception {
        final int code;
        String systemMsg;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }

        JsonObject reply() {
            JsonObject reply = fail(code, getMessage());
            if (systemMsg != null) reply.addProperty("system_msg", systemMsg);
            return reply;
        }
    }
}
