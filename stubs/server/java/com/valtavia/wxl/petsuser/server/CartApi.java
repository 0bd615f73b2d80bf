package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart and the collected goods of the server stand-in (see StubServer), as ui.car.CarFragment and
 * the goods detail read them. Cart rows live in the table "carts" {id, uid, shop_id, products_id,
 * specs_id, num, add_price, create_time, update_time}; collections in "collects" {id, uid, type (1 goods,
 * 2 shop), info_id, create_time}. A goods row keeps its specs under "specs" [{id, title[], specs_name[],
 * price, bulk_price, num (stock), icon, status}].
 */
final class CartApi {

    static final int PAGE_SIZE = 10;

    private CartApi() {
    }

    static void register(Map<String, Api> apis) {
        Api.add(apis, "/Cart/cart", CartApi::cart);
        Api.add(apis, "/Cart/add_cart", CartApi::add);
        Api.add(apis, "/Cart/set_num", CartApi::setNum);
        Api.add(apis, "/Cart/del_cart", CartApi::delete);
        Api.add(apis, "/index/sc_all", CartApi::collectAll);
        Api.add(apis, "/Userlist/sc", CartApi::collections);
        Api.add(apis, "/products/products", CartApi::products);
    }

    /**
     * {page, is_special?, keywords?, cate_2?, cate_3?, cate_4?, shop_id?, orderby?}: goods on sale (GoodsInfo1,
     * as HomeApi.goodsItem gives them) whose title holds the keywords and that are of each category and shop
     * sent (0 for any), newest first (orderby 1 best-selling first, 3 dearest first, 4 cheapest first), a page
     * of 10; is_special 1 keeps the featured goods (the cart's recommended list, a shop's 精选). The first
     * page of a signed-in user's search by keywords is a row of "searches" (IndexApi.searchList).
     */
    static JsonObject products(Req r) {
        JsonObject user = r.userOrNull();
        if (user != null && !r.str("keywords").isEmpty() && r.num("page", 1) == 1) {
            JsonObject search = new JsonObject();
            search.addProperty("uid", Store.num(user, "id"));
            search.addProperty("section", 2);
            search.addProperty("title", r.str("keywords"));
            search.addProperty("cleared", 0);
            search.addProperty("create_time", Store.now());
            r.store.insert("searches", search);
        }
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : r.store.table("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (Store.num(g, "goods_status") != 1) continue;
            if (r.num("is_special", 0) == 1 && Store.num(g, "is_special") != 1) continue;
            if (!Store.text(g, "title").contains(r.str("keywords"))) continue;
            boolean of = true;
            for (String f : new String[]{"cate_2", "cate_3", "cate_4", "shop_id"}) of &= r.num(f, 0) == 0 || r.num(f, 0) == Store.num(g, f);
            if (of) goods.add(g);
        }
        goods.sort((a, b) -> Long.compare(Store.num(b, "create_time"), Store.num(a, "create_time")));
        int orderby = r.num("orderby", 0);
        if (orderby == 1) goods.sort((a, b) -> Integer.compare(Store.num(b, "sell_num"), Store.num(a, "sell_num")));
        if (orderby == 3 || orderby == 4) {
            goods.sort((a, b) -> (orderby == 3 ? -1 : 1) * Double.compare(
                    Double.parseDouble(Store.text(a, "price")), Double.parseDouble(Store.text(b, "price"))));
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : Store.page(goods, r.num("page", 1), PAGE_SIZE)) list.add(HomeApi.goodsItem(r.store, g));
        return Api.ok(list);
    }

    /** The goods row of the id, or null. */
    static JsonObject goods(Store store, int id) {
        return store.find("goods", "id", id);
    }

    /** The spec of the goods row with the id, or null when the goods has no such spec (any more). */
    static JsonObject spec(JsonObject goods, int specsId) {
        JsonElement specs = goods == null ? null : goods.get("specs");
        if (specs == null || !specs.isJsonArray()) return null;
        for (JsonElement e : specs.getAsJsonArray()) {
            if (Store.num(e.getAsJsonObject(), "id") == specsId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The spec's values as one text, e.g. "鸡肉味,10kg". */
    static String specText(JsonObject spec) {
        StringBuilder text = new StringBuilder();
        JsonElement names = spec.get("specs_name");
        if (names != null && names.isJsonArray()) {
            for (JsonElement n : names.getAsJsonArray()) text.append(text.length() == 0 ? "" : ",").append(n.getAsString());
        }
        return text.toString();
    }

    /** The first image of the goods as a URL. */
    static String goodsImage(Store store, JsonObject goods) {
        JsonArray images = store.images(goods.get("img"));
        return images.size() == 0 ? "" : Store.text(images.get(0).getAsJsonObject(), "imgurl");
    }

    /** The comma list of ids that the app sends ("5,9,12"). */
    static List<Integer> ids(String list) {
        List<Integer> ids = new ArrayList<>();
        for (String s : list.split(",")) {
            try {
                if (!s.trim().isEmpty()) ids.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return ids;
    }

    /**
     * {token}: the user's cart by shop, newest first: cart_list [CarInfo {shop_id, shop_name, shop_img,
     * products_list [{id, products_id, specs_id, num, product_price, specs, title, img, status (1 can be
     * bought; 0 when the goods is off sale or the spec is gone or sold out), specs_num (stock)}]}].
     */
    static JsonObject cart(Req r) throws Api.Refused {
        JsonObject user = r.user();
        Store store = r.store;
        List<JsonObject> rows = store.where("carts", "uid", Store.num(user, "id"));
        rows.sort((a, b) -> Integer.compare(Store.num(b, "id"), Store.num(a, "id")));
        Map<Integer, JsonObject> byShop = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            int shopId = Store.num(row, "shop_id");
            JsonObject shop = byShop.get(shopId);
            if (shop == null) {
                JsonObject s = store.find("shops", "id", shopId);
                shop = new JsonObject();
                shop.addProperty("shop_id", shopId);
                shop.addProperty("shop_name", s == null ? "" : Store.text(s, "shop_name"));
                shop.addProperty("shop_img", s == null ? "" : store.url(Store.text(s, "icon")));
                shop.addProperty("status", 0);
                shop.add("products_list", new JsonArray());
                byShop.put(shopId, shop);
            }
            JsonObject goods = goods(store, Store.num(row, "products_id"));
            JsonObject spec = spec(goods, Store.num(row, "specs_id"));
            JsonObject item = row.deepCopy();
            item.addProperty("title", goods == null ? "" : Store.text(goods, "title"));
            item.addProperty("img", goods == null ? "" : goodsImage(store, goods));
            item.addProperty("specs", spec == null ? "" : specText(spec));
            item.addProperty("product_price", spec == null ? Store.text(row, "add_price") : Store.text(spec, "price"));
            item.addProperty("specs_num", spec == null ? 0 : Store.num(spec, "num"));
            boolean valid = goods != null && Store.num(goods, "goods_status") == 1 && spec != null && Store.num(spec, "num") > 0;
            item.addProperty("status", valid ? 1 : 0);
            shop.getAsJsonArray("products_list").add(item);
        }
        JsonArray list = new JsonArray();
        for (JsonObject shop : byShop.values()) list.add(shop);
        JsonObject data = new JsonObject();
        data.add("cart_list", list);
        return Api.ok(data);
    }

    /** {token, products_id, specs_id, num}: adds to the user's row of that spec (or a new row) within the stock. */
    static JsonObject add(Req r) throws Api.Refused {
        JsonObject user = r.user();
        Store store = r.store;
        JsonObject goods = goods(store, r.num("products_id", 0));
        if (goods == null || Store.num(goods, "goods_status") != 1) throw new Api.Refused(201, "商品已下架");
        JsonObject spec = spec(goods, r.num("specs_id", 0));
        if (spec == null) throw new Api.Refused(201, "请选择规格");
        int num = r.num("num", 1);
        if (num < 1) throw new Api.Refused(201, "请选择购买数量");
        int uid = Store.num(user, "id");
        JsonObject row = null;
        for (JsonObject c : store.where("carts", "uid", uid)) {
            if (Store.num(c, "specs_id") == Store.num(spec, "id")) row = c;
        }
        int total = num + (row == null ? 0 : Store.num(row, "num"));
        if (total > Store.num(spec, "num")) throw new Api.Refused(201, "库存不足");
        if (row == null) {
            row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("shop_id", Store.num(goods, "shop_id"));
            row.addProperty("products_id", Store.num(goods, "id"));
            row.addProperty("specs_id", Store.num(spec, "id"));
            row.addProperty("add_price", Store.text(spec, "price"));
            row.addProperty("create_time", Store.now());
            store.insert("carts", row);
        }
        row.addProperty("num", total);
        row.addProperty("update_time", Store.now());
        JsonObject data = new JsonObject();
        data.addProperty("car_num", store.where("carts", "uid", uid).size());
        return Api.ok("加入购物车成功", data);
    }

    /** {token, cart_id, type}: type 1 adds one (up to the stock), 2 takes one off (down to 1). */
    static JsonObject setNum(Req r) throws Api.Refused {
        JsonObject user = r.user();
        JsonObject row = r.store.find("carts", "id", r.num("cart_id", 0));
        if (row == null || Store.num(row, "uid") != Store.num(user, "id")) throw new Api.Refused(201, "购物车商品不存在");
        int num = Store.num(row, "num");
        int type = r.num("type", 0);
        if (type == 1) {
            JsonObject spec = spec(goods(r.store, Store.num(row, "products_id")), Store.num(row, "specs_id"));
            if (spec == null || num + 1 > Store.num(spec, "num")) throw new Api.Refused(201, "库存不足");
            num++;
        } else if (type == 2) {
            if (num <= 1) throw new Api.Refused(201, "至少购买一件");
            num--;
        } else {
            throw new Api.Refused(201, "参数错误");
        }
        row.addProperty("num", num);
        row.addProperty("update_time", Store.now());
        JsonObject data = new JsonObject();
        data.addProperty("num", num);
        return Api.ok("修改成功", data);
    }

    /** {token, cart_id: "1,2"}: removes those rows of the user's cart. */
    static JsonObject delete(Req r) throws Api.Refused {
        JsonObject user = r.user();
        List<Integer> ids = ids(r.str("cart_id"));
        List<JsonObject> gone = new ArrayList<>();
        for (JsonObject row : r.store.where("carts", "uid", Store.num(user, "id"))) {
            if (ids.contains(Store.num(row, "id"))) gone.add(row);
        }
        if (gone.isEmpty()) throw new Api.Refused(201, "请选择要删除的商品");
        for (JsonObject row : gone) r.store.table("carts").remove(row);
        return Api.ok("删除成功", new JsonObject());
    }

    /** {token, ids: goods ids "1,2", type}: type 1 collects the goods (once each), 2 removes them from the collection. */
    static JsonObject collectAll(Req r) throws Api.Refused {
        JsonObject user = r.user();
        Store store = r.store;
        int uid = Store.num(user, "id");
        int type = r.num("type", 0);
        if (type != 1 && type != 2) throw new Api.Refused(201, "参数错误");
        int changed = 0;
        for (int id : ids(r.str("ids"))) {
            if (goods(store, id) == null) continue;
            JsonObject had = null;
            for (JsonObject c : store.where("collects", "uid", uid)) {
                if (Store.num(c, "type") == 1 && Store.num(c, "info_id") == id) had = c;
            }
            if (type == 1 && had == null) {
                JsonObject c = new JsonObject();
                c.addProperty("uid", uid);
                c.addProperty("type", 1);
                c.addProperty("info_id", id);
                c.addProperty("create_time", Store.now());
                store.insert("collects", c);
            } else if (type == 2 && had != null) {
                store.table("collects").remove(had);
            }
            changed++;
        }
        if (changed == 0) throw new Api.Refused(201, "请选择商品");
        return Api.ok(type == 1 ? "收藏成功" : "取消收藏成功", new JsonObject());
    }

    /**
     * {token, page, type}: the user's collected goods (type 1: CollectionInfo {products_id, title, price,
     * img, status 1 on sale, specs}) or shops (type 2: {shop_id, shop_name, icon, collect_num, opinion,
     * goods_num}), newest first, a page of 10; "post" beside data gives how many there are.
     */
    static JsonObject collections(Req r) throws Api.Refused {
        JsonObject user = r.user();
        Store store = r.store;
        int type = r.num("type", 1);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : store.where("collects", "uid", Store.num(user, "id"))) {
            if (Store.num(c, "type") == type) all.add(c);
        }
        all.sort((a, b) -> Integer.compare(Store.num(b, "id"), Store.num(a, "id")));
        JsonArray list = new JsonArray();
        for (JsonObject c : Store.page(all, r.num("page", 1), PAGE_SIZE)) {
            JsonObject item = c.deepCopy();
            int infoId = Store.num(c, "info_id");
            if (type == 1) {
                JsonObject goods = goods(store, infoId);
                if (goods == null) continue;
                item.addProperty("products_id", infoId);
                item.addProperty("shop_id", Store.num(goods, "shop_id"));
                item.addProperty("title", Store.text(goods, "title"));
                item.addProperty("price", Store.text(goods, "price"));
                item.addProperty("img", goodsImage(store, goods));
                item.addProperty("goods_status", Store.num(goods, "goods_status"));
                item.addProperty("status", Store.num(goods, "goods_status") == 1 ? 1 : 0);
                item.addProperty("look", Store.num(goods, "look"));
                JsonArray specs = new JsonArray();
                JsonElement goodsSpecs = goods.get("specs");
                for (JsonElement e : goodsSpecs != null && goodsSpecs.isJsonArray() ? goodsSpecs.getAsJsonArray() : new JsonArray()) {
                    JsonObject spec = GoodsApi.specItem(store, e);
                    spec.addProperty("products_id", infoId);
                    spec.addProperty("status", 0);
                    specs.add(spec);
                }
                item.add("specs", specs);
            } else {
                JsonObject shop = store.find("shops", "id", infoId);
                if (shop == null) continue;
                item.addProperty("shop_id", infoId);
                item.addProperty("shop_name", Store.text(shop, "shop_name"));
                item.addProperty("icon", store.url(Store.text(shop, "icon")));
                item.add("collect_num", shop.get("collect_num"));
                item.add("opinion", shop.get("opinion"));
                int goodsNum = 0;
                for (JsonObject g : store.where("goods", "shop_id", infoId)) if (Store.num(g, "goods_status") == 1) goodsNum++;
                item.addProperty("goods_num", goodsNum);
            }
            list.add(item);
        }
        JsonObject reply = Api.ok(list);
        reply.addProperty("post", all.size());
        return reply;
    }
}
