package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Paths of the server stand-in (see StubServer) for what the user centre keeps besides the
 * collections (CartApi, JobApi): the footprints, rows in "footprints" {id, uid, product_id,
 * create_time, user_del} made when a signed-in user opens a goods page (GoodsApi), and the
 * business-scope approvals, rows in "approves" {id, uid, type_id (a top category), imgarr (upload
 * paths), check_status (1 pending, 2 approved, 3 refused), check_title, remark, create_time}.
 */
final class CollectApi {

    static final int PAGE_SIZE = 20;

    private CollectApi() {
    }

    static void register(Map<String, Api> apis) {
        Api.add(apis, "/User/history", CollectApi::footprints);
        Api.add(apis, "/User/del_history", CollectApi::deleteFootprint);
        Api.add(apis, "/Approve/approve_list", CollectApi::approvals);
        Api.add(apis, "/Approve/add_approve", CollectApi::addApproval);
        Api.add(apis, "/Approve/approve_details", CollectApi::approval);
    }

    /** The user's footprints not deleted, the newest of each goods that still exists, newest first. */
    static List<JsonObject> footprints(Store store, int uid) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject f : store.where("footprints", "uid", uid)) {
            if (Store.num(f, "user_del") != 1 && CartApi.goods(store, Store.num(f, "product_id")) != null) mine.add(f);
        }
        mine.sort((a, b) -> Store.num(b, "create_time") != Store.num(a, "create_time")
                ? Integer.compare(Store.num(b, "create_time"), Store.num(a, "create_time")) : Integer.compare(Store.num(b, "id"), Store.num(a, "id")));
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        mine.removeIf(f -> !seen.add(Store.num(f, "product_id")));
        return mine;
    }

    /**
     * {token, page}: the user's footprints of goods that still exist, newest first, a page of 20,
     * grouped by month: FootprintInfo [{month, create_time, list [{id, product_id, create_time, title,
     * img, price}]}].
     */
    static JsonObject footprints(Req r) throws Api.Refused {
        JsonObject user = r.user();
        Store store = r.store;
        List<JsonObject> mine = footprints(store, Store.num(user, "id"));
        SimpleDateFormat month = new SimpleDateFormat("yyyy-M");
        JsonArray data = new JsonArray();
        JsonObject group = null;
        String groupMonth = "";
        for (JsonObject f : Store.page(mine, r.num("page", 1), PAGE_SIZE)) {
            String m = month.format(new Date(Store.num(f, "create_time") * 1000L));
            if (group == null || !m.equals(groupMonth)) {
                group = new JsonObject();
                group.addProperty("month", m.substring(m.indexOf('-') + 1));
                group.add("create_time", f.get("create_time"));
                group.add("list", new JsonArray());
                data.add(group);
                groupMonth = m;
            }
            JsonObject goods = CartApi.goods(store, Store.num(f, "product_id"));
            JsonObject item = f.deepCopy();
            item.remove("uid");
            item.addProperty("title", Store.text(goods, "title"));
            item.addProperty("img", CartApi.goodsImage(store, goods));
            item.addProperty("price", Store.text(goods, "price"));
            group.getAsJsonArray("list").add(item);
        }
        return Api.ok(data);
    }

    /**
     * {token, id}: deletes one footprint of the user (with the earlier visits of its goods), or all
     * of them for id 0; the rows stay for the shop's list of who browsed its goods (user_del 1).
     */
    static JsonObject deleteFootprint(Req r) throws Api.Refused {
        JsonObject user = r.user();
        int id = r.num("id", -1);
        List<JsonObject> gone = new ArrayList<>();
        for (JsonObject f : footprints(r.store, Store.num(user, "id"))) if (id == 0 || Store.num(f, "id") == id) gone.add(f);
        if (id != 0 && gone.isEmpty()) throw new Api.Refused(201, "足迹不存在");
        for (JsonObject f : r.store.where("footprints", "uid", Store.num(user, "id"))) {
            for (JsonObject g : gone) if (Store.num(f, "product_id") == Store.num(g, "product_id")) f.addProperty("user_del", 1);
        }
        return Api.ok(id == 0 ? "清空成功" : "删除成功", new JsonObject());
    }

    /** {token, uid}: the user's approvals, newest first: ScopeInfo [{id, uid, type_id, type_title, check_status, check_title, imgarr (urls, comma-separated), create_time, remark}]. */
    static JsonObject approvals(Req r) throws Api.Refused {
        JsonObject user = r.user();
        List<JsonObject> mine = r.store.where("approves", "uid", Store.num(user, "id"));
        mine.sort((a, b) -> Integer.compare(Store.num(b, "id"), Store.num(a, "id")));
        JsonArray data = new JsonArray();
        for (JsonObject a : mine) {
            JsonObject item = approvalView(r.store, a);
            StringBuilder urls = new StringBuilder();
            for (JsonElement p : a.getAsJsonArray("imgarr")) urls.append(urls.length() == 0 ? "" : ",").append(r.store.url(p.getAsString()));
            item.addProperty("imgarr", urls.toString());
            data.add(item);
        }
        return Api.ok(data);
    }

    /**
     * {token, uid, imgarr (upload ids, comma-separated), type_id[, id]}: applies for the top category
     * type_id with the user's uploaded photos, or applies again under the id of a refused one; a
     * category pending or approved already is refused. data: the approval's id.
     */
    static JsonObject addApproval(Req r) throws Api.Refused {
        JsonObject user = r.user();
        Store store = r.store;
        int uid = Store.num(user, "id");
        JsonObject type = store.find("categories", "id", r.num("type_id", 0));
        if (type == null || Store.num(type, "pid") != 0) throw new Api.Refused(201, "请选择认证行业");
        JsonArray paths = new JsonArray();
        for (String id : r.str("imgarr").split(",")) {
            JsonObject up = id.trim().isEmpty() ? null : store.find("uploads", "id", id.trim());
            if (up != null && Store.num(up, "uid") == uid) paths.add(Store.text(up, "path"));
        }
        if (paths.size() == 0) throw new Api.Refused(201, "请上传营业执照或门头照片");
        JsonObject row = null;
        for (JsonObject a : store.where("approves", "uid", uid)) {
            if (r.body.has("id") && Store.num(a, "id") == r.num("id", 0)) row = a;
            else if (Store.num(a, "type_id") == Store.num(type, "id") && Store.num(a, "check_status") != 3) {
                throw new Api.Refused(201, "该行业已提交认证");
            }
        }
        if (r.body.has("id") && row == null) throw new Api.Refused(201, "认证不存在");
        if (row == null) row = store.insert("approves", new JsonObject());
        row.addProperty("uid", uid);
        row.add("type_id", type.get("id"));
        row.add("imgarr", paths);
        row.addProperty("check_status", 1);
        row.addProperty("check_title", "");
        row.addProperty("remark", "");
        row.addProperty("create_time", Store.now());
        return Api.ok("提交成功", row.get("id"));
    }

    /** {token, uid, id}: one approval of the user: ApproveInfo {…, imgarr [{imgurl, max_width, max_height}]}. */
    static JsonObject approval(Req r) throws Api.Refused {
        JsonObject user = r.user();
        JsonObject a = r.store.find("approves", "id", r.num("id", 0));
        if (a == null || Store.num(a, "uid") != Store.num(user, "id")) throw new Api.Refused(201, "认证不存在");
        JsonObject item = approvalView(r.store, a);
        JsonArray images = r.store.images(a.get("imgarr"));
        for (int i = 0; i < images.size(); i++) {
            java.awt.image.BufferedImage image = null;
            byte[] bytes = r.store.files.get(a.getAsJsonArray("imgarr").get(i).getAsString());
            try {
                if (bytes != null) image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            } catch (java.io.IOException e) {
                image = null;
            }
            // the size the detail screen scales each photo by; 160 is that of the stand-in's placeholders
            images.get(i).getAsJsonObject().addProperty("max_width", image == null ? 160 : image.getWidth());
            images.get(i).getAsJsonObject().addProperty("max_height", image == null ? 160 : image.getHeight());
        }
        item.add("imgarr", images);
        return Api.ok(item);
    }

    /** The row with type_title (the category's name) and create_time as a date. */
    private static JsonObject approvalView(Store store, JsonObject a) {
        JsonObject item = a.deepCopy();
        JsonObject type = store.find("categories", "id", Store.num(a, "type_id"));
        item.addProperty("type_title", type == null ? "" : Store.text(type, "name"));
        item.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Store.num(a, "create_time") * 1000L)));
        return item;
    }
}
