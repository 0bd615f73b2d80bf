package com.valtavia.wxl.petsuser.pro

import org.json.JSONException

/**
 * Description:网络请求成功回调
 */
interface IRequestCallback : IProCallback {
    /**
     * @param msg
     * @param response
     * @throws JSONException
     */
    @Throws(JSONException::class)
    fun onRequestSuccess(msg: String, response: String)

    /**
     * 请求错误回调方法
     *
     * @param response
     */
    fun onRequestError(response: String)

    /**
     * 请求成功或者失败都会回调此方法
     */
    fun onRequestFinish()
}
