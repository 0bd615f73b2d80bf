/*
 * Shop detail with an InfoDTO profile holding banner images, an is_collect flag, and a list of
 * CategoryDTO categories, each with its own id, name, sort and status.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.List;

/**
 * 店铺详情
 */

public class ShopDetailInfo {

    public InfoDTO info;
    /**
     * Primitive int, so it reads 0 when not supplied.
     */
    public int is_collect;
    public List<CategoryDTO> category;

    public static class InfoDTO {

        public int shop_id;
        public int uid;
        public String img;
        /**
         * icon is an int here, while ShopManagerInfo declares icon as a String beside the same
         * icon_url.
         */
        public int icon;
        public String name;
        public String mobile;
        public String content;
        public String code;
        public String address;
        public String shop_name;
        public int goods_num;
        public int collect_num;
        public String icon_url;
        public String useremail;
        public String usermobile;
        public List<BannerResp> img_url;
    }

    public static class CategoryDTO {

        public int id;
        public String name;
        public int lv;
        public int pid;
        public int sort;
        public int status;
        public int uid;
        public int del;
        public String icon;
        public int create_time;
    }
}
