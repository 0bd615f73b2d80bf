/*
 * Binds a phone number to a third-party login. The user enters a phone, requests a verification
 * code, then submits the phone, the code, the nickname and the openid passed in when the fragment
 * was built. Requesting a code starts a shared TimingThread, whose ticks call onLoading; onLoading
 * counts countTime down on the code button and re-enables the button at zero. A successful login
 * stops that countdown, turns the data field into a UserInfoResp with Gson and hands it to the
 * hosting UserLoginAct. onDestroy cancels pending requests, then stops and drops the timer.
 */
package com.valtavia.wxl.petsuser.ui.user

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.google.gson.Gson
import com.valtavia.library.utils.thread.TimingThread
import com.valtavia.library.weight.font.BoldCustomEditText
import com.valtavia.library.weight.font.BoldEditView
import com.valtavia.library.weight.font.MediumTextView
import com.valtavia.library.weight.font.RegularTextView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.info.UserInfoResp
import com.valtavia.wxl.petsuser.pro.IRequestCallback
import com.valtavia.wxl.petsuser.pro.ProFragment
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct

import org.json.JSONObject

/**
 * 绑定手机界面
 */
class LoginBindPhoneFragment(type:Int = 1,openId:String = "",nickName:String = "") : ProFragment(), TimingThread.ITimingThreadListener {
    /**
     * Chooses the openid key sent at login: 1 sends wx_openid, 2 sends qq_openid, and any other
     * value sends wb_openid.
     */
    var mType:Int = type //1 微信登录 2 qq登录 3微博登录
    var mOpenId:String = openId
    var mNickName:String = nickName

    /**
     * Created on the first successful code request and reused after that; it is null again after
     * onDestroy.
     */
    var mTiming: TimingThread? = null

    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_login_bind_phone
    }

    override fun initView() {
        hideToolbar()
    }

    /**
     * Views are looked up with requireView, so this must run only after the root view exists.
     */
    override fun initListener() {
        val codeTextView = requireView().findViewById<RegularTextView>(R.id.tv_get_code)
        codeTextView.setOnClickListener(onCodeListener)
        val loginTextView = requireView().findViewById<MediumTextView>(R.id.btn_login)
        loginTextView.setOnClickListener(onLoginListener)
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    /**
     * Seconds left on the code button; each tick subtracts one, and it goes back to 60 when it
     * reaches zero or the fragment is destroyed.
     */
    var countTime: Int = 60

    private var onCodeListener = object :View.OnClickListener {
        override fun onClick(v: View?) {
            val phone = getPhoneText()
            if (phone.isEmpty()) {
                showToast("请输入手机号码")
                return
            }

            getCodeAction()
        }
    }

    private var onLoginListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            val phone = getPhoneText()
            val pLength = phone.length
            if (pLength == 0) {
                showToast("请输入手机号码")
                return
            }

            val code = getCodeText()
            if (code.isEmpty()) {
                showToast("请输入验证码")
                return
            }

            onLoginAction()
        }

    }

    /**
     * Reads the field again on each call and trims whitespace, so a phone made only of spaces
     * counts as empty.
     */
    private fun getPhoneText():String {
        val textView = requireView().findViewById<BoldCustomEditText>(R.id.text_account)
        val valueString = textView.text.toString()
        return valueString.trim()
    }

    private fun getCodeText():String {
        val textView = requireView().findViewById<BoldEditView>(R.id.et_code)
        val valueString = textView.text.toString()
        return valueString.trim()
    }

    private fun getCodeAction() {
        showLoading("")
        val params = HashMap<String,String>()
        params["mobile"] = getPhoneText()
        params["type"] = "1"
        onRequestAction(Config.CODE_URL,getRequestBody(params),object : IRequestCallback {
            override fun onRequestSuccess(msg: String, response: String) {
                showToast(msg)
                // The timer is built once, with a 1000 ms delay and this fragment as its listener;
                // later code requests only restart it.
                if (mTiming == null) {
                    mTiming = TimingThread()
                    mTiming!!.setThreadDelayMillis(1000)
                    mTiming!!.setLoadListener(this@LoginBindPhoneFragment)
                }

                mTiming!!.startThread()
            }

            override fun onRequestFinish() {
                hideLoading()
            }

            override fun onRequestError(response: String) {
            }

        })
    }

    private fun onLoginAction() {
        showLoading("")

        val params = HashMap<String,String>()
        params["mobile"] = getPhoneText()
        params["yzm"] = getCodeText()
        params["nickname"] = mNickName
        // Example: a fragment built with type 2 and openId "abc" sends qq_openid=abc together with
        // mobile, yzm and nickname.
        if (mType == 1) {
            params["wx_openid"] = mOpenId
        } else if (mType == 2) {
            params["qq_openid"] = mOpenId
        } else {
            params["wb_openid"] = mOpenId
        }

        onRequestAction(Config.LOGIN_CODE_URL,getRequestBody(params),object : IRequestCallback{
            override fun onRequestSuccess(msg: String, response: String) {
                // Only a code-200 reply reaches here (ProFragment toasts the others), and it stops
                // the countdown.
                if (mTiming != null) {
                    mTiming!!.stopThread()
                }
                val responseObj = JSONObject(response)
                val code = responseObj.getInt("code")
                // Only code 200 completes the login; 203 only shows the message.
                if (code == 200) {
                    showToast(msg)
                    val data = responseObj.getString("data")
                    val infoEntity = Gson().fromJson<UserInfoResp>(data,UserInfoResp::class.java)
                    // The cast requires the host to be UserLoginAct, which receives the parsed
                    // user info to finish the login.
                    val activity = context as UserLoginAct?
                    activity!!.onLoginSuccess(infoEntity)
                } else if (code == 202) {
                    val activity = context as UserLoginAct?
                } else if (code == 203) {
                    showToast(msg)
                } else if (code == 204) {
                    val dataObj = responseObj.getJSONObject("data")
                    val uid = dataObj.getInt("uid")
                    val activity = context as UserLoginAct?
                }
            }

            override fun onRequestFinish() {
                hideLoading()
            }

            override fun onRequestError(response: String) {
            }
        })
    }

    override fun onLoading() {
        // Example: the first tick after starting shows 59S and disables the button. The sixtieth
        // tick shows 0S, then replaces it with the resend text, re-enables the button, restores
        // its drawable and stops the timer.
        countTime = countTime - 1
        val codeTextView = requireView().findViewById<RegularTextView>(R.id.tv_get_code)
        codeTextView.setText("${countTime}S")

        val codeTextView1 = requireView().findViewById<RegularTextView>(R.id.tv_get_code)
        codeTextView1.setClickable(false)
        val codeTextView2 = requireView().findViewById<RegularTextView>(R.id.tv_get_code)
        codeTextView2.setBackgroundColor(Color.parseColor("#d2d2d2"))
        if (countTime == 0) {
            // Resetting countTime before stopping lets the next code request count down from 60
            // again.
            countTime = 60
            val codeTextView3 = requireView().findViewById<RegularTextView>(R.id.tv_get_code)
            codeTextView3.setText("重新发送")
            val codeTextView4 = requireView().findViewById<RegularTextView>(R.id.tv_get_code)
            codeTextView4.setClickable(true)
            val codeTextView5 = requireView().findViewById<RegularTextView>(R.id.tv_get_code)
            codeTextView5.setBackgroundResource(R.drawable.base_button_theme)
            mTiming!!.stopThread()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending requests are cancelled first; then the timer is stopped and set to null, so a
        // later code request would build a new one.
        onCancelRequest()
        if (mTiming != null) {
            countTime = 60
            mTiming!!.stopThread()
            mTiming = null
        }
    }
}
