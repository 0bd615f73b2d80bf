// Stand-in for com.tencent.tauth.Tencent (QQ open SDK: sign-in and share), not served by the registry.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in and share through the QQ app. No QQ app talks to this stand-in, so a login, or a share while no
 * package of the QQ app is installed, ends at once through the caller's listener with onError ("QQ is not
 * installed") and returns -1; isQQInstalled asks the package manager. With the package there, a share is
 * handed to it as the SDK does, started for a result (REQUEST_QQ_SHARE) with the share's parameters as the
 * extras, and its answer reaches the listener that the caller's onActivityResult hands to onActivityResultData.
 * The session (token, expiry, openid) is what the caller sets.
 */
public class Tencent {
    private static final int ERROR_QQ_NOT_INSTALLED = -6;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private final QQToken mToken;

    private Tencent(String appId) {
        mToken = new QQToken(appId);
    }

    /**
     * Each call gives a new instance with its own session; the SDK keeps one instance per app id.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** The user's consent to the SDK's privacy terms; nothing here collects data, so there is nothing to gate. */
    public static void setIsPermissionGranted(boolean granted) {
    }

    /**
     * Hands the answer of a QQ share to the listener: key_error_code other than 0 as onError, a cancel as
     * onCancel, else key_response (JSON) as onComplete. Other results are not the SDK's: false.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // Login results (REQUEST_LOGIN) give false here; the SDK hands those to the listener too.
        if (requestCode != Constants.REQUEST_QQ_SHARE || listener == null) return false;
        int error = data == null ? 0 : data.getIntExtra("key_error_code", 0);
        if (error != 0) {
            listener.onError(new UiError(error, data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
        } else if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
        } else {
            String response = data.getStringExtra("key_response");
            try {
                listener.onComplete(new JSONObject(response == null ? "{}" : response));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "bad response", response));
            }
        }
        return true;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isSessionValid() {
        return mToken.isSessionValid();
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public void setAccessToken(String token, String expiresIn) {
        mToken.setAccessToken(token, expiresIn);
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        return notInstalled(listener);
    }

    public int shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (!isQQInstalled(activity)) return notInstalled(listener);
        activity.startActivityForResult(new Intent().setPackage(QQ_PACKAGE).putExtras(params), Constants.REQUEST_QQ_SHARE);
        return 0;
    }

    private static int notInstalled(IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        return -1;
    }
}
