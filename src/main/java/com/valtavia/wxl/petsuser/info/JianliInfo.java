/*
 * A resume entry of profile fields with nested HopeDTO and WorkDTO lists, all public fields
 * without logic.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.List;

/**
 * 我的简历
 */

public class JianliInfo {

    /**
     * Set to 1 for every new instance, so it reads 1 unless something overwrites it. Every other
     * top-level field starts null.
     */
    public int type = 1;

    /**
     * Boxed Integer fields read null when absent, and unboxing them without a check throws
     * NullPointerException.
     */
    public Integer id;
    public Integer uid;
    public String join_time;
    public Integer sex;
    public Integer edu;
    public Integer head_icon;
    public String head_icon_url;
    public String work_time_name;
    public String introduce;
    public String edu_name;
    public String username;
    public List<HopeDTO> hope;
    public List<WorkDTO> work;

    public static class HopeDTO {

        public Integer id;
        public Integer uid;
        public String work_name;
        public String money_name;
        public String money;
        public String award;
        public String work_time;
        public Integer status;
        public Integer create_time;
        public Integer update_time;
        public String work_time_name;
        public String food;
        public String food_name;
        public String rest;
        public String rest_name;
        public String award_name;
        /**
         * Declared as List here, while JianliDetail's HopeDTO uses ArrayList for the same two
         * names.
         */
        public List<String> work_ad;
        public List<String> work_ad_name;
        public List<String> welfare;
        public List<String> welfare_name;
    }

    public static class WorkDTO {

        public Integer create_time;
        public Integer id;
        public String end_time;
        public String start_time;
        public String content;
        public String work_name;
        public Integer uid;
        public String company_name;
        public Integer update_time;
    }
}
