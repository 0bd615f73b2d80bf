/*
 * Shop management profile that implements Serializable. Java serialization then also writes each
 * element of img_url, which succeeds only if those elements are serializable too.
 */
package com.valtavia.wxl.petsuser.info;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺管理
 */

public class ShopManagerInfo implements Serializable {
    public int shop_id;
    public int uid;
    public String img;
    public String icon;
    public String name;
    public String mobile;
    public String content;
    public String code;
    public String address;
    public String shop_name;
    public String icon_url;
    public String useremail;
    public String usermobile;
    public List<BannerResp> img_url;
}
