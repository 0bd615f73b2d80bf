// Stand-in for com.lzy.okgo.OkGo (OkGo 3.x), not served by the registry; requests go through OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** Makes requests on one shared OkHttpClient and cancels them by tag. */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    /**
     * OkHttp's default timeouts here; OkGo's own client sets 60 s.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** Cancels the queued and running calls made with this tag. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
