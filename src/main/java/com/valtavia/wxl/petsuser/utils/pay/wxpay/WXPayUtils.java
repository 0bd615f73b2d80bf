/*
 * Turns the order JSON that the server returns into a WeChat pay request and hands it to the
 * WeChat SDK. The constructor creates and registers the IWXAPI instance that onWXPayAction sends
 * through, so construct first and then call it. isWxAppInstalled is static and builds its own
 * instance, so it needs no WXPayUtils object.
 */
package com.valtavia.wxl.petsuser.utils.pay.wxpay;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavia.library.utils.log.HHLog;
import com.valtavia.wxl.petsuser.pro.ProAct;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.Map;

public class WXPayUtils{
    private IWXAPI mWxapi;

    public WXPayUtils(ProAct mAct) {
        // The third argument turns off the SDK's signature check for this instance.
        mWxapi = WXAPIFactory.createWXAPI(mAct, "YOUR_WECHAT_APP_ID",false);
        // The registerApp result is only logged, so construction goes on even if registration
        // fails.
        HHLog.w("注册微信支付结果：" + mWxapi.registerApp("YOUR_WECHAT_APP_ID"));

    }

    public static boolean isWxAppInstalled(Context mAct) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(mAct, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        return wxApi.isWXAppInstalled();
    }



    public void onWXPayAction(String payInfo){
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String,String>>() {
        }.getType();
        // 下单后服务器返回的数据
        Map<String,String> resultInfo=gson.fromJson(payInfo,type);
        PayReq req = new PayReq();
        req.appId = resultInfo.get("appid");
        // Server keys such as mch_id and prepay_id map to PayReq fields; a missing key leaves its
        // field null.
        req.partnerId = resultInfo.get("mch_id");
        req.prepayId = resultInfo.get("prepay_id");
        req.packageValue="Sign=WXPay";
        req.nonceStr = resultInfo.get("nonce_str");
        req.timeStamp = resultInfo.get("timestamp");
        req.sign = resultInfo.get("sign");
        // The boolean from sendReq is ignored; the payment outcome arrives later through
        // WXPayEntryActivity.onResp.
        mWxapi.sendReq(req);
    }
}
