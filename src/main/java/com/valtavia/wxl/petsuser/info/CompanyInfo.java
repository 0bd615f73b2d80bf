/*
 * Holds a company page: the company's profile, its job rows and a count. The rows reuse
 * JobDetailInfo.JobListBean, so a field added there appears in this list too.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司详情 with its jobs.
 */
public class CompanyInfo {

    public CompanyBean company;
    public ArrayList<JobDetailInfo.JobListBean> list;
    public int count;

    public static class CompanyBean {

        public String name;
        public String logo;
        public String address;
        public String city;
        public String scale;
        public String nature;
        public String trade;
        public String content;
        public String gs_name;
        public String gs_money;
        public String gs_username;
        public String gs_reg_time;
        public int is_sc;//1 已收藏
        /**
         * Company pictures, each a BannerResp with its id and imgurl.
         */
        public List<BannerResp> imgarr;
    }
}
