package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Paths of the server stand-in (see StubServer) for the notices a user receives: the transaction and
 * logistics messages and the platform pushes, of the buyer side (screen_type 1) or of the user's shop
 * (screen_type 2). Rows in "messages" {id, uid, screen_type, msg_type (1 transaction, 2 platform),
 * type (what info_id names: 1 an order, 2 an after-sale, 0 the shop certification, 3 a platform
 * case), info_id, content (transaction), title, desc, content, icon (platform), look (1 read),
 * create_time (seconds)}; the order events add the transaction rows (add).
 */
final class MessageApi {

    static final int PAGE_SIZE = 10;

    private MessageApi() {
    }

    static void register(Map<String, Api> apis) {
        Api.add(apis, "/Message/msg_list", MessageApi::list);
    }

    /**
     * {token, page, type (1 transaction, 2 platform), screen_type}: the user's messages of that kind
     * and side, newest first, a page of 10 as MessageInfo [{id, type, info_id, content, title, desc,
     * icon, look, create_time "yyyy-MM-dd HH:mm"}]; the rows listed are read from then on.
     */
    static JsonObject list(Req r) throws Api.Refused {
        JsonObject user = r.user();
        int kind = r.num("type", 0), screen = r.num("screen_type", 0);
        if ((kind != 1 && kind != 2) || (screen != 1 && screen != 2)) throw new Api.Refused(201, "参数错误");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : r.store.where("messages", "uid", Store.num(user, "id"))) {
            if (Store.num(m, "msg_type") == kind && Store.num(m, "screen_type") == screen) mine.add(m);
        }
        mine.sort((a, b) -> Long.compare(Store.num(b, "create_time"), Store.num(a, "create_time")));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        JsonArray data = new JsonArray();
        for (JsonObject m : Store.page(mine, r.num("page", 1), PAGE_SIZE)) {
            JsonObject item = m.deepCopy();
            item.remove("uid");
            item.addProperty("icon", r.store.url(Store.text(m, "icon")));
            item.addProperty("create_time", format.format(new Date(Store.num(m, "create_time") * 1000L)));
            data.add(item);
            m.addProperty("look", 1);
        }
        return Api.ok(data);
    }

    /**
     * Adds an unread transaction message (msg_type 1) to the user on the side (screen_type 1 buyer, 2
     * shop) about an order (type 1) or an after-sale request (type 2), in the form of the seed's rows.
     */
    static void add(Store store, int uid, int screen, int type, int infoId, String content) {
        JsonObject m = store.seedObject("messages_defaults");
        m.addProperty("uid", uid);
        m.addProperty("screen_type", screen);
        m.addProperty("msg_type", 1);
        m.addProperty("type", type);
        m.addProperty("info_id", infoId);
        m.addProperty("content", content);
        m.addProperty("create_time", Store.now());
        store.insert("messages", m);
    }

    /** {token, id, type "12"} of /Message/news_detail: one platform message of the user {id, title, desc, content, create_time}. */
    static JsonObject detail(Req r) throws Api.Refused {
        JsonObject user = r.user();
        JsonObject m = r.store.find("messages", "id", r.num("id", 0));
        if (m == null || Store.num(m, "uid") != Store.num(user, "id") || Store.num(m, "msg_type") != 2) {
            throw new Api.Refused(201, "消息不存在");
        }
        m.addProperty("look", 1);
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "title", "desc", "content", "create_time"}) data.add(field, m.get(field));
        return Api.ok(data);
    }
}
