package com.wt.weiutils.utils;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts to the server on OkHttp's threads and hands every outcome to the caller's Handler as a
 * Message: what = the caller's code and obj = the reply body as a String; a connection that fails
 * arrives as what 404 (obj = the error text), a reply that is not 2xx as what 405 (obj = its body).
 */
public class HttpUtil {

    /** The connection failed (no reply). */
    private static final int ERROR = 404;
    /** The server answered, but not with 2xx. */
    private static final int ERROR_BUG = 405;

    /**
     * RequestBody.create encodes the JSON string in this UTF-8 charset.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static HttpUtil instance;

    /**
     * One client serves every call, so the connection pool and threads are shared. The 60 s write
     * timeout leaves room for file uploads.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * POSTs json as the request body; the token travels inside it. The fourth argument is "" at
     * every call site and is not sent.
     */
    public void postJson(String url, String json, int what, String tag, Handler handler) {
        // The tag argument is not used.
        post(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build(), what, handler);
    }

    /**
     * Uploads one local file as the multipart part "file", with the token as the form field
     * "token".
     */
    public void postImageOneNoProgress(String url, String filePath, String token, String mimeType, int what, Handler handler) {
        // OkHttp reads the file when it sends the request on its own thread, not here.
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(mimeType), file))
                .build();
        post(new Request.Builder().url(url).post(body).build(), what, handler);
    }

    private void post(Request request, final int what, final Handler handler) {
        // Callbacks run on OkHttp's worker threads; the Handler carries each result to its own
        // looper thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf(e) gives the exception's class name and message.
                send(handler, ERROR, String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it; it can be read only once.
                String body = response.body() == null ? "" : response.body().string();
                // A non-2xx reply still delivers its body, but under ERROR_BUG instead of the
                // caller's code.
                send(handler, response.isSuccessful() ? what : ERROR_BUG, body);
            }
        });
    }

    private static void send(Handler handler, int what, String obj) {
        // Without a handler the result is dropped.
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what, obj));
        }
    }
}
