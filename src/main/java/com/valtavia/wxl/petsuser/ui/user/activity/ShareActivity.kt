/*
 * Loads the signed-in user's invite code and invite links when the screen opens, shows the code
 * and an image loaded from ewm_url, and lets the user share the invite link to three targets.
 * initData calls getInfo, which posts the token. The reply comes back to handler under
 * Config.SHARE_CODE and fills the three fields. Each share listener reads invite_http_url when it
 * is tapped, so it uses whatever the field holds at that moment. QQ share results return through
 * onActivityResult, which hands them to Tencent so that qqShareListener is called.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.ShareContent
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.wt.weiutils.assets.RegularTextView
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import org.json.JSONObject

/**
 * 分享邀请
 * */
class ShareActivity : ProActivity1() {
    /**
     * These three fields are written only by a successful reply in handler, and invite_http_url is
     * read by all three share listeners.
     */
    var ewm_url=""
    var code=""
    var invite_http_url=""

    /**
     * msg.obj is cast to String for every message, so every message sent to this handler must
     * carry a string. Only a SHARE_CODE reply whose code is 200 changes any state.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val t = msg.obj as String
        if (msg.what== Config.SHARE_CODE){
            val jsonObject=JSONObject(t)
            if (jsonObject.optInt("code")==200){
                // The !! and the getString calls throw if the reply has no data object or lacks
                // any of the three keys.
                val data=jsonObject.optJSONObject("data")!!
                code=data.getString("code")
                ewm_url=data.getString("invite_url")
                invite_http_url=data.getString("invite_http_url")
                val text_code=findViewById<RegularTextView>(R.id.text_code)
                text_code.text=code
                ImageUtil.getInstance().loadRoundCircleImage(this,findViewById(R.id.image_ewm),ewm_url)
            }
        }
    }

    override fun initData() {
        getTitleBar()!!.setTitle("邀请好友")
        setStatusBar(R.color.white)
        // The title and status bar are set first, then the request is sent.
        getInfo()
    }

    private fun getInfo(){
        val jsonObject=JSONObject()
        jsonObject.put("token",Share.getToken(this))
        // The request id Config.SHARE_CODE is what lets handler recognise this reply.
        HttpUtil.getInstance().postJson(Config.SHARE_URL,jsonObject.toString(),Config.SHARE_CODE,"",handler)
        showLoading("")
    }

    override fun initListener() {
        // This listener and the next build the same content. Only the last argument to
        // Share.share1 differs: 1 here, 2 below.
        findViewById<LinearLayout>(R.id.linearShareWei).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val share=ShareContent()
                share.setTitle("易享宝")
                share.setContent("易享宝是一款专门服务电器、电器配件类商家、厂家的APP。")
                share.setUrl(invite_http_url)
                share.setType(1)
                Share.share1(this@ShareActivity,share,1)
            }
        })

        findViewById<LinearLayout>(R.id.linearSharePeng).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val share=ShareContent()
                share.setTitle("易享宝")
                share.setContent("易享宝是一款专门服务电器、电器配件类商家、厂家的APP。")
                share.setUrl(invite_http_url)
                share.setType(1)
                Share.share1(this@ShareActivity,share,2)
            }
        })

        findViewById<LinearLayout>(R.id.linearShareQq).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The permission flag is set on Tencent before an instance is created for this
                // tap.
                Tencent.setIsPermissionGranted(true)
                val bundle = Bundle()
                bundle.putInt("req_type", 1)
                bundle.putString("title", "易享宝")
                bundle.putString("summary", "易享宝是一款专门服务电器、电器配件类商家、厂家的APP。")
                // 这条分享消息被好友点击后的跳转URL。
                bundle.putString("targetUrl", invite_http_url)
                bundle.putString("imageUrl","")
                bundle.putString("appName","易享宝")
                // A new Tencent instance is created on every tap.
                val mTencent=Tencent.createInstance("YOUR_QQ_APP_ID",this@ShareActivity)
                mTencent!!.shareToQQ(this@ShareActivity, bundle, qqShareListener)
            }
        })
    }

    override fun initView() {

    }

    override fun setContentView(): Int {
       return R.layout.ui_share
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded to Tencent so that qqShareListener's callbacks receive the share
        // outcome.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener)
    }


    var qqShareListener: IUiListener = object : IUiListener {
        override fun onCancel() {
            showToastShort("取消分享")
        }

        override fun onComplete(response: Any) {
            showToastShort("分享成功")
        }

        override fun onError(e: UiError) {
            showToastShort("分享失败")
        }

        // Warnings are ignored; only cancel, complete and error show a toast.
        override fun onWarning(arg0: Int) {}
    }
}
