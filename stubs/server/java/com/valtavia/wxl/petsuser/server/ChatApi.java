package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Chat between a buyer and a shop, the message centre's summaries and the shop's quick replies, of
 * the server stand-in (see StubServer). A chat is a row of "chats" {id, uid (the buyer), shop_id,
 * user_top, shop_top, user_del, shop_del}; its messages are rows of "chat_msgs" {chat_id, from_uid,
 * to_uid, type, content, is_read, create_time} stored through Store.storeChat, which pushes
 * news_msg to the receiver. Quick replies are rows of "quick_replies" {id, uid, title}.
 */
final class ChatApi {

    static final int PAGE_SIZE = 20;
    /** Messages sent within the same five minutes share a time heading. */
    static final int GROUP_SECONDS = 300;

    private ChatApi() {
    }

    static void register(Map<String, Api> apis) {
        Api.add(apis, "/Chat/create_chat", ChatApi::create);
        Api.add(apis, "/Chat/get_chatlist", ChatApi::messages);
        Api.add(apis, "/Chat/send_msg", ChatApi::send);
        Api.add(apis, "/Chat/check_chat", ChatApi::check);
        Api.add(apis, "/Message/msg_index", ChatApi::index);
        Api.add(apis, "/Message/reply", ChatApi::replies);
        Api.add(apis, "/Message/set_reply", ChatApi::setReply);
    }

    /** {token, shop_id, user_id}: the chat of the buyer user_id with the shop, made on first call; data.chat_id. */
    static JsonObject create(Req r) throws Api.Refused {
        Store store = r.store;
        int me = Store.num(r.user(), "id");
        JsonObject shop = store.find("shops", "id", r.num("shop_id", 0));
        if (shop == null) throw new Api.Refused(201, "店铺不存在");
        int buyer = r.num("user_id", me);
        if (buyer == Store.num(shop, "uid")) throw new Api.Refused(201, "自己不能和自己聊天");
        if (me != buyer && me != Store.num(shop, "uid")) throw new Api.Refused(201, "无权访问该会话");
        JsonObject chat = null;
        for (JsonObject c : store.where("chats", "uid", buyer)) {
            if (Store.num(c, "shop_id") == Store.num(shop, "id")) chat = c;
        }
        if (chat == null) {
            chat = new JsonObject();
            chat.addProperty("uid", buyer);
            chat.addProperty("shop_id", Store.num(shop, "id"));
            chat.addProperty("user_top", 0);
            chat.addProperty("shop_top", 0);
            chat.addProperty("user_del", 0);
            chat.addProperty("shop_del", 0);
            chat.addProperty("create_time", Store.now());
            store.insert("chats", chat);
        }
        JsonObject data = new JsonObject();
        data.add("chat_id", chat.get("id"));
        return Api.ok(data);
    }

    /**
     * {token, chat_id, page}: a page of the chat's messages, newest first, in time groups (newest
     * first) [{group_time, time, list [{id, uid, to_uid, look, create_time, group_time, chat_id,
     * head_icon, me, content {type, content, product, orderinfo}}]}]; total = the number of pages.
     * The messages sent to the caller are read from then on; an empty page is refused (201).
     */
    static JsonObject messages(Req r) throws Api.Refused {
        Store store = r.store;
        int me = Store.num(r.user(), "id");
        JsonObject chat = chatOf(r, me);
        List<JsonObject> msgs = store.where("chat_msgs", "chat_id", Store.num(chat, "id"));
        for (JsonObject m : msgs) if (Store.num(m, "to_uid") == me) m.addProperty("is_read", 1);
        msgs.sort((a, b) -> Integer.compare(Store.num(b, "id"), Store.num(a, "id")));
        List<JsonObject> page = Store.page(msgs, r.num("page", 1), PAGE_SIZE);
        // the screen scrolls to the last row of a page it is given: a chat with nothing (more) to show is refused
        if (page.isEmpty()) throw new Api.Refused(201, "暂无聊天记录");
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (JsonObject m : page) {
            int groupTime = Store.num(m, "create_time") / GROUP_SECONDS * GROUP_SECONDS;
            if (group == null || Store.num(group, "group_time") != groupTime) {
                group = new JsonObject();
                group.addProperty("group_time", groupTime);
                group.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(groupTime * 1000L)));
                group.add("list", new JsonArray());
                groups.add(group);
            }
            JsonObject sender = store.find("users", "id", Store.num(m, "from_uid"));
            JsonObject item = new JsonObject();
            item.add("id", m.get("id"));
            item.add("uid", m.get("from_uid"));
            item.add("to_uid", m.get("to_uid"));
            item.add("look", m.get("is_read"));
            item.add("create_time", m.get("create_time"));
            item.addProperty("group_time", groupTime);
            item.add("chat_id", m.get("chat_id"));
            item.addProperty("head_icon", sender == null ? "" : store.url(Store.text(sender, "head_icon")));
            item.addProperty("me", Store.num(m, "from_uid") == me ? 1 : 0);
            item.add("content", content(store, m));
            group.getAsJsonArray("list").add(item);
        }
        JsonObject reply = Api.ok(groups);
        reply.addProperty("total", (msgs.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return reply;
    }

    /**
     * {token, to_uid, content {type 1 text / 2 image / 3 video (upload ids) / 4 goods id / 5 order id,
     * content}, chat_id}: stores the message to the other side of the chat and pushes news_msg to it.
     */
    static JsonObject send(Req r) throws Api.Refused {
        Store store = r.store;
        int me = Store.num(r.user(), "id");
        JsonObject chat = chatOf(r, me);
        JsonObject shop = store.find("shops", "id", Store.num(chat, "shop_id"));
        int shopUid = shop == null ? 0 : Store.num(shop, "uid");
        int other = me == shopUid ? Store.num(chat, "uid") : shopUid;
        // the buyer addresses the shop by its id, the shop the buyer by the uid
        int to = r.num("to_uid", 0);
        if (to != other && !(me != shopUid && to == Store.num(chat, "shop_id"))) throw new Api.Refused(201, "接收人有误");
        JsonElement c = r.body.get("content");
        JsonObject content = c == null || c.isJsonNull() ? new JsonObject()
                : c.isJsonObject() ? c.getAsJsonObject() : new JsonParser().parse(c.getAsString()).getAsJsonObject();
        int type = Store.num(content, "type");
        String value = Store.text(content, "content");
        switch (type) {
            case 1:
                if (value.trim().isEmpty()) throw new Api.Refused(201, "请输入内容");
                break;
            case 2:
            case 3:
                if (store.find("uploads", "id", value) == null) throw new Api.Refused(201, "文件不存在");
                break;
            case 4: {
                JsonObject goods = store.find("goods", "id", value);
                if (goods == null) throw new Api.Refused(201, "商品不存在");
                break;
            }
            case 5: {
                JsonObject order = store.find("orders", "id", value);
                if (order == null || Store.num(order, "shop_id") != Store.num(chat, "shop_id")
                        || Store.num(order, "uid") != Store.num(chat, "uid")) throw new Api.Refused(201, "订单不存在");
                break;
            }
            default:
                throw new Api.Refused(201, "消息类型有误");
        }
        JsonObject msg = new JsonObject();
        msg.add("chat_id", chat.get("id"));
        msg.addProperty("from_uid", me);
        msg.addProperty("to_uid", other);
        msg.addProperty("type", type);
        msg.addProperty("content", value);
        chat.addProperty("user_del", 0);
        chat.addProperty("shop_del", 0);
        store.storeChat(msg);
        return Api.ok("发送成功", new JsonObject());
    }

    /** {token, chat_id, screen_type (1 buyer, 2 shop), type (1 unpin, 2 pin, 3 delete)}: on the caller's side of the chat. */
    static JsonObject check(Req r) throws Api.Refused {
        int me = Store.num(r.user(), "id");
        JsonObject chat = chatOf(r, me);
        String side = r.num("screen_type", 1) == 2 ? "shop" : "user";
        switch (r.num("type", 0)) {
            case 1:
                chat.addProperty(side + "_top", 0);
                return Api.ok("已取消置顶", new JsonObject());
            case 2:
                chat.addProperty(side + "_top", 1);
                return Api.ok("已置顶", new JsonObject());
            case 3:
                chat.addProperty(side + "_del", 1);
                chat.addProperty(side + "_top", 0);
                return Api.ok("删除成功", new JsonObject());
            default:
                throw new Api.Refused(201, "操作类型有误");
        }
    }

    /**
     * {token, type (1 buyer, 2 shop)}: orderMsg {info (the newest transaction message of "messages",
     * msg_type 1, of the side), num (unread)}, adminMsg {info (the newest platform message,
     * msg_type 2, of the side), num (unread)} and chatMsg,
     * the caller's chats that hold messages, pinned first, then by their newest message:
     * [{id, username, content, create_time, chat_id, shop_name, num, is_collect, icon, shop_id, is_top}]
     * with the other side's name and picture (the buyer's uid as id on the shop side).
     */
    static JsonObject index(Req r) throws Api.Refused {
        Store store = r.store;
        JsonObject user = r.user();
        int me = Store.num(user, "id");
        boolean shopSide = r.num("type", 1) == 2;
        String side = shopSide ? "shop" : "user";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        JsonObject data = new JsonObject();

        JsonObject orderMsg = new JsonObject();
        JsonObject newestOrder = null;
        int unreadOrders = 0;
        for (JsonObject m : store.where("messages", "uid", me)) {
            if (Store.num(m, "msg_type") != 1 || Store.num(m, "screen_type") != (shopSide ? 2 : 1)) continue; // MessageApi's rows
            if (Store.num(m, "look") == 0) unreadOrders++;
            if (newestOrder == null || Store.num(m, "create_time") > Store.num(newestOrder, "create_time")) newestOrder = m;
        }
        if (newestOrder != null) {
            JsonObject info = newestOrder.deepCopy();
            info.addProperty("create_time", format.format(new Date(Store.num(newestOrder, "create_time") * 1000L)));
            orderMsg.add("info", info);
        }
        orderMsg.addProperty("num", unreadOrders);
        data.add("orderMsg", orderMsg);

        JsonObject adminMsg = new JsonObject();
        JsonObject newestNotice = null;
        int unreadNotices = 0;
        for (JsonObject n : store.where("messages", "uid", me)) {
            if (Store.num(n, "msg_type") != 2 || Store.num(n, "screen_type") != (shopSide ? 2 : 1)) continue; // the list its row opens
            if (Store.num(n, "look") == 0) unreadNotices++;
            if (newestNotice == null || Store.num(n, "create_time") > Store.num(newestNotice, "create_time")) newestNotice = n;
        }
        if (newestNotice != null) {
            JsonObject info = new JsonObject();
            info.add("id", newestNotice.get("id"));
            info.add("title", newestNotice.get("title"));
            info.addProperty("create_time", format.format(new Date(Store.num(newestNotice, "create_time") * 1000L)));
            adminMsg.add("info", info);
        }
        adminMsg.addProperty("num", unreadNotices);
        data.add("adminMsg", adminMsg);

        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("chats")) {
            JsonObject chat = e.getAsJsonObject();
            JsonObject shop = store.find("shops", "id", Store.num(chat, "shop_id"));
            if (shop == null || Store.num(chat, side + "_del") == 1) continue;
            if ((shopSide ? Store.num(shop, "uid") : Store.num(chat, "uid")) != me) continue;
            JsonObject last = null;
            int unread = 0;
            for (JsonObject m : store.where("chat_msgs", "chat_id", Store.num(chat, "id"))) {
                if (last == null || Store.num(m, "id") > Store.num(last, "id")) last = m;
                if (Store.num(m, "to_uid") == me && Store.num(m, "is_read") == 0) unread++;
            }
            if (last == null) continue;
            JsonObject buyer = store.find("users", "id", Store.num(chat, "uid"));
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.num(chat, "uid"));
            row.addProperty("username", buyer == null ? "" : Store.text(buyer, "username"));
            row.addProperty("content", preview(last));
            row.addProperty("create_time", format.format(new Date(Store.num(last, "create_time") * 1000L)));
            row.add("chat_id", chat.get("id"));
            row.add("shop_name", shop.get("shop_name"));
            row.addProperty("num", unread);
            row.addProperty("is_collect", 0);
            row.addProperty("icon", store.url(shopSide ? buyer == null ? "" : Store.text(buyer, "head_icon") : Store.text(shop, "icon")));
            row.add("shop_id", shop.get("id"));
            row.addProperty("is_top", Store.num(chat, side + "_top"));
            row.addProperty("sort_id", Store.num(last, "id"));
            rows.add(row);
        }
        rows.sort((a, b) -> Store.num(a, "is_top") != Store.num(b, "is_top")
                ? Integer.compare(Store.num(b, "is_top"), Store.num(a, "is_top"))
                : Integer.compare(Store.num(b, "sort_id"), Store.num(a, "sort_id")));
        JsonArray chats = new JsonArray();
        for (JsonObject row : rows) {
            row.remove("sort_id");
            chats.add(row);
        }
        data.add("chatMsg", chats);
        return Api.ok(data);
    }

    /** {token}: the caller's quick replies [{id, title}], oldest first. */
    static JsonObject replies(Req r) throws Api.Refused {
        int me = Store.num(r.user(), "id");
        JsonArray list = new JsonArray();
        for (JsonObject q : r.store.where("quick_replies", "uid", me)) list.add(q.deepCopy());
        return Api.ok(list);
    }

    /** {token, type (1 add, 2 edit, 3 delete), title, id}: changes the caller's quick replies; a title holds at least 5 characters. */
    static JsonObject setReply(Req r) throws Api.Refused {
        int me = Store.num(r.user(), "id");
        int type = r.num("type", 0);
        String title = r.str("title");
        if (type == 1 || type == 2) {
            if (title.length() < 5) throw new Api.Refused(201, "内容不能少于五个字");
        }
        if (type == 1) {
            JsonObject q = new JsonObject();
            q.addProperty("uid", me);
            q.addProperty("title", title);
            r.store.insert("quick_replies", q);
            return Api.ok("添加成功", new JsonObject());
        }
        JsonObject q = r.store.find("quick_replies", "id", r.num("id", 0));
        if (q == null || Store.num(q, "uid") != me) throw new Api.Refused(201, "快捷回复不存在");
        if (type == 2) {
            q.addProperty("title", title);
            return Api.ok("修改成功", new JsonObject());
        }
        if (type == 3) {
            r.store.table("quick_replies").remove(q);
            return Api.ok("删除成功", new JsonObject());
        }
        throw new Api.Refused(201, "操作类型有误");
    }

    /** The chat of chat_id, refused unless the caller is its buyer or the owner of its shop. */
    private static JsonObject chatOf(Req r, int me) throws Api.Refused {
        JsonObject chat = r.store.find("chats", "id", r.num("chat_id", 0));
        JsonObject shop = chat == null ? null : r.store.find("shops", "id", Store.num(chat, "shop_id"));
        if (chat == null || shop == null || (Store.num(chat, "uid") != me && Store.num(shop, "uid") != me)) {
            throw new Api.Refused(201, "会话不存在");
        }
        return chat;
    }

    /** A message's content as ChatDetailInfo reads it: uploads as their URLs, goods as product, orders as orderinfo. */
    private static JsonObject content(Store store, JsonObject m) {
        int type = Store.num(m, "type");
        String value = Store.text(m, "content");
        JsonObject content = new JsonObject();
        content.addProperty("type", type);
        content.addProperty("content", value);
        if (type == 2 || type == 3) {
            JsonObject upload = store.find("uploads", "id", value);
            content.addProperty("content", upload == null ? "" : store.url(Store.text(upload, "path")));
        } else if (type == 4) {
            JsonObject goods = store.find("goods", "id", value);
            if (goods != null) {
                JsonObject product = new JsonObject();
                product.add("id", goods.get("id"));
                product.add("title", goods.get("title"));
                JsonArray img = goods.has("img") && goods.get("img").isJsonArray() ? goods.getAsJsonArray("img") : new JsonArray();
                product.addProperty("img", img.size() == 0 ? "" : store.url(img.get(0).getAsString()));
                product.add("price", goods.get("price"));
                product.add("shop_id", goods.get("shop_id"));
                content.add("product", product);
            }
        } else if (type == 5) {
            JsonObject order = store.find("orders", "id", value);
            if (order != null) {
                JsonObject info = new JsonObject();
                info.add("id", order.get("id"));
                info.add("order_number", order.get("order_number"));
                info.add("total", order.get("total"));
                info.add("status", order.get("status"));
                info.add("shop_id", order.get("shop_id"));
                info.add("uid", order.get("uid"));
                JsonArray products = new JsonArray();
                if (order.has("products") && order.get("products").isJsonArray()) {
                    for (JsonElement e : order.getAsJsonArray("products")) {
                        JsonObject p = e.getAsJsonObject().deepCopy();
                        p.addProperty("img", store.url(Store.text(p, "img")));
                        products.add(p);
                    }
                }
                info.add("products", products);
                content.add("orderinfo", info);
            }
        }
        return content;
    }

    /** The line a chat list shows for its newest message. */
    private static String preview(JsonObject m) {
        switch (Store.num(m, "type")) {
            case 1:
                return Store.text(m, "content");
            case 2:
                return "[图片]";
            case 3:
                return "[视频]";
            case 4:
                return "[商品]";
            default:
                return "[订单]";
        }
    }
}
