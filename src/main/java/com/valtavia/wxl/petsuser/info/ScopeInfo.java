/*
 * Business-scope record with type, check status, time and title, images as one string, and a
 * remark typed Object.
 */
package com.valtavia.wxl.petsuser.info;

/**
 *  经营范围
 */
public class ScopeInfo {

        public int id;
        public int uid;
        public int type_id;
        public String type_title;
        public int check_status;
        public int check_time;
        public String check_title;
        public String imgarr;
        public String create_time;
        public int update_time;
        public Object remark;
}
