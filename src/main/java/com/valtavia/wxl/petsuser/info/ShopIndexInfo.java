/*
 * Shop home data: OtherDTO counters and a notice list, ShopInfoDTO name, icon and images, and
 * OrderNumDTO with four count strings.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.List;

public class ShopIndexInfo {

    public OtherDTO other;
    public ShopInfoDTO shop_info;
    public OrderNumDTO order_num;

    public static class OtherDTO {

        public int new_msg;
        public int is_shop;
        public int is_red;
        public List<NoticeDTO> notice;

        public static class NoticeDTO {

            public int id;
            public String title;
        }
    }

    public static class ShopInfoDTO {

        public int uid;
        public int shop_id;
        public String icon;
        public String shop_name;
        public List<BannerResp> img;
    }

    public static class OrderNumDTO {

        /**
         * Counts are Strings, so numeric use needs parsing.
         */
        public String num1;
        public String num2;
        public String num3;
        public String num4;
    }
}
