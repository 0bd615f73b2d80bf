/*
 * Verifies the stored account's phone number with an SMS code, then opens the password-change or
 * mobile-change screen. Tapping the get-code button calls sendCode. A 200 reply sets isCode and
 * starts a 60-second countdown that disables the button. Tapping next checks mobile, isCode and
 * the typed code, then calls sendLogin. A 200 reply to that opens the next screen and closes this
 * one. Both replies, and the countdown ticks, come back through handler.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiCheckMobileBinding
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.Time
import org.json.JSONObject

class CheckMobileActivity: ProActivity() {

    lateinit var databing: UiCheckMobileBinding

    /**
     * Set only after the server answers 200 to a code request, and the next button refuses to
     * submit until then.
     */
    var isCode=false

    /**
     * Read from the "type" intent extra, defaulting to 0. Only 3 leads to ChangePwdActivity, and
     * every other value leads to ChangeMobileActivity.
     */
    var type=0

    var mobile=""
    var yzm=""

    override fun handler(msg: Message) {
        hideLoading()
        val jjj=msg.obj as String
        when(msg.what){

            Config.ACCOUNT_YZ_CODE ->{
                val js=JSONObject(jjj)

                // Any code other than 200 does nothing beyond hideLoading, so the user stays on
                // this screen.
                if(js.optInt("code")==200){
                    if(type==3){
                        startActivity(Intent(this,ChangePwdActivity::class.java))
                    }else{
                        startActivity(Intent(this,ChangeMobileActivity::class.java))
                    }

                    // Finishing removes this screen from the back stack, so back from the next
                    // screen skips it.
                    finish()
                }
            }

            Config.GET_CODE_CODE -> {
                val js=JSONObject(jjj)
                if(js.optInt("code")==200){
                    isCode=true
                    val info=js.optString("msg")
                    showToastShort(info)
                    // Stops repeat requests while the countdown runs. The 1234 branch turns it
                    // back on when the remaining seconds reach 0.
                    databing.textGetCode.isClickable=false
                    Time(60,1234,handler).start()
                }
            }

            // countdown tick posted by Time; arg1 holds the remaining seconds
            1234->{
                val code=msg.arg1
                if(code>0){
                    databing.textGetCode.text="$code S"
                }else{
                    databing.textGetCode.text="重新发送"
                    databing.textGetCode.isClickable=true
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing=UiCheckMobileBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()

        initView()
        initData()
        initListener()

    }

    private fun initView(){

        // show the stored account with its middle digits masked
        if(Share.getAccount(this)!=""){
            // Keeps the first 3 and last 4 characters, so 13812345678 shows as 138****5678.
            // Accounts shorter than 4 characters make substring throw.
            databing.editMobile.setText(Share.getAccount(this).substring(0,3)+"****"+Share.getAccount(this).substring(Share.getAccount(this).length-4,Share.getAccount(this).length))
        }


    }

    override fun onRightClick(v: View) {
        finish()
    }

    private fun initData(){
        type=intent.getIntExtra("type",0)
        databing.textTitle.text="账号验证"

    }

    private fun initListener(){
        databing.textGetCode.setOnClickListener {
            // Takes the number from the stored account, not from editMobile, because the field
            // holds only the masked text.
            mobile=Share.getAccount(this)
            if(mobile==""){
                showToastShort("请输入电话号码")
                return@setOnClickListener
            }
            sendCode()
        }
        databing.textNext.setOnClickListener {
            mobile=Share.getAccount(this)
            yzm=databing.editCode.text.toString()
            if(mobile==""){
                showToastShort("请输入手机号")
                return@setOnClickListener
            }

            if(!isCode){
                showToastShort("请先获取验证码")
                return@setOnClickListener
            }

            if(yzm==""){
                showToastShort("验证码不能为空")
                return@setOnClickListener
            }

            sendLogin()
        }

    }


    private fun sendCode(){
        val json=JSONObject()
        json.put("mobile",mobile)

        HttpUtil.getInstance().postJson(Config.GET_CODE_URL,json.toString(),Config.GET_CODE_CODE,"",handler)
        // The loading indicator is hidden at the top of handler once the reply arrives.
        showLoading("")
    }

    private fun sendLogin(){
        val json=JSONObject()
        // The token goes with the number and the code, so the check applies to the logged-in
        // session.
        json.put("token",Share.getToken(this))
        json.put("mobile",mobile)
        json.put("yzm",yzm)
        HttpUtil.getInstance().postJson(Config.ACCOUNT_YZ_URL,json.toString(),Config.ACCOUNT_YZ_CODE,"",handler)
        showLoading("")
    }

}
