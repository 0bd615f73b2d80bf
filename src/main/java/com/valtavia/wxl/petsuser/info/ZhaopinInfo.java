/*
 * One job-list row; besides the job fields it carries the company's name and logo and a distance
 * as text.
 */
package com.valtavia.wxl.petsuser.info;

/**
 * 职位列表的一行
 */
public class ZhaopinInfo {

    public int id;
    public int type;//1 全职
    public String name;
    public String money;
    public String edu;
    public String age;
    public String work_time;
    public String content;
    public String distance;
    public String logo;
    public String company_name;
}
