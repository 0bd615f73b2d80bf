/*
 * Customer-service exchange: an InfoDTO status record and an ArrayList of ListDTO messages. Each
 * message carries a UserInfoDTO author and an ImgarrDTO image list.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服对接
 */
public class PlatformInfo {

    public InfoDTO info;
    /**
     * Declared ArrayList, while the imgarr list inside each entry is only a List.
     */
    public ArrayList<ListDTO> list;

    public static class InfoDTO {

        public int id;
        public int after_id;
        public int status;
        public String title;
        public int res;
        public String res_content;
        public int is_refer;
        public int last_status;
        /**
         * create_time is an int here but a String in ListDTO.
         */
        public int create_time;

    }

    public static class ListDTO {

        public int id;
        public int uid;
        public int pass_id;
        public int type;
        public String content;
        public int me;
        public String create_time;
        public UserInfoDTO user_info;
        public List<ImgarrDTO> imgarr;

        public static class UserInfoDTO {

            public int id;
            public String username;
            public String head_icon;
        }

        public static class ImgarrDTO {

            public String img_id;
            public String imgurl;
        }
    }
}
