/*
 * Holds the data for a single product as plain public fields: the product with its list of spec
 * variants, two OtherDTO blocks (yun and other), a shop summary and a list of comments. Prices in
 * ProductsDTO and SpecsListDTO are kept as strings, while OtherDTO.price is a double, so any
 * arithmetic across them needs parsing first. The only behaviour is getIcon_url on a spec entry.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;
import java.util.List;

public class UserGondsInfo {

    public ProductsDTO products;
    /**
     * yun and other reuse the same OtherDTO shape, so each carries its own address, desc, price
     * and counters independently of the other.
     */
    public OtherDTO yun;
    public OtherDTO other;
    public int is_bulk;
    public ShopDTO shop;
    public ArrayList<CommentInfo> comment;


    public static class ProductsDTO {

        public int uid;
        public String title;
        public String desc;
        public int cate_2;
        public int cate_3;
        public String imgarr;
        public String img;
        public String price;
        public String max_price;
        public String brand;
        public int stock;
        public String create_time;
        public String update_time;
        public int look;
        public int collect_num;
        public int sell_num;
        public int goods_status;
        public int del;
        public int id;
        public String specs;
        public String content;
        public String share_url;
        public String imgarr_url;
        public ArrayList<BannerResp> img_url;
        public int shop_id;
        public int yun;
        public String yun_name;
        public String low_bulk_price;
        public int is_special;

        public List<SpecsListDTO> specs_list;

        public static class SpecsListDTO {
            public int id;
            public String price;
            public String bulk_price;
            public String icon;
            public String icon_url;
            public int num;
            /**
             * status starts at 0 and the two string lists start empty rather than null, so a
             * freshly built spec entry can be read or appended to without a null check.
             */
            public int status = 0;
            public int products_id;
            public int uid;
            public ArrayList<String> title = new ArrayList<>();
            //规格中文
            public ArrayList<String> specs_name = new ArrayList<>();

            /**
             * Replaces a null icon_url with an empty string and writes it back to the field, so
             * after the first call even direct field reads see an empty string instead of null.
             */
            public String getIcon_url() {
                if (icon_url == null) {
                    icon_url = "";
                }
                return icon_url;
            }
        }
    }

    public static class OtherDTO {

        public String address;
        public String desc;
        public double price;
        public int car_num;
        public int is_sc;
        public int comment_num;
    }

    public static class ShopDTO {

        public int shop_id;
        public String name;
        public String shop_name;
        public String goods_num;
        public String collect_num;
        public String icon;
        public String opinion;
        public int create_time;
    }
}
