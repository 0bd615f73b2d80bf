// Stand-in for com.tencent.tauth.Tencent (QQ open SDK: sign-in and share), not served by the registry.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

/**
 * Sign-in and share through the QQ app. No QQ app talks to this stand-in, so a login or a share ends at once
 * through the caller's listener with onError ("QQ is not installed") and returns -1; isQQInstalled asks the
 * package manager. The session (token, expiry, openid) is what the caller sets.
 */
public class Tencent {
    private static final int ERROR_QQ_NOT_INSTALLED = -6;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private final QQToken mToken;

    private Tencent(String appId) {
        mToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** The user's consent to the SDK's privacy terms; nothing here collects data, so there is nothing to gate. */
    public static void setIsPermissionGranted(boolean granted) {
    }

    /** Hands a QQ activity result to the listener; no QQ activity is ever started here, so there is none to handle. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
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
        return notInstalled(listener);
    }

    private static int notInstalled(IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        return -1;
    }
}
