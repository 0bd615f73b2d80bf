/*
 * An order list entry with order number, status, totals, payment and courier fields. It nests an
 * AddressDataDTO, an ArrayList of ProductsDTO lines and an AfterInfoDTO after-sales record whose
 * OtherDTO holds refund_day and refund_time. AfterInfoDTO is also the after_info type of
 * OrderDetailInfo and ShopOrderInfo.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class OrderInfo {

    public int id;
    public String order_number;
    public int num;
    public int uid;
    public String shop_name;
    public int shop_id;
    public int status;
    public int after_status;
    public String total;
    public String yun;
    public String create_time;
    public String pay_type;
    public AddressDataDTO address_data;
    public String shop_img;
    public String order_status_name;
    public String p_order_numer;
    /**
     * Boxed Long: null when absent, so unboxing it without a check throws NullPointerException.
     */
    public Long djs;
    public String pay_time;
    public String fh_time;
    public String k_name;
    public String k_com;
    public String k_number;
    public AfterInfoDTO after_info;
    /**
     * Declared as ArrayList, so only an ArrayList can be assigned here.
     */
    public ArrayList<ProductsDTO> products;
    public String data;
    public int is_pass;
    public String after_money;
    /**
     * Every field here is a String, including ids and isDefault, so numeric or flag checks need
     * parsing or string comparison.
     */
    public static class AddressDataDTO {

        public String id;
        public String uid;
        public String username;
        public String mobile;
        public String ad;
        public String address;
        public String shopId;
        public String provinceId;
        public String cityId;
        public String countyId;
        public String createTime;
        public String updateTime;
        public String isDefault;
        public String status;
    }

    public static class ProductsDTO {

        public String title;
        public String specs;
        public String money;
        public int num;
        public int product_id;
        public String product_price;
        public int specs_id;
        public String img;
        /**
         * shop_total and yun are doubles while money and product_price are Strings.
         */
        public double shop_total;
        public double yun;
    }

    /**
     * Shared with OrderDetailInfo and ShopOrderInfo through their after_info fields, so a change
     * here affects all three classes.
     */
    public static class AfterInfoDTO {

        public int id;
        public int order_id;
        public int shop_id;
        public int uid;
        public String title;
        public String money;
        public String after_money;
        public String content;
        public int del;
        public String create_time;
        public int product_id;
        public int status;
        public String agr_time;
        public String user_time;
        public String success_time;
        public String refuse;
        public String order_number;
        public String k_com;
        public String k_number;
        public String k_name;
        public int last_status;
        /**
         * Wildcard element type: elements can be read only as Object, and nothing but null can be
         * added.
         */
        public List<?> img;
        public int after_type;
        public OtherDTO other;

        public static class OtherDTO {

            public String refund_day;
            /**
             * A long that reads 0 when unset, while refund_day beside it is a String that reads
             * null.
             */
            public long refund_time;
        }
    }
}
