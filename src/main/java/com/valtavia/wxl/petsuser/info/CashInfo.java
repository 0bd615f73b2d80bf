package com.valtavia.wxl.petsuser.info;

/**
 * 提现账户
 */
public class CashInfo {

    /**
     * Unlike AddressResp this class is not Serializable, so it can't be put into an Intent as it
     * is.
     */
    public int id;
    public int type;//1 支付宝，其它 银行卡
    public String type_title;
    public String account;
    public String real_name;
    public String bank;
    /**
     * The account list overwrites it with its mode; 0 shows the edit icon.
     */
    public int create_time;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }
}
