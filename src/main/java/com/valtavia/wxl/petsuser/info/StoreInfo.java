/*
 * A saved-shop entry with shop id, icon, names, collect and goods counts, opinion and time.
 */
package com.valtavia.wxl.petsuser.info;

/**
 * 我的收藏
 */

public class StoreInfo {

    public int shop_id;
    public String icon;
    public String shop_name;
    public int collect_num;
    public int goods_num;
    public String opinion;
    public String create_time;
    public String name;
}
