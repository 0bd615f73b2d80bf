/*
 * Runs an Alipay payment through PayTask.payV2 on a new background thread and posts the result map
 * to a handler. In the instance form, a main-looper handler parses the map into an AliPayResult
 * and calls the callback's success method for status "9000" or its failure method otherwise. The
 * static form instead forwards the raw map to a handler and message code supplied by the caller.
 */
package com.valtavia.wxl.petsuser.utils.pay.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.valtavia.library.utils.log.HHLog;
import com.valtavia.wxl.petsuser.pro.ProAct;

import java.util.Map;

/**
 * 支付宝支付
 */
public class ZfbPay {

    /**
     * This is the message code the instance handler uses to recognise its own payment results.
     */
    private int PAY_MESSAGE_CODE = 10000;

    private ProAct mCurtActivity = null;

    private IAliPayCallback ICallback;

    public ZfbPay(ProAct curtActivity, IAliPayCallback callback) {
        mCurtActivity = curtActivity;
        ICallback = callback;
    }

    /**
     * The handler is bound to the main looper, so the callbacks run on the UI thread even though
     * the result comes from a worker thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            HHLog.w("支付宝支付结果：" + msg.toString());

            if (msg.what == PAY_MESSAGE_CODE) {// 支付信息回调
                // msg.obj is the Map that payV2 returned in onAliPayAction.
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (ICallback != null) {
                        ICallback.aliPaySuccess();
                    }
                } else {
                    // Any status other than "9000", including a missing one, counts as failure; if
                    // no callback is set, the result is dropped.
                    if (ICallback != null) {
                        ICallback.aliPayFail(payResult);
                    }
                }
            }
        }
    };

    public void onAliPayAction (String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {


                PayTask alipay = new PayTask(mCurtActivity);

                // The call waits for payV2 to return, and each call to onAliPayAction starts its
                // own thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("AlipaySdk", "AlipaySdkApiHelper.Pay res=" + result.toString());
                Message msg = new Message();
                msg.what = PAY_MESSAGE_CODE;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The caller's handler receives the unparsed result map under handWhat and must interpret the
     * status itself.
     */
    public static void onAliPayAction(ProAct act, String orderInfo, Handler handler, int handWhat) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(act);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = handWhat;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
