/*
 * Public-field record with an imgarr image list; create_time is a String while check_time and
 * update_time are ints.
 */
package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;

public class ApproveInfo {
    public int id;//申请字段ID
    public int uid;//用户UID
    public int type_id;//信息类型
    public String type_title;
    public String create_time;//申请时间
    public String city;//申请地址
    public String remark;//备注
    public int check_status;
    public int check_time;
    public String check_title;//拒绝原因
    public ArrayList<BannerResp> imgarr;
    public int update_time;
}
