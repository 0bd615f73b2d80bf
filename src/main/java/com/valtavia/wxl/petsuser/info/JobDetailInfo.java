/*
 * Holds one job's detail, the company that posted it and that company's other jobs as short
 * JobListBean rows, the same row type CompanyInfo uses for its list.
 */
package com.valtavia.wxl.petsuser.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 职位详情: the job, its company and the company's other jobs.
 */
public class JobDetailInfo {

    public JobBean job;
    public CompanyBean company;
    public ArrayList<JobListBean> job_list;

    /**
     * Serializable: the edit screens pass it on as the "info" extra.
     */
    public static class JobBean implements Serializable {

        /**
         * Every field added to JobBean must itself be serializable, or writing it as an extra
         * fails.
         */
        public int id;
        public String name;
        public String content;
        public String mobile;
        public String money;
        public String edu;
        public String age;
        public String work_time;
        public String j_address;//地址,以逗号分隔
        public String j_lat;
        public String j_lon;
        /**
         * food, rest, job_work_time and award each come with a *_name field beside them, as
         * work_ad and welfare do with their *_name lists.
         */
        public String food;
        public String rest;
        public String job_work_time;
        public String award;
        public String food_name;
        public String rest_name;
        public String job_work_time_name;
        public String award_name;
        public List<String> work_ad;
        public List<String> welfare;
        public List<String> work_ad_name;
        public List<String> welfare_name;
        public int is_admin;//2 自己发布的
        public int is_sc;//1 已收藏
    }

    /**
     * Separate from CompanyInfo.CompanyBean: this one carries id and mobile but no pictures or
     * registration fields.
     */
    public static class CompanyBean {

        public int id;
        public String name;
        public String logo;
        public String address;
        public String city;
        public String mobile;
        public String scale;
        public String nature;
        public String trade;
    }

    public static class JobListBean {

        public int id;
        public int type;//1 全职
        public String name;
        public String money;
        public String content;
        public String edu;
        public String age;
        public String work_time;
    }
}
