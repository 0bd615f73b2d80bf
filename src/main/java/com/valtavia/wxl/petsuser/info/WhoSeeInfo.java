/*
 * Holds one record linking a user to a job and company, with an embedded ResumeDTO carrying that
 * user's resume. The resume holds personal details, a list of HopeDTO entries that pair coded
 * values such as work_time, food, award and money with matching name strings, and a list of
 * WorkDTO entries with company, title and start and end dates. There is no behaviour.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.List;

public class WhoSeeInfo {

    public int id;
    public int uid;
    public int type;
    public int job_id;
    public int com_id;
    public String work_name;
    public String head_icon;
    public int create_time;
    public String username;
    public ResumeDTO resume;

    public static class ResumeDTO {

        public int create_time;
        public String username;
        public String birthday;
        public int sex;
        public String city;
        public String area;
        /**
         * Here head_icon is an int, unlike the String head_icon of the outer class; the URL string
         * is in head_icon_url.
         */
        public int head_icon;
        public int edu;
        public String introduce;
        public String head_icon_url;
        public int id;
        public int uid;
        public int status;
        public int update_time;
        public int is_succ;
        public String edu_name;
        /**
         * join_time is typed Object, so its runtime type must be checked before use.
         */
        public Object join_time;
        public String lon;
        public String lat;
        public String work_time;
        public String work_time_name;
        public int year;
        public List<HopeDTO> hope;
        public List<WorkDTO> work;

        public static class HopeDTO {

            public int id;
            public int uid;
            public String work_name;
            public String work_time;
            public String food;
            public String award;
            public String money;
            public int create_time;
            public int update_time;
            public String rest;
            public int status;
            public String work_time_name;
            public String food_name;
            public String award_name;
            public String money_name;
            public String rest_name;
            /**
             * Only welfare_name is typed as List<String>; welfare, work_ad and work_ad_name are
             * List<?> and need casts.
             */
            public List<String> welfare_name;
            public List<?> welfare;
            public List<?> work_ad;
            public List<?> work_ad_name;

        }

        public static class WorkDTO {
            /**
             * WorkDTO uses boxed Integer fields, so they can be null and unboxing them without a
             * check throws NullPointerException.
             */
            public Integer id;
            public Integer uid;
            public String content;
            public Integer create_time;
            public String company_name;
            public Integer update_time;
            public String work_name;
            public String end_time;
            public String start_time;

        }
    }

}
