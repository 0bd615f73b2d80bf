/*
 * Receives WeChat payment results and ends the payment screens. onCreate and onNewIntent both pass
 * their intent to handleIntent, which calls back into onResp. onResp shows a toast, reports the
 * error code to the static OnPayBack listener registered through setBack, closes the order screens
 * on success, and finishes with no exit animation. The listener is static, so every instance
 * shares it, and it stays in place until setBack replaces it.
 */
package com.valtavia.wxl.petsuser.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.pro.ProAct;
import com.valtavia.wxl.petsuser.ui.car.activity.OrderPayAct;
import com.valtavia.wxl.petsuser.ui.car.activity.SettlementActivity;
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.JobPayAct;
import com.valtavia.wxl.petsuser.utils.pay.PayContact;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wt.weiutils.utils.AppManager;
import com.wt.weiutils.utils.CustomToast;

public class WXPayEntryActivity extends ProAct implements IWXAPIEventHandler {
    private static final String WEIXIN_ID = "YOUR_WECHAT_APP_ID";// 微信支付APPID

    IWXAPI mWxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWxapi = WXAPIFactory.createWXAPI(this, WEIXIN_ID);
        mWxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void initView() {
        setTitle("");

        // getPayType returns 2 when no extra is given, so this branch needs an explicit payType of
        // 1 and order type 1.
        if (getPayType() == 1 && PayContact.Companion.getORDER_TYPE() == 1) {
            closeActivity(OrderPayAct.class);
            closeActivity(SettlementActivity.class);
            this.finish();
        }
        // Runs on every path, so the activity never stays open after initView; results arrive only
        // through handleIntent.
        this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_entry;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getPayType read the extras of the newest intent, not
        // the launch intent.
        setIntent(intent);
        mWxapi.handleIntent(intent, this);
    }

    // 未传入payType或为0时返回2
    public int getPayType() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return 2;
        }
        int type = bundle.getInt("payType", 0);
        if (type == 0){
            return 2;
        }
        return type;
    }

    @Override
    public void onReq(BaseReq arg0) {


    }

    @Override
    public void onResp(BaseResp resp) {
        int code = resp.errCode;
        String errStr = resp.errStr;

        String transaction = resp.transaction;
        String openId = resp.openId;

        Log.i("result", "==code===" + code);
        Log.i("result", "==errStr===" + errStr);
        Log.i("result", "==transaction===" + transaction);
        Log.i("result", "==openId===" + openId);

        // Only these three codes are handled; any other code skips the toast and the callback but
        // still reaches the finish after the switch.
        switch (code) {
            case BaseResp.ErrCode.ERR_COMM:
                // 支付失败
                CustomToast.showToast(this, Gravity.CENTER, 0, "支付失败");
                if (back != null)
                    back.onPayBack(BaseResp.ErrCode.ERR_COMM);
                this.finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 支付取消
                CustomToast.showToast(this, Gravity.CENTER, 0, "支付失败");
                if (back != null)
                    back.onPayBack(BaseResp.ErrCode.ERR_USER_CANCEL);
                this.finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                //支付成功
                setTitle("");
                PayContact.Companion.getORDER_TYPE();
                closeActivity(OrderPayAct.class);
                closeActivity(SettlementActivity.class);
                // Like the failure branches, success notifies the back callback.
                if (back != null)
                    back.onPayBack(BaseResp.ErrCode.ERR_OK);
                // JobPayAct is closed through AppManager, unlike the other two screens.
                AppManager.getInstance().finishActivity(JobPayAct.class);
                showToast("支付成功");
                this.finish();
                break;
        }
        this.finish();

        // 去掉动画效果
        overridePendingTransition(0,0);
    }

    /**
     * May be null; every call site checks it before use.
     */
    private static OnPayBack back;

    public OnPayBack getBack() {
        return back;
    }

    public static void setBack(OnPayBack back) {
        WXPayEntryActivity.back = back;
    }

    public interface OnPayBack {
        /**
         * errCode is one of ERR_COMM, ERR_USER_CANCEL or ERR_OK from BaseResp.ErrCode.
         */
        public void onPayBack(int errCode);
    }
}
