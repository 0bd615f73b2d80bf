// Stand-in for com.lzy.okgo.callback.AbsCallback (OkGo 3.x), not served by the registry.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** A Callback whose onError and onFinish do nothing unless overridden. */
public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onError(Response<T> response) {
        if (response.getException() != null) {
            response.getException().printStackTrace();
        }
    }

    @Override
    public void onFinish() {
    }
}
