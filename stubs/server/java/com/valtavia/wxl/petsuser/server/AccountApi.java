package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Paths of the server stand-in (see StubServer) that the app calls at start and at login: SMS
 * codes, login by code or password, account check, the user summaries, texts, version check, the
 * push binding and uploads.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(Map<String, Api> apis) {
        Api.add(apis, "/themes/sendCode", AccountApi::sendCode);
        Api.add(apis, "/login/yzm_login", AccountApi::codeLogin);
        Api.add(apis, "/login/login", AccountApi::passwordLogin);
        Api.add(apis, "/User/check_account", AccountApi::checkAccount);
        Api.add(apis, "/User/index", AccountApi::userIndex);
        Api.add(apis, "/User/shop", AccountApi::userShop);
        Api.add(apis, "/themes/auth", AccountApi::text);
        Api.add(apis, "/Index/check_version", AccountApi::version);
        Api.add(apis, "/chat/gateway_post", AccountApi::bindPush);
        Api.add(apis, "/themes/upload", AccountApi::upload);
    }

    /** {mobile[, type]}: makes and keeps a 6-digit code for the mobile (a test reads it). */
    static JsonObject sendCode(Req r) throws Api.Refused {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Api.Refused(201, "请输入正确的手机号");
        r.store.smsCodes.put(mobile, String.format("%06d", r.store.random.nextInt(1000000)));
        return Api.ok("验证码已发送", new JsonObject());
    }

    /** The code sent last to the mobile must match; it can be used once. */
    static void useCode(Req r, String mobile) throws Api.Refused {
        String yzm = r.str("yzm");
        if (yzm.isEmpty()) throw new Api.Refused(201, "请输入验证码");
        if (!yzm.equals(r.store.smsCodes.get(mobile))) throw new Api.Refused(201, "验证码错误");
        r.store.smsCodes.remove(mobile);
    }

    /**
     * {mobile, yzm, invite?, nickname?, wx_openid|qq_openid|wb_openid?}: logs in the user of the
     * mobile, registering a new one first (inviter from the invite code); an openid is bound to it.
     */
    static JsonObject codeLogin(Req r) throws Api.Refused {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Api.Refused(201, "请输入正确的手机号");
        useCode(r, mobile);
        JsonObject user = r.store.find("users", "mobile", mobile);
        if (user == null) {
            user = r.store.seedObject("users_defaults");
            user.addProperty("mobile", mobile);
            String nickname = r.str("nickname");
            user.addProperty("username", nickname.isEmpty() ? "用户" + mobile.substring(7) : nickname);
            user.addProperty("invite", Long.toString(Math.abs(r.store.random.nextLong()) % 2176782336L, 36).toUpperCase());
            JsonObject inviter = r.str("invite").isEmpty() ? null : r.store.find("users", "invite", r.str("invite"));
            user.addProperty("pid", inviter == null ? 0 : Store.num(inviter, "id"));
            user.addProperty("reg_time", Store.now());
            r.store.insert("users", user);
        }
        for (String openid : new String[]{"wx_openid", "qq_openid", "wb_openid"}) {
            if (!r.str(openid).isEmpty()) user.addProperty(openid, r.str(openid));
        }
        if (!r.str("wx_openid").isEmpty()) user.addProperty("unionid", r.str("wx_openid")); // Settings reads WeChat as unionid
        return loggedIn(r, user);
    }

    /** {mobile, password}. */
    static JsonObject passwordLogin(Req r) throws Api.Refused {
        JsonObject user = r.store.find("users", "mobile", r.str("mobile"));
        if (user == null) throw new Api.Refused(201, "账号不存在，请先注册");
        String password = Store.text(user, "password");
        if (password.isEmpty() || !password.equals(r.str("password"))) throw new Api.Refused(201, "账号或密码错误");
        return loggedIn(r, user);
    }

    /** The login reply (UserInfoResp): the user with a new token. */
    static JsonObject loggedIn(Req r, JsonObject user) {
        user.addProperty("last_login_time", String.valueOf(Store.now()));
        JsonObject data = userView(r.store, user);
        data.addProperty("token", r.store.login(Store.num(user, "id")));
        return Api.ok("登录成功", data);
    }

    /** The user row as the app reads it: no password, image URLs, masked mobile, invite page. */
    static JsonObject userView(Store store, JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.addProperty("head_icon", store.url(Store.text(user, "head_icon")));
        String mobile = Store.text(user, "mobile");
        view.addProperty("hidtel", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
        view.addProperty("invite_url", store.fileBase + "invite/" + Store.text(user, "invite"));
        return view;
    }

    /** {token, mobile, yzm}: the mobile must be the account's own and the code the one sent to it. */
    static JsonObject checkAccount(Req r) throws Api.Refused {
        JsonObject user = r.user();
        if (!r.str("mobile").equals(Store.text(user, "mobile"))) throw new Api.Refused(201, "手机号与当前账号不一致");
        useCode(r, r.str("mobile"));
        return Api.ok("验证成功", new JsonObject());
    }

    /**
     * {token[, uid]}: the user's summary (UserIndex, Apps.userInfo): order counts by state, collections,
     * footprints, unread chat messages and notices, the user's own store (or null), service phone.
     */
    static JsonObject userIndex(Req r) throws Api.Refused {
        JsonObject user = r.user();
        Store store = r.store;
        int uid = Store.num(user, "id");
        JsonObject data = userView(store, user);
        if (!store.where("approves", "uid", uid).isEmpty()) data.addProperty("is_approve", 1); // has applied (CollectApi)
        JsonObject settings = store.seedObject("settings");
        data.add("kf_mobile", settings.get("kf_mobile"));
        JsonObject apply = store.find("shop_applies", "uid", uid);
        data.addProperty("register_status", apply == null ? 0 : Store.num(apply, "status"));

        JsonObject orders = new JsonObject();
        int[] byStatus = new int[10];
        for (JsonObject o : store.where("orders", "uid", uid)) {
            int s = Store.num(o, "status");
            if (s >= 0 && s < byStatus.length) byStatus[s]++;
        }
        for (int i = 1; i <= 4; i++) orders.addProperty("num" + i, byStatus[i]);
        orders.addProperty("num5", byStatus[9]); // after-sale
        data.add("order_info", orders);

        JsonObject deed = new JsonObject();
        int goods = 0, shops = 0;
        for (JsonObject c : store.where("collects", "uid", uid)) {
            if (Store.num(c, "type") == 1) goods++;
            if (Store.num(c, "type") == 2) shops++;
        }
        deed.addProperty("pro_collect", goods);
        deed.addProperty("shop_collect", shops);
        deed.addProperty("history", CollectApi.footprints(store, uid).size());
        data.add("deed", deed);

        int unread = 0;
        for (JsonObject m : store.where("chat_msgs", "to_uid", uid)) if (Store.num(m, "is_read") == 0) unread++;
        data.addProperty("new_msg", unread);
        int unreadNotices = 0;
        for (JsonElement n : store.table("notices")) {
            int id = Store.num(n.getAsJsonObject(), "id");
            boolean read = false;
            for (JsonObject seen : store.where("notice_reads", "uid", uid)) read |= Store.num(seen, "notice_id") == id;
            if (!read) unreadNotices++;
        }
        data.addProperty("news_num", unreadNotices);

        JsonObject own = store.find("stores", "uid", uid);
        data.add("store", own == null ? null : own.deepCopy());
        return Api.ok(data);
    }

    /** {token[, uid]}: the account as the shop side and the cashier read it (UserInfo). */
    static JsonObject userShop(Req r) throws Api.Refused {
        JsonObject user = r.user();
        JsonObject data = userView(r.store, user);
        JsonObject apply = r.store.find("shop_applies", "uid", Store.num(user, "id"));
        data.addProperty("register_status", apply == null ? "" : Store.text(apply, "status"));
        return Api.ok(data);
    }

    /** {id}: a text (1 service agreement, 2 privacy policy, 5 about us, 7 certification notes). */
    static JsonObject text(Req r) throws Api.Refused {
        JsonObject text = r.store.find("texts", "id", r.num("id", 0));
        if (text == null) throw new Api.Refused(201, "内容不存在");
        return Api.ok(text.deepCopy());
    }

    /** {platform}: the newest version published for the platform, with its file's URL. */
    static JsonObject version(Req r) throws Api.Refused {
        JsonObject newest = null;
        for (JsonObject v : r.store.where("versions", "platform", r.num("platform", 1))) {
            if (newest == null || Store.num(v, "vsersion_code") > Store.num(newest, "vsersion_code")) newest = v;
        }
        if (newest == null) throw new Api.Refused(201, "暂无版本信息");
        JsonObject data = newest.deepCopy();
        data.addProperty("file", r.store.url(Store.text(newest, "file")));
        return Api.ok(data);
    }

    /** {token, uid, client_id}: binds the socket's client id to the user of the token. */
    static JsonObject bindPush(Req r) throws Api.Refused {
        JsonObject user = r.user();
        if (r.store.push == null || !r.store.push.bind(r.str("client_id"), Store.num(user, "id"))) {
            throw new Api.Refused(201, "client_id无效");
        }
        return Api.ok("绑定成功", new JsonObject());
    }

    /** Multipart {token, file}: keeps the file, served under FILE_IP; answers {id, url}. */
    static JsonObject upload(Req r) throws Api.Refused {
        JsonObject user = r.user();
        Req.Part file = r.file();
        if (file == null || file.bytes.length == 0) throw new Api.Refused(201, "请选择文件");
        String name = file.fileName == null ? "" : file.fileName;
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : "";
        if (ext.isEmpty()) ext = file.contentType.startsWith("video/") ? ".mp4" : ".png";
        JsonObject row = new JsonObject();
        row.addProperty("uid", Store.num(user, "id"));
        row.addProperty("mime", file.contentType);
        row.addProperty("create_time", Store.now());
        r.store.insert("uploads", row);
        String path = "uploads/" + Store.num(row, "id") + ext;
        row.addProperty("path", path);
        r.store.files.put(path, file.bytes);
        r.store.fileTypes.put(path, file.contentType);
        JsonObject data = new JsonObject();
        data.add("id", row.get("id"));
        data.addProperty("url", r.store.url(path));
        return Api.ok("上传成功", data);
    }
}
