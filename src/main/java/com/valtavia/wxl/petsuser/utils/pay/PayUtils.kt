/*
 * Starts a payment for one order by writing its order type into the shared PayContact state and
 * handing the order string to the Alipay or WeChat helper.
 */
package com.valtavia.wxl.petsuser.utils.pay

import com.valtavia.wxl.petsuser.pro.ProAct
import com.valtavia.wxl.petsuser.utils.pay.alipay.AliPayUtils
import com.valtavia.wxl.petsuser.utils.pay.alipay.IAliPayCallback
import com.valtavia.wxl.petsuser.utils.pay.wxpay.WXPayUtils

class PayUtils(activity: ProAct, orderType: Int, callBack: IAliPayCallback) {

    lateinit var mCurtActivity: ProAct
    var mOrderType = 1
    lateinit var ICallback: IAliPayCallback


    init {
        mCurtActivity = activity
        mOrderType = orderType
        ICallback = callBack
    }


    /**
     * 支付流程启动,支付类型（1支付宝 2微信）
     * */
    fun onPayAction(payType: Int, orderInfo: String) {
        // Set before either branch so code reading PayContact.ORDER_TYPE later sees this order's
        // type; it is written even when payType matches no branch and nothing is paid.
        PayContact.ORDER_TYPE = mOrderType
        when (payType) {
            1 -> {
                //支付宝
                val aliPayUtils = AliPayUtils(mCurtActivity, ICallback)
                aliPayUtils.onAliPayAction(orderInfo)
            }
            2 -> {
                //微信
                val wxPayUtils = WXPayUtils(mCurtActivity)
                wxPayUtils.onWXPayAction(orderInfo)
            }

        }

    }
}
