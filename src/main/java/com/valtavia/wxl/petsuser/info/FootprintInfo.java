/*
 * Groups entries under a month label; each ListDTO names one product by product_id, with its price
 * kept as a String.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.List;

public class FootprintInfo {

    public String month;
    public int create_time;
    public List<ListDTO> list;

    public static class ListDTO {

        public int id;
        public int product_id;
        public int create_time;
        public String title;
        public String img;
        public String price;
    }
}
