/*
 * Changes the account's mobile number through a verification-code flow. Tapping get-code posts the
 * entered number to GET_CODE_URL; on a 200 reply the button is disabled and a Time countdown
 * starts, and its messages come back through the same handler to relabel the button until it is
 * re-enabled. Tapping next posts the token, the number and the code to CHANGE_MOBILE_URL; on 200
 * it stores the number as the saved account and closes. Every server reply and countdown tick
 * arrives in handler and is told apart by msg.what.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiChangeMobileBinding
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.Time
import org.json.JSONObject

class ChangeMobileActivity:ProActivity() {

    /**
     * Inflated in onCreate before initListener runs, so both listeners and handler can use it.
     */
    lateinit var databing: UiChangeMobileBinding

    /**
     * Reread from the input on each click; the success branch saves whatever value was read by the
     * most recent click.
     */
    var mobile = ""
    var yzm = ""

    var type = 9



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiChangeMobileBinding.inflate(layoutInflater)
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
     * Each message hides the loading dialog first. Replies whose code is not 200 are dropped with
     * no toast, which leaves the button usable for another try.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val result = msg.obj as String

        if (msg.what == Config.CHANGE_MOBILE_CODE) {
            val jsonObject = JSONObject(result)
            if (jsonObject.optInt("code") == 200) {
                val msg = jsonObject.optString("msg")
                showToastShort(msg)

                Share.saveAccount(this, mobile)
                finish()
            }
        }else if (msg.what == Config.GET_CODE_CODE){
            var jsonObject = JSONObject(result)
            if (jsonObject.optInt("code") == 200) {
                val msg = jsonObject.optString("msg")
                showToastShort(msg)

                // Disabled before the countdown starts, so no second code request can be sent
                // while it runs.
                databing.textGetCode.setClickable(false)
                // Its ticks come back as what 1234, which is the value the branch below matches.
                var time = Time(60, 1234, handler)
                time.start()
            }
        }else if (msg.what == 1234){
            // countdown tick posted by Time; arg1 holds the seconds left
            val time:Int = msg.arg1
            // For example, arg1 = 60 shows "60 S". Once it reaches 0, the button gets its resend
            // label back and becomes clickable again.
            if (time > 0) {
                databing.textGetCode.setText("$time S")

            } else {
                databing.textGetCode.setText("重新发送")
                databing.textGetCode.setClickable(true)
            }
        }

    }

    private fun initListener() {
        databing.textGetCode.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                mobile = databing.editMobile.text.toString()

                // An empty number never reaches the server; only the toast is shown.
                if (mobile == ""){
                    showToastShort("请输入电话号码")
                    return
                }

                sendCode()
            }

        })


        databing.textNext.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {

                mobile = databing.editMobile.text.toString()
                yzm = databing.editCode.text.toString()

                // The number is checked before the code, so when both are empty only the number
                // prompt appears.
                if (mobile == ""){
                    showToastShort("请输入电话号码")
                    return
                }

                if (yzm == ""){
                    showToastShort("请输入验证码")
                    return
                }

                sendLogin()
            }

        })

    }

    private fun sendCode() {
        val jsonObject = JSONObject()
        jsonObject.put("mobile", mobile)

        val httpUtil = HttpUtil.getInstance()
        httpUtil.postJson(
            Config.GET_CODE_URL, jsonObject.toString(),
            Config.GET_CODE_CODE, "", handler
        )

        // This is shown after the request is queued; handler hides it when the reply arrives.
        showLoading("")
    }

    private fun sendLogin() {

        val jsonObject = JSONObject()
        // The token identifies the logged-in session, and yzm is the code the user typed.
        jsonObject.put("token", Share.getToken(this))
        jsonObject.put("mobile", mobile)
        jsonObject.put("yzm", yzm)

        val httpUtil = HttpUtil.getInstance()
        httpUtil.postJson(
            Config.CHANGE_MOBILE_URL, jsonObject.toString(),
            Config.CHANGE_MOBILE_CODE, "", handler
        )

        showLoading("")
    }



    private fun initData() {
    }

    private fun initView() {

    }
}
