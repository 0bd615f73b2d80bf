/*
 * Gives fragments shared helpers for login state, runtime permissions, two-decimal number
 * formatting and JSON POST requests. Login state counts as present only when the stored uid and
 * token both pass isLogin's checks. Permission results are forwarded to EasyPermissions, which
 * calls back into onPermissionsGranted or onPermissionsDenied on this fragment. A caller builds a
 * JSON body with getRequestBody and passes it to onRequestAction, which hands only code-200
 * responses to IRequestCallback and turns other codes into toasts. Every request is tagged with
 * this fragment, so onCancelRequest can cancel all of them at once.
 */
package com.valtavia.wxl.petsuser.pro

import android.os.Handler
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valtavia.library.base.BaseCallback
import com.valtavia.library.base.BaseFragment
import com.valtavia.library.utils.log.HHLog
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import java.text.DecimalFormat

abstract class ProFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * 是否登录
     */
    fun isLogin(): Boolean {
        // Requires both a non-zero uid and a non-empty token; if either is missing, the user
        // counts as logged out.
        return getUId() != 0 && !getToken().isEmpty()
    }

    /**
     * 获取uid
     */
    fun getUId(): Int {
        val uid = Share.getUid(Apps.getApps())
        return uid
    }

    /**
     * 获取token值
     */
    fun getToken(): String {
        return Share.getToken(Apps.getApps())
    }



    fun hasLocationAndContactsPermission(permission: String): Boolean {
        return EasyPermissions.hasPermissions(
            requireContext(), permission
        )
    }

    fun hasLocationAndContactsPermissions(vararg permissions: String): Boolean {
        return EasyPermissions.hasPermissions(
            requireContext(), *permissions
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        // This forwarding lets EasyPermissions match the result to its request and call
        // onPermissionsGranted or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * Does nothing on grant; subclasses override it to continue their work once permission is
     * given.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(
        requestCode: Int,
        perms: List<String>
    ) {
        showToast("请求权限失败")
    }

    /**
     * 转换数字字符串
     */
    fun stringToFormat(string: String): String {
        if (string.isEmpty()) {
            return "0.00"
        }
        // Always gives two decimals and at least one integer digit, e.g. "3.456" becomes "3.46"
        // and "7" becomes "7.00".
        return DecimalFormat("#0.00").format(string.toDouble())
    }

    fun getRequestBody(map: Map<out String?, Any?>?): RequestBody? {
        // A null map yields a null body, which onRequestAction still passes to upRequestBody.
        if (map == null) {
            return null
        }
        val jsonObject = JSONObject()
        val keys = map.keys
        for (key in keys) {
            // Entries that JSONObject rejects are printed and left out, so the body can lack
            // fields without the caller knowing.
            try {
                jsonObject.put(key, map.get(key))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        HHLog.w("jsonBody>>>>>>>>>>>>>>>>$jsonObject")
        return RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonObject.toString()
        )
    }

    open fun onRequestAction(url: String, body: RequestBody?, callback: IRequestCallback) {
        // Tagging with this fragment is what lets onCancelRequest cancel every request started
        // here.
        OkGo.post<String>(url)
            .tag(this).upRequestBody(body)
            .execute(object : BaseCallback() {
                override fun onSuccess(response: Response<String>) {
                    HHLog.e(url + ">>>result：" + response.body())
                    callback?.let {
                        try {
                            val jsonObject = JSONObject(response.body())
                            val code = jsonObject.getInt("code")
                            val msg = jsonObject.getString("msg")
                            // Branches on the server code: only 200 reaches onRequestSuccess, with
                            // msg and the raw body string. 205 and 206 show a toast and then open
                            // the login screen after 1000 ms, while 201 and any other code only
                            // show msg. A body that is not JSON, or that lacks code or msg, is
                            // caught below, and no callback method runs from this branch.
                            if (code == 201) {
                                showToast(msg)
                            } else if (code == 205 || code == 206) {
                                showToast(msg)
                                // 登录失效，延迟跳转到登录页
                                Handler().postDelayed(
                                    Runnable {
                                        onIntent(UserLoginAct::class.java)
                                    }, 1000
                                )
                            } else if (code == 200) {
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
                    HHLog.e(url + ">>>onError：" + response.message())
                    callback?.let {
                        // A null body is treated as a network failure and gets a fixed toast;
                        // otherwise the error body goes to onRequestError.
                        if (response.body() == null) {
                            showToast("网络错误")
                        } else {
                            callback.onRequestError(response.body())
                        }
                    }
                }

                override fun onFinish() {
                    callback?.onRequestFinish()
                }
            })
    }

    /**
     * 替换容器Fragment
     */
    fun replaceContainerFragement(layoutId: Int, fragment: BaseFragment) {
        // commit() schedules the replacement rather than running it at once, and
        // requireFragmentManager throws if this fragment is not attached.
        requireFragmentManager().beginTransaction().replace(
            layoutId, fragment
        ).commit()
    }

    /**
     * 取消网络请求
     */
    open fun onCancelRequest() {
        // Cancels the requests tagged in onRequestAction; the gc call that follows is only a hint
        // to the runtime.
        OkGo.getInstance().cancelTag(this)
        Runtime.getRuntime().gc()
    }
}
