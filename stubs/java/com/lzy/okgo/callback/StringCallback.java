// Stand-in for com.lzy.okgo.callback.StringCallback (OkGo 3.x), not served by the registry.
package com.lzy.okgo.callback;

/** A callback whose body is the reply as a string. */
public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        okhttp3.ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
