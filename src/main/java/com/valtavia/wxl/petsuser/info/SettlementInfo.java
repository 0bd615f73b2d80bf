/*
 * Checkout summary with count, total and shipping, a delivery AddressDTO, and per-shop ShopDTO
 * groups that each hold ProductsDTO lines; public fields only.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算
 */

public class SettlementInfo {

    public int num;
    /**
     * total and yun are doubles here, while the order classes keep similar amounts as Strings.
     */
    public double total;
    public double yun;
    public AddressDTO address;
    public ArrayList<ShopDTO> shop;

    public static class AddressDTO {

        public int id;
        public int uid;
        public String username;
        public String mobile;
        public String ad;
        public String address;
        public int create_time;
        public int update_time;
        public int status;
        public int is_default;
        public int province_id;
        public int city_id;
        public int county_id;
    }

    public static class ShopDTO {

        public int shop_id;
        public String shop_name;
        public int icon;
        public int num;
        public double shop_total;
        public String img;
        /**
         * Starts as an empty string instead of null, so each shop's remark can be read or sent
         * without a null check until overwritten.
         */
        public String remark="";
        public List<ProductsDTO> products;

        public static class ProductsDTO {

            public String title;
            public int num;
            public int product_id;
            /**
             * product_price is a String while money, yun and shop_total in the same line are
             * doubles.
             */
            public String product_price;
            public String specs;
            public int specs_id;
            public double yun;
            public String img;
            public double shop_total;
            public double money;
        }
    }
}
