/*
 * Holds the comment on an order: its own fields plus a nested ProductsDTO, a ZhuipingDTO
 * follow-up, an ImgDTO list and a UserInfoDTO author. The outer class and every nested type extend
 * ProBean. All members are public fields without logic.
 */
package com.valtavia.wxl.petsuser.info;

import com.valtavia.wxl.petsuser.pro.ProBean;

import java.util.List;

public class OrderCommentResp extends ProBean {

    public int id;
    public int uid;
    public int order_id;
    public int shop_id;
    public int comment_id;
    public int stars;
    public String create_time;
    public String content;
    public String icon;
    public String shop_name;
    public String product_name;
    public String products_id;
    public ProductsDTO products;
    /**
     * Null when the comment has no follow-up.
     */
    public ZhuipingDTO zhuiping;
    public List<ImgDTO> img;
    public UserInfoDTO user_info;

    public static class ZhuipingDTO extends ProBean{

        public int id;
        public int uid;
        public int order_id;
        public int shop_id;
        public int comment_id;
        public int stars;
        public String create_time;
        public String content;
        public String title;
        /**
         * Declared Object, not String like the outer products_id, so its runtime type depends on
         * whatever fills it.
         */
        public Object products_id;
        /**
         * Resolves to the outer OrderCommentResp.ImgDTO, so follow-up images and main images share
         * one type.
         */
        public List<ImgDTO> img;

    }

    public static class UserInfoDTO extends ProBean{

        public int id;
        public String username;
        public String head_icon;
    }

    public static class ImgDTO extends ProBean{

        public String img_id;
        public String imgurl;

    }

    public static class ProductsDTO extends ProBean{

        public int id;
        /**
         * Price and money fields are Strings and need parsing before arithmetic. update_time is
         * typed Object.
         */
        public String product_price;
        public String specs;
        public int specs_id;
        public String create_time;
        public String yun;
        public String img;
        public String money;
        public String title;
        public int product_id;
        public int num;
        public int order_id;
        public int after_status;
        public int after_id;
        public String refund_money;
        public Object update_time;
        public String shop_total;
    }
}
