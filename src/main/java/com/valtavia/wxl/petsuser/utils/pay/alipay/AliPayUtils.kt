/*
 * Runs an Alipay payment on a background thread and reports the result on the main thread.
 * onAliPayAction starts a thread that calls the SDK's blocking payV2, wraps the returned map in a
 * Message and sends it to handler, which is bound to the main looper. The handler turns the map
 * into an AliPayResult and calls the callback's success or failure method.
 */
package com.valtavia.wxl.petsuser.utils.pay.alipay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.valtavia.library.utils.log.HHLog
import com.valtavia.wxl.petsuser.pro.ProAct

class AliPayUtils(activity: ProAct, callBack: IAliPayCallback) {
    var mCurtActivity: ProAct
    var ICallback: IAliPayCallback

    init {
        mCurtActivity = activity
        ICallback = callBack
    }


    var PAY_MESSAGE_CODE = 10000

    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            HHLog.w("支付宝支付结果：$msg")
            if (msg.what == PAY_MESSAGE_CODE) {
                val map = msg.obj as Map<String?, String?>
                val apiResult =
                    AliPayResult(map)
                val resultStatus = apiResult.resultStatus
                // Only status "9000" counts as success; any other value, including a missing one,
                // goes to aliPayFail with the parsed result.
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (ICallback != null) {
                        ICallback.aliPaySuccess()
                    }
                } else {
                    if (ICallback != null) {
                        ICallback.aliPayFail(apiResult)
                    }
                }
            }
        }
    }


    fun onAliPayAction(orderInfo: String) {
        val payRunnable = Runnable {
            val alipay =
                PayTask(mCurtActivity as Activity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = PAY_MESSAGE_CODE
            msg.obj = result
            handler.sendMessage(msg)
        }
        // A new thread per call keeps the blocking payV2 off the caller's thread.
        val payThread = Thread(payRunnable)
        payThread.start()
    }

}
