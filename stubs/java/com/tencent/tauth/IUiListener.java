// Stand-in for com.tencent.tauth.IUiListener (QQ open SDK), not served by the registry.
package com.tencent.tauth;

/** How a QQ login, share or user info request ends. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();

    /** Not every listener of the app implements it, so it defaults to nothing. */
    default void onWarning(int code) {
    }
}
