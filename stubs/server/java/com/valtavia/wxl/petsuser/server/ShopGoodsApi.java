package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The shop side's goods of the server stand-in (see StubServer): categories, the shop's own goods
 * list, putting goods on or off the shelf, deleting them, publishing and editing them (the rows of
 * the "goods" table that the buyer side lists), the shop's own categories, freight templates, the
 * ship-from places and the certification record. A shop's own categories are the "categories"
 * rows with its uid and lv 3 (see GoodsApi), that its goods name as cate_4.
 */
final class ShopGoodsApi {

    static final int PAGE_SIZE = 10;

    private ShopGoodsApi() {
    }

    static void register(Map<String, Api> apis) {
        // the buyer side's categories share the path; type 3 asks for the shop's own
        Api buyerCategories = apis.get("/products/product_category");
        Api.add(apis, "/products/product_category", r -> r.num("type", 1) == 3 || buyerCategories == null ? categories(r) : buyerCategories.handle(r));
        // the buyer side's lists share the path; type 2 asks for the shop's own goods
        Api buyerList = apis.get("/products/products");
        Api.add(apis, "/products/products", r -> r.num("type", 0) == 2 || buyerList == null ? myGoods(r) : buyerList.handle(r));
        Api.add(apis, "/products/set_product", ShopGoodsApi::setGoods);
        Api.add(apis, "/products/add_products", ShopGoodsApi::addGoods);
        Api.add(apis, "/products/create_category", ShopGoodsApi::ownCategory);
        Api.add(apis, "/register/index", ShopGoodsApi::certification);
        Api.add(apis, "/register/sub_register", ShopGoodsApi::applyCertification);
        Api.add(apis, "/Shop/my_shop", ShopGoodsApi::myShop);
        Api.add(apis, "/Shop/set_shop", ShopGoodsApi::setShop);
        Api.add(apis, "/Approve/bulk_record", ShopGoodsApi::browsers);
        Api.add(apis, "/Yun/get_list", ShopGoodsApi::freights);
        Api.add(apis, "/Yun/add", ShopGoodsApi::addFreight);
        Api.add(apis, "/Yun/del", ShopGoodsApi::deleteFreight);
        Api.add(apis, "/Store/province", ShopGoodsApi::places);
    }

    /**
     * {token?, type, pid?}: type 1 the first level of the platform's categories, type 2 the
     * children of pid (with an empty recommend_list), type 3 the token's shop's own categories;
     * data {list: [{id, name, icon, status 0}]}.
     */
    static JsonObject categories(Req r) throws Api.Refused {
        int type = r.num("type", 1);
        List<JsonObject> rows;
        if (type == 3) {
            rows = new ArrayList<>();
            for (JsonObject c : r.store.where("categories", "uid", Store.num(r.user(), "id"))) if (Store.num(c, "lv") == 3) rows.add(c);
        } else {
            rows = new ArrayList<>();
            for (JsonObject c : r.store.where("categories", "pid", type == 2 ? r.num("pid", 0) : 0)) if (Store.num(c, "lv") != 3) rows.add(c);
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject item = c.deepCopy();
            item.addProperty("icon", r.store.url(Store.text(c, "icon")));
            item.addProperty("status", 0);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("recommend_list", new JsonArray());
        return Api.ok(data);
    }

    /**
     * {token, cate_4 (0 any), page, is_special 1 | goods_status (1 on sale, 2 off the shelf)}: the
     * token's own goods, newest first, a page of 10, as the buyer lists give them plus content,
     * specs_list, imgarr_url and the freight template's name (the edit screen's fields). The pictures'
     * img_id -n names the n-th picture held, which an edit sends back to keep it.
     */
    static JsonObject myGoods(Req r) throws Api.Refused {
        int uid = Store.num(r.user(), "id");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : r.store.where("goods", "uid", uid)) {
            if (r.num("cate_4", 0) != 0 && r.num("cate_4", 0) != Store.num(g, "cate_4")) continue;
            if (r.num("is_special", 0) == 1 ? Store.num(g, "is_special") != 1
                    : Store.num(g, "goods_status") != r.num("goods_status", 1)) continue;
            goods.add(g);
        }
        goods.sort((a, b) -> Long.compare(Store.num(b, "create_time"), Store.num(a, "create_time")));
        JsonArray list = new JsonArray();
        for (JsonObject g : Store.page(goods, r.num("page", 1), PAGE_SIZE)) {
            JsonObject item = HomeApi.goodsItem(r.store, g);
            item.add("content", g.get("content"));
            item.add("img_url", held(r.store, g.get("img")));
            JsonArray specs = new JsonArray();
            if (g.has("specs")) {
                for (JsonElement e : g.getAsJsonArray("specs")) specs.add(GoodsApi.specItem(r.store, e));
            }
            item.add("specs_list", specs);
            item.add("imgarr_url", held(r.store, g.get("imgarr")));
            item.addProperty("yun_name", templateName(r.store, Store.text(g, "yun")));
            item.addProperty("bulk_yun_name", templateName(r.store, Store.text(g, "bulk_yun")));
            list.add(item);
        }
        return Api.ok(list);
    }

    /** {token, id, type}: 1 puts the own goods on the shelf, 2 takes it off, 3 deletes it, 4 ends its "featured" mark. */
    static JsonObject setGoods(Req r) throws Api.Refused {
        JsonObject goods = ownGoods(r, r.num("id", 0));
        switch (r.num("type", 0)) {
            case 1:
                goods.addProperty("goods_status", 1);
                return Api.ok("上架成功", null);
            case 2:
                goods.addProperty("goods_status", 2);
                return Api.ok("下架成功", null);
            case 3:
                r.store.table("goods").remove(goods);
                return Api.ok("删除成功", null);
            case 4:
                goods.addProperty("is_special", 0);
                return Api.ok("取消成功", null);
            default:
                throw new Api.Refused(201, "操作类型错误");
        }
    }

    /**
     * {token, title, cate_2, cate_3, cate_4, img (upload ids "a,b"), imgarr, specs [{title [values],
     * specs_name [dimensions], price, num, bulk_price, icon, id?}], yun, bulk_yun, desc, address,
     * is_shield, shield_city, is_special, content, brand, id? (edit)}: publishes a goods row of the
     * token's shop, on sale, or changes the own row of the id. Prices, stock and bulk price "-1"
     * mean not given. An edit keeps a picture sent as -n (see myGoods) and a spec icon sent as the
     * path it holds.
     */
    static JsonObject addGoods(Req r) throws Api.Refused {
        JsonObject user = r.user();
        int uid = Store.num(user, "id");
        if (r.str("title").isEmpty()) throw new Api.Refused(201, "请输入标题");
        if (r.num("cate_3", 0) == 0) throw new Api.Refused(201, "请选择商品二级分类");
        boolean edit = r.num("id", 0) != 0;
        JsonObject goods = edit ? ownGoods(r, r.num("id", 0)) : new JsonObject();
        JsonArray img = uploads(r, r.str("img"), goods.get("img"));
        if (img.size() == 0) throw new Api.Refused(201, "请上传商品图片");
        JsonElement sent = r.body.get("specs");
        if (sent != null && sent.isJsonPrimitive()) sent = new com.google.gson.JsonParser().parse(sent.getAsString());
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) throw new Api.Refused(201, "请上传商品规格");

        List<String> heldIcons = new ArrayList<>();
        if (edit) for (JsonElement e : goods.getAsJsonArray("specs")) heldIcons.add(Store.text(e.getAsJsonObject(), "icon"));
        int nextSpec = 0;
        for (JsonElement e : r.store.table("goods")) {
            JsonElement specs = e.getAsJsonObject().get("specs");
            if (specs != null && specs.isJsonArray()) {
                for (JsonElement s : specs.getAsJsonArray()) nextSpec = Math.max(nextSpec, Store.num(s.getAsJsonObject(), "id"));
            }
        }
        // the request names a spec's values "title" and its dimensions "specs_name"; the rows keep them the other way round
        JsonArray specs = new JsonArray();
        double low = -1;
        int stock = 0;
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject(), spec = new JsonObject();
            spec.addProperty("id", Store.num(in, "id") != 0 ? Store.num(in, "id") : ++nextSpec);
            spec.add("title", in.get("specs_name"));
            spec.add("specs_name", in.get("title"));
            spec.addProperty("price", given(in, "price"));
            spec.addProperty("bulk_price", given(in, "bulk_price"));
            spec.addProperty("num", Math.max(0, Store.num(in, "num")));
            String icon = Store.text(in, "icon");
            spec.addProperty("icon", icon.isEmpty() ? "" : heldIcons.contains(icon) ? icon : uploadPath(r.store, icon));
            spec.addProperty("status", 1);
            specs.add(spec);
            stock += Math.max(0, Store.num(in, "num"));
            if (!given(in, "price").isEmpty()) {
                double price = Double.parseDouble(given(in, "price"));
                if (low < 0 || price < low) low = price;
            }
        }
        if (!edit) {
            JsonObject shop = r.store.find("shops", "uid", uid);
            goods.addProperty("shop_id", shop == null ? uid : Store.num(shop, "id"));
            goods.addProperty("uid", uid);
            goods.addProperty("unit", "件");
            goods.addProperty("sell_num", 0);
            goods.addProperty("look", 0);
            goods.addProperty("goods_status", 1);
            goods.addProperty("is_re", 0);
            goods.addProperty("is_bulk", 0);
            goods.addProperty("low_bulk_price", "");
            goods.addProperty("create_time", Store.now());
        }
        for (String f : new String[]{"cate_2", "cate_3", "cate_4", "is_special", "is_shield"}) goods.addProperty(f, r.num(f, 0));
        for (String f : new String[]{"title", "desc", "content", "brand", "yun", "bulk_yun", "address", "shield_city"}) goods.addProperty(f, r.str(f));
        goods.addProperty("price", low < 0 ? "0.00" : String.format("%.2f", low));
        goods.addProperty("stock", stock);
        goods.add("img", img);
        goods.add("imgarr", uploads(r, r.str("imgarr"), goods.get("imgarr")));
        goods.add("specs", specs);
        goods.addProperty("update_time", Store.now());
        if (!edit) r.store.insert("goods", goods);
        return Api.ok(edit ? "修改成功" : "发布成功", null);
    }

    /** {token, name, pid, icon (upload id), del 0 | 1 with id}: adds a category of the token's shop, or deletes its own one. */
    static JsonObject ownCategory(Req r) throws Api.Refused {
        int uid = Store.num(r.user(), "id");
        if (r.num("del", 0) == 1) {
            JsonObject own = r.store.find("categories", "id", r.num("id", 0));
            if (own == null || Store.num(own, "uid") != uid || Store.num(own, "lv") != 3) throw new Api.Refused(201, "分类不存在");
            r.store.table("categories").remove(own);
            return Api.ok("删除成功", null);
        }
        if (r.str("name").isEmpty()) throw new Api.Refused(201, "分类名称不能为空");
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("pid", r.num("pid", 0));
        row.addProperty("name", r.str("name"));
        row.addProperty("lv", 3);
        row.addProperty("sort", r.store.table("categories").size());
        row.addProperty("icon", r.num("icon", 0) == 0 ? "" : uploadPath(r.store, r.str("icon")));
        r.store.insert("categories", row);
        return Api.ok("添加成功", null);
    }

    /**
     * {token}: the token's shop certification (ShopRenInfo: the "shop_applies" row, with the shop's
     * name, mobile, address and content where it has none), or data null when the user never applied.
     */
    static JsonObject certification(Req r) throws Api.Refused {
        int uid = Store.num(r.user(), "id");
        JsonObject apply = r.store.find("shop_applies", "uid", uid);
        if (apply == null) return Api.ok(null);
        JsonObject data = apply.deepCopy();
        data.addProperty("id_img1_url", r.store.url(Store.text(apply, "id_img1")));
        data.addProperty("id_img2_url", r.store.url(Store.text(apply, "id_img2")));
        data.addProperty("create_time", Store.text(apply, "create_time"));
        JsonArray zizhi = r.store.images(apply.get("zizhi"));
        data.add("zizhi_url", zizhi);
        // a re-application sends the pictures it keeps back as they are given here
        StringBuilder kept = new StringBuilder();
        for (JsonElement e : apply.has("zizhi") ? apply.getAsJsonArray("zizhi") : new JsonArray()) kept.append(kept.length() == 0 ? "" : ",").append(e.getAsString());
        data.addProperty("zizhi", kept.toString());
        JsonObject shop = r.store.find("shops", "uid", uid);
        if (shop != null) {
            for (String f : new String[]{"shop_name", "mobile", "address", "content"}) {
                if (Store.text(data, f).isEmpty()) data.add(f, shop.get(f));
            }
            data.addProperty("shop_id", Store.num(shop, "id"));
        }
        return Api.ok(data);
    }

    /**
     * {token, shop_name, mobile, name, user_mobile, email, code, address, content, service, id_img1,
     * id_img2 (upload ids, or the pictures certification gave for a re-application), zizhi ("a,b"), id? (re-apply)}:
     * the token's application, waiting (status 1).
     */
    static JsonObject applyCertification(Req r) throws Api.Refused {
        int uid = Store.num(r.user(), "id");
        for (String f : new String[]{"shop_name", "mobile", "name", "user_mobile", "code", "address"}) {
            if (r.str(f).isEmpty()) throw new Api.Refused(201, "请将信息填写完整");
        }
        if (!r.str("email").contains("@")) throw new Api.Refused(201, "请输入正确的邮箱");
        JsonObject apply = r.store.find("shop_applies", "uid", uid);
        String idImg1 = proof(r, apply, r.str("id_img1")), idImg2 = proof(r, apply, r.str("id_img2"));
        if (idImg1.isEmpty() || idImg2.isEmpty()) throw new Api.Refused(201, "请上传身份证照片");
        JsonArray zizhi = new JsonArray();
        for (String id : r.str("zizhi").split(",")) if (!proof(r, apply, id.trim()).isEmpty()) zizhi.add(proof(r, apply, id.trim()));
        if (zizhi.size() < 2) throw new Api.Refused(201, "请上传营业执照");
        if (apply == null) apply = r.store.insert("shop_applies", new JsonObject());
        else if (Store.num(apply, "status") == 2) throw new Api.Refused(201, "已认证，无需重复提交");
        apply.addProperty("uid", uid);
        for (String f : new String[]{"shop_name", "mobile", "name", "user_mobile", "email", "code", "address", "content", "service"}) apply.addProperty(f, r.str(f));
        apply.addProperty("id_img1", idImg1);
        apply.addProperty("id_img2", idImg2);
        apply.add("zizhi", zizhi);
        apply.addProperty("status", 1);
        apply.addProperty("remark", "");
        apply.addProperty("create_time", Store.now());
        return Api.ok("提交成功，请等待审核", null);
    }

    /** {token}: the token's shop (ShopManagerInfo; img the storefront photos' ids, -n for the n-th photo kept). */
    static JsonObject myShop(Req r) throws Api.Refused {
        int uid = Store.num(r.user(), "id");
        JsonObject shop = r.store.find("shops", "uid", uid);
        if (shop == null) throw new Api.Refused(201, "店铺不存在");
        JsonObject apply = r.store.find("shop_applies", "uid", uid);
        JsonObject data = new JsonObject();
        data.addProperty("shop_id", Store.num(shop, "id"));
        data.addProperty("uid", uid);
        for (String f : new String[]{"shop_name", "mobile", "address", "content"}) data.addProperty(f, Store.text(shop, f));
        data.addProperty("name", shop.has("name") ? Store.text(shop, "name") : apply == null ? "" : Store.text(apply, "name"));
        data.addProperty("usermobile", shop.has("usermobile") ? Store.text(shop, "usermobile") : apply == null ? "" : Store.text(apply, "user_mobile"));
        data.addProperty("useremail", shop.has("useremail") ? Store.text(shop, "useremail") : apply == null ? "" : Store.text(apply, "email"));
        data.addProperty("code", shop.has("code") ? Store.text(shop, "code") : apply == null ? "" : Store.text(apply, "code"));
        data.addProperty("icon", "");
        data.addProperty("icon_url", r.store.url(Store.text(shop, "icon")));
        JsonArray photos = r.store.images(shop.get("img"));
        StringBuilder ids = new StringBuilder();
        for (JsonElement e : photos) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("id", -Store.num(p, "id"));
            ids.append(ids.length() == 0 ? "" : ",").append(Store.text(p, "id"));
        }
        data.addProperty("img", ids.toString());
        data.add("img_url", photos);
        return Api.ok(data);
    }

    /**
     * {token, shop_name, mobile, name, usermobile, useremail, code, address, content, icon (upload id
     * or ""), img (storefront photos: upload ids and -n for the n-th photo kept), shop_id}: changes
     * the token's shop.
     */
    static JsonObject setShop(Req r) throws Api.Refused {
        JsonObject shop = r.store.find("shops", "uid", Store.num(r.user(), "id"));
        if (shop == null) throw new Api.Refused(201, "店铺不存在");
        if (r.str("shop_name").isEmpty()) throw new Api.Refused(201, "请输入店铺名称");
        JsonArray had = shop.has("img") ? shop.getAsJsonArray("img") : new JsonArray(), photos = new JsonArray();
        for (String id : r.str("img").split(",")) {
            id = id.trim();
            int kept = id.startsWith("-") ? Integer.parseInt(id.substring(1)) : 0;
            String path = kept > 0 ? (kept <= had.size() ? had.get(kept - 1).getAsString() : "") : id.isEmpty() ? "" : uploadPath(r.store, id);
            if (!path.isEmpty()) photos.add(path);
        }
        for (String f : new String[]{"shop_name", "mobile", "name", "usermobile", "useremail", "code", "address", "content"}) shop.addProperty(f, r.str(f));
        if (!uploadPath(r.store, r.str("icon")).isEmpty()) shop.addProperty("icon", uploadPath(r.store, r.str("icon")));
        shop.add("img", photos);
        return Api.ok("修改成功", null);
    }

    /**
     * {token, product_id, page, num}: who looked at the token's goods (the "footprints" rows of the
     * goods: uid, product_id, create_time), newest first: [{username, mobile, create_time, remark}].
     */
    static JsonObject browsers(Req r) throws Api.Refused {
        JsonObject goods = ownGoods(r, r.num("product_id", 0));
        List<JsonObject> seen = r.store.where("footprints", "product_id", Store.num(goods, "id"));
        seen.sort((a, b) -> Store.num(b, "create_time") != Store.num(a, "create_time")
                ? Long.compare(Store.num(b, "create_time"), Store.num(a, "create_time")) : Long.compare(Store.num(b, "id"), Store.num(a, "id")));
        JsonArray list = new JsonArray();
        for (JsonObject f : Store.page(seen, r.num("page", 1), r.num("num", 20))) {
            JsonObject user = r.store.find("users", "id", Store.num(f, "uid"));
            JsonObject item = new JsonObject();
            item.addProperty("username", user == null ? "" : Store.text(user, "username"));
            item.addProperty("mobile", user == null ? "" : Store.text(user, "mobile"));
            item.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(Store.num(f, "create_time") * 1000L)));
            item.addProperty("remark", "浏览了商品");
            list.add(item);
        }
        return Api.ok(list);
    }

    /** {token}: the token's freight templates (YunInfo; city_data as a JSON text). */
    static JsonObject freights(Req r) throws Api.Refused {
        JsonArray list = new JsonArray();
        for (JsonObject t : r.store.where("freights", "uid", Store.num(r.user(), "id"))) {
            JsonObject item = t.deepCopy();
            item.addProperty("city_data", t.has("city_data") ? t.get("city_data").toString() : "[]");
            list.add(item);
        }
        return Api.ok(list);
    }

    /** {token, name, first_num (> 0), first_money, next_num, next_money, city_data [...], id? (edit)}: adds or changes an own template. */
    static JsonObject addFreight(Req r) throws Api.Refused {
        int uid = Store.num(r.user(), "id");
        if (r.str("name").isEmpty()) throw new Api.Refused(201, "请输入模板名称");
        if (r.num("first_num", 0) <= 0) throw new Api.Refused(201, "请输入首件数量");
        JsonObject row = r.num("id", 0) == 0 ? new JsonObject() : ownFreight(r, uid);
        row.addProperty("uid", uid);
        for (String f : new String[]{"name", "first_num", "first_money", "next_num", "next_money"}) row.addProperty(f, r.str(f));
        JsonElement cities = r.body.get("city_data");
        if (cities != null && cities.isJsonPrimitive()) cities = new com.google.gson.JsonParser().parse(cities.getAsString());
        row.add("city_data", cities != null && cities.isJsonArray() ? cities : new JsonArray());
        if (r.num("id", 0) == 0) r.store.insert("freights", row);
        return Api.ok("保存成功", null);
    }

    /** {token, id}: deletes an own template. */
    static JsonObject deleteFreight(Req r) throws Api.Refused {
        r.store.table("freights").remove(ownFreight(r, Store.num(r.user(), "id")));
        return Api.ok("删除成功", null);
    }

    /** (no body): the places goods ship from and freight applies to, CityInfo {all: [{title, status 0 (not chosen)}], hot: []}. */
    static JsonObject places(Req r) {
        JsonArray all = new JsonArray();
        for (JsonElement e : r.store.table("places")) {
            JsonObject place = e.getAsJsonObject().deepCopy();
            place.addProperty("status", 0);
            all.add(place);
        }
        JsonObject data = new JsonObject();
        data.add("all", all);
        data.add("hot", new JsonArray());
        return Api.ok(data);
    }

    /** The path of a picture of an application: an upload id, or a picture the user's application already holds. */
    private static String proof(Req r, JsonObject apply, String value) {
        if (!uploadPath(r.store, value).isEmpty() || apply == null || value.isEmpty()) return uploadPath(r.store, value);
        boolean held = value.equals(Store.text(apply, "id_img1")) || value.equals(Store.text(apply, "id_img2"));
        for (JsonElement e : apply.has("zizhi") ? apply.getAsJsonArray("zizhi") : new JsonArray()) held |= value.equals(e.getAsString());
        return held ? value : "";
    }

    private static JsonObject ownGoods(Req r, int id) throws Api.Refused {
        JsonObject goods = r.store.find("goods", "id", id);
        if (goods == null || Store.num(goods, "uid") != Store.num(r.user(), "id")) throw new Api.Refused(201, "商品不存在");
        return goods;
    }

    private static JsonObject ownFreight(Req r, int uid) throws Api.Refused {
        JsonObject row = r.store.find("freights", "id", r.num("id", 0));
        if (row == null || Store.num(row, "uid") != uid) throw new Api.Refused(201, "运费模板不存在");
        return row;
    }

    private static String templateName(Store store, String id) {
        JsonObject t = id.isEmpty() ? null : store.find("freights", "id", id);
        return t == null ? "" : Store.text(t, "name");
    }

    /** A spec field as sent, "" for "-1" (not given). */
    private static String given(JsonObject in, String field) {
        String v = Store.text(in, field);
        return "-1".equals(v) ? "" : v;
    }

    /** The paths of a comma list of upload ids and of -n for the n-th of the paths held. */
    private static JsonArray uploads(Req r, String ids, JsonElement held) {
        JsonArray had = held != null && held.isJsonArray() ? held.getAsJsonArray() : new JsonArray(), paths = new JsonArray();
        for (String id : ids.split(",")) {
            id = id.trim();
            int kept = id.matches("-\\d+") ? Integer.parseInt(id.substring(1)) : 0;
            String path = kept > 0 ? (kept <= had.size() ? had.get(kept - 1).getAsString() : "") : id.isEmpty() ? "" : uploadPath(r.store, id);
            if (!path.isEmpty()) paths.add(path);
        }
        return paths;
    }

    /** The pictures held as [{id, img_id -n for the n-th, imgurl}]. */
    private static JsonArray held(Store store, JsonElement paths) {
        JsonArray images = store.images(paths);
        for (JsonElement e : images) e.getAsJsonObject().addProperty("img_id", -Store.num(e.getAsJsonObject(), "id"));
        return images;
    }

    private static String uploadPath(Store store, String id) {
        JsonObject upload = store.find("uploads", "id", id);
        return upload == null ? "" : Store.text(upload, "path");
    }
}
