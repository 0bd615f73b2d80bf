// Stand-in for com.tencent.connect.UserInfo (QQ open SDK), not served by the registry.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** Reads the signed-in user's QQ profile; with no QQ service here the request ends at once with onError. */
public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "the QQ service is not reachable", null));
    }
}
