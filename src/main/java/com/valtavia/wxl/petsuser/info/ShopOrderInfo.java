/*
 * An order record with most of OrderInfo's order, payment and courier fields, plus a UserInfoDTO,
 * an AddressDataDTO, product lines with after-sales status, and OrderInfo.AfterInfoDTO.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.List;

public class ShopOrderInfo {

    public int id;
    public int shop_id;
    public int uid;
    public int status;
    /**
     * djs is an int here but a Long in OrderInfo and OrderDetailInfo, so values need conversion to
     * move between them.
     */
    public int djs;
    public int after_status;
    public int is_pass;
    public String order_number;
    /**
     * num is a String here but an int in OrderInfo.
     */
    public String num;
    public String shop_name;
    public String total;
    public String yun;
    public String create_time;
    public String pay_type;
    public UserInfoDTO userInfo;
    public AddressDataDTO address_data;
    public String order_status_name;
    public String pay_time;
    public String fh_time;
    public String k_name;
    public String k_com;
    public String k_number;
    public String shop_img;
    public String data;
    public String after_money;

    public List<ProductsDTO> products;
    public OrderInfo.AfterInfoDTO after_info;
    /**
     * Also the type of OrderDetailInfo.userInfo.
     */
    public static class UserInfoDTO {

        public int id;
        public String username;
        public String head_icon;
    }

    /**
     * Same fields as OrderInfo.AddressDataDTO but a distinct class, so one cannot be assigned to
     * the other.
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
        public double shop_total;
        public double yun;
        /**
         * Adds per-line after_status and after_type to the fields that OrderInfo.ProductsDTO has.
         */
        public int after_status;
        public int after_type;
    }
}
