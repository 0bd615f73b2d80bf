/*
 * Binds a phone number to an account that signed in through a third-party login. initView reads
 * the third-party identity values from the launching intent, the user asks for an SMS code, and
 * the next button sends mobile, code and those values together. Each reply returns through
 * handler, keyed by request code. A code request starts a countdown that posts message 1234 back
 * to the same handler to update the resend button. A successful bind saves uid, account and token,
 * merges the returned user into the stored user list, closes the login screen and opens the main
 * screen.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Intent
import android.os.Message
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.MainActivity
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.UserInfoResp
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumEditView
import com.wt.weiutils.assets.RegularTextView
import com.wt.weiutils.utils.AppManager
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.Time
import org.json.JSONObject

open class BangMobileActivity : ProActivity1() {

    /**
     * Stays 0 when the intent carries no three_type extra.
     */
    var three_type: Int = 0
    var token1 = ""
    var mobile = ""
    var yzm = ""
    var type = 9
    var three_openid = ""
    var three_unionid = ""
    var username = ""
    var head_icon = ""


    /**
     * Hides the loading dialog for every message, countdown ticks included, and casts msg.obj to
     * String.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val s = msg.obj as String
        when (msg.what) {
            Config.CHANGE_MOBILE_CODE ->{
                val obj = JSONObject(s)
                // Only code 200 acts; any other code leaves the screen as it is, with no message
                // shown.
                if(obj.optInt("code")==200){
                    showToastShort(obj.optString("msg"))
                    val ob = obj.getJSONObject("data")
                    // getJSONObject, getString and getInt throw JSONException if data, token or
                    // uid is missing, unlike the opt calls above.
                    val token = ob.getString("token")
                    val userInfoResp =
                        gson!!.fromJson(obj.optString("data"), UserInfoResp::class.java)
                    Share.saveUid(this, ob.getInt("uid"))
                    Share.saveAccount(this,mobile)
                    Share.saveToken(this, token)
                    //从sp中取出存储的用户数组
                    val userList: ArrayList<UserInfoResp> = Gson().fromJson(
                        Gson().toJson(Share.getDataList<UserInfoResp>(this, "userList")),
                        object : TypeToken<ArrayList<UserInfoResp?>?>() {}.type
                    )
                    // Keeps the returned user in the list once, moved to the end. Each removal is
                    // paired with an add, so the size stays fixed and indices stay in range.
                    // Example: stored [A(id 1), B(id 2)], returned id 1 → [B, A'].
                    if (userList.isEmpty()) {
                        userList.add(userInfoResp)
                    } else {
                        val size = userList.size
                        for (i in 0 until size) {
                            if (userInfoResp.id == userList[i].id) {
                                userList.removeAt(i)
                                userList.add(userInfoResp)
                            }
                        }
                        // Appends the user when no stored entry had the same id.
                        if (userList.none { it.id == userInfoResp.id }) userList.add(userInfoResp)
                    }
                    Share.setDataList(this, "userList", userList)
                    // The login screen and this one both close, so pressing back from the main
                    // screen does not return to either.
                    AppManager.getInstance().finishActivity(UserLoginAct::class.java)
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
            Config.GET_CODE_CODE -> {
                val obj = JSONObject(s)
                if (obj.optInt("code") == 200) {

                    val msg = obj.optString("msg")
                    showToastShort(msg)
                    val textGetCode = findViewById<RegularTextView>(R.id.textGetCode)
                    textGetCode.setClickable(false)
                    // Stops repeated code requests until the countdown ends; the 1234 branch below
                    // reads arg1 as the seconds left.
                    Time(60, 1234, handler).start()

                }
            }
            1234 -> {
                val i = msg.arg1
                // While arg1 is positive the button shows e.g. "42 S"; at 0 or below it shows the
                // resend text and becomes clickable again.
                if (i > 0) {
                    val textGetCode = findViewById<RegularTextView>(R.id.textGetCode)
                    textGetCode.text = "${i} S"
                } else {
                    val textGetCode = findViewById<RegularTextView>(R.id.textGetCode)
                    textGetCode.text = "重新发送"
                    val textGetCode1 = findViewById<RegularTextView>(R.id.textGetCode)
                    textGetCode1.setClickable(true)
                }

            }
        }
    }


    override fun initView() {
        three_type = intent.getIntExtra("three_type", 0)
        // getStringExtra gives null for a missing extra, and toString() on null yields the text
        // "null", which is then sent in the bind request.
        token1 = intent.getStringExtra("token").toString()
        three_openid = intent.getStringExtra("three_openid").toString()
        three_unionid = intent.getStringExtra("three_unionid").toString()
        username = intent.getStringExtra("username").toString()
        head_icon = intent.getStringExtra("head_icon").toString()


    }

    override fun onRightClick(v: View) {
        finish()
    }

    override fun initData() {


        val textTitle = findViewById<BoldTextView>(R.id.textTitle)
        textTitle.text = "绑定账号"
        val editMobile = findViewById<MediumEditView>(R.id.editMobile)
        editMobile.hint = "请输入手机号"
    }

    override fun initListener() {


        val textTitle = findViewById<RegularTextView>(R.id.textGetCode)
        textTitle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val editMobile = findViewById<MediumEditView>(R.id.editMobile)
                mobile = editMobile.text.toString()
                // Only an empty field is rejected here; any other text is sent to the server as
                // typed.
                if (mobile == "") {

                    showToastShort("请输入电话号码")
                } else {
                    sendCode()
                }
            }
        })
        val textNext = findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.textNext)
        textNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                val editMobile = findViewById<MediumEditView>(R.id.editMobile)
                mobile = editMobile.text.toString()
                val editCode = findViewById<MediumEditView>(R.id.editCode)
                yzm = editCode.text.toString()
                // The phone is checked before the code, so when both are empty only the phone
                // prompt appears.
                if (mobile == "") {

                    showToastShort("请输入电话号码")
                } else {

                    if (yzm == "") {
                        showToastShort("请输入验证码")
                    } else {
                        sendLogin()
                    }


                }

            }
        })
    }

    private fun sendCode() {

        var ob = JSONObject();
        ob.put("mobile", mobile)
        // GET_CODE_CODE routes the reply to the branch that starts the countdown.
        HttpUtil.getInstance().postJson(
            Config.GET_CODE_URL, ob.toString(),
            Config.GET_CODE_CODE, "", handler
        )
        showLoading("")
    }

    private fun sendLogin() {

        var ob = JSONObject();
        ob.put("mobile", mobile)
        ob.put("yzm", yzm)
        ob.put("three_type", three_type)
        ob.put("three_openid", three_openid)
        ob.put("three_unionid", three_unionid)
        ob.put("username", username)
        ob.put("head_icon", head_icon)
        // CHANGE_MOBILE_CODE routes the reply to the branch that saves the session and opens
        // MainActivity.
        HttpUtil.getInstance().postJson(
            Config.BANG_MOBILE_URL, ob.toString(),
            Config.CHANGE_MOBILE_CODE, "", handler
        )
        showLoading("")
    }

    override fun setContentView(): Int {
        return R.layout.ui_change_mobile
    }


}
