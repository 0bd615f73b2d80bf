/*
 * Handles the result WeChat delivers to this activity. Whether the result is an authorisation or a
 * share is decided by the flag stored in Share, not by the response itself. Both onCreate and
 * onNewIntent pass the incoming intent to IWXAPI.handleIntent, which calls back onResp. Every path
 * ends in finish, either at once or when the binding request completes.
 */
package com.valtavia.wxl.petsuser.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.base.Config;
import com.valtavia.wxl.petsuser.base.Share;
import com.valtavia.wxl.petsuser.pro.IRequestCallback;
import com.valtavia.wxl.petsuser.pro.ProAct;
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * Receives what WeChat sends back after a share (Share.getShareOrLogin 1) or an authorisation
 * (2). A login without a stored token goes back to UserLoginAct; with a token (Settings) the
 * WeChat account is bound to it.
 */
public class WXEntryActivity extends ProAct implements IWXAPIEventHandler {
    /**
     * App id handed to WXAPIFactory.createWXAPI; the SDK reads results only for this id.
     */
    private static final String WEIXIN_ID = "YOUR_WECHAT_APP_ID";

    IWXAPI mWxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWxapi = WXAPIFactory.createWXAPI(this, WEIXIN_ID);
        // handleIntent calls back onReq or onResp on this activity when the intent carries a
        // WeChat message.
        mWxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void initView() {
        setTitle("");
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
        // setIntent keeps getIntent in step with the latest delivery before that delivery is
        // handled again.
        setIntent(intent);
        mWxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq arg0) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // The stored flag decides the branch. 2 takes the authorisation path; any other value
        // takes the share path.
        if (Share.Companion.getShareOrLogin(this) == 2) {
            // A refused or cancelled authorisation just closes the activity, with no message.
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                finish();
                return;
            }
            if (Share.Companion.getToken(this).isEmpty()) {
                Intent intent = new Intent(this, UserLoginAct.class);
                // CLEAR_TOP with SINGLE_TOP brings back a login screen already on the stack and
                // removes the activities above it, rather than stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("three_type", 1);
                intent.putExtra("three_openid", resp.openId);
                startActivity(intent);
                finish();
            } else {
                // A stored token means a user is logged in, so the openId is bound to that account
                // instead.
                bindAction(resp.openId);
            }
            return;
        }
        // Share results map to three toasts: success, cancelled, and every other error code as
        // failure.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                showToast("分享成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                showToast("分享取消");
                break;
            default:
                showToast("分享失败");
                break;
        }
        finish();
    }

    /**
     * Binds the WeChat account to the logged-in user, as SettingActivity does for QQ.
     */
    private void bindAction(String openId) {
        // The loading indicator stays up until the request completes.
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        map.put("three_type", "1");
        map.put("token", Share.Companion.getToken(this));
        map.put("three_openid", openId);
        // The body carries three_type "1", the stored token and the openId, posted to
        // LOGIN_OTHER_URL.
        onRequestAction(Config.Companion.getLOGIN_OTHER_URL(), getRequestBody(map), new IRequestCallback() {
            @Override
            public void onRequestSuccess(String msg, String response) {
                // On success only the server's message is shown. Closing the activity is left to
                // onRequestFinish.
                showToast(msg);
            }

            @Override
            public void onRequestError(String response) {

            }

            @Override
            public void onRequestFinish() {
                finish();
            }
        });
    }
}
