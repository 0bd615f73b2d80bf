/*
 * Runs the login screen. It starts with LoginCodeFragment, and later fragments replace it in the
 * same container. The WeChat and QQ buttons start a third-party login. QQ answers through
 * onActivityResult and qqLoginListener, while WeChat comes back as an intent read in initData or
 * onNewIntent. Both routes end in onThreeLoginAction, whose reply reaches mHandler. A 200 reply
 * leads to onLoginSuccess, which saves the account to Share and finishes.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.connect.common.Constants
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.WebViewAct
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.UserInfoResp
import com.valtavia.wxl.petsuser.pro.IRequestCallback
import com.valtavia.wxl.petsuser.pro.ProAct
import com.valtavia.wxl.petsuser.qq.BaseUiListener
import com.valtavia.wxl.petsuser.ui.user.LoginBindPhoneFragment
import com.valtavia.wxl.petsuser.ui.user.LoginCodeFragment
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

/**
 * 登录: hosts LoginCodeFragment, LoginPwdFragment and LoginBindPhoneFragment in contentContainer
 * and finishes the login they report.
 */
class UserLoginAct : ProAct() {

    var mTencent: Tencent? = null
    /**
     * three_type and three_openid are kept so that a 202 reply can pass the same pair to
     * LoginBindPhoneFragment.
     */
    var three_type = 0
    var three_openid = ""

    override fun getLayoutId(): Int {
        return R.layout.act_login
    }

    override fun initView() {
    }

    override fun initData() {
        onReplaceContainerFragement(LoginCodeFragment(false))
        // The intent that started the activity may already carry a WeChat result, so it is checked
        // here as well as in onNewIntent.
        onThreeLoginIntent(intent)
    }

    override fun initListener() {
    }

    fun onReplaceContainerFragement(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.contentContainer, fragment).commit()
    }

    /**
     * Stores the account and closes the login screen. The account also goes into the saved
     * "userList", replacing an older entry with the same id.
     */
    fun onLoginSuccess(resp: UserInfoResp) {
        Share.saveUid(this, resp.id)
        Share.saveToken(this, resp.token)
        Share.saveAccount(this, resp.mobile)
        // Round-trips the stored list through Gson to get an ArrayList<UserInfoResp> that can be
        // changed. Removing by id and then adding moves the account to the end. For example,
        // stored ids [3, 7] and a login as 3 give [7, 3].
        val userList: ArrayList<UserInfoResp> = Gson().fromJson(
            Gson().toJson(Share.getDataList<UserInfoResp>(this, "userList")),
            object : TypeToken<ArrayList<UserInfoResp>>() {}.type
        )
        userList.removeAll { it.id == resp.id }
        userList.add(resp)
        Share.setDataList(this, "userList", userList)
        finish()
    }

    /**
     * 协议: 1 service agreement, 2 privacy policy.
     */
    fun onLoadAuthInfoAction(type: Int) {
        showLoading("")
        val map = HashMap<String, String>()
        map["id"] = type.toString()
        onRequestAction(Config.AUTH_INFO_URL, getRequestBody(map), object : IRequestCallback {
            override fun onRequestSuccess(msg: String, response: String) {
                // The reply must hold data.content. Any type other than 1 gets the privacy title.
                val content = JSONObject(response).getJSONObject("data").getString("content")
                val bundle = Bundle()
                bundle.putString("content", content)
                bundle.putString("title", if (type == 1) "服务协议" else "隐私政策")
                onIntent(WebViewAct::class.java, bundle)
            }

            override fun onRequestError(response: String) {}

            override fun onRequestFinish() {}
        })
    }

    /**
     * 第三方登录: WeChat answers through WXEntryActivity, QQ through qqLoginListener.
     */
    fun onLoginOtherAction(viewId: Int) {
        when (viewId) {
            R.id.linearWei -> {
                val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
                api.registerApp("YOUR_WECHAT_APP_ID")
                Share.saveIsShareOrLogin(this, 2)
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                api.sendReq(req)
            }
            R.id.linearQq -> {
                Tencent.setIsPermissionGranted(true)
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext)
                // The result comes back in onActivityResult, which passes it on to
                // qqLoginListener.
                mTencent!!.login(this, "all", qqLoginListener)
            }
        }
    }

    var qqLoginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject) {
            // A QQ login always goes on with three_type 2 and the openid taken from the result.
            onThreeLoginAction(2, values.optString(Constants.PARAM_OPEN_ID))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the QQ login request code goes to the Tencent SDK. super runs for every request
        // code.
        if (requestCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onThreeLoginIntent(intent)
    }

    /**
     * WXEntryActivity hands a WeChat login back with the extras three_type and three_openid.
     */
    private fun onThreeLoginIntent(intent: Intent) {
        // Intents without three_openid, such as an ordinary launch, are ignored. A missing
        // three_type counts as 1.
        val openId = intent.getStringExtra("three_openid")
        if (openId != null) {
            onThreeLoginAction(intent.getIntExtra("three_type", 1), openId)
        }
    }

    /**
     * three_login, answered with what 88: 200 logs in, 202 means the account has no phone yet,
     * which LoginBindPhoneFragment asks for.
     */
    fun onThreeLoginAction(type: Int, openId: String) {
        three_type = type
        three_openid = openId
        val json = JSONObject()
        json.put("three_type", type) //1微信，2QQ
        json.put("three_openid", openId)
        // The reply comes back to mHandler with what set to 88.
        HttpUtil.getInstance().postJson(Config.LOGIN_OTHER_URL, json.toString(), 88, "", mHandler)
        showLoading("")
    }

    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Loading is hidden for every message, before what is checked.
            hideLoading()
            if (msg.what == 88) {
                // msg.obj must be the reply text. With code 200, its data field is parsed into the
                // UserInfoResp passed to onLoginSuccess.
                val json = JSONObject(msg.obj as String)
                when (json.optInt("code")) {
                    200 -> {
                        showToast(json.optString("msg"))
                        onLoginSuccess(Gson().fromJson(json.optString("data"), UserInfoResp::class.java))
                    }
                    202 -> {
                        // Uses the type and openid saved by the last onThreeLoginAction.
                        onReplaceContainerFragement(LoginBindPhoneFragment(three_type, three_openid, ""))
                    }
                    else -> {
                        showToast(json.optString("msg"))
                    }
                }
            }
        }
    }
}
