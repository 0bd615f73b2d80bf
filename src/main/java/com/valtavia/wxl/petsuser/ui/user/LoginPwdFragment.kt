/*
 * Runs the phone-and-password login screen. A login tap checks the agreement, phone and password,
 * then posts mobile and password to the password-login endpoint; a code-200 reply is mapped to
 * UserInfoResp and passed to the hosting UserLoginAct. Links replace this fragment with
 * LoginCodeFragment, built with false for SMS login and true for registration. Third-party icons
 * share one listener that also requires the agreement and forwards the tapped view id.
 */
package com.valtavia.wxl.petsuser.ui.user

import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import com.google.gson.Gson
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
 * Description: 登录（通过密码）
 */
class LoginPwdFragment : ProFragment() {

    //协议选择
    var isSelect = false

    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_login_pwd
    }

    override fun initData() {}

    override fun initView() {
        hideToolbar()
    }

    override fun initListener() {
        // Listeners are attached through view!!, so this must run once the layout is inflated. The
        // agreement, privacy and third-party handlers match those on the SMS screen.
        view!!.findViewById<MediumTextView>(R.id.btnLogin).setOnClickListener(onLoginListener)
        view!!.findViewById<RegularTextView>(R.id.text_login_code).setOnClickListener(onLoginCodeListener)
        view!!.findViewById<ImageView>(R.id.linearWei).setOnClickListener(onLoginOtherListener)
        view!!.findViewById<ImageView>(R.id.linearQq).setOnClickListener(onLoginOtherListener)
        view!!.findViewById<ImageView>(R.id.linearWb).setOnClickListener(onLoginOtherListener)

        //协议选择
        view!!.findViewById<ImageView>(R.id.imageLoginCheck).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // Each new instance starts with the agreement unchecked, and the icon image
                // follows isSelect on every tap.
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
        //新用户注册
        view!!.findViewById<RegularTextView>(R.id.text_register).setOnClickListener(onRegisterListener)
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    /**
     * 短信登录
     */
    private val onLoginCodeListener: OnClickListener = object : OnClickListener {
        // Each switch builds a new LoginCodeFragment, so its agreement state and countdown start
        // fresh.
        override fun onClick(v: View?) {
            (context as UserLoginAct).onReplaceContainerFragement(LoginCodeFragment(false))
        }
    }

    /**
     * 注册
     */
    private val onRegisterListener: OnClickListener = object : OnClickListener {
        // Passing true makes LoginCodeFragment show its registration texts when it becomes
        // visible.
        override fun onClick(v: View?) {
            (context as UserLoginAct).onReplaceContainerFragement(LoginCodeFragment(true))
        }
    }

    /**
     * 登录事件
     */
    private val onLoginListener: OnClickListener = object : OnClickListener {
        override fun onClick(v: View?) {
            // The checks run in order: agreement, then phone, then password. Only the first
            // failing check is toasted.
            if (!isSelect) {
                showToast("我已阅读并且同意服务使用协议和隐私政策")
                return
            }
            if (getPhoneText().isEmpty()) {
                showToast("请输入手机号码")
                return
            }
            if (getPwdText().isEmpty()) {
                showToast("请输入密码")
                return
            }
            context as UserLoginAct?
            //登陆接口
            onLoginAction()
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
     * 获取密码
     */
    private fun getPwdText(): String {
        // Trimming means a field of only spaces fails the emptiness check, and leading or trailing
        // spaces in the password are never sent.
        return view!!.findViewById<BoldEditView>(R.id.etPwd).text.toString().trim()
    }

    /**
     * 提交登陆事件
     */
    private fun onLoginAction() {
        // The loading view is hidden in onRequestFinish; onRequestError shows nothing of its own.
        showLoading("")
        val jsonMap = HashMap<String?, String?>()
        jsonMap["mobile"] = getPhoneText()
        jsonMap["password"] = getPwdText()
        onRequestAction(Config.LOGIN_PWD_URL, getRequestBody(jsonMap), object : IRequestCallback {
            override fun onRequestError(response: String) {}

            override fun onRequestFinish() {
                hideLoading()
            }

            override fun onRequestSuccess(msg: String, response: String) {
                val jsonObject = JSONObject(response)
                // Only code 200 is handled here. Its data field is read as a string and mapped by
                // Gson onto UserInfoResp; other codes fall through the when with no action. A
                // missing code field makes getInt throw JSONException.
                when (jsonObject.getInt("code")) {
                    200 -> {
                        showToast(msg)
                        val resp = Gson().fromJson(
                            jsonObject.getString("data"), UserInfoResp::class.java
                        )
                        (context as UserLoginAct).onLoginSuccess(resp)
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike the SMS screen, there is no timer to release; only pending requests are
        // cancelled.
        onCancelRequest()
    }
}
