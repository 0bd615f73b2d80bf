/*
 * Groups one shop's entries: the outer object carries shop fields and products_list, and each
 * ProductsListDTO repeats uid and shop_id alongside its own spec, count and is_choose flag.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.List;

public class CarInfo {

    public int id;
    public int uid;
    public int shop_id;
    public String shop_name;
    public String shop_img;
    /**
     * Explicitly starts at 0; it is independent of the status on each list entry.
     */
    public int status=0;
    public List<ProductsListDTO> products_list;

    public static class ProductsListDTO {

        public int id;
        public int uid;
        public int shop_id;
        public int products_id;
        public int specs_id;
        public int num;
        public String add_price;
        public String product_price;
        public String create_time;
        public String update_time;
        public String title;
        public String specs;
        public String img;
        public int status;
        public int specs_num;
        public int is_choose;
    }
}
