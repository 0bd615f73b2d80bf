/*
 * Abstract base activity that adds login checks, permission helpers, a two-decimal formatter and
 * OkGo POST helpers. JSON requests are built by getRequestBody and sent through onRequestAction.
 * That method reads the reply's "code" and "msg" fields and routes each reply to an
 * IRequestCallback, to a toast, or to the login screen. File uploads take a separate multipart
 * path through onRequestUploadFileAction, which handles codes more simply. Each request is tagged
 * with the activity, so onCancelRequest can drop all of them at once.
 */
package com.valtavia.wxl.petsuser.pro

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler

import androidx.core.app.ActivityCompat

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.valtavia.library.base.BaseActivity
import com.valtavia.library.base.BaseCallback
import com.valtavia.library.utils.log.HHLog
import com.valtavia.library.utils.log.JsonFormat
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct

import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

import pub.devrel.easypermissions.EasyPermissions

abstract class ProAct : BaseActivity(), OnPermissionCallback {

    /**
     * Re-read from Share on every access; true only when the stored uid is nonzero and the token
     * is non-empty.
     */
    val isLogin: Boolean
        get() = getUId() != 0 && getToken().isNotEmpty()

    fun getUId(): Int = Share.getUid(getContext())

    fun getToken(): String = Share.getToken(getContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


//    /////////////////////////////////////权限//////////////////////////////////

    /**
     * 是否具有对应权限
     *
     * @param permissions 权限列表
     * @return 是否拥有
     */
    fun isHasPermissions(permissions: Array<String>): Boolean {
        return XXPermissions.isGranted(this, arrayOf(*permissions))
    }

    /**
     * 获取对应权限
     *
     * @param permissions 权限列表
     */
    fun hasRequestPermissions(permissions: Array<String>) {
        // The activity passes itself as the OnPermissionCallback, so results arrive in onGranted
        // or onDenied. Both are empty here, and a subclass must override them to act on the
        // result.
        XXPermissions.with(this)
                .permission(arrayOf(*permissions))
                .request(this)
    }

    /**
     * 权限检测
     *
     * @param permissions 权限集合
     * @return true所有权限都已获取 false权限未全部获取
     */
    fun hasLocationAndContactsPermissions(vararg permissions: String): Boolean {
        // Despite the name, this checks whatever permissions it is given and returns true only
        // when every one is granted.
        return EasyPermissions.hasPermissions(getContext(), *permissions)
    }

    override fun onGranted(permissions: List<String>, all: Boolean) {

    }

    override fun onDenied(permissions: List<String>, never: Boolean) {

    }

    /**
     * 检查当前应用是否有存储读取权限
     *
     * @return 是否拥有权限
     */
    fun checkPhotoPremission(): Boolean {
        // Checks READ_EXTERNAL_STORAGE only.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    }

    /**
     * 权限管理
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs the base handling first, then hands the same result to EasyPermissions with this
        // activity as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    fun stringToFormat(str: String): String {
        if (str.isEmpty()) {
            return "0.00"
        } else {
            val df = DecimalFormat("#0.00")
            return df.format(str.toDouble())
        }
    }

    /**
     * A null map gives a null body. Any entry that JSONObject.put rejects with a JSONException is
     * skipped, and the rest are still added.
     */
    fun getRequestBody(map: Map<out String?, Any?>?): RequestBody? {
        if (map == null) {
            return null
        }
        val jsonBody = JSONObject()
        for (key in map.keys) {
            try {
                jsonBody.put(key, map[key])
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        HHLog.w("jsonBody>>>>>>>>>>>>>>>>$jsonBody")
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString())
        return requestBody
    }

    open fun onRequestAction(url: String, body: RequestBody?, callback: IRequestCallback?) {
        OkGo.post<String>(url).tag(this).upRequestBody(body).execute(object : BaseCallback() {
            override fun onSuccess(response: Response<String>) {
                // Formatting and logging the reply run on a new thread, apart from the callback's
                // thread.
                Thread { HHLog.e("$url>>>result：" + JsonFormat.format(response.body())) }.start()
                // With a null callback the reply is not parsed at all, so even codes 205 and 206
                // trigger no redirect.
                if (callback != null) {
                    try {
                        val jsonObject = JSONObject(response.body())
                        // If "code" or "msg" is missing, getInt or getString throws. The exception
                        // is only printed, and the caller hears nothing but onRequestFinish.
                        val code = jsonObject.getInt("code")
                        val msg = jsonObject.getString("msg")

                        // For code 201 on a product_details URL, onRequestError(msg) runs and
                        // control falls through. Since 201 is neither 205, 206 nor 200, the final
                        // else toasts msg as well. On other URLs, 201 only toasts.
                        if (code == 201) {
                            if (url.contains("product/product_details")) {
                                callback.onRequestError(msg)
                            } else {
                                showToast(msg)
                                return
                            }
                        }
                        // Codes 205 and 206 toast, then open UserLoginAct after 1000 ms; the
                        // callback gets neither success nor error.
                        if (code == 205 || code == 206) {
                            showToast(msg)
                            Handler().postDelayed({ onIntent(UserLoginAct::class.java) }, 1000)
                            return
                        }
                        // Only code 200 reaches onRequestSuccess, which receives the raw body
                        // string rather than the parsed object.
                        if (code == 200) {
                            callback.onRequestSuccess(msg, response.body())
                        } else {
                            showToast(msg)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onError(response: Response<String>) {
                HHLog.e("$url>>>onError：" + response.message())
                if (callback != null) {
                    // With no error body, only a toast is shown and onRequestError is not called.
                    if (response.body() == null) {
                        showToast("网络错误")
                    } else {
                        callback.onRequestError(response.body())
                    }

                }
            }

            override fun onFinish() {
                // Hides the loading indicator even when the callback is null, then reports finish.
                hideLoading()
                if (callback != null) {
                    callback.onRequestFinish()
                }
            }
        })
    }

    open fun onRequestUploadFileAction(url: String, filePath: String, callback: IRequestCallback) {
        HHLog.e("上传文件地址：$filePath")
        val file = File(filePath)
        // A missing file returns before any request is made, so the callback gets no calls at all,
        // not even onRequestFinish.
        if (!file.exists()) {
            showToast("文件地址有误")
            return
        }
        val files = ArrayList<File>()
        files.add(file)

        val params = HttpParams()
        // Sends the single file under the form field "file" as a multipart POST.
        params.putFileParams("file", files)

        OkGo.post<String>(url).params(params).tag(this).isMultipart(true).execute(object : BaseCallback() {
            override fun onSuccess(response: Response<String>) {
                HHLog.e("上传文件：" + response.body())
                try {
                    val jsonObject = JSONObject(response.body())
                    // optInt and optString mean a missing field does not throw: a missing code
                    // becomes 0 and is toasted as a failure. Only a body that is not JSON throws
                    // here.
                    val code = jsonObject.optInt("code")
                    val msg = jsonObject.optString("msg")
                    if (code == 200) {
                        // Passes the re-serialized JSONObject rather than the raw body, and has no
                        // 201, 205 or 206 handling.
                        callback.onRequestSuccess(msg, jsonObject.toString())
                    } else {
                        showToast(msg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(response: Response<String>) {
                HHLog.e("上传文件>>>onError：" + response.message())
                if (callback != null) {
                    if (response.body() == null) {
                        showToast("网络错误")
                    } else {
                        // The error body is parsed again as JSON; a body that is not JSON
                        // is passed on as it is.
                        try {
                            callback.onRequestError(JSONObject(response.body()).toString())
                        } catch (e: JSONException) {
                            callback.onRequestError(response.body())
                        }
                    }

                }
            }

            // Unlike onRequestAction, this does not call hideLoading.
            override fun onFinish() {
                if (callback != null)
                    callback.onRequestFinish()
            }
        })

    }

    open fun onCancelRequest() {
        // Cancels every OkGo request tagged with this activity, then asks the runtime for a
        // garbage collection, which is only a hint.
        OkGo.getInstance().cancelTag(this)
        Runtime.getRuntime().gc()
    }

}
