/*
 * Runs the account settings screen. It loads the user profile on every resume, shows whether
 * WeChat and QQ are bound, and handles binding and unbinding both, logout, agreement pages and the
 * support phone. Each POST carries a request code, and handler(msg) switches on that code when the
 * JSON reply arrives. Clicks set the shared fields three_type and type before a request, and the
 * reply is handled by reading them back. QQ binding runs login, then onActivityResult, then
 * loginListener, then initOpenidAndToken. Reply 99 can lead on to updateUserInfo, then mHandler,
 * then sendLogin.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Display
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.WebViewAct
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogChangeAccountBinding
import com.valtavia.wxl.petsuser.info.UserInfo
import com.valtavia.wxl.petsuser.info.UserInfoResp
import com.valtavia.wxl.petsuser.qq.BaseUiListener
import com.valtavia.wxl.petsuser.qq.Util
import com.valtavia.wxl.petsuser.ui.user.adapter.ChangeAccountAdapter
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog
import com.tencent.connect.common.Constants
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.open.log.SLog
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.AppManager
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONException
import org.json.JSONObject

class SettingActivity : ProActivity1() {
    /**
     * Created and registered in initListener; only the WeChat row's click handler sends requests
     * through it.
     */
    lateinit var api: IWXAPI
    /**
     * A new dialog is built on each dialogPhoto call; the sure and cancel buttons dismiss
     * whichever one is current.
     */
    var dialog_tips: Dialog? = null
    /**
     * Assigned only after a USER_INDEX reply with code 200. Reading it before that throws, because
     * it is lateinit.
     */
    lateinit var info:UserInfo
    /**
     * Read from the intent extra in initView. A value of 1 hides the QQ and feedback rows; a
     * missing extra counts as 0.
     */
    var is_shop =0
    var mInfo: com.tencent.connect.UserInfo? = null
    /**
     * Created in initData and force-unwrapped by the QQ click, login, token and profile code, so
     * those paths need initData to have run.
     */
    var mTencent: Tencent? = null
    lateinit var photoBinding: DialogChangeAccountBinding
    /**
     * Stays empty until the profile loads. The support-phone click refuses to dial while it is
     * empty.
     */
    var kf_mobile:String = ""
    /**
     * Read again when reply 66 arrives, to pick the page title. The same value is sent as the
     * agreement id.
     */
    var type:Int = 1 //1 服务协议，2 隐私
    /**
     * Backs the account-switch dialog. pid 1 marks the entry the user picked, and item clicks keep
     * that mark on one entry at a time.
     */
    var userList =ArrayList<UserInfoResp>()
    /**
     * Uses the same 1/2 codes as sendLogin. A click sets it before the request, and the JIE_BANG
     * and 88 replies read it to decide which row to update. A second click before a reply arrives
     * therefore redirects that reply.
     */
    var three_type = 1
    /**
     * Filled by initOpenidAndToken and sent again by sendLogin after the QQ profile fetch.
     */
    var openid = ""
    /**
     * Passed both to mTencent.login and to Tencent.onActivityResultData, so the authorization
     * result returned to onActivityResult reaches doComplete.
     */
    var loginListener: IUiListener = object : BaseUiListener() {
        override fun onWarning(code: Int) {
            Log.d("QQAuth", "onWarning:$code")
        }

        // values carries the access token, expiry and openid that initOpenidAndToken extracts.
        override fun doComplete(values: JSONObject) {
            Log.d("QQAuth", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime())
            initOpenidAndToken(values)
        }
    }
    var nickname = ""
    var headimgurl = ""
    /**
     * Handles only what == 0, the QQ profile JSON posted by updateUserInfo. Other what values,
     * including the avatar bitmap sent as 1, fall through untouched.
     */
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                val response = msg.obj as JSONObject
                log("response------------$response")
                // getString throws if QQ omits either key; in that case sendLogin is not reached.
                nickname = response.getString("nickname")
                headimgurl = response.getString("figureurl_qq_2")
                sendLogin()
            }
        }
    }
    override fun setContentView(): Int {
        return R.layout.ui_setting
    }
    /**
     * Hides the loader first, because every request method here calls showLoading. msg.obj is cast
     * to String for every request code.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val str = msg.obj as String
        // Code 55 comes only from checkToken after an account switch. A 200 reply means the new
        // token works, so the screen closes.
        if (msg.what == 55) {
            val json_obj = JSONObject(str)
            if (json_obj.optInt("code") == 200) {
                showToastShort("切换成功")
                finish()
            }
        }else if (msg.what == Config.USER_INDEX_CODE) {
            val json = JSONObject(str)
            val code = json.optInt("code")
            if (code == 200) {
                val str2 = json.optString("data")
                // getGson() is force-unwrapped, so it must be non-null here.
                info = getGson()!!.fromJson(str2, UserInfo::class.java)

                val text_kefu_mobile = findViewById<MediumTextView>(R.id.textKefuMobile)
                text_kefu_mobile.text = info.kf_mobile
                kf_mobile = info.kf_mobile
                // An empty unionid means WeChat is not bound. Caching it with Share.saveWei lets
                // the WeChat click choose between binding and unbinding without a request.
                if (info.unionid==""){
                    val text_is_wei = findViewById<MediumTextView>(R.id.text_is_wei)
                    text_is_wei.text = "未绑定"
                }else{
                    val text_is_wei = findViewById<MediumTextView>(R.id.text_is_wei)
                    text_is_wei.text = "已绑定"
                }
                Share.saveWei(this,info.unionid)
                Share.saveQQ(this,info.qq_openid)
                if (info.qq_openid==""){
                    val text_is_qq = findViewById<MediumTextView>(R.id.text_is_qq)
                    text_is_qq.text = "未绑定"
                }else{
                    val text_is_qq = findViewById<MediumTextView>(R.id.text_is_qq)
                    text_is_qq.text = "已绑定"
                }
                // The cancellation row is only ever made visible here. Once shown, it stays
                // visible through later reloads on this screen.
                if (info.is_cancel==1){
                    val relative_zhuxiao = findViewById<RelativeLayout>(R.id.relativeZhuxiao)
                    relative_zhuxiao.visibility = View.VISIBLE
                }

            }
        }else if (msg.what == Config.SET_SYN_CODE) {
            val json = JSONObject(str)
            val code = json.optInt("code")
            if (code == 200) {
                // A successful sync reloads the profile so the binding labels match the server,
                // then shows the server's message.
                getInfo_2()
                var msg = json.getString("msg")
                showToastShort(msg)
            }
        }else if (msg.what == 66) {
            // Throws if data or content is missing. The title is chosen by type at reply time; for
            // example, a privacy click sets type = 2, giving the 隐私政策 title.
            var txt = JSONObject(str).getJSONObject("data").getString("content")
            val bundle = Bundle()
            bundle.putString("content",txt)
            if (type==2){
                bundle.putString("title","隐私政策")
            }else if (type==1){
                bundle.putString("title","服务协议")
            }
            onIntent(WebViewAct::class.java, bundle)
        }else if (msg.what == Config.JIE_BANG_CODE) {
            // A successful unbind clears the cached id only for the row three_type names, so the
            // next click on that row starts binding again.
            if (JSONObject(str).optInt("code") == 200) {
                if (three_type==1){
                    Share.saveWei(this,"")
                    val text_is_wei = findViewById<MediumTextView>(R.id.text_is_wei)
                    text_is_wei.text = "未绑定"
                }else if (three_type==2){
                    Share.saveQQ(this,"")
                    val text_is_qq = findViewById<MediumTextView>(R.id.text_is_qq)
                    text_is_qq.text = "未绑定"
                }
            }
        }else if (msg.what == 99) {
            // Reply to the QQ three_login call. The server message is always toasted, and the code
            // decides what follows.
            val json = JSONObject(str)
            val code = json.optInt("code")
            val msg = json.optString("msg")
            showToastShort(msg)
            if (code == 200) {
                // Any non-empty cached value counts as bound, so storing "11" makes the next QQ
                // click offer unbinding.
                Share.saveQQ(this, "11")
                val text_is_wei = findViewById<MediumTextView>(R.id.text_is_qq)
                text_is_wei.text = "已绑定"
            }else if (code == 202) {
                // Code 202 leads to a QQ profile fetch. That fetch then calls sendLogin with the
                // openid already saved.
                updateUserInfo()
            }
        }else if (msg.what == 88) {
            val json = JSONObject(str)
            val code = json.optInt("code")
            if (code == 200) {
                // Only the QQ case is updated here. A reply while three_type is 1 changes nothing
                // on screen.
                if (three_type==2){
                    Share.saveQQ(this, "11")
                    val text_is_wei = findViewById<MediumTextView>(R.id.text_is_qq)
                    text_is_wei.text = "已绑定"
                }
            }
        }
    }
    /**
     * The shop variant (is_shop == 1) hides the QQ binding row, the feedback row and their divider
     * views.
     */
    override fun initView() {
        is_shop= intent.getIntExtra("is_shop",0)
        if (is_shop==1){
            val relative_setting_qq = findViewById<RelativeLayout>(R.id.relativeSettingQq)
            relative_setting_qq.visibility = View.GONE
            val viewQQ = findViewById<View>(R.id.viewQQ)
            viewQQ.visibility = View.GONE
            val relative_feedback = findViewById<RelativeLayout>(R.id.relativeFeedback)
            relative_feedback.visibility = View.GONE
            val viewFeedback = findViewById<View>(R.id.viewFeedback)
            viewFeedback.visibility = View.GONE
            val viewFeedback1 = findViewById<View>(R.id.viewFeedback)
            viewFeedback1.visibility = View.GONE
        }
    }

    override fun initData() {
        getTitleBar()!!.setTitle("设置")
        setStatusBar(R.color.white)

        // Needed before any QQ click, since those paths force-unwrap mTencent.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the binding labels after returning from WeChat
        // authorization, mobile or password screens.
        getInfo_2()
    }

    override fun initListener() {
        val relative_zhuxiao = findViewById<RelativeLayout>(R.id.relativeZhuxiao)
        relative_zhuxiao.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The confirm callback is empty, so the cancellation dialog sends no request.
                var dialog = TipsDeleteDialog(context, object : TipsDeleteDialog.OnClick {
                    override fun click(v: View) {

                    }
                })
                dialog.show()
                dialog.setConfirmText("确定")
                dialog.setCancelText("取消")
                dialog.setTipsTitle("注销提示")
                dialog.setTips("账户注销后不能再使用该账户，也将无法找回您的帐号中及与帐号相关的任何内容或信息")
            }

        })
        //退出登录
        val text_login_out = findViewById<MediumTextView>(R.id.textLoginOut)
        text_login_out.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val dialog = TipsShopDialog(this@SettingActivity,object :TipsShopDialog.OnClick{
                    override fun click(v: View) {
                        // The click handler fires for both buttons; the cancel button is told apart
                        // by its id.
                        if (v!!.id != R.id.tvCancel) {
                            // Clears the stored uid and token, opens the login screen, then
                            // finishes every tracked activity so Back cannot return to a logged-in
                            // page.
                            Share.clearUidOrToken(this@SettingActivity)
                            startActivity(Intent(getContext(), UserLoginAct::class.java))
                            finish()
                            AppManager.getInstance().finishAllActivity()
                        }
                    }

                })
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                dialog.setTipsTitle("温馨提示")
                dialog.setTips("确定要退出登录吗？")
                dialog.setCancelText("再看看")
                dialog.setConfirmText("确定")
            }
        })

        //意见反馈
        val relative_feedback= findViewById<RelativeLayout>(R.id.relativeFeedback)
        relative_feedback.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
               val intent = Intent(this@SettingActivity,AddFeedbackActivity::class.java)
                startActivity(intent)
            }
        })
        //修改密码
        val relative_chage_pwd= findViewById<RelativeLayout>(R.id.relativeChagePwd)
        relative_chage_pwd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@SettingActivity,CheckMobileActivity::class.java)
                // CheckMobileActivity receives type 3 for a password change and type 2 for a
                // mobile change.
                intent.putExtra("type",3)
                startActivity(intent)
            }
        })
        //修改手机号
        val relative_chage_mobile= findViewById<RelativeLayout>(R.id.relativeChageMobile)
        relative_chage_mobile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@SettingActivity,CheckMobileActivity::class.java)
                intent.putExtra("type",2)
                startActivity(intent)
            }
        })
        // 绑定微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)

        api.registerApp("YOUR_WECHAT_APP_ID")
        val relative_weixin= findViewById<RelativeLayout>(R.id.relativeWeixin)
        relative_weixin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                three_type = 1
                            // An empty cached unionid starts WeChat authorization with the
                            // userinfo scope after setting the share-or-login flag to 2. Otherwise
                            // the user is asked to confirm and then sendBang unbinds.
                            if (Share.getWei(this@SettingActivity)==""){
                                Share.saveIsShareOrLogin(this@SettingActivity, 2)
                                val req = SendAuth.Req()
                                req.scope = "snsapi_userinfo"
                                req.state = "wechat_sdk_demo_test"
                                api.sendReq(req)
                            }else{
                                val dialog = TipsShopDialog(this@SettingActivity,object :TipsShopDialog.OnClick{
                                    override fun click(v: View) {
                                        if (v!!.id != R.id.tvCancel) {
                                            sendBang()
                                        }
                                    }

                                })
                                dialog.setCancelable(false)
                                dialog.setCanceledOnTouchOutside(false)
                                dialog.show()
                                dialog.setTipsTitle("温馨提示")
                                dialog.setTips("确定要解除绑定吗？")
                                dialog.setCancelText("取消")
                                dialog.setConfirmText("解绑")
                            }
            }
        })
//        绑定QQ
        val relative_setting_qq= findViewById<RelativeLayout>(R.id.relativeSettingQq)
        relative_setting_qq.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                three_type = 2
                if (Share.getQQ(this@SettingActivity)==""){
                    // The permission flag is set to true before login. If QQ is not installed, the
                    // click does nothing further.
                    Tencent.setIsPermissionGranted(true)
                    if (mTencent!!.isQQInstalled(this@SettingActivity)) {
                        onClickLogin()
                    }
                }else{
                    // The flag is set to false on the unbind path, before the confirm dialog.
                    Tencent.setIsPermissionGranted(false);
                    val dialog = TipsShopDialog(this@SettingActivity,object :TipsShopDialog.OnClick{
                        override fun click(v: View) {
                            if (v!!.id != R.id.tvCancel) {
                                sendBang()
                            }
                        }

                    })
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    dialog.setTipsTitle("温馨提示")
                    dialog.setTips("确定要解除绑定吗？")
                    dialog.setCancelText("取消")
                    dialog.setConfirmText("解绑")
                }
            }
        })
        // 客服电话
        val relative_kefu= findViewById<RelativeLayout>(R.id.relativeKefu)
        relative_kefu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Guards against dialing before the profile has supplied a number, or when the
                // profile has none.
                if (kf_mobile==""){
                    showToastShort("电话号码为空，不能拨打")
                    return
                }
                if (checkPhonePremission()) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$kf_mobile"))
                    //开启系统拨号器
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } else {
                    // Request code 200 is matched in onRequestPermissionsResult, which dials once
                    // the permission is granted.
                    ActivityCompat.requestPermissions(
                            this@SettingActivity,
                            arrayOf(Manifest.permission.CALL_PHONE),
                            200
                    )
                }
            }
        })
//        服务协议
        val relative_setting_fuwu= findViewById<RelativeLayout>(R.id.relativeSettingFuwu)
        relative_setting_fuwu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                type = 1
                onLoadAuthInfoAction()
            }
        })
//         隐私政策
        val relative_setting_yinsi= findViewById<RelativeLayout>(R.id.relativeSettingYinsi)
        relative_setting_yinsi.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                type = 2
                onLoadAuthInfoAction()
            }
        })
    }
    /**
     * Unbinds whichever account three_type names. The reply arrives as JIE_BANG_CODE and clears
     * that row's cache.
     */
    fun sendBang() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("three_type", three_type)
        HttpUtil.getInstance().postJson(Config.JIE_BANG_URL, json.toString(), Config.JIE_BANG_CODE, "", handler)
        showLoading("")
    }
    /**
     * The profile request; its reply refreshes the labels, kf_mobile and the cached binding ids.
     */
    private fun getInfo_2() {
        val json = JSONObject()
        json.put("token",Share.getToken(this))
        HttpUtil.getInstance().postJson(Config.USER_INDEX_URL,json.toString(),Config.USER_INDEX_CODE,"",handler)
        showLoading("")
    }
    //隐私或服务协议
    fun onLoadAuthInfoAction() {
        val json = JSONObject()
        json.put("id",type)
        HttpUtil.getInstance().postJson(Config.AUTH_INFO_URL,
                json.toString(),66,"",handler)
        showLoading("")
    }
    /**
     * Only request code 200, the call-phone request, is handled. A denial or an empty result array
     * dials nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,  grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 200) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$kf_mobile"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    /**
     * Sets the token and openid on mTencent only when all three values are non-empty, but sends
     * the three_login request either way. A missing key throws before the request, and the catch
     * drops it.
     */
    fun initOpenidAndToken(jsonObject: JSONObject) {
        try {
            val token = jsonObject.getString(Constants.PARAM_ACCESS_TOKEN)
            val expires = jsonObject.getString(Constants.PARAM_EXPIRES_IN)
            openid = jsonObject.getString(Constants.PARAM_OPEN_ID)
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openid)) {
                mTencent!!.setAccessToken(token, expires)
                mTencent!!.setOpenId(openid)
            }
            val json = JSONObject()
            json.put("token", Share.getToken(this))
            json.put("three_openid", openid)
            // Always 2, the QQ code; this path starts only from QQ login.
            json.put("three_type", 2)
            HttpUtil.getInstance().postJson(Config.IP + "/login/three_login", json.toString(), 99, "", handler)
        } catch (e: Exception) {
        }
    }

    /**
     * Asks for the "all" scope. The result comes back through onActivityResult to loginListener.
     */
    fun onClickLogin() {
        mTencent!!.login(this, "all", loginListener)
    }
    /**
     * Sends the current three_type with the stored openid. Reply 88 marks QQ as bound on success.
     */
    private fun sendLogin() {
        val json = JSONObject()
        json.put("three_type", three_type) //1微信，2QQ
        json.put("token", Share.getToken(this))
        json.put("three_openid", openid)
        HttpUtil.getInstance().postJson(Config.LOGIN_OTHER_URL, json.toString(), 88, "", handler)
        showLoading("")
    }
    /**
     * Hits the profile URL under code 55, so handler treats a 200 reply as a completed account
     * switch rather than a profile refresh.
     */
    private fun checkToken() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        HttpUtil.getInstance().postJson(Config.USER_INDEX_URL, json.toString(), 55, "", handler)
        showLoading("")
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards only the QQ login and app-bar request codes to the SDK, then passes everything
        // to super.
        if (requestCode == Constants.REQUEST_LOGIN || requestCode == Constants.REQUEST_APPBAR) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun updateUserInfo() {
        // Runs only with a valid QQ session, which exists after initOpenidAndToken has set the
        // token and openid.
        if (mTencent != null && mTencent!!.isSessionValid()) {
            val listener: IUiListener = object : IUiListener {
                override fun onError(e: UiError) {}
                override fun onCancel() {}
                // Posts the profile as what 0, which makes mHandler call sendLogin. A background
                // thread then fetches the avatar when figureurl is present and posts it as what 1.
                override fun onComplete(response: Any) {
                    val msg = Message()
                    msg.obj = response
                    msg.what = 0
                    mHandler.sendMessage(msg)
                    Thread(Runnable {
                        val json = response as JSONObject
                        if (json.has("figureurl")) {
                            var bitmap: Bitmap? = null
                            try {
                                bitmap = Util.getbitmap(json.getString("figureurl_qq_2"))
                            } catch (e: JSONException) {
                                SLog.e("QQAuth", "Util.getBitmap() jsonException : " + e.message)
                            }
                            val msg = Message()
                            msg.obj = bitmap
                            msg.what = 1
                            mHandler.sendMessage(msg)
                        }
                    }).start()
                }

                override fun onWarning(p0: Int) {

                }
            }
            mInfo = com.tencent.connect.UserInfo(this, mTencent!!.qqToken)
            mInfo!!.getUserInfo(listener)
        }
    }
    /**
     * Builds a full-width dialog pushed to the bottom: width is the display width and y is the
     * display height. The dialog lists userList for choosing another account.
     */
    private fun dialogPhoto() {
        val inflater = layoutInflater
        val dialog: View = inflater.inflate(R.layout.dialog_change_account, null)
        dialog_tips = AlertDialog.Builder(this).create()
        photoBinding = DialogChangeAccountBinding.bind(dialog)
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(dialog)
        dialog_tips!!.setCanceledOnTouchOutside(true)
        val manager: WindowManager = windowManager
        val display: Display = manager.defaultDisplay
        val window: Window = dialog_tips!!.window!!
        val layoutParams = window.attributes
        layoutParams.width = display.width
        layoutParams.y = display.height
        val dialog_tips_window: Window = dialog_tips!!.window!!
        dialog_tips_window.attributes = layoutParams
        photoBinding.textCancel.setOnClickListener { dialog_tips!!.dismiss() }
        photoBinding.textSure.setOnClickListener {
            for (i in userList.indices) {
                // Each entry with pid 1 whose mobile differs from the current account overwrites
                // the stored uid, token and account, then calls checkToken to confirm. Choosing
                // the current account changes nothing.
                if (userList[i].pid == 1 && userList[i].mobile != Share.getAccount(this)) {
                    Share.saveUid(this, userList[i].id)
                    Share.saveToken(this, userList[i].token)
                    Share.saveAccount(this, userList[i].mobile)
                    checkToken()
                }
            }
            dialog_tips!!.dismiss()
        }
        photoBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val changeAccountAdapter = ChangeAccountAdapter(this, userList)
        photoBinding.recyclerView.adapter = changeAccountAdapter
        changeAccountAdapter.getListener(object : ItemClickListener {
            override fun onLongClick(position: Int) {}
            override fun onItemClick(position: Int) {
                // Marks only the tapped entry; for example, tapping position 2 of three entries
                // gives pid values 0, 0, 1.
                for (i in userList.indices) {
                    if (i == position) {
                        userList[i].pid = 1
                    } else {
                        userList[i].pid = 0
                    }
                }
                changeAccountAdapter.notifyDataSetChanged()
            }
        })
    }
}
