package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Paths of the server stand-in (see StubServer) for the wallet and the user's service rows: the
 * balance and its history (balance_logs), the cash-out accounts (cash_accounts, type 1 Alipay,
 * 2 bank card) and cash-outs (withdrawals, pending until paid out, counted as "提现中"), the
 * feedback with its categories and replies, the help entries and the invite code.
 */
final class WalletApi {

    private static final int PAGE_SIZE = 10;

    private WalletApi() {
    }

    static void register(Map<String, Api> apis) {
        Api.add(apis, "/UserList/balance", WalletApi::balance);
        Api.add(apis, "/Withdrawal/account_list", WalletApi::accounts);
        Api.add(apis, "/Withdrawal/account_details", WalletApi::account);
        Api.add(apis, "/Withdrawal/add_account", WalletApi::saveAccount);
        Api.add(apis, "/Withdrawal/delete_account", WalletApi::deleteAccount);
        Api.add(apis, "/Withdrawal/add_withdrawal", WalletApi::withdraw);
        Api.add(apis, "/User/fb_category", WalletApi::feedbackTypes);
        Api.add(apis, "/User/feedback", WalletApi::addFeedback);
        Api.add(apis, "/User/feedback_list", WalletApi::feedbacks);
        Api.add(apis, "/themes/help", WalletApi::helps);
        Api.add(apis, "/User/my_invite", WalletApi::invite);
    }

    /** {token, page}: WalletInfo, the totals (info) and a page of the balance changes, newest first (list). */
    static JsonObject balance(Req r) throws Api.Refused {
        JsonObject user = r.user();
        int uid = Store.num(user, "id");
        long pending = 0;
        for (JsonObject w : r.store.where("withdrawals", "uid", uid)) {
            if (Store.num(w, "status") == 0) pending += OrderApi.cents(Store.text(w, "money"));
        }
        JsonObject info = new JsonObject();
        info.addProperty("total", Store.text(user, "balance"));
        info.addProperty("bind_money", Store.text(user, "bind_money"));
        info.addProperty("balance", OrderApi.yuan(pending));
        info.addProperty("content", Store.text(r.store.seedObject("settings"), "cash_content"));
        JsonArray list = new JsonArray();
        for (JsonObject log : Store.page(newestFirst(r.store.where("balance_logs", "uid", uid)), r.num("page", 1), PAGE_SIZE)) {
            JsonObject item = new JsonObject();
            item.add("type", log.get("type"));
            item.add("money", log.get("money"));
            item.add("desc", log.get("desc"));
            item.addProperty("create_time", time(log));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("list", list);
        return Api.ok(data);
    }

    /** {token, uid}: the user's cash-out accounts (CashInfo). */
    static JsonObject accounts(Req r) throws Api.Refused {
        JsonArray out = new JsonArray();
        for (JsonObject a : r.store.where("cash_accounts", "uid", Store.num(r.user(), "id"))) out.add(accountView(a));
        return Api.ok(out);
    }

    /** {token, id}: one account of the user. */
    static JsonObject account(Req r) throws Api.Refused {
        return Api.ok(accountView(own(r, r.num("id", 0))));
    }

    /** {token, uid, type (1 Alipay / 2 bank card), account, real_name, bank[, id]}: adds an account, or changes the one of id. */
    static JsonObject saveAccount(Req r) throws Api.Refused {
        JsonObject user = r.user();
        int type = r.num("type", 0);
        if (type != 1 && type != 2) throw new Api.Refused(201, "请选择账户类型");
        if (r.str("account").isEmpty()) throw new Api.Refused(201, type == 1 ? "请输入支付宝账号" : "请输入银行卡号");
        if (type == 2 && r.str("bank").isEmpty()) throw new Api.Refused(201, "请输入开户行名称");
        if (r.str("real_name").isEmpty()) throw new Api.Refused(201, "请输入真实姓名");
        int id = r.num("id", 0);
        JsonObject account = id == 0 ? new JsonObject() : own(r, id);
        account.addProperty("uid", Store.num(user, "id"));
        account.addProperty("type", type);
        account.addProperty("account", r.str("account"));
        account.addProperty("real_name", r.str("real_name"));
        account.addProperty("bank", type == 2 ? r.str("bank") : "");
        if (id == 0) {
            account.addProperty("create_time", Store.now());
            r.store.insert("cash_accounts", account);
        }
        return Api.ok(id == 0 ? "添加成功" : "修改成功", new JsonObject());
    }

    /** {token, uid, id}: removes the account. */
    static JsonObject deleteAccount(Req r) throws Api.Refused {
        r.store.table("cash_accounts").remove(own(r, r.num("id", 0)));
        return Api.ok("删除成功", new JsonObject());
    }

    /** {token, account_id, tx_price, uid}: takes the amount from the balance into a pending cash-out to the account. */
    static JsonObject withdraw(Req r) throws Api.Refused {
        JsonObject user = r.user();
        JsonObject account = own(r, r.num("account_id", 0));
        String price = r.str("tx_price");
        if (!price.matches("\\d+(\\.\\d{1,2})?")) throw new Api.Refused(201, "请输入正确的提现金额");
        long money = OrderApi.cents(price);
        long balance = OrderApi.cents(Store.text(user, "balance"));
        if (money < 100) throw new Api.Refused(201, "提现金额不能低于1元");
        if (money > balance) throw new Api.Refused(201, "可提现余额不足");
        user.addProperty("balance", OrderApi.yuan(balance - money));
        JsonObject w = new JsonObject();
        w.addProperty("uid", Store.num(user, "id"));
        w.add("account_id", account.get("id"));
        w.addProperty("money", OrderApi.yuan(money));
        w.addProperty("status", 0);
        w.addProperty("create_time", Store.now());
        r.store.insert("withdrawals", w);
        log(r.store, Store.num(user, "id"), 2, OrderApi.yuan(money), "提现到" + (Store.num(account, "type") == 1 ? "支付宝" : Store.text(account, "bank")));
        return Api.ok("提现申请已提交", new JsonObject());
    }

    /** Writes a change of the user's balance to its history: type 1 in, 2 out, money "0.00". */
    static void log(Store store, int uid, int type, String money, String desc) {
        JsonObject log = new JsonObject();
        log.addProperty("uid", uid);
        log.addProperty("type", type);
        log.addProperty("money", money);
        log.addProperty("desc", desc);
        log.addProperty("create_time", Store.now());
        store.insert("balance_logs", log);
    }

    /** {token, pid}: the feedback categories under pid (MessageInfo: id, title). */
    static JsonObject feedbackTypes(Req r) throws Api.Refused {
        r.user();
        JsonArray out = new JsonArray();
        for (JsonObject c : r.store.where("fb_categories", "pid", r.num("pid", 0))) {
            JsonObject item = new JsonObject();
            item.add("id", c.get("id"));
            item.add("title", c.get("title"));
            out.add(item);
        }
        return Api.ok(out);
    }

    /** {token, img (upload ids, comma-separated), content, type (the category's title)}: stores the feedback, awaiting a reply. */
    static JsonObject addFeedback(Req r) throws Api.Refused {
        JsonObject user = r.user();
        String content = r.str("content");
        if (content.length() < 5) throw new Api.Refused(201, "问题描述不能低于5个字");
        if (r.store.find("fb_categories", "title", r.str("type")) == null) throw new Api.Refused(201, "请选择反馈事项");
        JsonArray img = new JsonArray();
        for (String id : r.str("img").split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject upload = r.store.find("uploads", "id", id.trim());
            if (upload == null || Store.num(upload, "uid") != Store.num(user, "id")) throw new Api.Refused(201, "图片不存在");
            img.add(Store.text(upload, "path"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("uid", Store.num(user, "id"));
        row.addProperty("type", r.str("type"));
        row.addProperty("content", content);
        row.add("img", img);
        row.addProperty("status", 1);
        row.addProperty("re_content", "");
        row.addProperty("create_time", Store.now());
        r.store.insert("feedbacks", row);
        return Api.ok("提交成功", new JsonObject());
    }

    /** {token, page}: the user's feedback, newest first, with its state and reply (FeedbackInfo). */
    static JsonObject feedbacks(Req r) throws Api.Refused {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = newestFirst(r.store.where("feedbacks", "uid", Store.num(r.user(), "id")));
        for (JsonObject f : Store.page(rows, r.num("page", 1), PAGE_SIZE)) {
            JsonObject item = new JsonObject();
            item.add("type", f.get("type"));
            item.add("content", f.get("content"));
            item.add("status", f.get("status"));
            item.add("re_content", f.get("re_content"));
            item.addProperty("create_time", time(f));
            item.add("img", r.store.images(f.get("img")));
            out.add(item);
        }
        return Api.ok(out);
    }

    /** {token, page}: a page of the help entries (question, answer). */
    static JsonObject helps(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject h : Store.page(r.store.where("helps", "status", 1), r.num("page", 1), PAGE_SIZE)) {
            JsonObject item = new JsonObject();
            item.add("question", h.get("question"));
            item.add("answer", h.get("answer"));
            out.add(item);
        }
        return Api.ok(out);
    }

    /** {token}: the user's invite code, its QR image and the link that a share carries. */
    static JsonObject invite(Req r) throws Api.Refused {
        String code = Store.text(r.user(), "invite");
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("invite_url", r.store.url("static/invite/" + code + ".png"));
        data.addProperty("invite_http_url", r.store.url("register?invite=" + code));
        return Api.ok(data);
    }

    /** The account of id, when it is the user's own. */
    private static JsonObject own(Req r, int id) throws Api.Refused {
        JsonObject account = r.store.find("cash_accounts", "id", id);
        if (account == null || Store.num(account, "uid") != Store.num(r.user(), "id")) throw new Api.Refused(201, "账户不存在");
        return account;
    }

    private static JsonObject accountView(JsonObject a) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"id", "type", "account", "real_name", "bank"}) item.add(field, a.get(field));
        item.addProperty("type_title", Store.num(a, "type") == 1 ? "支付宝" : Store.text(a, "bank"));
        return item;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private static String time(JsonObject row) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Store.num(row, "create_time") * 1000L));
    }
}
