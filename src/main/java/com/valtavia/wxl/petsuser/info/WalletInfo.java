package com.valtavia.wxl.petsuser.info;

import java.util.ArrayList;

/**
 * 余额明细: the totals and the list of changes.
 */
public class WalletInfo {

    public InfoBean info;
    public ArrayList<ListBean> list;

    public static class InfoBean {

        /**
         * All four are text. The meanings noted beside them differ from what the names suggest.
         */
        public String balance;//提现中
        public String bind_money;//冻结
        public String total;//可提现
        public String content;//提现说明
    }

    public static class ListBean {

        public int type;//2 支出
        public String money;
        public String desc;
        public String create_time;
    }
}
