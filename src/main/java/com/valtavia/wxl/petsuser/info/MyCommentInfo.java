/*
 * A comment entry with a star rating, text, shop and product names, an optional ZhuipingDTO
 * follow-up and an image list, as public fields.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.List;

/**
 * 我的评价
 */

public class MyCommentInfo {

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
    /**
     * Null when absent. The follow-up carries its own stars, content and image list.
     */
    public ZhuipingDTO zhuiping;
    public List<ImgDTO> img;

    public static class ZhuipingDTO {

        public int id;
        public int uid;
        public int order_id;
        public int shop_id;
        public int comment_id;
        public int stars;
        public int create_time;
        public String content;
        public String title;
        /**
         * Typed as Object rather than String like the outer products_id, so reading it needs a
         * cast or an instanceof check.
         */
        public Object products_id;
        public List<ImgDTO> img;

        /**
         * A separate class from MyCommentInfo.ImgDTO despite identical fields, so a list of one
         * type cannot be assigned to a field of the other.
         */
        public static class ImgDTO{
            public String img_id;
            public String imgurl;
        }
    }

    public static class ImgDTO{
        public String img_id;
        public String imgurl;
    }
}
