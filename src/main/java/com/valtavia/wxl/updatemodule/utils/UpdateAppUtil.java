/*
 * Checks a server for a newer app version, offers an update dialog, downloads the APK with OkHttp
 * while showing progress, then opens the system installer on it. getUrl posts the check request
 * through HttpUtil and parses the reply in a Handler. If the server's version code is higher than
 * the installed one, the dialog's update button calls download. download's callback hands the
 * response to localStorage, which writes update.apk, drives the progress bar and calls
 * installingAPK. The static mContext and version_name are shared by these steps, so getUrl must
 * have run before download.
 */
package com.valtavia.wxl.updatemodule.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.valtavia.wxl.updatemodule.R;
import com.valtavia.wxl.updatemodule.dialog.ProgressDialog;
import com.valtavia.wxl.updatemodule.dialog.VisionTipsDialog;
import com.wt.weiutils.utils.HttpUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAppUtil {

    /**
     * Set by getUrl from the server reply and read by download for the progress dialog label; it
     * stays null until a check succeeds.
     */
    static String version_name;
    /**
     * Holds the context most recently passed to checkPhonePermission or getUrl; download,
     * showToast and installingAPK all act on it.
     */
    static Context mContext;

    /**
     * checkPhonePermission tests only the first entry, while applyPermission requests both.
     */
    static String[] permission = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Returns true only when the read permission is granted, and also stores the context for later
     * steps.
     */
    public static Boolean checkPhonePermission(Context context){
        mContext = context;
        int permissionCheck = ActivityCompat.checkSelfPermission(context, permission[0]);
        return permissionCheck== PackageManager.PERMISSION_GRANTED;
    }

    public static  void applyPermission(Context context) {
        // The cast requires an Activity; the result arrives in that Activity's permission callback
        // with request code 200.
        ActivityCompat.requestPermissions((Activity) context, permission,200);
    }


    /**
     * Posts the JSON body {"platform":1} and handles the reply on a Handler created on the calling
     * thread, which must therefore have a Looper.
     */
    public static void getUrl(String appurl, Context context) {

        mContext = context;


        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("platform", 1);
            HttpUtil.getInstance().postJson(appurl, jsonObject.toString(), 1234, "", new Handler() {
                @Override
                public void handleMessage(@androidx.annotation.NonNull Message msg) {
                    super.handleMessage(msg);
                    // 1234 is the tag given to postJson above, so messages with any other code are
                    // ignored.
                    if (msg.what == 1234) {
                        // 获取返回的数据
                        String strResult = msg.obj.toString();
                        try {
                            // A reply without "code" in its text is dropped silently, and
                            // malformed JSON is only printed.
                            if(strResult.contains("code")) {
                                JSONObject jsonObject = new JSONObject(strResult);
                                // 判断数据是否请求成功
                                if (jsonObject.optInt("code") == 200) {
                                    JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                                    int shuju = dataJsonObject.optInt("vsersion_code");
                                    version_name = dataJsonObject.optString("version_name");
                                    String content = dataJsonObject.optString("content");
                                    String appUrl = dataJsonObject.optString("file");
                                    // The dialog appears only for a strictly higher code: a server
                                    // value of 5 against an installed 4 shows it, while 4 against
                                    // 4 does nothing.
                                    if (shuju > getVisionCode(context)) {
                                        VisionTipsDialog visionTipsDialog = new VisionTipsDialog(context, v -> {
                                            if (v.getId() == R.id.text_update) {
                                                download(appUrl);
                                            }
                                        });
                                        visionTipsDialog.show();
                                        visionTipsDialog.setContent(content);
                                        visionTipsDialog.setVision("V" + version_name);
                                        visionTipsDialog.setRightText("马上更新", 0);
                                        // A value of 1 makes the update forced: the dialog cannot
                                        // be cancelled and the left button text is blank; any
                                        // other value allows dismissal with a "later" button.
                                        if (dataJsonObject.optInt("is_gengxin") == 1) {
                                            visionTipsDialog.setCancelable(false);
                                            visionTipsDialog.setLeftText("", 0);
                                        } else {
                                            visionTipsDialog.setCancelable(true);
                                            visionTipsDialog.setLeftText("以后再说", 0);

                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * 获取现版本号
     *
     * @param context
     */
    public static int getVisionCode(Context context) {
        // Reads the versionCode of this app's own package, which getUrl compares with the server's
        // value.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionCode;
    }

    private static void download(String appUrl) {
        // The progress dialog gets an empty click listener and is made non-cancellable below, so
        // it stays up until the download code closes it.
        ProgressDialog azLeftOrRightTipsDialog = new ProgressDialog(mContext, v -> {

        });
        azLeftOrRightTipsDialog.show();
        azLeftOrRightTipsDialog.setVision("V" + version_name);
        azLeftOrRightTipsDialog.setCanceledOnTouchOutside(false);
        azLeftOrRightTipsDialog.setCancelable(false);
        //初始化OKHttpClient
        OkHttpClient okHttpClient = new OkHttpClient();
        //初始化Request对象
        Request request = new Request.Builder().url(appUrl).build();
        //调用请求
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("toby", e.toString());
                showToast("下载失败，请重试");
                // On a network error the user gets a retry toast and the progress dialog closes.
                azLeftOrRightTipsDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws FileNotFoundException {
                Log.e("toby", response.code() + "---" + response.body().toString());
                // A non-2xx status closes the response and stops without writing any file.
                if (!response.isSuccessful()) {
                    showToast("下载失败，请重试");
                    azLeftOrRightTipsDialog.dismiss();
                    response.close();
                    return;
                }
                //存储apk
                //在应用文件目录下创建一个名为update.apk的安装包文件
                File file = new File(  mContext.getFilesDir().getAbsolutePath() + "/update.apk");
                Log.e("dodo", "onResponse: " + file.getPath());
                localStorage(response, file,azLeftOrRightTipsDialog);
            }
        });
    }

    private static void showToast(String msg) {
        // Toasts are posted to the main looper because callers run on OkHttp's worker thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show());
    }

    /**
     * Copies the body in 2048-byte chunks, recomputing progress after each write; when the file
     * size reaches the declared length, the dialog is cancelled and the installer is started from
     * inside the loop.
     */
    private static void localStorage(Response response, File file, ProgressDialog azLeftOrRightTipsDialog) throws FileNotFoundException {
        InputStream is = response.body().byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        byte[] buf = new byte[2048];
        int len = 0;
        try {
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                Log.e("toby", "onResponse: " + len);
                Log.e("toby：", "" + file.length() + "/" + response.body().contentLength());
                //设置进度条
                if (response.body().contentLength() > 0) {
                    // The division stays in long until the cast, so large files do not overflow;
                    // for example 1048576 of 4194304 bytes gives 25.
                    azLeftOrRightTipsDialog.setProgress((int) (file.length() * 100 / response.body().contentLength()));
                }
                if (file.length() == response.body().contentLength()) {
                    if (azLeftOrRightTipsDialog.isShowing()) {
                        azLeftOrRightTipsDialog.setProgress(0);
                        azLeftOrRightTipsDialog.cancel();
                        //安装APK
                        installingAPK( file);
                    }
                }
            }
            fos.flush();
            fos.close();
            is.close();
            // When the length is unknown (0 or -1), progress is never updated; after the stream
            // ends, any non-empty file is installed, and an empty one produces a failure toast.
            if (response.body().contentLength() <= 0 && azLeftOrRightTipsDialog.isShowing()) {
                azLeftOrRightTipsDialog.setProgress(0);
                azLeftOrRightTipsDialog.cancel();
                if (file.length() > 0) {
                    //安装APK
                    installingAPK(file);
                } else {
                    showToast("下载失败，请重试");
                }
            }
        } catch (IOException e) {
            // A read or write error during the copy shows a failure toast and closes the dialog.
            showToast("下载失败！");
            azLeftOrRightTipsDialog.dismiss();
            e.printStackTrace();
        }

    }

    private static void installingAPK(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);


        // From API 24 the file is shared through a FileProvider content URI with a read grant; the
        // authority must match a provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri =
                    FileProvider.getUriForFile(mContext, "com.valtavia.wxl.petsuser.fileprovider", new File(file.getPath()));
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Below API 24 a plain file URI is used, with NEW_TASK so the intent can start from a
            // non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }

}
