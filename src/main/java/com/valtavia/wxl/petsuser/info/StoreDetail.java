/*
 * Store detail for display: every text field is a String, distance and range included, and the
 * pictures come as BannerResp items.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;

/**
 * 门店详情
 */
public class StoreDetail {

    public String name;
    public String address;
    public String mobile;
    public String content;
    public String distance;
    public String range;
    public String start_time;
    public String type_name;
    public ArrayList<BannerResp> imgarr;
}
