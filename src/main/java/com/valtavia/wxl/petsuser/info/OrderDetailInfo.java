/*
 * Order detail. Holds status, totals, courier and timing fields, an AddressDTO and a ProductsDTO
 * list. Its after-sales and user fields reuse OrderInfo.AfterInfoDTO and
 * ShopOrderInfo.UserInfoDTO. Public fields only.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.List;

/**
 * 我的订单
 */

public class OrderDetailInfo {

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
    public String k_name;
    public String k_com;
    public String k_number;
    public String fh_time;
    public String create_time;
    public String pay_type;
    public AddressDTO address;
    public String shop_img;
    public String p_money;
    public String pay_time;
    public String close_time;
    /**
     * Boxed Long, so it is null when absent and must be checked before unboxing.
     */
    public Long djs;
    public String add_total;
    public String order_status_name;
    /**
     * ad_money is an int while the other amounts here, such as total, yun and p_money, are
     * Strings.
     */
    public int ad_money;
    public String p_order_numer;
    public List<ProductsDTO> products;
    /**
     * Uses OrderInfo's nested after-sales type, so a field change there also changes this class's
     * shape.
     */
    public OrderInfo.AfterInfoDTO after_info;
    /**
     * Uses ShopOrderInfo's nested user type rather than a type of its own.
     */
    public ShopOrderInfo.UserInfoDTO userInfo;

    public String change_remark;
    public String after_money;
    public String remark;
    public String products_id;
    public int comment;
    public String finish_time;
    public int is_change;
    public int del;
    public int address_id;
    public int order_id;

    public static class AddressDTO {

        public int id;
        public String username;
        public String mobile;
        public String ad;
        public String address;
    }

    public static class ProductsDTO {

        public int id;
        public int order_id;
        public int product_id;
        public int num;
        public String product_price;
        /**
         * shop_total and yun are doubles in this nested class, while product_price, money and
         * refund_money stay Strings.
         */
        public double shop_total;
        public String specs;
        public double yun;
        public String img;
        public String money;
        public String title;
        public int specs_id;
        public int after_status;
        public int after_type;
        public String create_time;
        public String refund_money;

    }
}
