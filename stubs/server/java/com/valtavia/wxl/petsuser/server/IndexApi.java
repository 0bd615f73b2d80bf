package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths of the server stand-in (see StubServer) that the buyer's front screens call besides the
 * home page: goods categories (SortFragment), hot words and search history (SearchActivity), the
 * news list and one notice (NoticeListActivity, NoticeDetailActivity).
 */
final class IndexApi {

    static final int PAGE_SIZE = 10;

    private IndexApi() {
    }

    static void register(Map<String, Api> apis) {
        Api.add(apis, "/products/product_category", IndexApi::categories);
        Api.add(apis, "/index/search_list", IndexApi::searchList);
        Api.add(apis, "/index/clear_search", IndexApi::clearSearch);
        Api.add(apis, "/index/news_list", IndexApi::newsList);
        Api.add(apis, "/Message/news_detail", IndexApi::newsDetail);
    }

    /**
     * {pid, type}: type 1 the top categories as {list}; type 2 the children of pid as {list} and,
     * as recommend_list, those of them that hold recommended goods on sale. Rows {id, pid, name, icon}.
     */
    static JsonObject categories(Req r) {
        Store store = r.store;
        int pid = r.num("type", 1) == 1 ? 0 : r.num("pid", 0);
        JsonArray list = new JsonArray(), recommend = new JsonArray();
        for (JsonObject c : store.where("categories", "pid", pid)) {
            JsonObject item = c.deepCopy();
            item.addProperty("icon", store.url(Store.text(c, "icon")));
            list.add(item);
            for (JsonObject g : store.where("goods", "cate_3", Store.num(c, "id"))) {
                if (Store.num(g, "goods_status") == 1 && Store.num(g, "is_re") == 1) {
                    recommend.add(item.deepCopy());
                    break;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        if (pid != 0) data.add("recommend_list", recommend);
        return Api.ok(data);
    }

    /**
     * {token?, id}: for the section id (2 goods, 6 stores, 7 jobs, 8 résumés), hot: the words searched
     * most by all users, history: the user's own words not cleared, newest first; as [{title}].
     */
    static JsonObject searchList(Req r) {
        int section = r.num("id", 0);
        JsonObject user = r.userOrNull();
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<String> history = new ArrayList<>();
        List<JsonObject> rows = r.store.where("searches", "section", section);
        rows.sort((a, b) -> Long.compare(Store.num(b, "create_time"), Store.num(a, "create_time")));
        for (JsonObject s : rows) {
            String title = Store.text(s, "title");
            counts.merge(title, 1, Integer::sum);
            if (user != null && Store.num(s, "uid") == Store.num(user, "id") && Store.num(s, "cleared") == 0
                    && !history.contains(title)) {
                history.add(title);
            }
        }
        List<String> hot = new ArrayList<>(counts.keySet());
        hot.sort((a, b) -> counts.get(b) - counts.get(a));
        JsonObject data = new JsonObject();
        data.add("hot", titles(hot.subList(0, Math.min(hot.size(), PAGE_SIZE))));
        data.add("history", titles(history));
        return Api.ok(data);
    }

    private static JsonArray titles(List<String> words) {
        JsonArray out = new JsonArray();
        for (String w : words) {
            JsonObject item = new JsonObject();
            item.addProperty("title", w);
            out.add(item);
        }
        return out;
    }

    /** {token, id}: clears the user's history of the section (the words still count as hot). */
    static JsonObject clearSearch(Req r) throws Api.Refused {
        JsonObject user = r.user();
        for (JsonObject s : r.store.where("searches", "uid", Store.num(user, "id"))) {
            if (Store.num(s, "section") == r.num("id", 0)) s.addProperty("cleared", 1);
        }
        return Api.ok("清除成功", new JsonObject());
    }

    /** {token?, type, page}: the notices, newest first, a page of 10, as [{id, title, create_time}]. */
    static JsonObject newsList(Req r) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement e : r.store.table("notices")) notices.add(e.getAsJsonObject());
        notices.sort((a, b) -> Long.compare(Store.num(b, "create_time"), Store.num(a, "create_time")));
        JsonArray data = new JsonArray();
        for (JsonObject n : Store.page(notices, r.num("page", 1), PAGE_SIZE)) {
            JsonObject item = new JsonObject();
            item.add("id", n.get("id"));
            item.add("title", n.get("title"));
            item.add("create_time", n.get("create_time"));
            data.add(item);
        }
        return Api.ok(data);
    }

    /** {token?, id, type ""}: one notice {id, title, desc, content, create_time}; a signed-in reader has read it. */
    static JsonObject newsDetail(Req r) throws Api.Refused {
        if ("12".equals(r.str("type"))) return MessageApi.detail(r); // a platform message (PingListActivity)
        JsonObject notice = r.store.find("notices", "id", r.num("id", 0));
        if (notice == null) throw new Api.Refused(201, "公告不存在");
        JsonObject user = r.userOrNull();
        if (user != null) {
            int uid = Store.num(user, "id"), id = Store.num(notice, "id");
            boolean read = false;
            for (JsonObject seen : r.store.where("notice_reads", "uid", uid)) read |= Store.num(seen, "notice_id") == id;
            if (!read) {
                JsonObject seen = new JsonObject();
                seen.addProperty("uid", uid);
                seen.addProperty("notice_id", id);
                seen.addProperty("create_time", Store.now());
                r.store.insert("notice_reads", seen);
            }
        }
        return Api.ok(notice.deepCopy());
    }
}
