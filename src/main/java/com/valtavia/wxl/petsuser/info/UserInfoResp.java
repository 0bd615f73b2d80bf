/*
 * Serializable holder for a user's profile fields, usable wherever Java serialization is required.
 * Unlike UserIndex, many numeric-looking fields such as job_distance, is_shop, gold and reg_time
 * are Strings here, so copying values between the two classes needs parsing or formatting.
 */
package com.valtavia.wxl.petsuser.info;

import java.io.Serializable;
import java.util.List;

public class UserInfoResp implements Serializable {

    public int id;
    public String username;
    public String password;
    public String mobile;
    public String head_icon;
    public String qq_openid;
    public String sex;
    public String birthday;
    public String wx_openid;
    public String balance;
    public String bref;
    public String job_distance;
    public String job_city;
    public String is_shop;
    public String hx_name;
    public String is_receive;
    public String gold;
    public String name;
    public String is_company_receive;
    public int status;
    public String reg_time;
    public String update_time;
    public String last_login_time;
    public String token;
    public String invite;
    public int city_id;
    public int county_id;
    public int province_id;
    public int pid;
    public String invite_url;
    public List<?> job_city_array;
    public String push_id;
}
