package com.valtavia.wxl.petsuser.info;

import java.io.Serializable;

/**
 * General item: options of the pickers (id, title, status as the selection flag), notices and
 * messages, uploaded pictures (url) and places on the map.
 */
public class MessageInfo implements Serializable {

    /**
     * Any field added must stay Serializable, since the whole class is Serializable.
     */
    public int id;
    public String title;
    public String name;
    public int status;
    public int type;
    public String url;
    public String icon;
    public String desc;
    public String content;
    /**
     * Milliseconds, as text.
     */
    public String create_time;
    public int look;//1 已读
    public int info_id;//订单或售后ID
    /**
     * lat and lon are text; parse them before any map or distance use.
     */
    public String lat;
    public String lon;
    public String city;
    public String mobile;
    public String username;
    public String remark;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
