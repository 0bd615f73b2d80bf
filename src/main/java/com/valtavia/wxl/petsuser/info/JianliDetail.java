/*
 * Resume detail data. Top-level fields hold a receive flag, job city, mobile and distance, and
 * wrap an InfoDTO profile. That profile nests lists of HopeDTO entries and WorkDTO work-history
 * entries. Every member is a public field with no logic, so whatever fills it assigns the fields
 * directly.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历详情
 */

public class JianliDetail {

    public InfoDTO info;
    /**
     * Primitive int, so it reads 0 when not set, unlike the boxed Integer fields in InfoDTO, which
     * read null.
     */
    public int is_receive;
    public String job_city;
    public String mobile;
    public String job_distance;


    /**
     * Holds every field of JianliInfo's top level plus location, status and timestamp fields, but
     * it is a separate type and cannot be assigned to or from JianliInfo.
     */
    public static class InfoDTO {

        public Integer id;
        public Integer uid;
        public String join_time;
        public String city;
        public String area;
        public String lat;
        public String lon;
        /**
         * sex, edu, status, head_icon and is_succ are boxed, so code must check for null before
         * unboxing them.
         */
        public Integer sex;
        public Integer edu;
        public Integer status;
        public Integer head_icon;
        public String head_icon_url;
        public String create_time;
        public String update_time;
        public String introduce;
        public String edu_name;
        public Integer is_succ;
        public String work_time_name;
        public String username;
        public String birthday;
        /**
         * Null until assigned, so iterate only after a null check.
         */
        public List<HopeDTO> hope;
        public String work_time;
        public List<WorkDTO> work;

        /**
         * Unlike JianliInfo.HopeDTO, work_ad and welfare are declared as ArrayList here, so an
         * assigned value must be an ArrayList and not just any List.
         */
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
            public ArrayList<String> work_ad;
            public List<String> work_ad_name;
            public ArrayList<String> welfare;
            public List<String> welfare_name;
        }

        /**
         * start_time and end_time are Strings while create_time and update_time are Integers, so
         * the two pairs need different handling.
         */
        public static class WorkDTO {

            public Integer id;
            public Integer uid;
            public String work_name;
            public String company_name;
            public String start_time;
            public String end_time;
            public String content;
            public Integer create_time;
            public Integer update_time;
        }
    }
}
