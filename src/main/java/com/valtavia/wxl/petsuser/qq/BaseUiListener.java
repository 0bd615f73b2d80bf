/*
 * Base callback for the Tencent QQ SDK: onComplete logs a failure and stops on a null or empty
 * JSON response, otherwise passes the JSONObject to doComplete, which subclasses override.
 * onCancel also calls Util.dismissDialog; onError and onWarning only log.
 */
package com.valtavia.wxl.petsuser.qq;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class BaseUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
        if (null == response) {
            Log.i("toby", "返回为空,登录失败");
            return;
        }
        // Any response type other than JSONObject makes this cast throw ClassCastException.
        JSONObject jsonResponse = (JSONObject) response;
        if (null != jsonResponse && jsonResponse.length() == 0) {
            Log.i("toby", "返回为空,登录失败");
            return;
        }
        Log.i("toby", "登录成功");
        doComplete((JSONObject) response);
    }

    protected void doComplete(JSONObject values) {
        Log.d("toby", "doComplete:");
    }

    @Override
    public void onError(UiError e) {
        Log.d("toby", "onError:" + e.errorCode);
    }

    @Override
    public void onCancel() {
        Log.i("toby", "onCancel");
        Util.dismissDialog();
    }

    @Override
    public void onWarning(int i) {
        Log.d("toby", "onWarning:");
    }
}
