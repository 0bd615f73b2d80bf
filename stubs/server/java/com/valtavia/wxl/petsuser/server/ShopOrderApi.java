package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The shop owner's side of the orders in the server stand-in (see StubServer): the shop home, the
 * shop's order list, shipping, price changes, deleting, and answering after-sale requests. It works
 * on UserOrderApi's tables (orders, afters, couriers), so an order a buyer makes is the order its
 * shop sees; the shop hides a row with shop_del (1), apart from the buyer's del.
 */
final class ShopOrderApi {

    private ShopOrderApi() {
    }

    static void register(Map<String, Api> apis) {
        Api.add(apis, "/Shop/index", ShopOrderApi::index);
        Api.add(apis, "/cart/order_shop_list", ShopOrderApi::list);
        Api.add(apis, "/cart/set_status_shop", ShopOrderApi::setStatus);
        Api.add(apis, "/After/check_after", ShopOrderApi::checkAfter);
        Api.add(apis, "/After/afterEnd", ShopOrderApi::afterEnd);
    }

    /** The shop of the signed-in owner. */
    private static JsonObject shop(Req r) throws Api.Refused {
        JsonObject shop = r.store.find("shops", "uid", Store.num(r.user(), "id"));
        if (shop == null) throw new Api.Refused(201, "您还没有店铺");
        return shop;
    }

    /**
     * {token}: ShopIndexInfo: shop_info {uid, shop_id, icon, shop_name, img [{id, imgurl}]} (null until
     * the certification is approved), other {notice [{id, title}], new_msg (unread chat), is_shop,
     * is_red}, order_num {num1..num4: the shop's orders in status 1..4}.
     */
    static JsonObject index(Req r) throws Api.Refused {
        Store store = UserOrderApi.settle(r.store);
        int uid = Store.num(r.user(), "id");
        JsonObject shop = store.find("shops", "uid", uid);
        JsonObject apply = store.find("shop_applies", "uid", uid);
        JsonObject data = new JsonObject();
        if (shop != null && apply != null && Store.num(apply, "status") == 2) {
            JsonObject info = new JsonObject();
            info.addProperty("uid", uid);
            info.add("shop_id", shop.get("id"));
            info.addProperty("icon", store.url(Store.text(shop, "icon")));
            info.add("shop_name", shop.get("shop_name"));
            JsonArray img = new JsonArray();
            int i = 0;
            for (JsonElement p : shop.getAsJsonArray("img")) {
                JsonObject b = new JsonObject();
                b.addProperty("id", ++i);
                b.addProperty("imgurl", store.url(p.getAsString()));
                img.add(b);
            }
            info.add("img", img);
            data.add("shop_info", info);
        } else {
            data.add("shop_info", JsonNull.INSTANCE);
        }
        JsonObject other = new JsonObject();
        JsonArray notice = new JsonArray();
        for (JsonElement e : store.table("notices")) {
            JsonObject item = new JsonObject();
            item.add("id", e.getAsJsonObject().get("id"));
            item.add("title", e.getAsJsonObject().get("title"));
            notice.add(item);
        }
        other.add("notice", notice);
        int unread = 0;
        for (JsonObject m : store.where("chat_msgs", "to_uid", uid)) if (Store.num(m, "is_read") == 0) unread++;
        other.addProperty("new_msg", unread);
        other.addProperty("is_red", unread > 0 ? 1 : 0);
        other.addProperty("is_shop", shop == null ? 0 : 1);
        data.add("other", other);
        int[] byStatus = new int[5];
        if (shop != null) {
            for (JsonObject o : store.where("orders", "shop_id", Store.num(shop, "id"))) {
                int s = Store.num(o, "status");
                if (Store.num(o, "shop_del") == 0 && s >= 1 && s <= 4) byStatus[s]++;
            }
        }
        JsonObject num = new JsonObject();
        for (int s = 1; s <= 4; s++) num.addProperty("num" + s, String.valueOf(byStatus[s]));
        data.add("order_num", num);
        return Api.ok(data);
    }

    /**
     * {token, status, page, keywords}: the shop's orders as ShopOrderInfo, newest first, 10 a page;
     * status 0 all, 9 the after-sale requests (one row each), else the orders in that status. Each row
     * carries its buyer as userInfo {id, username, head_icon}; keywords match the order number, a
     * product title or the buyer's name.
     */
    static JsonObject list(Req r) throws Api.Refused {
        Store store = UserOrderApi.settle(r.store);
        int shopId = Store.num(shop(r), "id");
        int status = r.num("status", 0);
        String keywords = r.str("keywords");
        List<JsonObject> rows = new ArrayList<>();
        if (status == 9) {
            for (JsonObject a : store.where("afters", "shop_id", shopId)) {
                JsonObject order = store.find("orders", "id", Store.num(a, "order_id"));
                if (Store.num(a, "shop_del") == 0 && order != null && matches(store, order, keywords)) rows.add(row(store, order, a));
            }
        } else {
            for (JsonObject o : store.where("orders", "shop_id", shopId)) {
                if (Store.num(o, "shop_del") == 1 || (status != 0 && Store.num(o, "status") != status)) continue;
                if (matches(store, o, keywords)) rows.add(row(store, o, null));
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("sort_time").getAsLong(), a.get("sort_time").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject row : Store.page(rows, r.num("page", 1), UserOrderApi.PAGE_SIZE)) {
            row.remove("sort_time");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("count", rows.size());
        return Api.ok(data);
    }

    private static JsonObject row(Store store, JsonObject order, JsonObject after) {
        JsonObject row = UserOrderApi.orderItem(store, order, after);
        row.add("userInfo", UserOrderApi.userInfo(store, order.get("uid")));
        return row;
    }

    private static boolean matches(Store store, JsonObject order, String keywords) {
        if (keywords.isEmpty() || Store.text(order, "order_number").contains(keywords)) return true;
        JsonObject buyer = store.find("users", "id", Store.num(order, "uid"));
        if (buyer != null && Store.text(buyer, "username").contains(keywords)) return true;
        for (JsonElement p : order.getAsJsonArray("products")) {
            if (Store.text(p.getAsJsonObject(), "title").contains(keywords)) return true;
        }
        return false;
    }

    /** An order of the owner's shop that the shop has not deleted. */
    private static JsonObject shopOrder(Req r, Store store) throws Api.Refused {
        JsonObject order = store.find("orders", "id", r.num("order_id", 0));
        if (order == null || Store.num(order, "shop_del") == 1 || Store.num(order, "shop_id") != Store.num(shop(r), "id")) {
            throw new Api.Refused(201, "订单不存在");
        }
        return order;
    }

    /**
     * {token, order_id, status}: the shop moves the order: 3 ships a paid order {k_id, k_number} (not
     * while a refund runs), 1 changes an unpaid order's price {money[, product_id]: the whole order, or
     * that product's amount}, 12 deletes an order whose request {after_id} is closed (refused, withdrawn
     * or refunded), 11 deletes a finished or closed order.
     */
    static JsonObject setStatus(Req r) throws Api.Refused {
        Store store = UserOrderApi.settle(r.store);
        JsonObject order = shopOrder(r, store);
        int status = Store.num(order, "status");
        switch (r.num("status", 0)) {
            case 3: {
                if (status != 2) throw new Api.Refused(201, "当前订单不可发货");
                for (JsonElement p : order.getAsJsonArray("products")) {
                    if (UserOrderApi.running(store, p.getAsJsonObject())) throw new Api.Refused(201, "当前订单有商品正在申请退款，无法发货");
                }
                JsonObject courier = store.find("couriers", "id", r.num("k_id", 0));
                if (courier == null) throw new Api.Refused(201, "请选择快递公司");
                if (r.str("k_number").isEmpty()) throw new Api.Refused(201, "请输入快递单号");
                order.addProperty("status", 3);
                order.add("k_name", courier.get("name"));
                order.add("k_com", courier.get("com"));
                order.addProperty("k_number", r.str("k_number"));
                order.addProperty("fh_time", Store.now());
                MessageApi.add(store, Store.num(order, "uid"), 1, 1, Store.num(order, "id"), "您的订单" + Store.text(order, "order_number") + "商家已发货，请注意查收");
                return Api.ok("发货成功", new JsonObject());
            }
            case 1: {
                if (status != 1) throw new Api.Refused(201, "当前订单不可改价");
                double money;
                try {
                    money = Double.parseDouble(r.str("money"));
                } catch (NumberFormatException e) {
                    money = -1;
                }
                if (money <= 0) throw new Api.Refused(201, "请输入正确的金额");
                double yun = Double.parseDouble(Store.text(order, "yun"));
                int productId = r.num("product_id", 0);
                double goods = money;
                if (productId > 0) {
                    goods = 0;
                    for (JsonElement e : order.getAsJsonArray("products")) {
                        JsonObject p = e.getAsJsonObject();
                        if (Store.num(p, "product_id") == productId) p.addProperty("money", String.format("%.2f", money));
                        goods += Double.parseDouble(Store.text(p, "money"));
                    }
                    money = goods + yun;
                }
                order.addProperty("p_money", String.format("%.2f", productId > 0 ? goods : money - yun));
                order.addProperty("total", String.format("%.2f", money));
                order.addProperty("change_remark", "商家已修改价格");
                return Api.ok("改价成功", new JsonObject());
            }
            case 12: {
                JsonObject after = store.find("afters", "id", r.num("after_id", 0));
                if (after == null || Store.num(after, "order_id") != Store.num(order, "id")) throw new Api.Refused(201, "售后信息不存在");
                int s = Store.num(after, "status");
                if (s != 2 && s != 3 && s != 4 && s != 7) throw new Api.Refused(201, "当前订单不可删除");
                if (s == 2 && Store.num(after, "after_type") == 1) throw new Api.Refused(201, "当前订单不可删除");
                after.addProperty("shop_del", 1);
                order.addProperty("shop_del", 1);
                return Api.ok("删除成功", new JsonObject());
            }
            case 11:
                if (status != 5 && status != 8) throw new Api.Refused(201, "当前订单不可删除");
                order.addProperty("shop_del", 1);
                return Api.ok("删除成功", new JsonObject());
            default:
                throw new Api.Refused(201, "参数错误");
        }
    }

    /** A request on the owner's shop. */
    private static JsonObject shopAfter(Req r, Store store) throws Api.Refused {
        JsonObject after = store.find("afters", "id", r.num("after_id", 0));
        if (after == null || Store.num(after, "shop_id") != Store.num(shop(r), "id")) throw new Api.Refused(201, "售后信息不存在");
        return after;
    }

    /**
     * {token, after_id, after_status, refuse, after_money, address_id}: the shop answers a waiting
     * request: 3 refuses it (refuse, the reason, is required); 2 agrees:
     * a refund only is paid back to the buyer's balance at once (after_money), a return needs one of
     * the shop's own return addresses (address_id) that the buyer sends the goods to.
     */
    static JsonObject checkAfter(Req r) throws Api.Refused {
        Store store = UserOrderApi.settle(r.store);
        JsonObject after = shopAfter(r, store);
        if (Store.num(after, "status") != 1) throw new Api.Refused(201, "该申请已处理");
        int answer = r.num("after_status", 0);
        if (answer == 3) {
            if (r.str("refuse").trim().isEmpty()) throw new Api.Refused(201, "请输入拒绝原因");
            UserOrderApi.moveAfter(store, after, 3);
            after.addProperty("refuse", r.str("refuse"));
            after.addProperty("agr_time", Store.now());
            MessageApi.add(store, Store.num(after, "uid"), 1, 2, Store.num(after, "id"), "您的售后申请商家已拒绝");
            return Api.ok("已拒绝", new JsonObject());
        }
        if (answer != 2) throw new Api.Refused(201, "参数错误");
        if (Store.num(after, "after_type") == 1) {
            JsonObject address = store.find("addresses", "id", r.num("address_id", 0));
            if (address == null || Store.num(address, "uid") != Store.num(r.user(), "id")
                    || Store.num(address, "shop_id") != Store.num(after, "shop_id")) throw new Api.Refused(201, "请选择退货地址");
            JsonObject view = UserApi.addressView(store, address), back = new JsonObject();
            for (String f : new String[]{"username", "mobile", "ad", "address"}) back.addProperty(f, Store.text(view, f));
            after.add("address", back);
            MessageApi.add(store, Store.num(after, "uid"), 1, 2, Store.num(after, "id"), "您的售后申请商家已同意，请尽快寄回商品");
        } else {
            refund(store, after);
        }
        UserOrderApi.moveAfter(store, after, 2);
        after.addProperty("agr_time", Store.now());
        return Api.ok("已同意", new JsonObject());
    }

    /** {token, after_id}: the shop has the returned goods back (status 5): the refund is paid, status 7. */
    static JsonObject afterEnd(Req r) throws Api.Refused {
        Store store = UserOrderApi.settle(r.store);
        JsonObject after = shopAfter(r, store);
        if (Store.num(after, "status") != 5) throw new Api.Refused(201, "买家尚未寄回商品");
        refund(store, after);
        UserOrderApi.moveAfter(store, after, 7);
        return Api.ok("已确认收货", new JsonObject());
    }

    /** Pays the request's money back to its buyer's balance. */
    private static void refund(Store store, JsonObject after) {
        JsonObject buyer = store.find("users", "id", Store.num(after, "uid"));
        double money = Double.parseDouble(Store.text(after, "money"));
        String paid = String.format("%.2f", money);
        if (buyer != null) {
            String balance = Store.text(buyer, "balance");
            buyer.addProperty("balance", String.format("%.2f", (balance.isEmpty() ? 0 : Double.parseDouble(balance)) + money));
            WalletApi.log(store, Store.num(buyer, "id"), 1, paid, "售后退款");
        }
        after.addProperty("after_money", paid);
        after.addProperty("success_time", Store.now());
        MessageApi.add(store, Store.num(after, "uid"), 1, 2, Store.num(after, "id"), "您的售后申请商家已退款" + paid + "元，已退回您的余额");
    }
}
