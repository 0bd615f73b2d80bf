/*
 * Sets a new password for the logged-in account. Tapping next reads two inputs and requires both
 * to be non-empty and equal. It then posts the token, both passwords and the stored account number
 * to CHANGE_PWD_URL. The reply returns through handler under CHANGE_PWD_CODE. A 200 reply shows
 * the server message and closes the screen; any other reply only hides the loading dialog.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiChangePwdBinding
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class ChangePwdActivity:ProActivity() {

    lateinit var databing: UiChangePwdBinding



    var password = ""
    var rePassword = ""




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiChangePwdBinding.inflate(layoutInflater)
        setContentView(databing.root)

        setTitleBar()

        initView()

        initData()

        initListener()
    }


    override fun onRightClick(v: View) {
        finish()
    }

    /**
     * The dialog is hidden before the code check, so a failed reply leaves the screen open with no
     * message.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val result = msg.obj as String

        if (msg.what == Config.CHANGE_PWD_CODE) {
            val jsonObject = JSONObject(result)
            if (jsonObject.optInt("code") == 200) {
                val msg = jsonObject.optString("msg")
                showToastShort(msg)
                finish()
            }
        }

    }

    private fun initListener() {

        databing.textNext.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                // In this layout, editMobile holds the new password and editCode holds its
                // confirmation.
                password = databing.editMobile.text.toString()
                rePassword = databing.editCode.text.toString()

                if (password == ""){
                    showToastShort("新密码不能为空")
                    return
                }

                if (rePassword == ""){
                    showToastShort("请确认新密码")
                    return
                }

                // This runs only after both empty checks pass. For example, "abc" against "abd"
                // gets the mismatch toast and no request is sent.
                if (rePassword != password){
                    showToastShort("两次密码输入不一致")
                    return
                }

                sendLogin()
            }

        })

    }

    private fun sendLogin() {

        val jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        jsonObject.put("password", password)
        jsonObject.put("re_password", rePassword)
        // The account number saved by Share.saveAccount, which ChangeMobileActivity updates after
        // a successful number change.
        jsonObject.put("mobile",Share.getAccount(this))

        val httpUtil = HttpUtil.getInstance()
        httpUtil.postJson(
            Config.CHANGE_PWD_URL, jsonObject.toString(),
            Config.CHANGE_PWD_CODE, "", handler
        )

        // Shown after posting; every message reaching handler clears it.
        showLoading("")
    }



    private fun initData() {

    }

    private fun initView() {


    }

}
