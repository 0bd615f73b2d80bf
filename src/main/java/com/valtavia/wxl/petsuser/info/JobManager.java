package com.valtavia.wxl.petsuser.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的职位, with the company they are posted for.
 */
public class JobManager {

    public int status;
    /**
     * id 0 while the user has no company.
     */
    public CompanyBean company;
    public ArrayList<ListBean> list;

    public static class CompanyBean {

        /**
         * This is an Integer, so it can be null as well as 0. Comparing it with an int unboxes it,
         * and a null throws NullPointerException.
         */
        public Integer id;
        public String name;
        public int is_company_receive;
        public int status;
    }

    /**
     * Serializable: passed to the edit screen as the "jobInfo" extra.
     */
    public static class ListBean implements Serializable {

        public int id;
        public int type;
        public String name;
        public String edu;
        public String age;
        public String work_time;
        public String content;
        public String money;
        /**
         * The list instance must be Serializable for the "jobInfo" extra to work.
         */
        public List<String> welfare;
        public Integer status;//1 招聘中 2 已暂停
    }
}
