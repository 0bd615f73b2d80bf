/*
 * Abstract dialog base with ProAct-like helpers: it reads uid and token, formats numbers to two
 * decimals, shows or hides a loading dialog, and runs an OkGo JSON POST tagged with the dialog.
 * Replies are handled more simply than in ProAct. Code 200 goes to onRequestSuccess, and any other
 * code only toasts msg, with no 201 case and no login redirect. The request path never calls
 * hideLoading, so a caller that shows loading must hide it itself.
 */
package com.valtavia.wxl.petsuser.utils.dialog

import android.content.Context

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valtavia.library.base.BaseCallback
import com.valtavia.library.utils.dialog.BaseDialog
import com.valtavia.library.utils.log.HHLog
import com.wt.weiutils.weight.LoadingDialog2 as LoadingDialog
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.pro.IRequestCallback

import java.text.DecimalFormat

import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

abstract class ProDialog(context: Context?) : BaseDialog(context) {

    fun getUId(): Int {
        // Reads through Apps.getApps() rather than the dialog's own context.
        return Share.getUid(Apps.getApps())
    }

    fun getToken(): String {
        return Share.getToken(Apps.getApps())
    }

    /**
     * Same rule as ProAct: "" gives "0.00" and "7" gives "7.00".
     */
    fun stringToFormat(str: String): String {
        if (str.isEmpty()) {
            return "0.00"
        } else {
            val df = DecimalFormat("#0.00")
            return df.format(str.toDouble())
        }
    }

    open fun showLoading(msg: String) {
        // Both touch-outside and cancelable flags default to true here.
        LoadingDialog.show(getContext(), msg, true, true)
    }

    open fun showLoading(msg: String, isTOuchOut: Boolean, isCancel: Boolean) {
        LoadingDialog.show(getContext(), msg, isTOuchOut, isCancel)
    }

    open fun hideLoading() {
        LoadingDialog.dismiss(getContext())
    }

    open fun onRequestAction(url: String, body: RequestBody?, callback: IRequestCallback?) {
        // The tag lets onCancelRequest cancel this dialog's requests as a group.
        OkGo.post<String>(url).tag(this).upRequestBody(body).execute(object : BaseCallback() {
            override fun onSuccess(response: Response<String>) {
                HHLog.e("$url>>>result：" + response.body())
                if (callback != null) {
                    try {
                        val jsonObject = JSONObject(response.body())
                        val code = jsonObject.getInt("code")
                        // A reply missing "code" or "msg" throws here, and the exception is only
                        // printed, so the callback gets just onRequestFinish.
                        val msg = jsonObject.getString("msg")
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
                    // A null error body shows a toast instead of calling onRequestError.
                    if (response.body() == null) {
                        showToast("网络错误")
                    } else {
                        callback.onRequestError(response.body())
                    }

                }
            }

            override fun onFinish() {
                if (callback != null) {
                    callback.onRequestFinish()
                }
            }
        })
    }

    open fun onCancelRequest() {
        // Cancels only requests tagged with this dialog, and does not request garbage collection
        // as ProAct does.
        OkGo.getInstance().cancelTag(this)
    }
}
