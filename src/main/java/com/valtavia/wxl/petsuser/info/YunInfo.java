/*
 * Serializable record of a name, city data, and first/next money and count strings; status
 * defaults to 0.
 */
package com.valtavia.wxl.petsuser.info;

import java.io.Serializable;

public class YunInfo implements Serializable {

    public int id;
    public String name;
    public int uid;
    public String city_data;
    public String city;
    public String first_money;
    public String next_money;
    public String first_num;
    public String next_num;

    public int status = 0;
}
