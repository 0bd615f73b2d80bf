package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Settlement, goods orders and their payment in the server stand-in (see StubServer), as
 * ui.car.activity.SettlementActivity, OrderPayAct and LklWebViewAct read them.
 * <p>
 * An order is one row of "orders" per shop: {id, order_number, p_order_numer (the number of the whole
 * checkout, which the payment uses), uid, shop_id, shop_name, shop_img, num, status (1 to pay, 2 paid,
 * to ship), is_pay, after_status, total, p_money (goods), yun (freight) as texts with 2 decimals,
 * pay_type, k_name, k_com, k_number, remark, change_remark, pay_time, fh_time, finish_time, close_time
 * (epoch seconds, 0 while not yet), address_id, address {id, username, mobile, ad, address, …},
 * products [{id, order_id, product_id, specs_id, num, product_price, money (text), specs, title, img,
 * yun, shop_total, after_status, after_id}], is_cart, comment, del, create_time}: what UserOrderApi
 * reads into info.OrderInfo and OrderDetailInfo. Addresses are read from "addresses" {id, uid, shop_id,
 * username, mobile, province_id, city_id, county_id, address, is_default}.
 * <p>
 * Payment: the wallet (pay_type 4) pays at once from the balance; WeChat (2) answers the parameters of
 * a WeChat SDK payment; Alipay (3) answers the Lakala web cashier (counter_url) whose state
 * /lacarra/lkl_pay_query reports. No wallet app pays here: such a payment stays unpaid until a test
 * calls StubServer.markPaid.
 */
final class OrderApi {

    /** Seconds an order may wait for its payment: settings.pay_seconds, else half an hour. */
    static long payWindow(Store store) {
        JsonElement s = store.seedObject("settings").get("pay_seconds");
        return s == null ? 1800 : s.getAsLong();
    }

    private OrderApi() {
    }

    static void register(Map<String, Api> apis) {
        Api.add(apis, "/Cart/payment", OrderApi::settlement);
        Api.add(apis, "/order/create_products_order", OrderApi::create);
        Api.add(apis, "/pay/pay", OrderApi::pay);
        Api.add(apis, "/pay/products_again_pay", OrderApi::pay);
        Api.add(apis, "/lacarra/lkl_pay_query", OrderApi::payState);
    }

    /** One line of goods to buy: the goods, its spec and how many. */
    private static final class Line {
        JsonObject goods, spec;
        int num;

        long cents() {
            return OrderApi.cents(Store.text(spec, "price")) * num;
        }

        long yunCents() {
            return OrderApi.cents(Store.text(goods, "yun"));
        }
    }

    static long cents(String yuan) {
        try {
            return yuan.isEmpty() ? 0 : Math.round(Double.parseDouble(yuan) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    /** The goods lines of [{products_id|product_id, specs_id, num}]; refuses goods off sale, gone specs and short stock. */
    private static List<Line> lines(Store store, JsonElement items) throws Api.Refused {
        List<Line> lines = new ArrayList<>();
        if (items != null && items.isJsonPrimitive()) items = new com.google.gson.JsonParser().parse(items.getAsString());
        if (items == null || !items.isJsonArray()) throw new Api.Refused(201, "请选择商品");
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            Line line = new Line();
            line.goods = CartApi.goods(store, Store.num(item, item.has("products_id") ? "products_id" : "product_id"));
            if (line.goods == null || Store.num(line.goods, "goods_status") != 1) throw new Api.Refused(201, "商品已下架");
            line.spec = CartApi.spec(line.goods, Store.num(item, "specs_id"));
            if (line.spec == null) throw new Api.Refused(201, "商品规格已失效");
            line.num = Store.num(item, "num");
            if (line.num < 1) throw new Api.Refused(201, "请选择购买数量");
            if (line.num > Store.num(line.spec, "num")) throw new Api.Refused(201, Store.text(line.goods, "title") + " 库存不足");
            lines.add(line);
        }
        if (lines.isEmpty()) throw new Api.Refused(201, "请选择商品");
        return lines;
    }

    /**
     * The user's shipping address (shop_id 0) of the id, or with id 0 the default one (else the first), with
     * its region names as "ad" (from "zones" where the row has none); null when there is none.
     */
    private static JsonObject address(Store store, int uid, int id) {
        JsonObject found = null;
        for (JsonObject a : store.where("addresses", "uid", uid)) {
            if (Store.num(a, "shop_id") != 0) continue;
            if (id != 0 && Store.num(a, "id") == id || id == 0 && Store.num(a, "is_default") == 1) {
                found = a;
                break;
            }
            if (id == 0 && found == null) found = a;
        }
        if (found == null || found.has("ad")) return found == null ? null : found.deepCopy();
        JsonObject view = found.deepCopy();
        StringBuilder ad = new StringBuilder();
        for (String level : new String[]{"province_id", "city_id", "county_id"}) {
            JsonObject zone = store.find("zones", "id", Store.num(found, level));
            if (zone != null) ad.append(ad.length() == 0 ? "" : " ").append(Store.text(zone, "title"));
        }
        view.addProperty("ad", ad.toString());
        return view;
    }

    /** A product of a settlement or an order (SettlementInfo.ShopDTO.ProductsDTO, OrderInfo.ProductsDTO). */
    private static JsonObject product(Store store, Line line) {
        JsonObject p = new JsonObject();
        p.addProperty("title", Store.text(line.goods, "title"));
        p.addProperty("num", line.num);
        p.addProperty("product_id", Store.num(line.goods, "id"));
        p.addProperty("specs_id", Store.num(line.spec, "id"));
        p.addProperty("product_price", Store.text(line.spec, "price"));
        p.addProperty("specs", CartApi.specText(line.spec));
        p.addProperty("img", CartApi.goodsImage(store, line.goods));
        p.addProperty("yun", line.yunCents() / 100.0);
        p.addProperty("money", line.cents() / 100.0);
        p.addProperty("shop_total", (line.cents() + line.yunCents()) / 100.0);
        return p;
    }

    /** The lines by shop, in the order of their first line. */
    private static Map<Integer, List<Line>> byShop(List<Line> lines) {
        Map<Integer, List<Line>> shops = new LinkedHashMap<>();
        for (Line line : lines) shops.computeIfAbsent(Store.num(line.goods, "shop_id"), k -> new ArrayList<>()).add(line);
        return shops;
    }

    /**
     * {token, data [{products_id, specs_id, num}], address_id}: SettlementInfo {num, total, yun, address
     * (the chosen one, else the default; [] when the user has none), shop [{shop_id, shop_name, img, num,
     * shop_total, remark, products […]}]}. Each goods line carries its goods' freight.
     */
    static JsonObject settlement(Req r) throws Api.Refused {
        JsonObject user = r.user();
        Store store = r.store;
        List<Line> lines = lines(store, r.body.get("data"));
        long total = 0, yun = 0;
        int num = 0;
        JsonArray shops = new JsonArray();
        for (Map.Entry<Integer, List<Line>> e : byShop(lines).entrySet()) {
            JsonObject s = store.find("shops", "id", e.getKey());
            JsonObject shop = new JsonObject();
            shop.addProperty("shop_id", e.getKey());
            shop.addProperty("shop_name", s == null ? "" : Store.text(s, "shop_name"));
            shop.addProperty("img", s == null ? "" : store.url(Store.text(s, "icon")));
            shop.addProperty("remark", "");
            JsonArray products = new JsonArray();
            long shopTotal = 0;
            int shopNum = 0;
            for (Line line : e.getValue()) {
                products.add(product(store, line));
                shopTotal += line.cents() + line.yunCents();
                yun += line.yunCents();
                shopNum += line.num;
            }
            shop.addProperty("num", shopNum);
            shop.addProperty("shop_total", shopTotal / 100.0);
            shop.add("products", products);
            shops.add(shop);
            total += shopTotal;
            num += shopNum;
        }
        JsonObject data = new JsonObject();
        data.addProperty("num", num);
        data.addProperty("total", total / 100.0);
        data.addProperty("yun", yun / 100.0);
        JsonObject address = address(store, Store.num(user, "id"), r.num("address_id", 0));
        data.add("address", address == null ? new JsonArray() : address);
        data.add("shop", shops);
        return Api.ok(data);
    }

    /** A new order number: the time and four random digits. */
    private static String orderNumber(Store store) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", store.random.nextInt(10000));
    }

    /**
     * {token, data [{shop_id, remark, products [{product_id, specs_id, num}]}], total, address_id, is_cart,
     * num}: one order per shop, priced from the goods (not from the request), all under one checkout
     * number; from the cart (is_cart 1) the bought specs leave the user's cart. Answers {order_number
     * (the checkout number), money, djs (seconds left to pay)}.
     */
    static JsonObject create(Req r) throws Api.Refused {
        JsonObject user = r.user();
        Store store = r.store;
        int uid = Store.num(user, "id");
        JsonObject address = address(store, uid, r.num("address_id", 0));
        if (r.num("address_id", 0) == 0 || address == null) throw new Api.Refused(201, "请选择收货地址");
        JsonElement data = r.body.get("data");
        if (data != null && data.isJsonPrimitive()) data = new com.google.gson.JsonParser().parse(data.getAsString());
        if (data == null || !data.isJsonArray() || data.getAsJsonArray().size() == 0) throw new Api.Refused(201, "请选择商品");
        // every shop's goods are checked before any order is made
        List<List<Line>> shopLines = new ArrayList<>();
        for (JsonElement s : data.getAsJsonArray()) {
            shopLines.add(lines(store, s.getAsJsonObject().get("products")));
        }
        String checkout = orderNumber(store);
        long money = 0;
        List<Integer> boughtSpecs = new ArrayList<>();
        int i = 0;
        for (JsonElement s : data.getAsJsonArray()) {
            List<Line> lines = shopLines.get(i++);
            for (Map.Entry<Integer, List<Line>> e : byShop(lines).entrySet()) {
                JsonObject order = order(store, user, address, e.getKey(), e.getValue(), checkout);
                order.addProperty("remark", Store.text(s.getAsJsonObject(), "remark"));
                order.addProperty("is_cart", r.num("is_cart", 0));
                money += cents(Store.text(order, "total"));
                for (Line line : e.getValue()) boughtSpecs.add(Store.num(line.spec, "id"));
            }
        }
        if (r.num("is_cart", 0) == 1) {
            for (JsonObject row : store.where("carts", "uid", uid)) {
                if (boughtSpecs.contains(Store.num(row, "specs_id"))) store.table("carts").remove(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("order_number", checkout);
        reply.addProperty("money", money / 100.0);
        reply.addProperty("djs", payWindow(store));
        return Api.ok("下单成功", reply);
    }

    /** Inserts the order row of one shop. */
    private static JsonObject order(Store store, JsonObject user, JsonObject address, int shopId, List<Line> lines, String checkout) {
        JsonObject shop = store.find("shops", "id", shopId);
        JsonObject order = new JsonObject();
        order.addProperty("order_number", orderNumber(store));
        order.addProperty("p_order_numer", checkout);
        order.addProperty("uid", Store.num(user, "id"));
        order.addProperty("shop_id", shopId);
        order.addProperty("shop_name", shop == null ? "" : Store.text(shop, "shop_name"));
        order.addProperty("shop_img", shop == null ? "" : store.url(Store.text(shop, "icon")));
        order.addProperty("status", 1);
        order.addProperty("is_pay", 0);
        order.addProperty("after_status", 0);
        order.addProperty("create_time", Store.now());
        store.insert("orders", order);
        int id = Store.num(order, "id");
        JsonArray products = new JsonArray();
        long goods = 0, yun = 0;
        int num = 0;
        for (Line line : lines) {
            JsonObject p = product(store, line);
            p.addProperty("id", id * 100 + products.size() + 1);
            p.addProperty("order_id", id);
            p.addProperty("money", yuan(line.cents()));
            p.addProperty("after_status", 0);
            p.addProperty("after_id", 0);
            products.add(p);
            goods += line.cents();
            yun += line.yunCents();
            num += line.num;
        }
        order.addProperty("num", num);
        order.addProperty("p_money", yuan(goods));
        order.addProperty("yun", yuan(yun));
        order.addProperty("total", yuan(goods + yun));
        for (String empty : new String[]{"pay_type", "k_name", "k_com", "k_number", "change_remark"}) order.addProperty(empty, "");
        for (String time : new String[]{"pay_time", "fh_time", "finish_time", "close_time"}) order.addProperty(time, 0);
        order.addProperty("comment", 0);
        order.addProperty("del", 0);
        order.addProperty("address_id", Store.num(address, "id"));
        order.add("address", address);
        order.add("products", products);
        return order;
    }

    /** The user's orders of the number: the orders of a checkout number, or the one order of its own number. */
    private static List<JsonObject> ordersOf(Store store, int uid, String number) {
        List<JsonObject> orders = new ArrayList<>();
        if (number.isEmpty()) return orders;
        for (JsonObject o : store.where("orders", "uid", uid)) {
            if (number.equals(Store.text(o, "p_order_numer")) || number.equals(Store.text(o, "order_number"))) orders.add(o);
        }
        return orders;
    }

    /** Marks the order paid (as StubServer.markPaid does); a new order to ship is told to its shop's owner. */
    static void paid(Store store, JsonObject order, String payType) {
        order.addProperty("is_pay", 1);
        order.addProperty("pay_time", Store.now());
        order.addProperty("pay_type", payType);
        if (Store.num(order, "status") != 1) return;
        order.addProperty("status", 2);
        JsonObject shop = store.find("shops", "id", Store.num(order, "shop_id"));
        if (shop != null) MessageApi.add(store, Store.num(shop, "uid"), 2, 1, Store.num(order, "id"), "您有新的订单" + Store.text(order, "order_number") + "，请及时发货");
    }

    /**
     * {uid, token, order_number, pay_type}: pays the unpaid orders of the number. Wallet (4): from the
     * balance at once, {order_number, money}; WeChat (2): {order_number, pay_order_no, data (the JSON text
     * of the WeChat SDK payment: appid, mch_id, prepay_id, nonce_str, timestamp, sign)}; Alipay (3):
     * {order_number, pay_order_no, counter_url (the Lakala web cashier)}. The payment waits in
     * "payments" {pay_order_no, order_number, uid, pay_type, money, status 1 open / 2 paid, create_time}.
     */
    static JsonObject pay(Req r) throws Api.Refused {
        JsonObject user = r.user();
        Store store = r.store;
        String number = r.str("order_number");
        List<JsonObject> unpaid = new ArrayList<>();
        List<JsonObject> orders = ordersOf(store, Store.num(user, "id"), number);
        if (orders.isEmpty()) throw new Api.Refused(201, "订单不存在");
        long money = 0;
        for (JsonObject o : orders) {
            if (Store.num(o, "status") != 1 || Store.num(o, "is_pay") == 1) continue;
            if (Store.now() - Store.num(o, "create_time") > payWindow(store)) continue;
            unpaid.add(o);
            money += cents(Store.text(o, "total"));
        }
        if (unpaid.isEmpty()) throw new Api.Refused(201, "订单已支付或已关闭");
        String payType = r.str("pay_type");
        JsonObject data = new JsonObject();
        data.addProperty("order_number", number);
        data.addProperty("money", money / 100.0);
        if (payType.equals("4")) {
            long balance = cents(Store.text(user, "balance"));
            if (balance < money) throw new Api.Refused(201, "余额不足");
            user.addProperty("balance", yuan(balance - money));
            WalletApi.log(store, Store.num(user, "id"), 2, yuan(money), "订单支付");
            for (JsonObject o : unpaid) paid(store, o, "余额支付");
            return Api.ok("支付成功", data);
        }
        if (!payType.equals("2") && !payType.equals("3")) throw new Api.Refused(201, "请选择支付方式");
        JsonObject payment = new JsonObject();
        String payOrderNo = orderNumber(store);
        payment.addProperty("pay_order_no", payOrderNo);
        payment.addProperty("order_number", number);
        payment.addProperty("uid", Store.num(user, "id"));
        payment.addProperty("pay_type", payType);
        payment.addProperty("money", yuan(money));
        payment.addProperty("status", 1);
        payment.addProperty("create_time", Store.now());
        store.insert("payments", payment);
        data.addProperty("pay_order_no", payOrderNo);
        if (payType.equals("2")) {
            JsonObject settings = store.seedObject("settings");
            Map<String, String> req = new TreeMap<>();
            req.put("appid", Store.text(settings, "wx_appid"));
            req.put("mch_id", Store.text(settings, "wx_mch_id"));
            // The prepay_id is made here from the payment number, whereas WeChat Pay issues a
            // prepay_id from its own unified order call.
            req.put("prepay_id", "wx" + payOrderNo);
            req.put("nonce_str", Long.toHexString(store.random.nextLong()));
            req.put("timestamp", String.valueOf(Store.now()));
            req.put("sign", sign(req, Store.text(settings, "wx_key")));
            data.addProperty("data", StubServer.GSON.toJson(req));
        } else {
            data.addProperty("counter_url", store.fileBase + "lakala/counter?payOrderNo=" + payOrderNo);
        }
        return Api.ok(data);
    }

    /** The MD5 signature of the sorted parameters and the key, as a payment gateway signs them. */
    private static String sign(Map<String, String> params, String key) {
        StringBuilder text = new StringBuilder();
        // Every parameter is signed, empty values included, unlike WeChat Pay's MD5 signature,
        // which leaves out parameters whose value is empty.
        for (Map.Entry<String, String> e : params.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        text.append("key=").append(key);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * {uid, token, pay_order_no}: the state of a cashier payment, {resp_data: {pay_order_no, order_status}}
     * beside data: 2 when its orders are paid, else 1.
     */
    static JsonObject payState(Req r) throws Api.Refused {
        JsonObject user = r.user();
        JsonObject payment = r.store.find("payments", "pay_order_no", r.str("pay_order_no"));
        if (payment == null || Store.num(payment, "uid") != Store.num(user, "id")) throw new Api.Refused(201, "支付单不存在");
        List<JsonObject> orders = ordersOf(r.store, Store.num(user, "id"), Store.text(payment, "order_number"));
        boolean paid = !orders.isEmpty();
        for (JsonObject o : orders) paid &= Store.num(o, "is_pay") == 1;
        if (paid) payment.addProperty("status", 2);
        JsonObject state = new JsonObject();
        state.addProperty("pay_order_no", Store.text(payment, "pay_order_no"));
        state.addProperty("order_status", paid ? 2 : 1);
        JsonObject reply = Api.ok(state);
        reply.add("resp_data", state.deepCopy());
        return reply;
    }
}
