/*
 * Holds a top-level comment with its images and a list_son list of replies; each reply repeats
 * most top-level fields and carries its own ImgDTO images.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.List;

public class CommentInfo {

    public int id;
    public int uid;
    public int shop_id;
    public int order_id;
    public String products_id;
    public String content;
    public int stars;
    public int comment_id;
    public int create_time;
    public String username;
    public String head_icon;
    public String time;
    public List<ListSonDTO> list_son;
    public List<ImgDTO> img;

    public static class ListSonDTO {

        public int id;
        public int uid;
        public int shop_id;
        public int order_id;
        /**
         * Object here while the top-level products_id is a String, so code that reads this field
         * from both levels needs a type check.
         */
        public Object products_id;
        public String content;
        public int stars;
        public int comment_id;
        public int create_time;
        public String username;
        public String head_icon;
        public String time;
        public List<ImgDTO> img;

    }

    public static class ImgDTO {

        public String imgurl;
        public String img_id;
    }
}
