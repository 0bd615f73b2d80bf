// Stand-in for com.tencent.connect.common.Constants (QQ open SDK), not served by the registry.
package com.tencent.connect.common;

/** Keys of the login reply and request codes of the QQ activities. */
public final class Constants {
    public static final String PARAM_ACCESS_TOKEN = "access_token";
    public static final String PARAM_EXPIRES_IN = "expires_in";
    public static final String PARAM_OPEN_ID = "openid";
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_APPBAR = 10102;
    public static final int REQUEST_QQ_SHARE = 10103;

    private Constants() {
    }
}
