package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Goods detail, reviews and shops of the server stand-in (see StubServer), as
 * ui.main.activity.GoodsDetailActivity, CommentListActivity, GoodsListActivity (its shop tab) and
 * StoreDetailActivity read them. Tables: goods and shops of seed.json; categories (a shop's own
 * categories are the rows with its owner's uid, lv 3, that goods name as cate_4); collects {uid, type
 * (1 goods, 2 shop), info_id}; carts; comments {id, uid, order_id, shop_id, products_id, specs_id, stars
 * (1 bad, 2 medium, 3 good), content, img [paths], create_time, zhuiping (null or {content, img,
 * create_time})}. Its seed is seed-goods.json. The goods list itself is /products/products (CartApi).
 */
final class GoodsApi {

    static final int PAGE_SIZE = 10;

    private GoodsApi() {
    }

    static void register(Map<String, Api> apis) {
        Api.add(apis, "/products/user_productsDetails", GoodsApi::detail);
        Api.add(apis, "/shop/comment_list", GoodsApi::comments);
        Api.add(apis, "/Shop/get_shopList", GoodsApi::shops);
        Api.add(apis, "/shop/shop_details", GoodsApi::shop);
    }

    /**
     * {token?, id}: a goods item on sale as info.UserGondsInfo: products (the row with img_url [{id,
     * imgurl}], specs_list (specItem, with products_id), content as
     * text, imgarr_url as HTML of its pictures, share_url, low_bulk_price), is_bulk, shop {shop_id,
     * shop_name, icon, collect_num, opinion, goods_num}, yun {address (the shop's city), price},
     * other {is_sc, comment_num, car_num} for the signed-in user, and its first two reviews.
     */
    static JsonObject detail(Req r) throws Api.Refused {
        Store store = r.store;
        JsonObject goods = store.find("goods", "id", r.num("id", 0));
        if (goods == null || Store.num(goods, "goods_status") != 1) throw new Api.Refused(201, "商品不存在或已下架");
        JsonObject user = r.userOrNull();
        int uid = user == null ? 0 : Store.num(user, "id");
        if (user != null) {
            // a signed-in visit is a browse record of the goods (the shop's "who browsed", the user's footprints)
            JsonObject seen = new JsonObject();
            seen.addProperty("uid", uid);
            seen.addProperty("product_id", Store.num(goods, "id"));
            seen.addProperty("create_time", Store.now());
            store.insert("footprints", seen);
        }

        JsonObject products = goods.deepCopy();
        products.remove("specs");
        products.remove("img");
        JsonArray images = store.images(goods.get("img"));
        products.add("img_url", images);
        StringBuilder html = new StringBuilder(Store.text(goods, "content"));
        for (JsonElement e : images) html.append("<p><img src=\"").append(Store.text(e.getAsJsonObject(), "imgurl")).append("\"/></p>");
        products.addProperty("imgarr_url", html.toString());
        products.addProperty("content", Store.text(goods, "content").replaceAll("<[^>]*>", ""));
        products.addProperty("share_url", store.url("share/goods/" + Store.num(goods, "id") + ".html"));
        JsonArray specs = new JsonArray();
        String lowBulk = "";
        for (JsonElement e : goods.getAsJsonArray("specs")) {
            JsonObject spec = specItem(store, e);
            spec.addProperty("products_id", Store.num(goods, "id"));
            spec.addProperty("status", 0);
            if (lowBulk.isEmpty() || Double.parseDouble(Store.text(spec, "bulk_price")) < Double.parseDouble(lowBulk)) {
                lowBulk = Store.text(spec, "bulk_price");
            }
            specs.add(spec);
        }
        products.add("specs_list", specs);
        if (Store.num(goods, "is_bulk") == 1) products.addProperty("low_bulk_price", lowBulk);

        JsonObject shop = store.find("shops", "id", Store.num(goods, "shop_id"));
        JsonObject yun = new JsonObject();
        String address = shop == null ? "" : Store.text(shop, "address");
        yun.addProperty("address", address.contains("市") ? address.substring(0, address.indexOf('市') + 1) : address);
        yun.addProperty("price", Store.num(goods, "yun"));

        List<JsonObject> reviews = reviews(store, Store.num(goods, "id"));
        JsonObject other = new JsonObject();
        other.addProperty("is_sc", collected(store, uid, 1, Store.num(goods, "id")) ? 1 : 0);
        other.addProperty("comment_num", reviews.size());
        other.addProperty("car_num", store.where("carts", "uid", uid).size());

        JsonArray comment = new JsonArray();
        for (JsonObject c : Store.page(reviews, 1, 2)) comment.add(review(store, c));

        JsonObject data = new JsonObject();
        data.add("products", products);
        data.addProperty("is_bulk", Store.num(goods, "is_bulk"));
        data.add("shop", shop == null ? new JsonObject() : shopItem(store, shop));
        data.add("yun", yun);
        data.add("other", other);
        data.add("comment", comment);
        return Api.ok(data);
    }

    /** {token?, id (goods id), page}: the reviews of the goods, newest first, 10 a page (CommentInfo); "post" gives how many there are. */
    static JsonObject comments(Req r) {
        List<JsonObject> all = reviews(r.store, r.num("id", 0));
        JsonArray list = new JsonArray();
        for (JsonObject c : Store.page(all, r.num("page", 1), PAGE_SIZE)) list.add(review(r.store, c));
        JsonObject reply = Api.ok(list);
        reply.addProperty("post", all.size());
        return reply;
    }

    /** {token?, keywords, page}: the shops whose name holds the keywords, 10 a page (StoreInfo). */
    static JsonObject shops(Req r) {
        String keywords = r.str("keywords");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : r.store.table("shops")) {
            if (Store.text(e.getAsJsonObject(), "shop_name").contains(keywords)) found.add(e.getAsJsonObject());
        }
        JsonArray list = new JsonArray();
        for (JsonObject s : Store.page(found, r.num("page", 1), PAGE_SIZE)) list.add(shopItem(r.store, s));
        return Api.ok(list);
    }

    /**
     * {token?, id}: the shop as info.ShopDetailInfo: info {shop_id, uid, shop_name, icon_url, img_url [{id,
     * imgurl}], goods_num, collect_num, mobile, address, content}, is_collect for the signed-in user and
     * category, the shop's own categories [{id, pid, name, lv, sort, uid}].
     */
    static JsonObject shop(Req r) throws Api.Refused {
        Store store = r.store;
        JsonObject shop = store.find("shops", "id", r.num("id", 0));
        if (shop == null) throw new Api.Refused(201, "店铺不存在");
        JsonObject user = r.userOrNull();
        JsonObject item = shopItem(store, shop);
        JsonObject info = new JsonObject();
        info.add("shop_id", shop.get("id"));
        info.add("uid", shop.get("uid"));
        info.add("shop_name", shop.get("shop_name"));
        info.add("icon_url", item.get("icon"));
        info.add("img_url", store.images(shop.get("img")));
        info.add("goods_num", item.get("goods_num"));
        info.add("collect_num", item.get("collect_num"));
        info.add("mobile", shop.get("mobile"));
        info.add("address", shop.get("address"));
        info.add("content", shop.get("content"));
        JsonArray category = new JsonArray();
        for (JsonObject c : store.where("categories", "uid", Store.num(shop, "uid"))) category.add(c.deepCopy());
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.addProperty("is_collect", collected(store, user == null ? 0 : Store.num(user, "id"), 2, Store.num(shop, "id")) ? 1 : 0);
        data.add("category", category);
        return Api.ok(data);
    }

    /**
     * A spec row of a goods as the app reads it, buyer and shop side alike: its values as "title"
     * and its dimensions as "specs_name" (the row keeps them the other way round), with icon_url.
     */
    static JsonObject specItem(Store store, JsonElement row) {
        JsonObject spec = row.getAsJsonObject().deepCopy();
        spec.add("title", row.getAsJsonObject().get("specs_name"));
        spec.add("specs_name", row.getAsJsonObject().get("title"));
        spec.addProperty("icon_url", store.url(Store.text(spec, "icon")));
        return spec;
    }

    /** A shop as a list item (StoreInfo): its collectors counted on top of the seed's, its goods on sale. */
    static JsonObject shopItem(Store store, JsonObject shop) {
        int id = Store.num(shop, "id"), collectors = 0, goods = 0;
        for (JsonObject c : store.where("collects", "info_id", id)) if (Store.num(c, "type") == 2) collectors++;
        for (JsonObject g : store.where("goods", "shop_id", id)) if (Store.num(g, "goods_status") == 1) goods++;
        JsonObject item = new JsonObject();
        item.addProperty("shop_id", id);
        item.add("shop_name", shop.get("shop_name"));
        item.addProperty("icon", store.url(Store.text(shop, "icon")));
        item.addProperty("collect_num", Store.num(shop, "collect_num") + collectors);
        item.addProperty("goods_num", goods);
        item.add("opinion", shop.get("opinion"));
        item.add("create_time", shop.get("create_time"));
        return item;
    }

    private static boolean collected(Store store, int uid, int type, int infoId) {
        for (JsonObject c : store.where("collects", "uid", uid)) {
            if (Store.num(c, "type") == type && Store.num(c, "info_id") == infoId) return true;
        }
        return false;
    }

    /** The reviews of the goods, newest first. */
    private static List<JsonObject> reviews(Store store, int goodsId) {
        List<JsonObject> all = store.where("comments", "products_id", goodsId);
        all.sort((a, b) -> Long.compare(Store.num(b, "create_time"), Store.num(a, "create_time")));
        return all;
    }

    /** A review as info.CommentInfo: its writer's name and avatar, time as text, img [{img_id, imgurl}], list_son (the follow-up). */
    private static JsonObject review(Store store, JsonObject c) {
        JsonObject view = c.deepCopy();
        JsonObject writer = store.find("users", "id", Store.num(c, "uid"));
        view.addProperty("username", writer == null ? "" : Store.text(writer, "username"));
        view.addProperty("head_icon", writer == null ? "" : store.url(Store.text(writer, "head_icon")));
        view.addProperty("products_id", Store.text(c, "products_id"));
        view.addProperty("time", time(Store.num(c, "create_time")));
        view.add("img", images(store, c.get("img")));
        view.remove("zhuiping");
        JsonArray sons = new JsonArray();
        JsonElement z = c.get("zhuiping");
        if (z != null && z.isJsonObject()) {
            JsonObject son = z.getAsJsonObject().deepCopy();
            son.add("uid", c.get("uid"));
            son.add("username", view.get("username"));
            son.add("head_icon", view.get("head_icon"));
            son.addProperty("time", time(Store.num(son, "create_time")));
            son.add("img", images(store, son.get("img")));
            sons.add(son);
        }
        view.add("list_son", sons);
        return view;
    }

    private static JsonArray images(Store store, JsonElement paths) {
        JsonArray out = store.images(paths);
        for (JsonElement e : out) {
            JsonObject img = e.getAsJsonObject();
            img.add("img_id", img.remove("id"));
        }
        return out;
    }

    private static String time(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return seconds <= 0 ? "" : format.format(new Date(seconds * 1000));
    }
}
