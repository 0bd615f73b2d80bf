/*
 * Public-field record mixing shop, item and count fields; its specs list reuses
 * UserGondsInfo.ProductsDTO.SpecsListDTO.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;

public class CollectionInfo {

    public int id;
    public int uid;
    public int shop_id;
    public int info_id;
    public String create_time;
    public String update_time;
    public int del;
    public int type;
    public int status;
    public String icon;
    public String title;
    public String shop_name;
    public String img;
    public String price;
    public int look;
    public int collect_num;
    public String opinion;
    /**
     * manager and is_choose start at 0 until code sets them.
     */
    public int manager = 0;
    public int is_choose=0;
    public int goods_status;
    public int products_id;
    public int goods_num;
    public ArrayList<UserGondsInfo.ProductsDTO.SpecsListDTO> specs;
}
