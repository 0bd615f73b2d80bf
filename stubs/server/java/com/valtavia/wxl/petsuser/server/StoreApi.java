package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Paths of the server stand-in (see StubServer) for the stores (门店: their categories, list,
 * detail, report and browse records), the industry directory (行业 contacts: categories, list,
 * export as a sheet file) and the city pickers (cities, the counties of a city).
 */
final class StoreApi {

    static final int STORE_PAGE = 10;

    private StoreApi() {
    }

    static void register(Map<String, Api> apis) {
        Api.add(apis, "/Store/city", StoreApi::cities);
        Api.add(apis, "/Sign/get_county", StoreApi::counties);
        Api.add(apis, "/Company/get_category", StoreApi::hangCategories);
        Api.add(apis, "/Company/get_list", StoreApi::hangList);
        Api.add(apis, "/Company/export", StoreApi::hangExport);
        Api.add(apis, "/Store/category", StoreApi::storeCategories);
        Api.add(apis, "/Store/store_list", StoreApi::storeList);
        Api.add(apis, "/Store/store_detail", StoreApi::storeDetail);
        Api.add(apis, "/Store/add_store", StoreApi::addStore);
        Api.add(apis, "/Store/browse_records", StoreApi::browseRecords);
    }

    // ---- cities ----

    /** (no body): CityInfo {all: the cities of the regions (zones under a province), hot: settings.hot_cities}, each {title, status 0}. */
    static JsonObject cities(Req r) {
        JsonArray all = new JsonArray();
        for (JsonObject province : r.store.where("zones", "pid", 0)) {
            for (JsonObject city : r.store.where("zones", "pid", Store.num(province, "id"))) all.add(city(Store.text(city, "title")));
        }
        JsonArray hot = new JsonArray();
        JsonElement names = r.store.seedObject("settings").get("hot_cities");
        if (names != null && names.isJsonArray()) for (JsonElement n : names.getAsJsonArray()) hot.add(city(n.getAsString()));
        JsonObject data = new JsonObject();
        data.add("all", all);
        data.add("hot", hot);
        return Api.ok(data);
    }

    private static JsonObject city(String title) {
        JsonObject c = new JsonObject();
        c.addProperty("title", title);
        c.addProperty("status", 0);
        return c;
    }

    /** {city}: the counties of the city named, [{id, title}]; refused for a city it does not know. */
    static JsonObject counties(Req r) throws Api.Refused {
        JsonObject city = null;
        for (JsonObject z : r.store.where("zones", "title", r.str("city"))) if (Store.num(z, "pid") != 0) city = z;
        if (city == null) throw new Api.Refused(201, "城市不存在");
        JsonArray data = new JsonArray();
        for (JsonObject county : r.store.where("zones", "pid", Store.num(city, "id"))) {
            JsonObject item = new JsonObject();
            item.add("id", county.get("id"));
            item.add("title", county.get("title"));
            data.add(item);
        }
        return Api.ok(data);
    }

    // ---- industry directory ----

    /** (no body): the directory's categories [{id, title}]. */
    static JsonObject hangCategories(Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : r.store.table("hang_categories")) data.add(e.getAsJsonObject().deepCopy());
        return Api.ok(data);
    }

    /**
     * {page, num, city, name, content, category_id?}: the contacts of the city (all cities when
     * empty) whose company name holds name and whose business holds content, of the category when
     * given; HangInfo rows, a page of num.
     */
    static JsonObject hangList(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject row : Store.page(hangRows(r), r.num("page", 1), Math.max(r.num("num", 100), 1))) data.add(row.deepCopy());
        return Api.ok(data);
    }

    private static List<JsonObject> hangRows(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        int category = r.num("category_id", 0);
        for (JsonElement e : r.store.table("hang_companies")) {
            JsonObject row = e.getAsJsonObject();
            if (!r.str("city").isEmpty() && !r.str("city").equals(Store.text(row, "city"))) continue;
            if (!Store.text(row, "name").contains(r.str("name"))) continue;
            if (!Store.text(row, "content").contains(r.str("content"))) continue;
            if (category != 0 && Store.num(row, "category_id") != category) continue;
            rows.add(row);
        }
        return rows;
    }

    /**
     * {token, category_id, city, name, ids?}: writes the contacts of the ids (a comma list of shown
     * rows) or else of the filters into a sheet (CSV) file under exports/; data {url}.
     */
    static JsonObject hangExport(Req r) throws Api.Refused {
        JsonObject user = r.user();
        List<JsonObject> rows = new ArrayList<>();
        if (r.str("ids").isEmpty()) {
            rows = hangRows(r);
        } else {
            List<String> ids = Arrays.asList(r.str("ids").split(","));
            for (JsonElement e : r.store.table("hang_companies")) {
                if (ids.contains(Store.text(e.getAsJsonObject(), "id"))) rows.add(e.getAsJsonObject());
            }
        }
        if (rows.isEmpty()) throw new Api.Refused(201, "没有可导出的数据");
        StringBuilder sheet = new StringBuilder("\uFEFF公司名称,联系人,电话,地址,经营范围\n");
        for (JsonObject row : rows) {
            sheet.append(String.join(",", cell(row, "name"), cell(row, "username"), cell(row, "mobile"),
                    cell(row, "address"), cell(row, "content"))).append('\n');
        }
        JsonObject export = new JsonObject();
        export.addProperty("uid", Store.num(user, "id"));
        export.addProperty("rows", rows.size());
        export.addProperty("create_time", Store.now());
        r.store.insert("hang_exports", export);
        String path = "exports/hangye-" + Store.num(export, "id") + ".csv";
        export.addProperty("path", path);
        r.store.files.put(path, sheet.toString().getBytes(StandardCharsets.UTF_8));
        r.store.fileTypes.put(path, "text/csv; charset=utf-8");
        JsonObject data = new JsonObject();
        data.addProperty("url", r.store.url(path));
        return Api.ok("导出成功", data);
    }

    private static String cell(JsonObject row, String field) {
        return "\"" + Store.text(row, field).replace("\"", "\"\"") + "\"";
    }

    // ---- stores ----

    /** {token}: the store categories [{id, title, subset: [{id, title}]}]. */
    static JsonObject storeCategories(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject top : r.store.where("store_categories", "pid", 0)) {
            JsonObject item = categoryItem(top);
            JsonArray subset = new JsonArray();
            for (JsonObject child : r.store.where("store_categories", "pid", Store.num(top, "id"))) subset.add(categoryItem(child));
            item.add("subset", subset);
            data.add(item);
        }
        return Api.ok(data);
    }

    private static JsonObject categoryItem(JsonObject c) {
        JsonObject item = new JsonObject();
        item.add("id", c.get("id"));
        item.add("title", c.get("title"));
        return item;
    }

    /**
     * {token?, page, num?, type?, keywords?, province_id?, city_id?, county_id?}: the approved
     * stores of the category (or of its children), whose name or address holds the keywords, in the
     * region; [{id, name, address, range, type_name, imgarr [{imgurl}]}], newest first.
     */
    static JsonObject storeList(Req r) {
        int type = r.num("type", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.store.table("stores")) {
            JsonObject s = e.getAsJsonObject();
            if (Store.num(s, "status") != 2) continue;
            if (type > 0 && !ofCategory(r.store, s, type)) continue;
            String keywords = r.str("keywords");
            if (!Store.text(s, "name").contains(keywords) && !Store.text(s, "address").contains(keywords)) continue;
            boolean inRegion = true;
            for (String level : new String[]{"province_id", "city_id", "county_id"}) {
                if (r.num(level, 0) > 0 && r.num(level, 0) != Store.num(s, level)) inRegion = false;
            }
            if (inRegion) rows.add(s);
        }
        rows.sort((a, b) -> Long.compare(Store.num(b, "create_time"), Store.num(a, "create_time")));
        JsonArray data = new JsonArray();
        for (JsonObject s : Store.page(rows, r.num("page", 1), r.num("num", STORE_PAGE))) {
            JsonObject item = new JsonObject();
            for (String f : new String[]{"id", "name", "address", "range", "type_name"}) item.add(f, s.get(f));
            item.add("imgarr", r.store.images(s.get("imgarr")));
            data.add(item);
        }
        return Api.ok(data);
    }

    /** Whether one of the store's categories is the category or one of its children. */
    private static boolean ofCategory(Store store, JsonObject s, int type) {
        for (String id : Store.text(s, "type").split(",")) {
            JsonObject c = id.trim().isEmpty() ? null : store.find("store_categories", "id", id.trim());
            if (c != null && (Store.num(c, "id") == type || Store.num(c, "pid") == type)) return true;
        }
        return false;
    }

    /**
     * {token?, id}: an approved store, or one's own in any state: the row with content_text,
     * distance and imgarr [{img_id (the upload), imgurl}]. A signed-in user other than the owner
     * leaves a browse record.
     */
    static JsonObject storeDetail(Req r) throws Api.Refused {
        JsonObject s = r.store.find("stores", "id", r.num("id", 0));
        JsonObject user = r.userOrNull();
        boolean own = s != null && user != null && Store.num(s, "uid") == Store.num(user, "id");
        if (s == null || (!own && Store.num(s, "status") != 2)) throw new Api.Refused(201, "门店不存在");
        if (user != null && !own) {
            JsonObject browse = new JsonObject();
            browse.addProperty("store_id", Store.num(s, "id"));
            browse.addProperty("uid", Store.num(user, "id"));
            browse.addProperty("create_time", Store.now());
            r.store.insert("store_browses", browse);
        }
        JsonObject data = s.deepCopy();
        data.addProperty("content_text", Store.text(s, "content").replaceAll("<[^>]*>", ""));
        data.addProperty("distance", "");
        JsonArray images = new JsonArray();
        JsonArray paths = s.getAsJsonArray("imgarr");
        for (int i = 0; paths != null && i < paths.size(); i++) {
            JsonObject upload = r.store.find("uploads", "path", paths.get(i).getAsString());
            JsonObject img = new JsonObject();
            img.addProperty("id", i + 1);
            img.addProperty("img_id", upload == null ? 0 : Store.num(upload, "id"));
            img.addProperty("imgurl", r.store.url(paths.get(i).getAsString()));
            images.add(img);
        }
        data.add("imgarr", images);
        return Api.ok(data);
    }

    /**
     * {token, type (comma category ids), name, start_time, range, mobile, address, content,
     * province_id, city_id, county_id (-1: none), imgarr (comma upload ids), id?}: reports the
     * user's store, or with id resubmits the user's rejected one; either waits for review (status 1).
     */
    static JsonObject addStore(Req r) throws Api.Refused {
        JsonObject user = r.user();
        int uid = Store.num(user, "id");
        JsonObject s;
        if (r.num("id", 0) != 0) {
            s = r.store.find("stores", "id", r.num("id", 0));
            if (s == null || Store.num(s, "uid") != uid) throw new Api.Refused(201, "门店不存在");
            if (Store.num(s, "status") != 3) throw new Api.Refused(201, "门店不能重新提交");
        } else {
            if (r.store.find("stores", "uid", uid) != null) throw new Api.Refused(201, "您已上报过门店");
            s = new JsonObject();
        }
        for (String f : new String[]{"name", "start_time", "range", "mobile", "address"}) {
            if (r.str(f).isEmpty()) throw new Api.Refused(201, "请填写完整的门店信息");
        }
        StringBuilder typeNames = new StringBuilder();
        for (String id : r.str("type").split(",")) {
            JsonObject c = id.trim().isEmpty() ? null : r.store.find("store_categories", "id", id.trim());
            if (c == null) throw new Api.Refused(201, "请选择分类");
            typeNames.append(typeNames.length() == 0 ? "" : ",").append(Store.text(c, "title"));
        }
        JsonArray images = new JsonArray();
        for (String id : r.str("imgarr").split(",")) {
            JsonObject upload = id.trim().isEmpty() ? null : r.store.find("uploads", "id", id.trim());
            if (upload != null) images.add(Store.text(upload, "path"));
        }
        if (images.size() == 0) throw new Api.Refused(201, "至少上传一张图片");
        for (String level : new String[]{"province", "city", "county"}) {
            int id = Math.max(r.num(level + "_id", 0), 0);
            JsonObject zone = id == 0 ? null : r.store.find("zones", "id", id);
            if (zone == null && !level.equals("county")) throw new Api.Refused(201, "请选择门店所在城市");
            s.addProperty(level + "_id", id);
            s.addProperty(level + "_text", zone == null ? "" : Store.text(zone, "title"));
        }
        s.addProperty("uid", uid);
        for (String f : new String[]{"name", "start_time", "range", "mobile", "address", "type"}) s.addProperty(f, r.str(f));
        s.addProperty("type_name", typeNames.toString());
        s.addProperty("content", r.str("content"));
        s.add("imgarr", images);
        s.addProperty("status", 1);
        s.addProperty("err_msg", "");
        s.addProperty("create_time", Store.now());
        if (!s.has("id")) r.store.insert("stores", s);
        return Api.ok("提交成功", null);
    }

    /** {token, id, page, num}: who browsed the user's own store, newest first; data {list: [{username, mobile, create_time}]}. */
    static JsonObject browseRecords(Req r) throws Api.Refused {
        JsonObject user = r.user();
        JsonObject s = r.store.find("stores", "id", r.num("id", 0));
        if (s == null || Store.num(s, "uid") != Store.num(user, "id")) throw new Api.Refused(201, "门店不存在");
        List<JsonObject> browses = r.store.where("store_browses", "store_id", Store.num(s, "id"));
        browses.sort((a, b) -> Long.compare(Store.num(b, "id"), Store.num(a, "id")));
        JsonArray list = new JsonArray();
        for (JsonObject b : Store.page(browses, r.num("page", 1), r.num("num", 20))) {
            JsonObject who = r.store.find("users", "id", Store.num(b, "uid"));
            JsonObject item = new JsonObject();
            item.addProperty("username", who == null ? "" : Store.text(who, "username"));
            item.addProperty("mobile", who == null ? "" : Store.text(who, "mobile"));
            item.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Store.num(b, "create_time") * 1000L)));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Api.ok(data);
    }
}
