/*
 * Plain data holder for a user's account record plus summary counters: OrderInfoDTO holds five
 * numbered order counts and DeedDTO holds collect and history counts. There is no behaviour or
 * validation, so values stay exactly as assigned. Timestamps mix types: reg_time and update_time
 * are ints while last_login_time is a String.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.List;

public class UserIndex {

    public String token;
    public String invite_url;
    public int id;
    public String username;
    public String password;
    public String mobile;
    public String kf_mobile;
    public String head_icon;
    public String qq_openid;
    public String sex;
    public String birthday;
    public String wx_openid;
    public String balance;
    public String bref;
    public int job_distance;
    public String job_city;
    public int is_shop;
    public String hx_name;
    public String hidtel;
    public int is_receive;
    public int gold;
    public String name;
    public int is_company_receive;
    public int status;
    public int reg_time;
    public int update_time;
    public String last_login_time;
    public int is_approve;
    public int is_cancel;
    public String push_id;
    public int pid;
    public String invite;
    public int register_status;
    public int city_id;
    public int county_id;
    public int province_id;
    public OrderInfoDTO order_info;
    public int new_msg;
    public int resume_count;
    public int news_num;
    public DeedDTO deed;
    /**
     * Declared as List<?>, so callers must cast each element to use it.
     */
    public List<?> job_city_array;


    public static class OrderInfoDTO {

        public int num1;
        public int num2;
        public int num3;
        public int num4;
        public int num5;
    }

    public static class DeedDTO {

        public int shop_collect;
        public int pro_collect;
        public int history;
    }
}
