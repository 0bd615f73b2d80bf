package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页数据
 */
public class MainIndexInfo {

    /**
     * Read by MainFragment: the banner pages, the notices of the flipper, the goods of the grid
     * pager, the category entries and the recommended goods.
     */
    public ArrayList<BannerResp> banner;
    public ArrayList<MessageInfo> notice;
    public ArrayList<ProductBean> product;
    public ArrayList<MessageInfo> category;
    public ArrayList<GoodsInfo1> goods;

    /**
     * Read by MainFragment.setShopList, which runs only when product has at least one item.
     */
    public static class ProductBean {

        public int id;
        public String title;
        public String price;
        /**
         * Pictures of the product, as BannerResp items.
         */
        public List<BannerResp> img;
    }
}
