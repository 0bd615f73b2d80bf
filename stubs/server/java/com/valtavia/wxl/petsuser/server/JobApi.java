package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The recruiting section of the server stand-in (see StubServer): job offers ("jobs", posted by a
 * user for the company of "companies" that the user owns, listed once the company is certified,
 * status 2, and the posting fee is paid), collections ("collects", shared with the goods and shops), résumés ("resumes" with "resume_hopes" and
 * "resume_works", one per user), applications ("job_applies") and résumé views ("resume_views"). The
 * option lists are the seed object "job_category" ([{id, title}] each); a job or résumé keeps an
 * option as its id or, as the quick post sends it, as its title, and answers both the value and its
 * title (the *_name fields).
 */
final class JobApi {

    static final int PAGE_SIZE = 10;

    private JobApi() {
    }

    static void register(Map<String, Api> apis) {
        Api.add(apis, "/Sign/job_category", JobApi::category);
        Api.add(apis, "/Sign/job_list", JobApi::jobList);
        Api.add(apis, "/Sign/job_details", JobApi::jobDetails);
        Api.add(apis, "/Sign/company_details", JobApi::companyDetails);
        Api.add(apis, "/Sign/add_job", JobApi::addJob);
        Api.add(apis, "/Sign/my_job", JobApi::myJob);
        Api.add(apis, "/Sign/set_jobStatus", JobApi::setJobStatus);
        Api.add(apis, "/Resume/send_resume", JobApi::sendResume);
        Api.add(apis, "/Resume/resume_list", JobApi::resumeList);
        Api.add(apis, "/Resume/resume", JobApi::resume);
        Api.add(apis, "/Resume/add_resume", JobApi::addResume);
        Api.add(apis, "/Resume/add_hope", r -> addPart(r, "resume_hopes", "money", "rest", "food", "work_time", "award", "work_ad", "welfare", "work_name"));
        Api.add(apis, "/Resume/add_work", r -> addPart(r, "resume_works", "company_name", "start_time", "end_time", "work_name", "content"));
        Api.add(apis, "/Resume/set_status", JobApi::setResumeStatus);
        Api.add(apis, "/Resume/delete", JobApi::deleteResume);
        Api.add(apis, "/Resume/check_job", JobApi::whoSaw);
        Api.add(apis, "/order/pay_job", JobApi::payJob);
        Api.add(apis, "/index/sc", JobApi::collect);
        Api.add(apis, "/Sign/get_category", JobApi::category);
        Api.add(apis, "/Sign/company", JobApi::company);
        Api.add(apis, "/Sign/reg_company", JobApi::registerCompany);
        Api.add(apis, "/User/collect", JobApi::collectedJobs);
    }

    /**
     * {token, type (1 goods, 2 shop, 3 job, 4 company), info_id}: collects the item or, when it is
     * collected already, removes it ("collects" {uid, type, info_id, create_time}).
     */
    static JsonObject collect(Req r) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        int uid = Store.num(me, "id"), type = r.num("type", 0), id = r.num("info_id", 0);
        if (type < 1 || type > 4 || id <= 0) throw new Api.Refused(201, "参数错误");
        for (JsonObject c : store.where("collects", "uid", uid)) {
            if (Store.num(c, "type") == type && Store.num(c, "info_id") == id) {
                store.table("collects").remove(c);
                return Api.ok("取消收藏成功", null);
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("uid", uid);
        c.addProperty("type", type);
        c.addProperty("info_id", id);
        c.addProperty("create_time", Store.now());
        store.insert("collects", c);
        return Api.ok("收藏成功", null);
    }

    /** {token, type: 5, page, lat, lon}: my collected jobs, newest first: {list [ZhaopinInfo]}. */
    static JsonObject collectedJobs(Req r) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        if (r.num("type", 0) != 5) throw new Api.Refused(201, "参数错误");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : store.where("collects", "uid", Store.num(me, "id"))) if (Store.num(c, "type") == 3) mine.add(c);
        mine.sort((a, b) -> Integer.compare(Store.num(b, "id"), Store.num(a, "id")));
        JsonArray list = new JsonArray();
        for (JsonObject c : Store.page(mine, r.num("page", 1), PAGE_SIZE)) {
            JsonObject job = store.find("jobs", "id", Store.num(c, "info_id"));
            if (job == null) continue;
            JsonObject item = jobItem(store, job);
            JsonObject company = store.find("companies", "id", Store.num(job, "company_id"));
            item.addProperty("company_name", company == null ? "" : Store.text(company, "name"));
            item.addProperty("logo", company == null ? "" : image(store, Store.text(company, "logo")));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Api.ok(data);
    }

    /** {token}: the option lists (CompanyType). */
    static JsonObject category(Req r) throws Api.Refused {
        r.user();
        return Api.ok(r.store.seedObject("job_category"));
    }

    /**
     * {token, page, lat, lon, keywords, city, money, edu, work_time (titles), welfare, food, rest,
     * job_work_time, award, work_ad (ids), orderby (0 nearest first, 1 newest first), type (2: only
     * precise posts)}: the running jobs that match every filter sent (a list filter matches when one of
     * its values is the job's or is "不限" / id 0), a page of ZhaopinInfo; post {resume_count (unread
     * applications to my jobs), pay_price (the posting fee)}.
     */
    static JsonObject jobList(Req r) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        double lat = dbl(r.str("lat")), lon = dbl(r.str("lon"));
        String keywords = r.str("keywords"), city = r.str("city");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.table("jobs")) {
            JsonObject job = e.getAsJsonObject();
            JsonObject company = store.find("companies", "id", Store.num(job, "company_id"));
            if (Store.num(job, "status") != 1 || Store.num(job, "is_pay") != 1 || company == null || Store.num(company, "status") != 2) continue;
            if (r.num("type", 0) == 2 && Store.num(job, "type") != 2) continue;
            String companyName = company == null ? "" : Store.text(company, "name");
            if (!keywords.isEmpty() && !(Store.text(job, "name") + Store.text(job, "content") + companyName).contains(keywords)) continue;
            if (!city.isEmpty() && !(Store.text(job, "j_address") + (company == null ? "" : Store.text(company, "city"))).contains(city.replace("市", ""))) continue;
            boolean all = true;
            for (String f : new String[]{"money", "edu", "work_time", "welfare", "food", "rest", "job_work_time", "award", "work_ad"}) {
                all &= anyOf(store, r.str(f), Store.text(job, f));
            }
            if (all) found.add(job);
        }
        if (r.num("orderby", 0) == 0 && (lat != 0 || lon != 0)) {
            found.sort(Comparator.comparingDouble(j -> km(lat, lon, dbl(Store.text(j, "j_lat")), dbl(Store.text(j, "j_lon")))));
        } else {
            found.sort((a, b) -> Integer.compare(Store.num(b, "create_time"), Store.num(a, "create_time")));
        }
        JsonArray list = new JsonArray();
        for (JsonObject job : Store.page(found, r.num("page", 1), PAGE_SIZE)) {
            JsonObject item = jobItem(store, job);
            JsonObject company = store.find("companies", "id", Store.num(job, "company_id"));
            item.addProperty("company_name", company == null ? "" : Store.text(company, "name"));
            item.addProperty("logo", company == null ? "" : image(store, Store.text(company, "logo")));
            item.addProperty("distance", lat == 0 && lon == 0 ? "" : String.format(java.util.Locale.ROOT, "%.1fkm",
                    km(lat, lon, dbl(Store.text(job, "j_lat")), dbl(Store.text(job, "j_lon")))));
            list.add(item);
        }
        JsonObject reply = Api.ok(list);
        JsonObject post = new JsonObject();
        post.addProperty("resume_count", unreadApplications(store, Store.num(me, "id")));
        post.addProperty("pay_price", Store.text(store.seedObject("settings"), "job_pay_price"));
        reply.add("post", post);
        return reply;
    }

    /** {token, id}: JobDetailInfo {job (with the option titles, is_sc, is_admin 2 for my own), company, job_list (the company's other running jobs)}. */
    static JsonObject jobDetails(Req r) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        JsonObject job = store.find("jobs", "id", r.num("id", 0));
        if (job == null) throw new Api.Refused(201, "职位不存在");
        JsonObject data = new JsonObject();
        JsonObject out = jobItem(store, job);
        for (String f : new String[]{"mobile", "j_address", "j_lat", "j_lon", "food", "rest", "job_work_time", "award"}) {
            out.addProperty(f, Store.text(job, f));
        }
        for (String f : new String[]{"food", "rest", "job_work_time", "award"}) out.addProperty(f + "_name", names(store, Store.text(job, f)));
        out.add("work_ad", csv(Store.text(job, "work_ad")));
        out.add("work_ad_name", titles(store, Store.text(job, "work_ad")));
        out.add("welfare_name", titles(store, Store.text(job, "welfare")));
        out.addProperty("is_admin", Store.num(job, "uid") == Store.num(me, "id") ? 2 : 1);
        out.addProperty("is_sc", collected(store, Store.num(me, "id"), 3, Store.num(job, "id")) ? 1 : 0);
        data.add("job", out);
        JsonObject company = store.find("companies", "id", Store.num(job, "company_id"));
        data.add("company", company == null ? new JsonObject() : companyItem(store, company));
        JsonArray others = new JsonArray();
        for (JsonObject j : store.where("jobs", "company_id", Store.num(job, "company_id"))) {
            if (Store.num(j, "id") != Store.num(job, "id") && Store.num(j, "status") == 1) others.add(jobItem(store, j));
        }
        data.add("job_list", others);
        return Api.ok(data);
    }

    /** {token, id}: CompanyInfo {company (with gs_*, content, imgarr [{imgurl}], is_sc), list (its running jobs), count}. */
    static JsonObject companyDetails(Req r) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        JsonObject company = store.find("companies", "id", r.num("id", 0));
        if (company == null) throw new Api.Refused(201, "公司不存在");
        JsonObject out = companyItem(store, company);
        for (String f : new String[]{"content", "gs_name", "gs_money", "gs_username", "gs_reg_time"}) out.addProperty(f, Store.text(company, f));
        out.add("imgarr", images(store, company));
        out.addProperty("is_sc", collected(store, Store.num(me, "id"), 4, Store.num(company, "id")) ? 1 : 0);
        JsonArray list = new JsonArray();
        for (JsonObject j : store.where("jobs", "company_id", Store.num(company, "id"))) {
            if (Store.num(j, "status") == 1) list.add(jobItem(store, j));
        }
        JsonObject data = new JsonObject();
        data.add("company", out);
        data.add("list", list);
        data.addProperty("count", list.size());
        return Api.ok(data);
    }

    /**
     * {token, id?, name, edu, age, work_time, content, money, welfare, j_lat, j_lon, and for a
     * precise post j_address, mobile, food, rest, job_work_time, award, work_ad, type 2}: adds the
     * job for the user's company (or changes the user's job id); a new precise post waits for the
     * posting fee (order_number) when there is one, a quick post is free. Refused without a company or without a name.
     */
    static JsonObject addJob(Req r) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        JsonObject company = store.find("companies", "uid", Store.num(me, "id"));
        if (company == null) throw new Api.Refused(201, "请先认证公司");
        if (r.str("name").isEmpty()) throw new Api.Refused(201, "请输入职位名称");
        JsonObject job;
        if (r.num("id", 0) > 0) {
            job = store.find("jobs", "id", r.num("id", 0));
            if (job == null || Store.num(job, "uid") != Store.num(me, "id")) throw new Api.Refused(201, "职位不存在");
        } else {
            job = new JsonObject();
            job.addProperty("uid", Store.num(me, "id"));
            job.addProperty("company_id", Store.num(company, "id"));
            job.addProperty("status", 1);
            job.addProperty("create_time", Store.now());
            String price = Store.text(store.seedObject("settings"), "job_pay_price");
            job.addProperty("is_pay", r.num("type", 1) == 2 && dbl(price) > 0 ? 0 : 1);
            job.addProperty("order_number", "J" + Store.now() + (100 + store.random.nextInt(900)));
            for (Map.Entry<String, JsonElement> d : store.seedObject("jobs_defaults").entrySet()) {
                if (!job.has(d.getKey())) job.add(d.getKey(), d.getValue());
            }
            job.addProperty("type", 1);
            store.insert("jobs", job);
        }
        for (String f : new String[]{"name", "edu", "age", "work_time", "content", "money", "welfare", "j_lat", "j_lon",
                "j_address", "mobile", "food", "rest", "job_work_time", "award", "work_ad", "type"}) {
            if (r.body.has(f)) job.addProperty(f, r.str(f));
        }
        job.addProperty("type", Store.num(job, "type"));
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.num(job, "id"));
        data.addProperty("order_number", Store.num(job, "is_pay") == 1 ? "" : Store.text(job, "order_number"));
        return Api.ok("发布成功", data);
    }

    /** {token, page}: JobManager {company {id (0 without one), name, status, is_company_receive}, list (my jobs, newest first, with status)}. */
    static JsonObject myJob(Req r) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        JsonObject data = new JsonObject();
        JsonObject company = store.find("companies", "uid", Store.num(me, "id"));
        JsonObject c = new JsonObject();
        c.addProperty("id", company == null ? 0 : Store.num(company, "id"));
        c.addProperty("name", company == null ? "" : Store.text(company, "name"));
        c.addProperty("status", company == null ? 0 : Store.num(company, "status"));
        c.addProperty("is_company_receive", Store.num(me, "is_company_receive"));
        data.add("company", c);
        List<JsonObject> mine = store.where("jobs", "uid", Store.num(me, "id"));
        mine.removeIf(j -> Store.num(j, "status") == 3);
        mine.sort((a, b) -> Integer.compare(Store.num(b, "create_time"), Store.num(a, "create_time")));
        JsonArray list = new JsonArray();
        for (JsonObject j : Store.page(mine, r.num("page", 1), PAGE_SIZE)) {
            JsonObject item = jobItem(store, j);
            item.addProperty("status", Store.num(j, "status"));
            list.add(item);
        }
        data.add("list", list);
        return Api.ok(data);
    }

    /** {token, id, status: 1 run again, 2 stop, 3 delete}: for one of my jobs. */
    static JsonObject setJobStatus(Req r) throws Api.Refused {
        JsonObject me = r.user();
        JsonObject job = r.store.find("jobs", "id", r.num("id", 0));
        if (job == null || Store.num(job, "uid") != Store.num(me, "id")) throw new Api.Refused(201, "职位不存在");
        int status = r.num("status", 0);
        if (status < 1 || status > 3) throw new Api.Refused(201, "参数错误");
        job.addProperty("status", status);
        return Api.ok(status == 1 ? "已重新发布" : status == 2 ? "已暂停招聘" : "已删除", null);
    }

    /** {token, job_id}: sends my résumé to a running job (once); refused without a résumé. */
    static JsonObject sendResume(Req r) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        int uid = Store.num(me, "id");
        JsonObject job = store.find("jobs", "id", r.num("job_id", 0));
        if (job == null || Store.num(job, "status") != 1) throw new Api.Refused(201, "职位已停止招聘");
        if (store.find("resumes", "uid", uid) == null) throw new Api.Refused(201, "请先创建简历");
        if (Store.num(job, "uid") == uid) throw new Api.Refused(201, "不能投递自己发布的职位");
        for (JsonObject a : store.where("job_applies", "uid", uid)) {
            if (Store.num(a, "job_id") == Store.num(job, "id")) throw new Api.Refused(201, "您已投递过该职位");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("uid", uid);
        apply.addProperty("job_id", Store.num(job, "id"));
        apply.addProperty("job_uid", Store.num(job, "uid"));
        apply.addProperty("is_read", 0);
        apply.addProperty("create_time", Store.now());
        store.insert("job_applies", apply);
        return Api.ok("投递成功", null);
    }

    /**
     * {token, page, lat, lon, keywords, area, edu, money, welfare, work_ad, award, rest, food,
     * work_time (ids of the shift list), work_totime (ids of the experience list), order: 1 selected
     * first, 2 newest first, 3 résumés sent to my jobs (marks them read), 4 the jobs I applied to (as
     * ZhaopinInfo)}: a page of JianliInfo of the shown résumés; post {is_create (1 when I have a résumé)}.
     */
    static JsonObject resumeList(Req r) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        int uid = Store.num(me, "id");
        int order = r.num("order", 2);
        JsonArray list = new JsonArray();
        if (order == 4) {
            List<JsonObject> applies = store.where("job_applies", "uid", uid);
            applies.sort((a, b) -> Integer.compare(Store.num(b, "create_time"), Store.num(a, "create_time")));
            for (JsonObject a : Store.page(applies, r.num("page", 1), PAGE_SIZE)) {
                JsonObject job = store.find("jobs", "id", Store.num(a, "job_id"));
                if (job == null) continue;
                JsonObject item = jobItem(store, job);
                JsonObject company = store.find("companies", "id", Store.num(job, "company_id"));
                item.addProperty("company_name", company == null ? "" : Store.text(company, "name"));
                item.addProperty("logo", company == null ? "" : image(store, Store.text(company, "logo")));
                list.add(item);
            }
        } else {
            List<JsonObject> found = new ArrayList<>();
            if (order == 3) {
                for (JsonObject a : store.where("job_applies", "job_uid", uid)) {
                    a.addProperty("is_read", 1);
                    JsonObject resume = store.find("resumes", "uid", Store.num(a, "uid"));
                    if (resume != null && !found.contains(resume)) found.add(resume);
                }
            } else {
                String keywords = r.str("keywords"), area = r.str("area");
                for (JsonElement e : store.table("resumes")) {
                    JsonObject resume = e.getAsJsonObject();
                    if (Store.num(resume, "status") != 1) continue;
                    List<JsonObject> hopes = store.where("resume_hopes", "uid", Store.num(resume, "uid"));
                    StringBuilder text = new StringBuilder(Store.text(resume, "username") + Store.text(resume, "introduce"));
                    for (JsonObject h : hopes) text.append(Store.text(h, "work_name"));
                    if (!keywords.isEmpty() && !text.toString().contains(keywords)) continue;
                    if (!area.isEmpty() && !(Store.text(resume, "city") + Store.text(resume, "area")).contains(area)) continue;
                    if (!anyOf(store, r.str("edu"), Store.text(resume, "edu")) || !anyOf(store, r.str("work_totime"), Store.text(resume, "work_time"))) continue;
                    boolean hope = hopes.isEmpty();
                    for (JsonObject h : hopes) {
                        boolean all = anyOf(store, r.str("work_time"), Store.text(h, "work_time"));
                        for (String f : new String[]{"money", "welfare", "work_ad", "award", "rest", "food"}) all &= anyOf(store, r.str(f), Store.text(h, f));
                        hope |= all;
                    }
                    if (hope) found.add(resume);
                }
                found.sort((a, b) -> order == 1 && Store.num(a, "is_succ") != Store.num(b, "is_succ")
                        ? Integer.compare(Store.num(b, "is_succ"), Store.num(a, "is_succ"))
                        : Integer.compare(Store.num(b, "create_time"), Store.num(a, "create_time")));
            }
            for (JsonObject resume : Store.page(found, r.num("page", 1), PAGE_SIZE)) list.add(resumeItem(store, resume));
        }
        JsonObject reply = Api.ok(list);
        JsonObject post = new JsonObject();
        post.addProperty("is_create", store.find("resumes", "uid", uid) == null ? 0 : 1);
        reply.add("post", post);
        return reply;
    }

    /**
     * {token, user_id}: JianliDetail {info (the résumé with hope and work, or [] when the user has
     * none), mobile (the résumé owner's), is_receive, job_city, job_distance (my push settings, "" when unset)};
     * another user's résumé that I open counts as a view.
     */
    static JsonObject resume(Req r) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        int owner = r.num("user_id", 0);
        JsonObject resume = store.find("resumes", "uid", owner);
        JsonObject data = new JsonObject();
        data.add("info", resume == null ? new JsonArray() : resumeItem(store, resume));
        JsonObject user = store.find("users", "id", owner);
        data.addProperty("mobile", user == null ? "" : Store.text(user, "mobile"));
        data.addProperty("is_receive", Store.num(me, "is_receive"));
        data.addProperty("job_city", Store.text(me, "job_city"));
        data.addProperty("job_distance", Store.num(me, "job_distance") == 0 ? "" : Store.text(me, "job_distance"));
        if (resume != null && owner != Store.num(me, "id")) {
            JsonObject view = new JsonObject();
            view.addProperty("uid", Store.num(me, "id"));
            view.addProperty("resume_uid", owner);
            view.addProperty("create_time", Store.now());
            store.insert("resume_views", view);
        }
        return Api.ok(data);
    }

    /** {token, id?, head_icon, username, sex, work_time, birthday, edu, introduce, city, area, lon, lat}: creates or changes my résumé. */
    static JsonObject addResume(Req r) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        if (r.str("username").isEmpty()) throw new Api.Refused(201, "请输入姓名");
        JsonObject resume = store.find("resumes", "uid", Store.num(me, "id"));
        if (resume == null) {
            resume = store.seedObject("resumes_defaults");
            resume.addProperty("uid", Store.num(me, "id"));
            resume.addProperty("create_time", Store.now());
            store.insert("resumes", resume);
        }
        for (String f : new String[]{"head_icon", "username", "sex", "work_time", "birthday", "edu", "introduce", "city", "area", "lon", "lat"}) {
            if (r.body.has(f)) resume.addProperty(f, r.str(f));
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.num(resume, "id"));
        return Api.ok("保存成功", data);
    }

    /** A hope or a work entry of my résumé: {token, id? (changes that entry), the fields}; refused before the résumé exists. */
    static JsonObject addPart(Req r, String table, String... fields) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        if (store.find("resumes", "uid", Store.num(me, "id")) == null) throw new Api.Refused(201, "请先填写基本信息");
        JsonObject row = r.num("id", 0) > 0 ? store.find(table, "id", r.num("id", 0)) : null;
        if (row != null && Store.num(row, "uid") != Store.num(me, "id")) throw new Api.Refused(201, "参数错误");
        if (row == null) {
            row = new JsonObject();
            row.addProperty("uid", Store.num(me, "id"));
            row.addProperty("create_time", Store.now());
            store.insert(table, row);
        }
        for (String f : fields) if (r.body.has(f)) row.addProperty(f, r.str(f));
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.num(row, "id"));
        return Api.ok("保存成功", data);
    }

    /** {token}: hides my résumé from the lists or shows it again. */
    static JsonObject setResumeStatus(Req r) throws Api.Refused {
        JsonObject me = r.user();
        JsonObject resume = r.store.find("resumes", "uid", Store.num(me, "id"));
        if (resume == null) throw new Api.Refused(201, "请先创建简历");
        resume.addProperty("status", Store.num(resume, "status") == 1 ? 2 : 1);
        return Api.ok(Store.num(resume, "status") == 1 ? "简历已公开" : "简历已隐藏", null);
    }

    /** {token, id}: deletes my résumé with its hopes and work entries. */
    static JsonObject deleteResume(Req r) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        JsonObject resume = store.find("resumes", "id", r.num("id", 0));
        if (resume == null || Store.num(resume, "uid") != Store.num(me, "id")) throw new Api.Refused(201, "简历不存在");
        store.table("resumes").remove(resume);
        for (String t : new String[]{"resume_hopes", "resume_works"}) {
            for (JsonObject row : store.where(t, "uid", Store.num(me, "id"))) store.table(t).remove(row);
        }
        return Api.ok("删除成功", null);
    }

    /** {token, page}: who opened my résumé, newest first: [{username, head_icon, resume (their résumé, or "")}]. */
    static JsonObject whoSaw(Req r) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        List<JsonObject> views = store.where("resume_views", "resume_uid", Store.num(me, "id"));
        views.sort((a, b) -> Integer.compare(Store.num(b, "id"), Store.num(a, "id")));
        JsonArray list = new JsonArray();
        for (JsonObject v : Store.page(views, r.num("page", 1), PAGE_SIZE)) {
            JsonObject viewer = store.find("users", "id", Store.num(v, "uid"));
            JsonObject resume = store.find("resumes", "uid", Store.num(v, "uid"));
            JsonObject item = new JsonObject();
            item.addProperty("username", viewer == null ? "" : Store.text(viewer, "username"));
            item.addProperty("head_icon", viewer == null ? "" : store.url(Store.text(viewer, "head_icon")));
            item.addProperty("create_time", Store.num(v, "create_time"));
            if (resume == null) item.addProperty("resume", "");
            else item.add("resume", resumeItem(store, resume));
            list.add(item);
        }
        return Api.ok(list);
    }

    /**
     * {token, order_number, pay_price, pay_type: 1 Alipay, 2 WeChat, screen_type}: the payment request
     * for the posting fee of my job: {order_id (the job), products_ids, data (the WeChat PayReq fields
     * as JSON text, or the Alipay order string)}. The job stays unpaid (and unlisted) until the payment
     * is confirmed (StubServer.markPaid).
     */
    static JsonObject payJob(Req r) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        JsonObject job = store.find("jobs", "order_number", r.str("order_number"));
        if (job == null || Store.num(job, "uid") != Store.num(me, "id")) throw new Api.Refused(201, "订单不存在");
        if (Store.num(job, "is_pay") == 1) throw new Api.Refused(201, "订单已支付");
        String price = Store.text(store.seedObject("settings"), "job_pay_price");
        if (dbl(r.str("pay_price")) != dbl(price)) throw new Api.Refused(201, "支付金额有误");
        int type = r.num("pay_type", 0);
        if (type != 1 && type != 2) throw new Api.Refused(201, "请选择支付方式");
        String nonce = Long.toHexString(store.random.nextLong());
        String pay;
        if (type == 2) {
            JsonObject req = new JsonObject();
            req.addProperty("appid", "wx_petsuser_stub");
            req.addProperty("mch_id", "1900000109");
            req.addProperty("prepay_id", "wx" + Store.now() + Store.num(job, "id"));
            req.addProperty("nonce_str", nonce);
            req.addProperty("timestamp", String.valueOf(Store.now()));
            // The sign here is the hex hash code of the order number and nonce only, unlike WeChat
            // Pay, which signs the request fields with the merchant key, so a real WeChat SDK or
            // server would not accept this request.
            req.addProperty("sign", Integer.toHexString((Store.text(job, "order_number") + nonce).hashCode()).toUpperCase());
            pay = req.toString();
        } else {
            // This order string carries no sign and puts out_trade_no and total_amount at the top
            // level, unlike Alipay, whose app order string is signed and holds these inside
            // biz_content.
            pay = "app_id=petsuser_stub&method=alipay.trade.app.pay&out_trade_no=" + Store.text(job, "order_number")
                    + "&total_amount=" + price + "&nonce=" + nonce;
        }
        job.addProperty("pay_type", type);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", Store.num(job, "id"));
        data.addProperty("products_ids", "");
        data.addProperty("data", pay);
        return Api.ok(data);
    }

    /** Confirms the posting fee of the job with that order number (for StubServer.markPaid); false when there is none. */
    static boolean markPaid(Store store, String orderNumber) {
        JsonObject job = store.find("jobs", "order_number", orderNumber);
        if (job == null) return false;
        job.addProperty("is_pay", 1);
        return true;
    }

    /** {token}: my company as RenInfo (logo and icon as upload ids with their urls, imgarr [{img_id, imgurl}], status 1 checking, 2 certified), or "" without one. */
    static JsonObject company(Req r) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        JsonObject company = store.find("companies", "uid", Store.num(me, "id"));
        if (company == null) return Api.ok(new JsonPrimitive(""));
        JsonObject out = company.deepCopy();
        out.addProperty("logo_url", image(store, Store.text(company, "logo")));
        out.addProperty("icon_url", image(store, Store.text(company, "icon")));
        for (String f : new String[]{"scale", "nature", "trade"}) out.addProperty(f, names(store, Store.text(company, f)));
        out.add("imgarr", images(store, company));
        return Api.ok(out);
    }

    /**
     * {token, id?, name, logo, icon, imgarr (upload ids "5,8"), gs_money, gs_reg_time, gs_username,
     * gs_name, content, lon, lat, address, mobile, http, goodness, city, scale, trade, nature}: submits
     * my company for certification (again); it waits for the check (status 1).
     */
    static JsonObject registerCompany(Req r) throws Api.Refused {
        JsonObject me = r.user();
        Store store = r.store;
        for (String f : new String[]{"name", "logo", "icon", "city"}) {
            if (r.str(f).isEmpty() || r.str(f).equals("0")) throw new Api.Refused(201, "请完善公司信息");
        }
        JsonObject company = store.find("companies", "uid", Store.num(me, "id"));
        if (company == null) {
            company = store.seedObject("companies_defaults");
            company.addProperty("uid", Store.num(me, "id"));
            store.insert("companies", company);
        }
        for (String f : new String[]{"name", "logo", "icon", "gs_money", "gs_reg_time", "gs_username", "gs_name", "content", "lon", "lat",
                "address", "mobile", "http", "goodness", "city", "scale", "trade", "nature"}) {
            if (r.body.has(f)) company.addProperty(f, r.str(f));
        }
        company.add("imgarr", csv(r.str("imgarr")));
        company.addProperty("status", 1);
        return Api.ok("提交成功，请等待审核", null);
    }

    /** An image of the state given as an upload id or a path, as its URL. */
    static String image(Store store, String value) {
        JsonObject upload = value.matches("\\d+") ? store.find("uploads", "id", value) : null;
        return store.url(upload != null ? Store.text(upload, "path") : value.matches("\\d+") ? "" : value);
    }

    static JsonArray images(Store store, JsonObject company) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement p : company.getAsJsonArray("imgarr")) {
            JsonObject img = new JsonObject();
            i++;
            img.addProperty("img_id", p.getAsString().matches("\\d+") ? p.getAsString() : String.valueOf(i));
            img.addProperty("imgurl", image(store, p.getAsString()));
            out.add(img);
        }
        return out;
    }

    /** A job as a list row (ZhaopinInfo / JobListBean / JobManager.ListBean): option values as their titles, welfare as a list. */
    static JsonObject jobItem(Store store, JsonObject job) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.num(job, "id"));
        item.addProperty("type", Store.num(job, "type"));
        item.addProperty("name", Store.text(job, "name"));
        for (String f : new String[]{"money", "edu", "age", "work_time"}) item.addProperty(f, names(store, Store.text(job, f)));
        item.addProperty("content", Store.text(job, "content"));
        item.add("welfare", csv(Store.text(job, "welfare")));
        return item;
    }

    static JsonObject companyItem(Store store, JsonObject company) {
        JsonObject c = new JsonObject();
        c.addProperty("id", Store.num(company, "id"));
        c.addProperty("name", Store.text(company, "name"));
        c.addProperty("logo", image(store, Store.text(company, "logo")));
        for (String f : new String[]{"address", "city", "mobile"}) c.addProperty(f, Store.text(company, f));
        for (String f : new String[]{"scale", "nature", "trade"}) c.addProperty(f, names(store, Store.text(company, f)));
        return c;
    }

    /** A résumé as JianliInfo / JianliDetail.InfoDTO: the row with head_icon_url and the option titles, its hope and work entries. */
    static JsonObject resumeItem(Store store, JsonObject resume) {
        JsonObject item = resume.deepCopy();
        for (String f : new String[]{"id", "uid", "sex", "edu", "head_icon", "status", "is_succ"}) item.addProperty(f, Store.num(resume, f));
        item.addProperty("join_time", Store.text(resume, "work_time"));
        item.addProperty("edu_name", names(store, Store.text(resume, "edu")));
        item.addProperty("work_time_name", names(store, Store.text(resume, "work_time")));
        JsonObject upload = store.find("uploads", "id", Store.num(resume, "head_icon"));
        JsonObject user = store.find("users", "id", Store.num(resume, "uid"));
        item.addProperty("head_icon_url", store.url(upload != null ? Store.text(upload, "path") : user == null ? "" : Store.text(user, "head_icon")));
        JsonArray hopes = new JsonArray();
        for (JsonObject h : store.where("resume_hopes", "uid", Store.num(resume, "uid"))) {
            JsonObject hope = h.deepCopy();
            for (String f : new String[]{"money", "rest", "food", "work_time", "award"}) hope.addProperty(f + "_name", names(store, Store.text(h, f)));
            for (String f : new String[]{"work_ad", "welfare"}) {
                hope.add(f, csv(Store.text(h, f)));
                hope.add(f + "_name", titles(store, Store.text(h, f)));
            }
            hopes.add(hope);
        }
        item.add("hope", hopes);
        JsonArray works = new JsonArray();
        for (JsonObject w : store.where("resume_works", "uid", Store.num(resume, "uid"))) works.add(w.deepCopy());
        item.add("work", works);
        return item;
    }

    /** True when the filter (comma list) is empty, holds "不限" or id 0, or shares a value (as id or title) with the field. */
    static boolean anyOf(Store store, String filter, String field) {
        if (filter.isEmpty()) return true;
        List<String> have = new ArrayList<>();
        for (String v : field.split(",")) have.add(names(store, v.trim()));
        for (String f : filter.split(",")) {
            String want = names(store, f.trim());
            if (f.trim().equals("0") || want.equals("不限") || have.contains(want)) return true;
        }
        return false;
    }

    /** The titles of an option value (ids or titles, comma-separated) joined by commas; 0 is unset, unknown values stay as they are. */
    static String names(Store store, String value) {
        StringBuilder out = new StringBuilder();
        for (JsonElement t : titles(store, value)) out.append(out.length() == 0 ? "" : ",").append(t.getAsString());
        return out.toString();
    }

    static JsonArray titles(Store store, String value) {
        JsonArray out = new JsonArray();
        JsonObject lists = store.seedObject("job_category");
        for (String v : value.split(",")) {
            v = v.trim();
            if (v.isEmpty() || v.equals("0")) continue;
            String title = v;
            for (Map.Entry<String, JsonElement> list : lists.entrySet()) {
                for (JsonElement o : list.getValue().getAsJsonArray()) {
                    if (Store.text(o.getAsJsonObject(), "id").equals(v)) title = Store.text(o.getAsJsonObject(), "title");
                }
            }
            out.add(title);
        }
        return out;
    }

    static JsonArray csv(String value) {
        JsonArray out = new JsonArray();
        for (String v : value.split(",")) if (!v.trim().isEmpty()) out.add(new JsonPrimitive(v.trim()));
        return out;
    }

    static int unreadApplications(Store store, int uid) {
        int n = 0;
        for (JsonObject a : store.where("job_applies", "job_uid", uid)) if (Store.num(a, "is_read") == 0) n++;
        return n;
    }

    /** Whether the user collected the item (a row of "collects" with uid, type and info_id). */
    static boolean collected(Store store, int uid, int type, int id) {
        for (JsonObject c : store.where("collects", "uid", uid)) {
            if (Store.num(c, "type") == type && Store.num(c, "info_id") == id) return true;
        }
        return false;
    }

    static double dbl(String s) {
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double p = Math.PI / 180, a = Math.sin((lat2 - lat1) * p / 2), b = Math.sin((lon2 - lon1) * p / 2);
        return 12742 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * p) * Math.cos(lat2 * p) * b * b));
    }
}
