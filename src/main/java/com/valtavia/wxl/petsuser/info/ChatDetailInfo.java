/*
 * Public-field holder for one group of chat entries that share group_time and a time label. Each
 * ListDTO entry carries uids, flags and a ContentDTO, which places a text content field beside
 * optional product and order payloads plus an int type. The order payload nests its own user info
 * and product lines. No code here fills, checks or links these fields, so any of the object
 * references may be null.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;
import java.util.List;

public class ChatDetailInfo {

    public int group_time;
    public String time;
    public ArrayList<ListDTO> list;

    public static class ListDTO {

        public int id;
        public int uid;
        public int to_uid;
        public int look;
        public int create_time;
        public int group_time;
        public int chat_id;
        public String head_icon;
        public int me;

        public ContentDTO content;

        public static class ContentDTO {
            public String content;
            public ProductDTO product;
            public OrderInfoDTO orderinfo;
            /**
             * Nothing here ties which of content, product or orderinfo is filled to this value, so
             * readers should null-check the payload they use.
             */
            public int type;
        }

        public static class ProductDTO {

            public int id;
            public String title;
            public String img;
            public String price;
            public int shop_id;
        }

        public static class OrderInfoDTO {

            public int id;
            public int uid;
            public int order_id;
            public String order_number;
            public int num;
            public String total;
            public int shop_id;
            public int status;
            public String create_time;
            public String update_time;
            public String data;
            public String products_id;
            public String comment;
            public int after_status;
            public int del;
            public String shop_name;
            public String after_money;
            public String yun;
            public UserInfoDTO userInfo;
            public String k_name;
            public String k_number;
            public String k_com;
            /**
             * Typed as Object, so it can hold any shape; code reading it must check the runtime
             * type before casting.
             */
            public Object log;
            public List<ProductsDTO> products;

            public static class UserInfoDTO {

                public int id;
                public String username;
                public String head_icon;
            }

            /**
             * A separate class from AfterInfo.ProductsDTO: it has no shop_total or refund_money,
             * and its update_time is Object rather than String, so the two can't be swapped.
             */
            public static class ProductsDTO {
                public int id;
                public int order_id;
                public int product_id;
                public int specs_id;
                public String product_price;
                public String specs;
                public int after_id;
                public int after_status;
                public int num;
                public String title;
                public String img;
                public String yun;
                public String money;
                public String create_time;
                public Object update_time;
            }

        }

    }
}
