package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The buyer's orders, after-sale requests, platform intervention and comments in the server stand-in
 * (see StubServer); its seed is seed-order.json.
 * <p>
 * Tables (times are epoch seconds; a negative time in the seed means that many seconds before the
 * first request, so that a seeded unpaid order or return deadline is still running):
 * <ul>
 * <li>orders: id, order_number, p_order_numer (the number paid with), uid (buyer), shop_id, status
 * (1 unpaid, 2 paid, 3 shipped, 4 received, 5 commented, 8 closed, 9 in after-sale), is_pay, p_money,
 * yun, total (texts with 2 decimals), remark, address {id, username, mobile, ad, address}, products
 * [{id, product_id, specs_id, title, specs, img, num, product_price, money, yun (number), after_status
 * (its request's status, 0 without one), after_id}], create_time, pay_time, pay_type, fh_time, finish_time,
 * close_time, change_remark, k_number, k_com, k_name, comment (1 once commented), del, after_id (the
 * request that holds the order in status 9).</li>
 * <li>afters: id, order_id, uid, shop_id, product_id, specs_id, after_type (1 return and refund, 2
 * refund only), title (reason), content, img [paths], money, after_money, status (1 waiting, 2 agreed,
 * 3 refused, 4 withdrawn, 5 goods sent back, 6 refund agreed, 7 refunded, 8 refused after platform),
 * last_status (the order's status before), k_name, k_number, k_com, k_id, refuse, is_pass (1 once the
 * platform is asked), del, address (the shop's return address, or null), create_time, agr_time,
 * user_time, success_time.</li>
 * <li>platform_cases {id, after_id, status (0 open), title, res, res_content, is_refer (1 while the
 * platform waits for more proof), last_status, create_time}; platform_msgs {id, pass_id, uid (0 the
 * platform), type (1 buyer, 2 shop, 3 platform), content, img [paths], create_time}.</li>
 * <li>comments: id, uid, order_id, shop_id, products_id, specs_id, stars (1 bad, 2 medium, 3 good),
 * content, img [paths], create_time, zhuiping (null or {content, img, create_time}).</li>
 * <li>couriers {id, name, com}, refund_causes {id, title}, tracks {k_com, k_number, time, status,
 * context}.</li>
 * </ul>
 */
final class UserOrderApi {

    static final int PAGE_SIZE = 10;
    private static final String[] TIMES = {"create_time", "pay_time", "fh_time", "finish_time", "close_time",
            "agr_time", "user_time", "success_time"};

    private UserOrderApi() {
    }

    static void register(Map<String, Api> apis) {
        Api.add(apis, "/cart/get_orderChat", UserOrderApi::couriers);
        Api.add(apis, "/cart/order_user_list", UserOrderApi::list);
        Api.add(apis, "/cart/order_details", UserOrderApi::detail);
        Api.add(apis, "/cart/set_status", UserOrderApi::setStatus);
        Api.add(apis, "/cart/sel_kd", UserOrderApi::track);
        Api.add(apis, "/After/detail", UserOrderApi::afterDetail);
        Api.add(apis, "/After/up_after", UserOrderApi::updateAfter);
        Api.add(apis, "/After/del_after", UserOrderApi::deleteAfter);
        Api.add(apis, "/After/to_backPro", UserOrderApi::sendBack);
        Api.add(apis, "/After/order_pass", UserOrderApi::applyPlatform);
        Api.add(apis, "/After/pass_info", UserOrderApi::platformInfo);
        Api.add(apis, "/cart/comment", UserOrderApi::comment);
        Api.add(apis, "/cart/second_comment", UserOrderApi::secondComment);
        Api.add(apis, "/cart/order_comment", UserOrderApi::orderComments);
        Api.add(apis, "/User/comment", UserOrderApi::myComments);
        Api.add(apis, "/cart/del_comment", UserOrderApi::deleteComment);
    }

    // ---- orders ----

    /** {token}: the couriers (kd [{id, name, com}]) and the refund reasons (cause [{id, title}]). */
    static JsonObject couriers(Req r) throws Api.Refused {
        r.user();
        JsonObject data = new JsonObject();
        data.add("kd", r.store.table("couriers").deepCopy());
        data.add("cause", r.store.table("refund_causes").deepCopy());
        return Api.ok(data);
    }

    /**
     * {token, status, page, keywords, shop_id?}: the buyer's orders (at that shop), newest first, 10 a page; status 0 all, 9 the
     * after-sale requests (one row each, with the product concerned), else the orders in that status.
     * keywords match the order number, the shop name or a product title.
     */
    static JsonObject list(Req r) throws Api.Refused {
        Store store = settle(r.store);
        int uid = Store.num(r.user(), "id");
        int status = r.num("status", 0);
        String keywords = r.str("keywords");
        List<JsonObject> rows = new ArrayList<>();
        if (status == 9) {
            for (JsonObject a : store.where("afters", "uid", uid)) {
                JsonObject order = store.find("orders", "id", Store.num(a, "order_id"));
                if (Store.num(a, "del") == 0 && order != null && matches(store, order, keywords)) rows.add(orderItem(store, order, a));
            }
        } else {
            for (JsonObject o : store.where("orders", "uid", uid)) {
                if (Store.num(o, "del") == 1 || (status != 0 && Store.num(o, "status") != status)) continue;
                if (r.num("shop_id", 0) != 0 && Store.num(o, "shop_id") != r.num("shop_id", 0)) continue; // the orders a chat with the shop may send
                if (matches(store, o, keywords)) rows.add(orderItem(store, o, null));
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("sort_time").getAsLong(), a.get("sort_time").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject row : Store.page(rows, r.num("page", 1), PAGE_SIZE)) {
            row.remove("sort_time");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("count", rows.size());
        return Api.ok(data);
    }

    /**
     * {token, order_id, type}: data.order_info, the order as OrderDetailInfo; type 2 for its buyer, 1
     * for the owner of its shop (with the buyer as userInfo).
     */
    static JsonObject detail(Req r) throws Api.Refused {
        Store store = settle(r.store);
        JsonObject user = r.user();
        JsonObject order = store.find("orders", "id", r.num("order_id", 0));
        JsonObject shop = order == null ? null : store.find("shops", "id", Store.num(order, "shop_id"));
        boolean mine = order != null && (r.num("type", 2) == 1
                ? shop != null && Store.num(shop, "uid") == Store.num(user, "id")
                : Store.num(order, "uid") == Store.num(user, "id"));
        if (!mine || Store.num(order, "del") == 1) throw new Api.Refused(201, "订单不存在");
        JsonObject info = orderItem(store, order, null, true);
        info.remove("sort_time");
        info.remove("address_data");
        JsonObject address = order.getAsJsonObject("address").deepCopy();
        info.add("address", address);
        info.addProperty("p_money", Store.text(order, "p_money"));
        info.addProperty("remark", Store.text(order, "remark"));
        info.addProperty("change_remark", Store.text(order, "change_remark"));
        info.addProperty("close_time", time(order, "close_time"));
        info.addProperty("finish_time", time(order, "finish_time"));
        info.addProperty("comment", Store.num(order, "comment"));
        info.add("userInfo", userInfo(store, order.get("uid")));
        JsonObject data = new JsonObject();
        data.add("order_info", info);
        return Api.ok(data);
    }

    /**
     * {token, order_id, status}: the buyer moves the order: 8 cancels an unpaid order, 4 confirms the
     * receipt of a shipped one (not while a refund runs), 10 deletes a finished or closed one, 9 applies
     * for an after-sale {after_type, title, content, products_id, specs_id, money, img (upload ids "a,b")}
     * on a product of a paid or shipped order; 9 answers the request's id as data.
     */
    static JsonObject setStatus(Req r) throws Api.Refused {
        Store store = settle(r.store);
        JsonObject order = ownOrder(r, store);
        int status = Store.num(order, "status");
        switch (r.num("status", 0)) {
            case 8:
                if (status != 1) throw new Api.Refused(201, "当前订单不可取消");
                order.addProperty("status", 8);
                order.addProperty("close_time", Store.now());
                order.addProperty("change_remark", "买家取消订单");
                return Api.ok("订单已取消", new JsonObject());
            case 4:
                if (status != 3) throw new Api.Refused(201, "当前订单不可确认收货");
                for (JsonElement p : order.getAsJsonArray("products")) {
                    if (running(store, p.getAsJsonObject())) throw new Api.Refused(201, "当前订单有商品正在申请退款，无法确认收货");
                }
                order.addProperty("status", 4);
                order.addProperty("finish_time", Store.now());
                return Api.ok("确认收货成功", new JsonObject());
            case 10:
                if (status != 5 && status != 8) throw new Api.Refused(201, "当前订单不可删除");
                order.addProperty("del", 1);
                return Api.ok("删除成功", new JsonObject());
            case 9:
                return Api.ok("提交成功", new JsonPrimitive(apply(r, store, order)));
            default:
                throw new Api.Refused(201, "参数错误");
        }
    }

    private static int apply(Req r, Store store, JsonObject order) throws Api.Refused {
        int status = Store.num(order, "status");
        if (status != 2 && status != 3) throw new Api.Refused(201, "当前订单不可申请退款");
        JsonObject product = null;
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (Store.num(p, "product_id") == r.num("products_id", 0) && Store.num(p, "specs_id") == r.num("specs_id", 0)) product = p;
        }
        if (product == null) throw new Api.Refused(201, "商品不存在");
        if (running(store, product)) throw new Api.Refused(201, "该商品已在申请退款");
        int afterType = r.num("after_type", 0);
        if (afterType != 1 && afterType != 2) throw new Api.Refused(201, "请选择退款类型");
        if (status == 2 && afterType == 1) throw new Api.Refused(201, "待发货订单只能选择仅退款");
        if (r.str("title").isEmpty()) throw new Api.Refused(201, "请选择退款原因");
        double most = Double.parseDouble(Store.text(product, "money")) + (status == 2 ? product.get("yun").getAsDouble() : 0);
        double money;
        try {
            money = Double.parseDouble(r.str("money"));
        } catch (NumberFormatException e) {
            money = -1;
        }
        if (money <= 0 || money > most + 0.001) throw new Api.Refused(201, "退款金额有误");
        JsonObject after = new JsonObject();
        after.add("order_id", order.get("id"));
        after.add("uid", order.get("uid"));
        after.add("shop_id", order.get("shop_id"));
        after.add("product_id", product.get("product_id"));
        after.add("specs_id", product.get("specs_id"));
        after.addProperty("after_type", afterType);
        after.addProperty("title", r.str("title"));
        after.addProperty("content", r.str("content"));
        after.add("img", uploads(store, r.str("img")));
        after.addProperty("money", String.format("%.2f", money));
        after.addProperty("after_money", "");
        after.addProperty("status", 1);
        after.addProperty("last_status", status);
        for (String f : new String[]{"k_name", "k_number", "k_com", "refuse"}) after.addProperty(f, "");
        for (String f : new String[]{"k_id", "is_pass", "del", "agr_time", "user_time", "success_time"}) after.addProperty(f, 0);
        after.add("address", JsonNull.INSTANCE);
        after.addProperty("create_time", Store.now());
        store.insert("afters", after);
        product.addProperty("after_status", 1);
        product.add("after_id", after.get("id"));
        order.addProperty("status", 9);
        order.add("after_id", after.get("id"));
        tellShop(store, order, after);
        return Store.num(after, "id");
    }

    /**
     * {token, k_number, k_com, mobile}: the tracking lines of the parcel, newest first, as data.data
     * [{time, ftime, context, status}]. As at the courier, a 顺丰 parcel is shown only for the phone of
     * its receiver (the order's address, or the shop's return address for goods sent back).
     */
    static JsonObject track(Req r) throws Api.Refused {
        Store store = settle(r.store);
        r.user();
        String number = r.str("k_number"), com = r.str("k_com");
        JsonArray lines = new JsonArray();
        String phone = null;
        for (JsonObject o : store.where("orders", "k_number", number)) phone = Store.text(o.getAsJsonObject("address"), "mobile");
        for (JsonObject a : store.where("afters", "k_number", number)) {
            if (a.get("address").isJsonObject()) phone = Store.text(a.getAsJsonObject("address"), "mobile");
        }
        String mobile = r.str("mobile");
        boolean shown = !"shunfeng".equals(com) || (phone != null && mobile.length() >= 4 && phone.endsWith(mobile.substring(mobile.length() - 4)));
        List<JsonObject> rows = store.where("tracks", "k_number", number);
        rows.sort((a, b) -> Integer.compare(Store.num(b, "time"), Store.num(a, "time")));
        for (JsonObject t : rows) {
            if (!shown || !Store.text(t, "k_com").equals(com)) continue;
            JsonObject line = new JsonObject();
            line.addProperty("time", time(t, "time"));
            line.addProperty("ftime", time(t, "time"));
            line.add("context", t.get("context"));
            line.add("status", t.get("status"));
            lines.add(line);
        }
        JsonObject data = new JsonObject();
        data.addProperty("com", com);
        data.addProperty("nu", number);
        data.add("data", lines);
        return Api.ok(shown ? "查询成功" : "请提供收件人手机号", data);
    }

    // ---- after-sale ----

    /** {token, after_id}: the request as AfterInfo, for its buyer or the owner of its shop. */
    static JsonObject afterDetail(Req r) throws Api.Refused {
        Store store = settle(r.store);
        JsonObject user = r.user();
        JsonObject after = store.find("afters", "id", r.num("after_id", 0));
        JsonObject shop = after == null ? null : store.find("shops", "id", Store.num(after, "shop_id"));
        int uid = Store.num(user, "id");
        if (after == null || (Store.num(after, "uid") != uid && (shop == null || Store.num(shop, "uid") != uid))) {
            throw new Api.Refused(201, "售后信息不存在");
        }
        JsonObject data = afterView(store, after);
        JsonObject order = store.find("orders", "id", Store.num(after, "order_id"));
        data.add("order_number", order.get("order_number"));
        data.add("products", productOf(order, after).deepCopy());
        JsonObject product = data.getAsJsonObject("products");
        product.addProperty("img", store.url(Store.text(product, "img")));
        product.addProperty("yun", String.format("%.2f", product.get("yun").getAsDouble()));
        List<String> paths = new ArrayList<>();
        for (JsonElement p : after.getAsJsonArray("img")) paths.add(p.getAsString());
        data.addProperty("img", String.join(",", paths));
        if (after.get("address").isJsonObject()) data.add("address", after.get("address").deepCopy());
        else data.add("address", new JsonArray());
        return Api.ok(data);
    }

    /**
     * {token, after_id, type[, title, content, img]}: with a reason (title) the buyer applies again
     * after a refusal or a withdrawal; without one the buyer withdraws a running request (content is
     * the reason given), and the order goes back to its status before.
     */
    static JsonObject updateAfter(Req r) throws Api.Refused {
        Store store = settle(r.store);
        JsonObject after = ownAfter(r, store);
        JsonObject order = store.find("orders", "id", Store.num(after, "order_id"));
        JsonObject product = productOf(order, after);
        int status = Store.num(after, "status");
        if (!r.str("title").isEmpty()) {
            if (status != 3 && status != 4) throw new Api.Refused(201, "当前售后不可重新申请");
            if (running(store, product) && Store.num(product, "after_id") != Store.num(after, "id")) {
                throw new Api.Refused(201, "该商品已在申请退款");
            }
            after.addProperty("status", 1);
            after.addProperty("title", r.str("title"));
            after.addProperty("content", r.str("content"));
            if (!r.str("img").isEmpty()) after.add("img", uploads(store, r.str("img")));
            after.addProperty("refuse", "");
            after.addProperty("agr_time", 0);
            after.addProperty("create_time", Store.now());
            product.addProperty("after_status", 1);
            product.add("after_id", after.get("id"));
            order.addProperty("status", 9);
            order.add("after_id", after.get("id"));
            tellShop(store, order, after);
            return Api.ok("提交成功", new JsonObject());
        }
        if (status != 1 && status != 2 && status != 5 && status != 6) throw new Api.Refused(201, "当前售后不可撤销");
        after.addProperty("status", 4);
        after.addProperty("refuse", r.str("content"));
        after.addProperty("agr_time", Store.now());
        release(order, after, product);
        return Api.ok("撤销成功", new JsonObject());
    }

    /** {token, after_id}: hides a closed request (refused, withdrawn or refunded) from the buyer's list. */
    static JsonObject deleteAfter(Req r) throws Api.Refused {
        Store store = settle(r.store);
        JsonObject after = ownAfter(r, store);
        int status = Store.num(after, "status");
        if (status != 3 && status != 4 && status != 7) throw new Api.Refused(201, "当前售后不可删除");
        after.addProperty("del", 1);
        JsonObject order = store.find("orders", "id", Store.num(after, "order_id"));
        if (status == 3) release(order, after, productOf(order, after));
        return Api.ok("删除成功", new JsonObject());
    }

    /** {token, after_id, k_name, k_number, k_id}: the buyer sends the goods of an agreed return back. */
    static JsonObject sendBack(Req r) throws Api.Refused {
        Store store = settle(r.store);
        JsonObject after = ownAfter(r, store);
        if (Store.num(after, "status") != 2 || Store.num(after, "after_type") != 1) throw new Api.Refused(201, "当前售后无需寄回商品");
        JsonObject courier = store.find("couriers", "id", r.num("k_id", 0));
        if (courier == null) throw new Api.Refused(201, "请选择快递公司");
        if (r.str("k_number").isEmpty()) throw new Api.Refused(201, "请输入快递单号");
        moveAfter(store, after, 5);
        after.add("k_id", courier.get("id"));
        after.add("k_name", courier.get("name"));
        after.add("k_com", courier.get("com"));
        after.addProperty("k_number", r.str("k_number"));
        after.addProperty("user_time", Store.now());
        return Api.ok("提交成功", new JsonObject());
    }

    /**
     * {token, after_id, type (1 buyer, 2 shop), content, imgarr (upload ids)}: asks the platform to step
     * in on a refused request, or adds proof while the platform asks for it.
     */
    static JsonObject applyPlatform(Req r) throws Api.Refused {
        Store store = settle(r.store);
        JsonObject after = sideAfter(r, store);
        if (r.str("content").isEmpty()) throw new Api.Refused(201, "问题描述不能为空");
        JsonObject pass = store.find("platform_cases", "after_id", Store.num(after, "id"));
        if (pass == null) {
            if (Store.num(after, "status") != 3) throw new Api.Refused(201, "当前售后不可申请平台介入");
            pass = new JsonObject();
            pass.add("after_id", after.get("id"));
            pass.addProperty("status", 0);
            pass.addProperty("title", "");
            pass.addProperty("res", 0);
            pass.addProperty("res_content", "");
            pass.addProperty("is_refer", 0);
            pass.add("last_status", after.get("status"));
            pass.addProperty("create_time", Store.now());
            store.insert("platform_cases", pass);
            after.addProperty("is_pass", 1);
        } else if (Store.num(pass, "is_refer") == 1) {
            pass.addProperty("is_refer", 0);
        } else {
            throw new Api.Refused(201, "平台正在处理，请等待处理结果");
        }
        JsonObject msg = new JsonObject();
        msg.add("pass_id", pass.get("id"));
        msg.addProperty("uid", Store.num(r.user(), "id"));
        msg.addProperty("type", r.num("type", 1));
        msg.addProperty("content", r.str("content"));
        msg.add("img", uploads(store, r.str("imgarr")));
        msg.addProperty("create_time", Store.now());
        store.insert("platform_msgs", msg);
        return Api.ok("提交成功，平台将尽快处理", new JsonObject());
    }

    /** {token, type, after_id}: the platform's case (info) and what each side and the platform wrote (list). */
    static JsonObject platformInfo(Req r) throws Api.Refused {
        Store store = settle(r.store);
        JsonObject after = sideAfter(r, store);
        JsonObject pass = store.find("platform_cases", "after_id", Store.num(after, "id"));
        if (pass == null) throw new Api.Refused(201, "暂无平台介入记录");
        int uid = Store.num(r.user(), "id");
        JsonArray list = new JsonArray();
        for (JsonObject m : store.where("platform_msgs", "pass_id", Store.num(pass, "id"))) {
            JsonObject item = m.deepCopy();
            item.addProperty("me", Store.num(m, "uid") == uid ? 1 : 0);
            item.addProperty("create_time", time(m, "create_time"));
            JsonObject writer = store.find("users", "id", Store.num(m, "uid"));
            JsonObject userInfo = new JsonObject();
            userInfo.add("id", m.get("uid"));
            userInfo.addProperty("username", writer == null ? "平台客服" : Store.text(writer, "username"));
            userInfo.addProperty("head_icon", store.url(writer == null ? "static/avatar/platform.png" : Store.text(writer, "head_icon")));
            item.add("user_info", userInfo);
            item.remove("img");
            item.add("imgarr", images(store, m.get("img")));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("info", pass.deepCopy());
        data.add("list", list);
        return Api.ok(data);
    }

    // ---- comments ----

    /**
     * {token, order_id, data [{products_id, content, img (upload ids), stars}]}: the buyer comments on
     * each product of a received order (one entry a product, stars 1 to 3, text required); the order
     * is then done (status 5).
     */
    static JsonObject comment(Req r) throws Api.Refused {
        Store store = settle(r.store);
        JsonObject order = ownOrder(r, store);
        if (Store.num(order, "status") != 4 || Store.num(order, "comment") == 1) throw new Api.Refused(201, "当前订单不可评价");
        JsonElement data = r.body.get("data");
        if (data != null && data.isJsonPrimitive()) data = new JsonParser().parse(data.getAsString());
        if (data == null || !data.isJsonArray()) throw new Api.Refused(201, "请填写评价内容");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject(), entry = null;
            for (JsonElement d : data.getAsJsonArray()) {
                if (d.isJsonObject() && Store.num(d.getAsJsonObject(), "products_id") == Store.num(product, "product_id")) entry = d.getAsJsonObject();
            }
            int stars = entry == null ? 0 : Store.num(entry, "stars");
            if (entry == null || Store.text(entry, "content").trim().isEmpty() || stars < 1 || stars > 3) {
                throw new Api.Refused(201, "请为每个商品填写评价内容和评分");
            }
            JsonObject row = new JsonObject();
            row.add("uid", order.get("uid"));
            row.add("order_id", order.get("id"));
            row.add("shop_id", order.get("shop_id"));
            row.add("products_id", product.get("product_id"));
            row.add("specs_id", product.get("specs_id"));
            row.addProperty("stars", stars);
            row.addProperty("content", Store.text(entry, "content").trim());
            row.add("img", uploads(store, Store.text(entry, "img")));
            row.addProperty("create_time", Store.now());
            row.add("zhuiping", JsonNull.INSTANCE);
            rows.add(row);
        }
        for (JsonObject row : rows) store.insert("comments", row);
        order.addProperty("comment", 1);
        order.addProperty("status", 5);
        return Api.ok("评价成功", new JsonObject());
    }

    /** {token, comment_id, content, img}: one follow-up to the buyer's own comment. */
    static JsonObject secondComment(Req r) throws Api.Refused {
        JsonObject comment = ownComment(r);
        if (comment.get("zhuiping").isJsonObject()) throw new Api.Refused(201, "您已追评过了");
        if (r.str("content").isEmpty()) throw new Api.Refused(201, "请输入追评内容");
        JsonObject zhuiping = new JsonObject();
        zhuiping.addProperty("content", r.str("content"));
        zhuiping.add("img", uploads(r.store, r.str("img")));
        zhuiping.addProperty("create_time", Store.now());
        comment.add("zhuiping", zhuiping);
        return Api.ok("追评成功", new JsonObject());
    }

    /** {token, order_id}: the comments of one order, for its buyer or the owner of its shop. */
    static JsonObject orderComments(Req r) throws Api.Refused {
        Store store = settle(r.store);
        int uid = Store.num(r.user(), "id");
        JsonObject order = store.find("orders", "id", r.num("order_id", 0));
        JsonObject shop = order == null ? null : store.find("shops", "id", Store.num(order, "shop_id"));
        if (order == null || (Store.num(order, "uid") != uid && (shop == null || Store.num(shop, "uid") != uid))) {
            throw new Api.Refused(201, "订单不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : store.where("comments", "order_id", Store.num(order, "id"))) data.add(commentView(store, c));
        return Api.ok(data);
    }

    /** {token, page}: the buyer's comments, newest first, 10 a page; total beside data. */
    static JsonObject myComments(Req r) throws Api.Refused {
        Store store = settle(r.store);
        List<JsonObject> mine = store.where("comments", "uid", Store.num(r.user(), "id"));
        mine.sort((a, b) -> Integer.compare(Store.num(b, "create_time"), Store.num(a, "create_time")));
        JsonArray data = new JsonArray();
        for (JsonObject c : Store.page(mine, r.num("page", 1), PAGE_SIZE)) data.add(commentView(store, c));
        JsonObject reply = Api.ok(data);
        reply.addProperty("total", mine.size());
        return reply;
    }

    /** {token, comment_id}: removes the buyer's own comment. */
    static JsonObject deleteComment(Req r) throws Api.Refused {
        JsonObject comment = ownComment(r);
        r.store.table("comments").remove(comment);
        return Api.ok("删除成功", new JsonObject());
    }

    // ---- views and helpers ----

    /**
     * Rows as the seed writes them become rows of now (a negative time is that many seconds before
     * now), and an unpaid order past its payment time is closed.
     */
    static Store settle(Store store) {
        long now = Store.now();
        for (String table : new String[]{"orders", "afters"}) {
            for (JsonElement e : store.table(table)) {
                for (String f : TIMES) {
                    JsonObject row = e.getAsJsonObject();
                    if (row.has(f) && Store.num(row, f) < 0) row.addProperty(f, now + Store.num(row, f));
                }
            }
        }
        long window = payWindow(store);
        for (JsonElement e : store.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (Store.num(o, "status") == 1 && Store.num(o, "create_time") + window <= now) {
                o.addProperty("status", 8);
                o.addProperty("close_time", Store.num(o, "create_time") + window);
                o.addProperty("change_remark", "超时未付款，订单自动关闭");
            }
        }
        return store;
    }

    private static long payWindow(Store store) {
        JsonElement s = store.seedObject("settings").get("pay_seconds");
        return s == null ? 1800 : s.getAsLong();
    }

    /** An order as OrderInfo (a list row); with an after-sale request, as that request's row (status 9). */
    static JsonObject orderItem(Store store, JsonObject order, JsonObject after) {
        return orderItem(store, order, after, false);
    }

    /** As above; whole (the order's detail) lists every product of the order, also while it is in after-sale. */
    private static JsonObject orderItem(Store store, JsonObject order, JsonObject after, boolean whole) {
        if (after == null && Store.num(order, "status") == 9) after = store.find("afters", "id", Store.num(order, "after_id"));
        JsonObject shop = store.find("shops", "id", Store.num(order, "shop_id"));
        JsonObject item = new JsonObject();
        for (String f : new String[]{"id", "order_number", "p_order_numer", "uid", "shop_id", "total", "yun", "pay_type",
                "k_name", "k_com", "k_number"}) {
            item.add(f, order.get(f));
        }
        item.addProperty("status", after != null ? 9 : Store.num(order, "status"));
        item.addProperty("shop_name", shop == null ? "" : Store.text(shop, "shop_name"));
        item.addProperty("shop_img", shop == null ? "" : store.url(Store.text(shop, "icon")));
        item.addProperty("create_time", time(order, "create_time"));
        item.addProperty("pay_time", time(order, "pay_time"));
        item.addProperty("fh_time", time(order, "fh_time"));
        item.addProperty("djs", Store.num(order, "status") == 1
                ? Math.max(0, Store.num(order, "create_time") + payWindow(store) - Store.now()) : 0);
        item.add("address_data", order.get("address").deepCopy());
        int afterStatus = 0, num = 0;
        JsonArray products = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (running(store, p)) afterStatus = 1;
            if (after != null && !whole && Store.num(p, "product_id") != Store.num(after, "product_id")) continue;
            JsonObject view = p.deepCopy();
            view.add("order_id", order.get("id"));
            view.addProperty("img", store.url(Store.text(p, "img")));
            view.addProperty("shop_total", Double.parseDouble(Store.text(p, "money")) + p.get("yun").getAsDouble());
            view.addProperty("after_type", 0);
            if (Store.num(p, "after_id") > 0) {
                JsonObject a = store.find("afters", "id", Store.num(p, "after_id"));
                if (a != null) view.add("after_type", a.get("after_type"));
            }
            num += Store.num(p, "num");
            products.add(view);
        }
        item.add("products", products);
        item.addProperty("num", num);
        item.addProperty("after_status", afterStatus);
        if (after != null) {
            item.add("after_info", afterView(store, after));
            item.add("is_pass", after.get("is_pass"));
            item.add("after_money", after.get("money"));
        } else {
            item.addProperty("after_info", "");
            item.addProperty("is_pass", 0);
            item.addProperty("after_money", "");
        }
        item.addProperty("sort_time", Store.num(after != null ? after : order, "create_time"));
        return item;
    }

    /** An after-sale request as the app reads it (OrderInfo.AfterInfoDTO, AfterInfo). */
    static JsonObject afterView(Store store, JsonObject after) {
        JsonObject view = after.deepCopy();
        view.remove("address");
        for (String f : new String[]{"create_time", "agr_time", "user_time", "success_time"}) view.addProperty(f, time(after, f));
        JsonArray img = images(store, after.get("img"));
        view.add("img", img.deepCopy());
        view.add("img_url", img);
        JsonObject other = new JsonObject();
        JsonElement days = store.seedObject("settings").get("refund_day");
        other.addProperty("refund_day", days == null ? "3天" : days.getAsString());
        long left = 0;
        if (Store.num(after, "status") == 2 && Store.num(after, "after_type") == 1) {
            JsonElement s = store.seedObject("settings").get("return_seconds");
            left = Math.max(0, Store.num(after, "agr_time") + (s == null ? 604800 : s.getAsLong()) - Store.now());
        }
        other.addProperty("refund_time", left);
        view.add("other", other);
        return view;
    }

    private static JsonObject commentView(Store store, JsonObject c) {
        JsonObject view = c.deepCopy();
        view.addProperty("create_time", time(c, "create_time"));
        view.add("img", images(store, c.get("img")));
        JsonObject order = store.find("orders", "id", Store.num(c, "order_id"));
        JsonObject shop = store.find("shops", "id", Store.num(c, "shop_id"));
        view.addProperty("shop_name", shop == null ? "" : Store.text(shop, "shop_name"));
        JsonObject product = null;
        if (order != null) {
            for (JsonElement e : order.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (Store.num(p, "product_id") == Store.num(c, "products_id")) product = p;
            }
        }
        if (product != null) {
            JsonObject p = product.deepCopy();
            p.add("order_id", c.get("order_id"));
            p.addProperty("img", store.url(Store.text(product, "img")));
            p.addProperty("yun", String.format("%.2f", product.get("yun").getAsDouble()));
            view.add("products", p);
            view.add("product_name", product.get("title"));
            view.addProperty("icon", store.url(Store.text(product, "img")));
        }
        if (c.get("zhuiping").isJsonObject()) {
            JsonObject z = c.getAsJsonObject("zhuiping"), zv = z.deepCopy();
            zv.addProperty("create_time", time(z, "create_time"));
            zv.addProperty("title", "追评于" + time(z, "create_time").split(" ")[0]);
            zv.add("img", images(store, z.get("img")));
            view.add("zhuiping", zv);
        } else {
            view.add("zhuiping", new JsonArray());
        }
        view.add("user_info", userInfo(store, c.get("uid")));
        return view;
    }

    /** A user as the order screens show one: {id, username, head_icon}, empty names for a user gone. */
    static JsonObject userInfo(Store store, JsonElement uid) {
        JsonObject user = store.find("users", "id", uid.getAsInt());
        JsonObject userInfo = new JsonObject();
        userInfo.add("id", uid);
        userInfo.addProperty("username", user == null ? "" : Store.text(user, "username"));
        userInfo.addProperty("head_icon", user == null ? "" : store.url(Store.text(user, "head_icon")));
        return userInfo;
    }

    private static boolean matches(Store store, JsonObject order, String keywords) {
        if (keywords.isEmpty() || Store.text(order, "order_number").contains(keywords)) return true;
        JsonObject shop = store.find("shops", "id", Store.num(order, "shop_id"));
        if (shop != null && Store.text(shop, "shop_name").contains(keywords)) return true;
        for (JsonElement p : order.getAsJsonArray("products")) {
            if (Store.text(p.getAsJsonObject(), "title").contains(keywords)) return true;
        }
        return false;
    }

    private static JsonObject ownOrder(Req r, Store store) throws Api.Refused {
        JsonObject order = store.find("orders", "id", r.num("order_id", 0));
        if (order == null || Store.num(order, "del") == 1 || Store.num(order, "uid") != Store.num(r.user(), "id")) {
            throw new Api.Refused(201, "订单不存在");
        }
        return order;
    }

    private static JsonObject ownAfter(Req r, Store store) throws Api.Refused {
        JsonObject after = store.find("afters", "id", r.num("after_id", 0));
        if (after == null || Store.num(after, "del") == 1 || Store.num(after, "uid") != Store.num(r.user(), "id")) {
            throw new Api.Refused(201, "售后信息不存在");
        }
        return after;
    }

    /** The request, seen by its buyer (type 1) or by the owner of its shop (type 2). */
    private static JsonObject sideAfter(Req r, Store store) throws Api.Refused {
        int uid = Store.num(r.user(), "id");
        JsonObject after = store.find("afters", "id", r.num("after_id", 0));
        JsonObject shop = after == null ? null : store.find("shops", "id", Store.num(after, "shop_id"));
        boolean side = after != null && (r.num("type", 1) == 2
                ? shop != null && Store.num(shop, "uid") == uid : Store.num(after, "uid") == uid);
        if (!side) throw new Api.Refused(201, "售后信息不存在");
        return after;
    }

    private static JsonObject ownComment(Req r) throws Api.Refused {
        JsonObject comment = r.store.find("comments", "id", r.num("comment_id", 0));
        if (comment == null || Store.num(comment, "uid") != Store.num(r.user(), "id")) throw new Api.Refused(201, "评价不存在");
        return comment;
    }

    static JsonObject productOf(JsonObject order, JsonObject after) {
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (Store.num(p, "product_id") == Store.num(after, "product_id") && Store.num(p, "specs_id") == Store.num(after, "specs_id")) return p;
        }
        throw new IllegalStateException("after-sale " + Store.num(after, "id") + " names no product of its order");
    }

    /** The request moves to the status, and its product shows it. */
    static void moveAfter(Store store, JsonObject after, int status) {
        after.addProperty("status", status);
        productOf(store.find("orders", "id", Store.num(after, "order_id")), after).addProperty("after_status", status);
    }

    /** Whether the product's request still runs: waiting, a return agreed or sent back, a refund agreed and not yet paid. */
    static boolean running(Store store, JsonObject product) {
        int status = Store.num(product, "after_status");
        if (status == 2) {
            JsonObject after = store.find("afters", "id", Store.num(product, "after_id"));
            return after != null && Store.num(after, "after_type") == 1;
        }
        return status == 1 || status == 5 || status == 6;
    }

    /** The request no longer holds its product and order: the order goes back to its status before. */
    private static void release(JsonObject order, JsonObject after, JsonObject product) {
        if (Store.num(product, "after_id") == Store.num(after, "id")) product.addProperty("after_status", 0);
        if (Store.num(order, "status") == 9 && Store.num(order, "after_id") == Store.num(after, "id")) {
            order.add("status", after.get("last_status"));
            order.addProperty("after_id", 0);
        }
    }

    /** Tells the owner of the order's shop that the buyer asks for a refund (the request after). */
    private static void tellShop(Store store, JsonObject order, JsonObject after) {
        JsonObject shop = store.find("shops", "id", Store.num(order, "shop_id"));
        if (shop != null) MessageApi.add(store, Store.num(shop, "uid"), 2, 2, Store.num(after, "id"), "订单" + Store.text(order, "order_number") + "的买家申请退款");
    }

    /** Upload ids "a,b" (of /themes/upload) as the paths they were stored under; unknown ids are left out. */
    private static JsonArray uploads(Store store, String ids) {
        JsonArray paths = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject up = id.trim().isEmpty() ? null : store.find("uploads", "id", id.trim());
            if (up != null) paths.add(Store.text(up, "path"));
        }
        return paths;
    }

    /** Image paths as [{img_id, imgurl}]. */
    private static JsonArray images(Store store, JsonElement paths) {
        JsonArray out = new JsonArray();
        if (paths == null || !paths.isJsonArray()) return out;
        int i = 0;
        for (JsonElement p : paths.getAsJsonArray()) {
            JsonObject img = new JsonObject();
            img.addProperty("img_id", ++i);
            img.addProperty("imgurl", store.url(p.getAsString()));
            out.add(img);
        }
        return out;
    }

    /** A time field as "yyyy-MM-dd HH:mm:ss" (Beijing time); "" when unset. */
    static String time(JsonObject row, String field) {
        long t = Store.num(row, field);
        if (t <= 0) return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(t * 1000));
    }
}
