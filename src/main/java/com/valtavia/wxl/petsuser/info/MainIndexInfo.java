package com.valtavia.wxl.petsuser.info;

import java.util.List;

/**
 * 首页数据
 */
public class MainIndexInfo {

    public static class ProductBean {

        public String title;
        public String price;
        public List<BannerResp> img;
    }
}
