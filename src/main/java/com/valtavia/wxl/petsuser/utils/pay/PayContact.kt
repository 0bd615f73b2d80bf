/*
 * Holds process-wide mutable payment state: order type, order ID and product ids.
 */
package com.valtavia.wxl.petsuser.utils.pay

class PayContact {

    companion object {
        var ORDER_TYPE: Int = 1  //订单类型

        var ORDER_ID: Int = -1

        var mOrderPIds = "" //订单所含的商品id
    }
}
