/*
 * Shows one notice in detail. initData reads the "id" and "type" extras and calls loadInfo, which
 * posts them with the stored uid and token to the notice-detail URL. The reply comes back through
 * handler with what code 1. There it is parsed into a MessageInfo that fills the title, the
 * formatted create time and the WebView's HTML content; the "type" value decides whether the desc
 * text is shown too. initListener configures the WebView, and onDestroy tears it down before the
 * superclass runs.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.annotation.SuppressLint
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.StringUtils
import com.wt.weiutils.utils.TimeUtils
import kotlinx.android.synthetic.main.ui_notice_detail.*
import org.json.JSONObject

class NoticeDetailActivity : ProActivity1() {
    var id = 0
    var type = ""
    lateinit var info: MessageInfo
    override fun initView() {}
    @SuppressLint("WrongConstant")
    override fun initData() {
        titleBar!!.setTitle("公告详情")
        setTranslucentForImageView(true, titleBar!!)
        id = intent.getIntExtra("id", 0)
        // The !! makes this throw when the "type" extra is absent; NoticeListActivity always
        // passes "", which selects the branch in handler that hides the desc text.
        type = intent.getStringExtra("type")!!.toString()
        loadInfo()
    }

    private fun loadInfo() {
        val `object` = JSONObject()
        `object`.put("uid", Share.getUid(this))
        `object`.put("token", Share.getToken(this))
        `object`.put("id", id)
        `object`.put("type", type)
        // The 1 passed here comes back as msg.what, which handler checks; the loading shown just
        // after is hidden at the top of handler.
        HttpUtil.getInstance().postJson(Config.NOTICE_DETAIL_URL, `object`.toString(), 1, "", handler)
        showLoading("")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initListener() {
        setWebViewSetting()
    }

    override fun setContentView(): Int {
        return R.layout.ui_notice_detail
    }

    /**
     * 设置WebView属性
     */
    private fun setWebViewSetting() {
        // JavaScript is enabled so the notice HTML can run its scripts.
        webView.requestFocus()
        webView.getSettings().setSupportZoom(false)
        webView.getSettings().setBuiltInZoomControls(false) // 设置内置的缩放控件。
        webView.getSettings().setJavaScriptEnabled(true)
        // LOAD_NO_CACHE makes each load skip the cache, so an edited notice shows its current
        // content.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
        // A wide viewport together with overview mode scales the page so its width fits the
        // screen.
        webView.getSettings().setUseWideViewPort(true)
        webView.getSettings().setLoadWithOverviewMode(true)
        webView.setWebChromeClient(HelloWebChromeClient())
        webView.setWebViewClient(HelloWebViewClient())
    }


    override fun onDestroy() {
        // The WebView is removed from its parent and stopped before destroy, because destroy is
        // meant to run only once the view is detached from the view hierarchy.
        if (webView != null) {
            webView.clearCache(true)
            val parent = webView.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(webView)
            }
            webView.stopLoading()
            webView.getSettings().setJavaScriptEnabled(false)
            webView.clearHistory()
            webView.clearView()
            webView.removeAllViews()
            webView.destroy()
        }
        super.onDestroy()
    }

    private class HelloWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    private class HelloWebViewClient : WebViewClient() {
        /**
         * Loading the URL here and returning true keeps every link the user follows inside this
         * WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
            view.loadUrl(url)
            //是否跳转
            return true
        }
    }

    /**
     * Only a what-1 reply with code 200 fills the views; any other code hides the loading and
     * leaves the views empty. msg.obj must be a String or the cast throws.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val s = msg.obj as String
        if (msg.what == 1) {
            val `object` = JSONObject(s)
            val code = `object`.optInt("code")
            if (code == 200) {
                val data = `object`.optString("data")
                val info = gson!!.fromJson(data, MessageInfo::class.java)
                // An empty type hides the desc text; any other type shows desc above the HTML
                // body.
                if (type == ""){
                    text_title.setText(info.title)
                    // create_time is converted with toLong, so a non-numeric value throws before
                    // anything is shown.
                    text_create_time.setText(TimeUtils.longTimeToString(info.create_time.toLong(),"yyyy-MM-dd HH:mm:ss"))
                    text_content.visibility = View.GONE
                    webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(info.content), "text/html", "utf-8", null)
                }else{
                    text_title.setText(info.title)
                    text_create_time.setText(TimeUtils.longTimeToString(info.create_time.toLong(),"yyyy-MM-dd HH:mm:ss"))
                    text_content.visibility = View.VISIBLE
                    text_content.setText(info.desc)
                    webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(info.content), "text/html", "utf-8", null)
                }
            }
        }
    }
}
