/*
 * Runs the SMS-code screen for both login and new-user registration. Listeners set up in
 * initListener check the phone field, request a code, then send phone, code and invite text as one
 * login request. The isRegister flag comes from the constructor or the toggle link, and it changes
 * only titles and labels through onCheckRegister; both modes post the same request to the same
 * endpoint. A successful code request starts a shared TimingThread with this fragment as its
 * listener, and onLoading runs the resend countdown. A code-200 login reply is parsed into
 * UserInfoResp and handed to the hosting UserLoginAct.
 */
package com.valtavia.wxl.petsuser.ui.user

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import com.google.gson.Gson
import com.valtavia.library.utils.thread.TimingThread
import com.valtavia.library.weight.font.BoldEditView
import com.valtavia.library.weight.font.BoldTextView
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
 * Description: 登录(通过验证码)
 */
class LoginCodeFragment(var isRegister: Boolean = false) : ProFragment(), TimingThread.ITimingThreadListener {

    //协议选择
    var isSelect = false
    //定时器
    var mTiming: TimingThread? = null
    //倒计时(单位s)
    var countTime = 60
    //邀请码
    var invite = ""

    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_login_code
    }

    override fun initData() {}

    override fun initView() {
        hideToolbar()
    }

    /**
     * Every listener is found through view!!, so this must run after the layout exists. The three
     * third-party icons share one listener that tells them apart by view id.
     */
    override fun initListener() {
        view!!.findViewById<RegularTextView>(R.id.tv_get_code).setOnClickListener(onCodeListener)
        view!!.findViewById<MediumTextView>(R.id.btnLogin).setOnClickListener(onLoginListener)
        view!!.findViewById<RegularTextView>(R.id.text_login_pwd).setOnClickListener(onLoginPwdListener)
        view!!.findViewById<ImageView>(R.id.linearWei).setOnClickListener(onLoginOtherListener)
        view!!.findViewById<ImageView>(R.id.linearQq).setOnClickListener(onLoginOtherListener)
        view!!.findViewById<ImageView>(R.id.linearWb).setOnClickListener(onLoginOtherListener)

        //协议选择
        view!!.findViewById<ImageView>(R.id.imageLoginCheck).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // The agreement state is held only in isSelect, and the icon image follows it. The
                // login button and the third-party buttons both refuse to proceed while it is
                // false.
                isSelect = !isSelect
                if (isSelect) {
                    view!!.findViewById<ImageView>(R.id.imageLoginCheck).setImageResource(R.mipmap.pic_circle_select)
                } else {
                    view!!.findViewById<ImageView>(R.id.imageLoginCheck).setImageResource(R.mipmap.pic_circle_normal)
                }
            }
        })
        //服务协议
        view!!.findViewById<RegularTextView>(R.id.text_register_xie).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                (context as UserLoginAct).onLoadAuthInfoAction(1)
            }
        })
        //隐私协议
        view!!.findViewById<RegularTextView>(R.id.text_register_xie1).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                (context as UserLoginAct).onLoadAuthInfoAction(2)
            }
        })
        //登录/注册切换
        view!!.findViewById<RegularTextView>(R.id.text_register).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // Flipping the flag and rerunning onCheckRegister switches the mode without
                // leaving the fragment.
                isRegister = !isRegister
                onCheckRegister()
            }
        })
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        // The mode is applied each time the fragment becomes visible, so a constructor argument of
        // true shows the registration texts on first display.
        onCheckRegister()
    }

    /**
     * 验证码接口
     */
    private val onCodeListener: OnClickListener = object : OnClickListener {
        override fun onClick(v: View?) {
            // getPhoneText trims, so a phone field holding only spaces counts as empty and no code
            // is requested.
            if (getPhoneText().isEmpty()) {
                showToast("请输入手机号码")
                return
            }
            //获取验证码
            getCodeAction()
        }
    }

    /**
     * 登录事件
     */
    private val onLoginListener: OnClickListener = object : OnClickListener {
        override fun onClick(v: View?) {
            // The checks run in a fixed order: agreement, then phone, then code. Only the first
            // failure is toasted, so an unchecked agreement is reported even when both fields are
            // empty.
            if (!isSelect) {
                showToast("我已阅读并且同意服务使用协议和隐私政策")
                return
            }
            if (getPhoneText().isEmpty()) {
                showToast("请输入手机号码")
                return
            }
            if (getCodeText().isEmpty()) {
                showToast("请输入验证码")
                return
            }
            // The invitation field is read only at submit time and sent as typed; an empty field
            // sends an empty invite value.
            invite = view!!.findViewById<BoldEditView>(R.id.text_yqm).text.toString()
            context as UserLoginAct?
            //登录接口
            onLoginAction()
        }
    }

    /**
     * 账号密码登录
     */
    private val onLoginPwdListener: OnClickListener = object : OnClickListener {
        override fun onClick(v: View?) {
            (context as UserLoginAct).onReplaceContainerFragement(LoginPwdFragment())
        }
    }

    /**
     * 第三方登录
     */
    private val onLoginOtherListener: OnClickListener = object : OnClickListener {
        override fun onClick(v: View) {
            if (!isSelect) {
                showToast("我已阅读并且同意服务使用协议和隐私政策")
                return
            }
            (context as UserLoginAct).onLoginOtherAction(v.id)
        }
    }

    /**
     * 获取手机号码
     */
    private fun getPhoneText(): String {
        return view!!.findViewById<BoldEditView>(R.id.text_account).text.toString().trim()
    }

    /**
     * 获取验证码
     */
    private fun getCodeText(): String {
        return view!!.findViewById<BoldEditView>(R.id.etCode).text.toString().trim()
    }

    /**
     * 判断当前界面注册/登录
     */
    private fun onCheckRegister() {
        // With isRegister true, the title reads 新用户注册 and the hint is made INVISIBLE, so it keeps
        // its space. The toggle then offers 短信验证登录 as the way back. False restores the login texts
        // and shows the hint.
        if (isRegister) {
            view!!.findViewById<BoldTextView>(R.id.text_status_title).text = "新用户注册"
            view!!.findViewById<RegularTextView>(R.id.text_status_msg).visibility = View.INVISIBLE
            view!!.findViewById<RegularTextView>(R.id.text_register).text = "短信验证登录"
            view!!.findViewById<MediumTextView>(R.id.btnLogin).text = "注册"
        } else {
            view!!.findViewById<BoldTextView>(R.id.text_status_title).text = "短信验证登录"
            view!!.findViewById<RegularTextView>(R.id.text_status_msg).visibility = View.VISIBLE
            view!!.findViewById<RegularTextView>(R.id.text_register).text = "新用户注册"
            view!!.findViewById<MediumTextView>(R.id.btnLogin).text = "登录"
        }
    }

    /**
     * 获取验证码
     */
    private fun getCodeAction() {
        // The loading view is hidden only in onRequestFinish; the error callback adds nothing of
        // its own.
        showLoading("")
        val jsonMap = HashMap<String?, String?>()
        jsonMap["mobile"] = getPhoneText()
        jsonMap["type"] = "1"
        onRequestAction(Config.CODE_URL, getRequestBody(jsonMap), object : IRequestCallback {
            override fun onRequestSuccess(msg: String, response: String) {
                showToast(msg)
                // The timer is built once and reused for later sends. It is started only after a
                // successful reply, so a failed request leaves the button clickable.
                if (mTiming == null) {
                    mTiming = TimingThread()
                    // A delay of 1000 ms matches countTime being in seconds, and each onLoading
                    // call takes one from it.
                    mTiming?.threadDelayMillis = 1000
                    mTiming?.loadListener = this@LoginCodeFragment
                }
                mTiming?.startThread()
            }

            override fun onRequestError(response: String) {}

            override fun onRequestFinish() {
                hideLoading()
            }
        })
    }

    /**
     * 提交登陆事件
     */
    private fun onLoginAction() {
        showLoading("")
        val jsonMap = HashMap<String?, String?>()
        // The body carries mobile, the code field under yzm, and invite, with the same keys in
        // login and registration mode.
        jsonMap["mobile"] = getPhoneText()
        jsonMap["yzm"] = getCodeText()
        jsonMap["invite"] = invite
        onRequestAction(Config.LOGIN_CODE_URL, getRequestBody(jsonMap), object : IRequestCallback {
            override fun onRequestError(response: String) {}
            override fun onRequestFinish() {
                hideLoading()
            }

            override fun onRequestSuccess(msg: String, response: String) {
                // Only a code-200 reply reaches here (ProFragment toasts the others); it stops the
                // countdown before the code field is read.
                if (mTiming != null) {
                    mTiming?.stopThread()
                }
                val jsonObject = JSONObject(response)
                // getInt throws JSONException if code is missing or not numeric. On 200, data is
                // read as a string and mapped by Gson onto UserInfoResp for the activity's
                // onLoginSuccess; on 203, only the server message is shown.
                when (jsonObject.getInt("code")) {
                    200 -> {
                        showToast(msg)
                        val resp = Gson().fromJson(
                            jsonObject.getString("data"), UserInfoResp::class.java
                        )
                        (context as UserLoginAct).onLoginSuccess(resp)
                    }

                    202 -> {
                        context as UserLoginAct?
                    }

                    203 -> {
                        showToast(msg)
                    }

                    204 -> {
                        jsonObject.getJSONObject("data").getInt("uid")
                        context as UserLoginAct?
                    }
                }
            }
        })
    }

    override fun onLoading() {
        // The value is decremented before it is shown, so starting from 60 the first tick displays
        // 59S. Every tick keeps the button unclickable and grey.
        countTime--
        view!!.findViewById<RegularTextView>(R.id.tv_get_code).setText(countTime.toString() + "S")
        view!!.findViewById<RegularTextView>(R.id.tv_get_code).isClickable = false
        view!!.findViewById<RegularTextView>(R.id.tv_get_code).setBackgroundColor(Color.parseColor("#d2d2d2"))
        // After sixty ticks countTime hits 0. It is reset to 60, the label becomes 重新发送, the
        // button is re-enabled with its theme background, and the timer stops until the next
        // successful request calls startThread.
        if (countTime == 0) {
            countTime = 60
            view!!.findViewById<RegularTextView>(R.id.tv_get_code).setText("重新发送")
            view!!.findViewById<RegularTextView>(R.id.tv_get_code).isClickable = true
            view!!.findViewById<RegularTextView>(R.id.tv_get_code)
                .setBackgroundResource(R.drawable.base_button_theme)
            mTiming!!.stopThread()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onCancelRequest()
        // Resetting countTime and nulling mTiming returns to the state getCodeAction expects
        // before it builds a timer.
        if (mTiming != null) {
            countTime = 60
            mTiming!!.stopThread()
            mTiming = null
        }
    }
}
