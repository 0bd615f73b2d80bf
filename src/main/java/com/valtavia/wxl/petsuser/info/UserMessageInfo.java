/*
 * Groups three message feeds: AdminMsgDTO and OrderMsgDTO each hold a single info entry plus a num
 * count, and chatMsg holds a list of chat entries with shop, unread-style num, collect and top
 * flags.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;

/**
 * 消息
 */
public class UserMessageInfo {
    public AdminMsgDTO adminMsg;
    public OrderMsgDTO orderMsg;
    public ArrayList<ChatMsgDTO> chatMsg;


    public static class AdminMsgDTO {
        public InfoDTO info;
        public int num;

        public static class InfoDTO {
            public int id;
            public String title;
            public String create_time;
        }
    }

    public static class OrderMsgDTO {
        public InfoDTO info;
        public int num;

        /**
         * A separate nested type from AdminMsgDTO.InfoDTO despite the same simple name, so write
         * OrderMsgDTO.InfoDTO when both are in scope.
         */
        public static class InfoDTO {
            public int id;
            public int uid;
            public int to_id;
            public String title;
            public String content;
            public int type;
            public int del;
            public String create_time;
            /**
             * update_time and remark are typed Object, so their runtime type depends entirely on
             * how the object gets filled and must be checked before use.
             */
            public Object update_time;
            public int info_id;
            public int look;
            public Object remark;
        }
    }

    public static class ChatMsgDTO {

        public int id;
        public String username;
        public String content;
        public String create_time;
        public int chat_id;
        public String shop_name;
        public int num;
        public int is_collect;
        public String icon;
        public int shop_id;
        public int is_top;
    }


}
