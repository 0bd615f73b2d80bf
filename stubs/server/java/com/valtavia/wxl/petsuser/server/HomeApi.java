package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The home page of the server stand-in (see StubServer): Config.MAIN_INDEX_URL, read into info.MainIndexInfo. */
final class HomeApi {

    static final int PAGE_SIZE = 10;

    private HomeApi() {
    }

    static void register(Map<String, Api> apis) {
        Api.add(apis, "/Index/index", HomeApi::index);
    }

    /**
     * {token?, page?}: as ui.main.MainFragment reads it: banner [{id, title, imgurl, url}], notice
     * [{id, title, create_time}], product (recommended goods, MainIndexInfo.ProductBean {id, title,
     * price, img [{imgurl}]}), category (the child categories that GoodsListActivity filters by as
     * cate_3, [{id, pid, name, icon}], up to 8) and goods (goods on sale, newest first, a page of 10).
     */
    static JsonObject index(Req r) {
        Store store = r.store;
        JsonObject data = new JsonObject();

        JsonArray banners = new JsonArray();
        for (JsonElement e : store.table("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("imgurl", store.url(Store.text(b, "imgurl")));
            banners.add(b);
        }
        data.add("banner", banners);

        JsonArray notices = new JsonArray();
        for (JsonElement e : store.table("notices")) {
            JsonObject n = e.getAsJsonObject(), item = new JsonObject();
            item.add("id", n.get("id"));
            item.add("title", n.get("title"));
            item.add("create_time", n.get("create_time"));
            notices.add(item);
        }
        data.add("notice", notices);

        List<JsonObject> onSale = new ArrayList<>();
        JsonArray products = new JsonArray();
        for (JsonElement e : store.table("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (Store.num(g, "goods_status") != 1) continue;
            onSale.add(g);
            if (Store.num(g, "is_re") == 1) products.add(goodsItem(store, g));
        }
        data.add("product", products);

        JsonArray categories = new JsonArray();
        for (JsonElement e : store.table("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (Store.num(c, "pid") == 0 || categories.size() == 8) continue;
            JsonObject item = c.deepCopy();
            item.addProperty("icon", store.url(Store.text(c, "icon")));
            categories.add(item);
        }
        data.add("category", categories);

        onSale.sort((a, b) -> Long.compare(Store.num(b, "create_time"), Store.num(a, "create_time")));
        JsonArray goods = new JsonArray();
        for (JsonObject g : Store.page(onSale, r.num("page", 1), PAGE_SIZE)) goods.add(goodsItem(store, g));
        data.add("goods", goods);
        return Api.ok(data);
    }

    /** A goods row as a list item: the row without specs and content, its images as [{id, imgurl}]. */
    static JsonObject goodsItem(Store store, JsonObject goods) {
        JsonObject item = goods.deepCopy();
        item.remove("specs");
        item.remove("content");
        JsonArray images = store.images(goods.get("img"));
        item.add("img", images);
        item.add("img_url", images.deepCopy());
        return item;
    }
}
