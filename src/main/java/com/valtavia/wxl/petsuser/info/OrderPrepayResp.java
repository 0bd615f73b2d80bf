package com.valtavia.wxl.petsuser.info;

import java.io.Serializable;

/**
 * The order to pay, handed to the payment screen as the "prepayOrder" extra.
 */
public class OrderPrepayResp implements Serializable {

    public long djs;//支付倒计时
    /**
     * This is a double, so 0.1 plus 0.2 gives 0.30000000000000004; format the amount before
     * showing it.
     */
    public double pay_price;
    public int type;//1 新下单 2 待付款订单
    public String order_number;
}
