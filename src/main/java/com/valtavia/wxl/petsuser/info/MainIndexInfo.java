package com.valtavia.wxl.petsuser.info;

import java.util.List;

/**
 * 首页数据
 */
public class MainIndexInfo {

    public List<BannerResp> banner;
    public List<MessageInfo> notice;
    public List<ProductBean> product;
    public List<MessageInfo> category;
    public List<GoodsInfo1> goods;

    public static class ProductBean {

        public String title;
        public String price;
        public List<BannerResp> img;
    }
}
