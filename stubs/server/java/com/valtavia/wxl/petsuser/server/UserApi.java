package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Paths of the server stand-in (see StubServer) for the account after login: the profile and its
 * edit, password and phone changes, WeChat/QQ login, binding and unbinding, the region tree and
 * the addresses (a buyer's shipping addresses, shop_id 0, and a shop's return addresses, shop_id
 * as the shop side sends it).
 */
final class UserApi {

    /** The fields of the user row that /User/edit_user changes when the request carries them. */
    private static final String[] EDITABLE = {"username", "sex", "birthday", "bref", "is_receive",
            "is_company_receive", "is_footprint", "job_city", "job_distance"};

    private UserApi() {
    }

    static void register(Map<String, Api> apis) {
        Api.add(apis, "/User/get_userInfo", UserApi::userInfo);
        Api.add(apis, "/User/edit_user", UserApi::editUser);
        Api.add(apis, "/User/set_pwd", UserApi::setPassword);
        Api.add(apis, "/User/reset_mobile", UserApi::resetMobile);
        Api.add(apis, "/login/three_login", UserApi::threeLogin);
        Api.add(apis, "/login/cancel", UserApi::unbind);
        Api.add(apis, "/Address/zone_list", UserApi::zones);
        Api.add(apis, "/Address/address_list", UserApi::addresses);
        Api.add(apis, "/Address/add_address", UserApi::saveAddress);
        Api.add(apis, "/Address/delete_address", UserApi::deleteAddress);
    }

    /** {token}: the profile (UserInfo) with its region names, the service phone and the shop state. */
    static JsonObject userInfo(Req r) throws Api.Refused {
        JsonObject user = r.user();
        JsonObject data = AccountApi.userView(r.store, user);
        data.add("kf_mobile", r.store.seedObject("settings").get("kf_mobile"));
        JsonObject apply = r.store.find("shop_applies", "uid", Store.num(user, "id"));
        data.addProperty("register_status", apply == null ? "" : Store.text(apply, "status"));
        return Api.ok(data);
    }

    /**
     * {token, fields…}: changes the fields sent. head_icon is the id of an upload (0 keeps the
     * avatar); province_id/city_id/county_id are region ids (-1 or 0: none) whose names are kept too.
     */
    static JsonObject editUser(Req r) throws Api.Refused {
        JsonObject user = r.user();
        if (r.body.has("username") && r.str("username").isEmpty()) throw new Api.Refused(201, "昵称不能为空");
        if (r.body.has("sex") && !r.str("sex").matches("|男|女")) throw new Api.Refused(201, "性别有误");
        if (r.body.has("birthday") && !r.str("birthday").matches("|\\d{4}-\\d{2}-\\d{2}")) {
            throw new Api.Refused(201, "出生日期有误");
        }
        int icon = r.num("head_icon", 0);
        JsonObject upload = icon == 0 ? null : r.store.find("uploads", "id", icon);
        if (icon != 0 && (upload == null || Store.num(upload, "uid") != Store.num(user, "id"))) {
            throw new Api.Refused(201, "头像不存在");
        }
        if (r.body.has("province_id")) {
            String[] level = {"province", "city", "county"};
            for (String name : level) {
                int id = Math.max(r.num(name + "_id", 0), 0);
                JsonObject zone = id == 0 ? null : r.store.find("zones", "id", id);
                if (id != 0 && zone == null) throw new Api.Refused(201, "地区有误");
                user.addProperty(name + "_id", id);
                user.addProperty(name + "_name", zone == null ? "" : Store.text(zone, "title"));
            }
        }
        for (String field : EDITABLE) {
            if (r.body.has(field)) user.add(field, r.body.get(field));
        }
        if (upload != null) user.addProperty("head_icon", Store.text(upload, "path"));
        user.addProperty("update_time", Store.now());
        return Api.ok("修改成功", new JsonObject());
    }

    /** {token, password, re_password, mobile}: the mobile must be the account's own. */
    static JsonObject setPassword(Req r) throws Api.Refused {
        JsonObject user = r.user();
        if (!r.str("mobile").equals(Store.text(user, "mobile"))) throw new Api.Refused(201, "手机号与当前账号不一致");
        String password = r.str("password");
        if (password.length() < 6) throw new Api.Refused(201, "密码不能少于6位");
        if (!password.equals(r.str("re_password"))) throw new Api.Refused(201, "两次密码输入不一致");
        user.addProperty("password", password);
        return Api.ok("密码修改成功", new JsonObject());
    }

    /** {token, mobile, yzm}: moves the account to the new mobile, with the code sent to it. */
    static JsonObject resetMobile(Req r) throws Api.Refused {
        JsonObject user = r.user();
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Api.Refused(201, "请输入正确的手机号");
        JsonObject holder = r.store.find("users", "mobile", mobile);
        if (holder != null) throw new Api.Refused(201, holder == user ? "新手机号不能与原手机号相同" : "该手机号已注册");
        AccountApi.useCode(r, mobile);
        user.addProperty("mobile", mobile);
        return Api.ok("手机号修改成功", new JsonObject());
    }

    /** The user fields that hold the openid of a provider (1 WeChat, 2 QQ, else Weibo). */
    private static String[] openidFields(int type) {
        if (type == 1) return new String[]{"wx_openid", "unionid"};
        return new String[]{type == 2 ? "qq_openid" : "wb_openid"};
    }

    /**
     * {three_type, three_openid[, token]}: with a token, binds the provider's account to the user;
     * without one, logs in the user it is bound to, or answers 202 when none is (the app then asks
     * for a phone number, see /login/yzm_login).
     */
    static JsonObject threeLogin(Req r) throws Api.Refused {
        String openid = r.str("three_openid");
        if (openid.isEmpty()) throw new Api.Refused(201, "授权失败");
        String[] fields = openidFields(r.num("three_type", 0));
        JsonObject owner = r.store.find("users", fields[0], openid);
        if (r.str("token").isEmpty()) {
            if (owner == null) throw new Api.Refused(202, "请绑定手机号");
            return AccountApi.loggedIn(r, owner);
        }
        JsonObject user = r.user();
        if (owner != null && owner != user) throw new Api.Refused(201, "该账号已绑定其他用户");
        for (String field : fields) user.addProperty(field, openid);
        return Api.ok("绑定成功", new JsonObject());
    }

    /** {token, three_type}: removes the binding of the provider. */
    static JsonObject unbind(Req r) throws Api.Refused {
        JsonObject user = r.user();
        String[] fields = openidFields(r.num("three_type", 0));
        if (Store.text(user, fields[0]).isEmpty()) throw new Api.Refused(201, "尚未绑定");
        for (String field : fields) user.addProperty(field, "");
        return Api.ok("解绑成功", new JsonObject());
    }

    /** The region tree (PCACodePO): provinces with son_list of cities with son_list of counties. */
    static JsonObject zones(Req r) {
        return Api.ok(zoneChildren(r.store, 0, 3));
    }

    private static JsonArray zoneChildren(Store store, int pid, int depth) {
        JsonArray out = new JsonArray();
        for (JsonObject zone : store.where("zones", "pid", pid)) {
            JsonObject item = new JsonObject();
            item.add("id", zone.get("id"));
            item.add("title", zone.get("title"));
            if (depth > 1) item.add("son_list", zoneChildren(store, Store.num(zone, "id"), depth - 1));
            out.add(item);
        }
        return out;
    }

    /** The addresses of the user under the shop_id sent (none: 0), the default first (AddressResp). */
    static JsonObject addresses(Req r) throws Api.Refused {
        JsonObject user = r.user();
        List<JsonObject> mine = own(r.store, user, r.num("shop_id", 0));
        mine.sort((a, b) -> Integer.compare(Store.num(a, "is_default") == 1 ? 0 : 1, Store.num(b, "is_default") == 1 ? 0 : 1));
        JsonArray data = new JsonArray();
        for (JsonObject a : mine) data.add(addressView(r.store, a));
        return Api.ok(data);
    }

    private static List<JsonObject> own(Store store, JsonObject user, int shopId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.where("addresses", "uid", Store.num(user, "id"))) {
            if (Store.num(a, "shop_id") == shopId) rows.add(a);
        }
        return rows;
    }

    /** The row with ad (the region names) and xx_address (region and street). */
    static JsonObject addressView(Store store, JsonObject a) {
        JsonObject view = a.deepCopy();
        StringBuilder ad = new StringBuilder();
        for (String level : new String[]{"province_id", "city_id", "county_id"}) {
            JsonObject zone = store.find("zones", "id", Store.num(a, level));
            if (zone != null) ad.append(ad.length() == 0 ? "" : " ").append(Store.text(zone, "title"));
        }
        view.addProperty("ad", ad.toString());
        view.addProperty("xx_address", ad.toString().replace(" ", "") + Store.text(a, "address"));
        return view;
    }

    /**
     * {token, [shop_id,] username, mobile, province_id, city_id, [county_id,] address, is_default
     * (1 default, 2 not), [id]}: adds an address, or changes the user's address of the id. A new
     * default takes the mark from the others of the same list.
     */
    static JsonObject saveAddress(Req r) throws Api.Refused {
        JsonObject user = r.user();
        int shopId = r.num("shop_id", 0);
        if (r.str("username").isEmpty()) throw new Api.Refused(201, "请输入收货人姓名");
        if (!r.str("mobile").matches("1\\d{10}")) throw new Api.Refused(201, "请输入正确的手机号");
        if (r.str("address").isEmpty()) throw new Api.Refused(201, "请输入详细地址");
        JsonObject province = r.store.find("zones", "id", r.num("province_id", 0));
        JsonObject city = r.store.find("zones", "id", r.num("city_id", 0));
        if (province == null || city == null || Store.num(city, "pid") != Store.num(province, "id")) {
            throw new Api.Refused(201, "请选择省市区(县)");
        }
        int countyId = Math.max(r.num("county_id", 0), 0);
        JsonObject county = countyId == 0 ? null : r.store.find("zones", "id", countyId);
        if (countyId != 0 && (county == null || Store.num(county, "pid") != Store.num(city, "id"))) {
            throw new Api.Refused(201, "请选择省市区(县)");
        }
        List<JsonObject> mine = own(r.store, user, shopId);
        JsonObject row = null;
        if (r.body.has("id")) {
            for (JsonObject a : mine) if (Store.num(a, "id") == r.num("id", 0)) row = a;
            if (row == null) throw new Api.Refused(201, "地址不存在");
        }
        int isDefault = r.num("is_default", 2) == 1 ? 1 : 2;
        if (isDefault == 1) for (JsonObject a : mine) a.addProperty("is_default", 2);
        boolean added = row == null;
        if (added) {
            row = new JsonObject();
            row.addProperty("uid", Store.num(user, "id"));
            row.addProperty("shop_id", shopId);
        }
        row.addProperty("username", r.str("username"));
        row.addProperty("mobile", r.str("mobile"));
        row.addProperty("province_id", Store.num(province, "id"));
        row.addProperty("city_id", Store.num(city, "id"));
        row.addProperty("county_id", countyId);
        row.addProperty("address", r.str("address"));
        row.addProperty("is_default", isDefault);
        if (added) r.store.insert("addresses", row);
        return Api.ok(added ? "添加成功" : "修改成功", new JsonObject());
    }

    /** {token, address_id}: deletes an address of the user. */
    static JsonObject deleteAddress(Req r) throws Api.Refused {
        JsonObject user = r.user();
        JsonObject row = r.store.find("addresses", "id", r.num("address_id", 0));
        if (row == null || Store.num(row, "uid") != Store.num(user, "id")) throw new Api.Refused(201, "地址不存在");
        JsonArray table = r.store.table("addresses");
        for (int i = 0; i < table.size(); i++) {
            JsonElement e = table.get(i);
            if (e == row) {
                table.remove(i);
                break;
            }
        }
        return Api.ok("删除成功", new JsonObject());
    }
}
