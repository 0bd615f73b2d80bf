/*
 * Shop certification record. Holds company, address, location, identity images, categories,
 * status, shop and contact fields, plus image and qualification lists. It implements Serializable,
 * and so does its nested ZizhiUrlDTO.
 */
package com.valtavia.wxl.petsuser.info;

import java.io.Serializable;
import java.util.List;

/**
 * 商铺认证
 */
public class ShopRenInfo implements Serializable {

    public int id;
    public int uid;
    public String company;
    public String address;
    public String mobile;
    public String area;
    public String city;
    public String code;
    public String lat;
    public String lon;
    public String id_card;
    public int cate_1;
    public int cate_2;
    public String id_img1;
    public String id_img1_url;
    public String id_img2;
    public String id_img2_url;
    public String create_time;
    public String update_time;
    public int status;
    public String zizhi;
    public String remark;
    public int shop_id;
    public String shop_name;
    public String img;
    public String icon;
    public int offer;
    public String money;
    public String content;
    public String name;
    public int type;
    public int sub_type;
    public String user_mobile;
    public int register_type;
    public int admin_id;
    public String email;
    public String service;
    public String icon_url;
    public String sucess_time;
    /**
     * Serializing this object also writes each BannerResp element, which requires that class to be
     * serializable.
     */
    public List<BannerResp> img_url;
    public List<ZizhiUrlDTO> zizhi_url;

    /**
     * Implements Serializable so the zizhi_url list can be written together with the outer object.
     */
    public static class ZizhiUrlDTO implements Serializable {

        public String img_id;
        public String imgurl;
        public String name;
    }
}
