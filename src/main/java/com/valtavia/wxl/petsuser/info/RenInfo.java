/*
 * Company verification data; each picture is held as an id, with a separate field for its address.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.List;

/**
 * 企业认证资料
 */
public class RenInfo {

    public int id;
    public String name;
    public String logo;//图片ID
    /**
     * Address of the picture whose id is in logo; icon_url pairs with icon the same way.
     */
    public String logo_url;
    public String icon;//营业执照图片ID
    public String icon_url;
    public String mobile;
    public String address;
    public String city;
    public String lat;
    public String lon;
    public String content;
    public String goodness;
    public String http;
    public String gs_name;
    public String gs_money;
    public String gs_username;
    public String gs_reg_time;
    public String scale;
    public String nature;
    public String trade;
    /**
     * Boxed like status, so both stay null when the value is absent.
     */
    public Integer show_info;
    public Integer status;//1 审核中 2 已通过
    public String re_content;
    public String url;
    public List<BannerResp> imgarr;
}
