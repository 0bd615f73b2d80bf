// Stand-in for com.lzy.okgo.request.PostRequest (OkGo 3.x), not served by the registry; it sends through OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST built by chained calls and sent with execute: the body is the given RequestBody, else the params
 * (multipart when files are uploaded or isMultipart(true)). The callback runs on the main thread.
 */
public class PostRequest<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private Object tag;
    private RequestBody requestBody;
    private HttpParams params = new HttpParams();
    private boolean isMultipart;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public PostRequest<T> params(HttpParams params) {
        this.params = params;
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    /**
     * Unlike OkGo, nothing here calls onStart, reads a cache or retries; only the tag, the body
     * and the file params shape the call.
     */
    public void execute(final Callback<T> callback) {
        Request.Builder builder = new Request.Builder().url(url).post(generateRequestBody());
        if (tag != null) {
            builder.tag(tag);
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                Response<T> response;
                if (!rawResponse.isSuccessful()) {
                    response = Response.error(new IOException("HTTP " + rawResponse.code()), rawResponse);
                } else {
                    try {
                        response = Response.success(callback.convertResponse(rawResponse), rawResponse);
                    } catch (Throwable e) {
                        response = Response.error(e, rawResponse);
                    }
                }
                rawResponse.close();
                deliver(callback, response);
            }
        });
    }

    private RequestBody generateRequestBody() {
        if (requestBody != null) {
            return requestBody;
        }
        // Only files travel in params in this stub, so without them the body is an empty form;
        // OkGo also sends the text params it holds.
        if (!isMultipart && params.fileParamsMap.isEmpty()) {
            return new FormBody.Builder().build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            for (File file : entry.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return multipart.build();
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        MAIN.post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
