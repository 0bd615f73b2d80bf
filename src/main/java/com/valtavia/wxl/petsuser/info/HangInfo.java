/*
 * Public-field record with location, trade, text and contact fields; the boxed create_time and id
 * stay null when unset.
 */
package com.valtavia.wxl.petsuser.info;

public class HangInfo {

    public String city;
    public Integer create_time;
    public Integer id;
    public String trade;
    public String content;
    public String address;
    public String province;
    public String mobile;
    public String username;
    public String name;
}
