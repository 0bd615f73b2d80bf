/*
 * Public-field data holder for one record tied to an order by order_id and order_number, with a
 * single ProductsDTO line, an OtherDTO and an address. Amounts and times are kept as Strings and
 * nothing here parses or checks them, so callers convert them before arithmetic or comparison.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.List;

public class AfterInfo {

    public ProductsDTO products;
    public int id;
    public int order_id;
    public String order_number;
    public int product_id;
    public int shop_id;
    public String money;
    public String after_money;
    public String title;
    public String content;
    public String img;
    public List<BannerResp> img_url;
    public int status;
    public int last_status;
    public String k_name;
    public String k_number;
    public String k_com;
    public int del;
    public int uid;
    public String refuse;
    public int after_type;
    public int is_pass;
    public String create_time;
    public String agr_time;
    public String user_time;
    public String success_time;
    public OtherDTO other;
    /**
     * Reuses SettlementInfo.AddressDTO, so any change to that nested class changes the address
     * shape here too.
     */
    public SettlementInfo.AddressDTO address;

    public static class ProductsDTO {

        public int id;
        public int order_id;
        public int product_id;
        public int specs_id;
        public String shop_total;
        public String refund_money;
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
        public String update_time;
    }

    public static class OtherDTO {

        /**
         * The two fields differ in type: refund_day is a String, refund_time an int.
         */
        public String refund_day;
        public int refund_time;
    }
}
