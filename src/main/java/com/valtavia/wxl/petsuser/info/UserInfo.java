package com.valtavia.wxl.petsuser.info;

/**
 * 个人资料
 */
public class UserInfo {

    public int id;
    public String username;
    public String head_icon;
    public String hidtel;//隐藏中间四位的手机号
    /**
     * Text, not a number; parse it before comparing or summing.
     */
    public String balance;
    public String sex;
    public String birthday;
    public String bref;
    public int province_id;
    public int city_id;
    public int county_id;
    public String province_name;
    public String city_name;
    public String county_name;
    /**
     * 0 is a user without a shop; null or any other value has one.
     */
    public Integer is_shop;
    public String register_status;//店铺认证状态,"" 未提交
    public int is_cancel;//1 注销中
    public String kf_mobile;//客服电话
    public String qq_openid;
    public String unionid;
}
