// Stand-in for com.tencent.connect.auth.QQToken (QQ open SDK), not served by the registry.
package com.tencent.connect.auth;

/** A QQ session: access token with its expiry, and the user's openid. */
public class QQToken {
    private String mAccessToken;
    private long mExpireTimeMillis;
    private String mOpenId;

    /**
     * appId is dropped here; the SDK's token keeps it (getAppId).
     */
    public QQToken(String appId) {
    }

    /** @param expiresIn seconds from now */
    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpireTimeMillis = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public boolean isSessionValid() {
        return mAccessToken != null && mOpenId != null && System.currentTimeMillis() < mExpireTimeMillis;
    }
}
