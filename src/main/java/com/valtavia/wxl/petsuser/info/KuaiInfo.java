/*
 * Holds one entry of six strings: two time values, context text, area code and name, and status.
 */
package com.valtavia.wxl.petsuser.info;

public class KuaiInfo {

    public String time;
    public String ftime;
    public String context;
    public String areaCode;
    public String areaName;
    public String status;
}
