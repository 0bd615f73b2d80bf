// Stand-in for com.lzy.okgo.callback.Callback (OkGo 3.x), not served by the registry.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** Converts a reply and receives the outcome of a request on the main thread: onSuccess or onError, then onFinish. */
public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
