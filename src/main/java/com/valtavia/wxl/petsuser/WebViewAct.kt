/*
 * Shows either a web page or an HTML snippet passed in the intent extras, under a title taken from
 * the same extras. initData chooses the path: content beginning with "http:" or "https:" is loaded
 * as a URL, with JavaScript on and links kept inside the view, and anything else is wrapped by
 * StringUtils.getHtmlData and loaded from a string. Going back can open the login screen when this
 * is the only tracked activity. onDestroy detaches and tears down the WebView before calling
 * super.
 */
package com.valtavia.wxl.petsuser

import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valtavia.library.base.BaseActivity
import com.valtavia.library.utils.log.HHLog
import com.valtavia.wxl.petsuser.pro.ProAct
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct
import com.wt.weiutils.utils.StringUtils
import kotlinx.android.synthetic.main.act_webview.*

class WebViewAct : ProAct() {
    override fun getLayoutId(): Int {
        return R.layout.act_webview
    }

    override fun initView() {
        setTitle(getShowTitle())
    }

    override fun onBackAction() {
        super.onBackAction()
        HHLog.w("返回："+getBackType())
        // The login screen opens only when mActivitys holds one entry or none and backType is 1;
        // for example, backType 0, or any other tracked activity, leaves just the base back
        // behaviour.
        if(BaseActivity.mActivitys.size <= 1){
            if (getBackType() == 1) {
                onIntent(UserLoginAct::class.java)
            }
        }
    }

    override fun initListener() {

    }

    override fun initData() {
        val content = getContent()
        if (content.startsWith("http:") || content.startsWith("https:")) {
            setWebViewSetting(content);
        } else {
            // With a null base URL, relative links and resources inside the snippet have no origin
            // to resolve against.
            webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(content), "text/html", "utf-8", null)
        }
    }

    private fun getShowTitle(): String {
        val intent = intent
        val bundle = intent.extras ?: return ""
        // Returns "" when the title key is missing, as well as when the intent has no extras at
        // all.
        return bundle.getString("title", "")
    }

    private fun getContent(): String {
        val intent = intent
        val bundle = intent.extras ?: return ""
        return bundle.getString("content", "")
    }

    private fun getBackType(): Int {
        val intent = intent
        val bundle = intent.extras ?: return 0
        // Returns 0 if the intent has no extras at all, like the title and content readers which
        // return empty.
        return bundle.getInt("backType", 0)
    }


    private fun setWebViewSetting(url: String) {
        webView.requestFocus()
        webView.getSettings().setSupportZoom(false)
        webView.getSettings().setBuiltInZoomControls(false)
        webView.getSettings().setJavaScriptEnabled(true)
        // LOAD_NO_CACHE fetches the page from the network on each load and never uses the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
        webView.getSettings().setUseWideViewPort(true)
        webView.getSettings().setLoadWithOverviewMode(true)
        // Both clients are set before loadUrl, so the first navigation already goes through them.
        webView.setWebChromeClient(HelloWebChromeClient())
        webView.setWebViewClient(HelloWebViewClient())
        webView.loadUrl(url)
    }

    override fun onDestroy() {
        if (webView != null) {
            webView.clearCache(true)
            // The WebView is removed from its parent before it is stopped and destroyed.
            val parent: ViewParent = webView.getParent()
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

    //设置不用系统浏览器打开,直接显示在当前Webview
    private class HelloWebViewClient : WebViewClient() {
        /**
         * Each link is loaded again on the same view, and returning true tells the WebView that
         * this code has handled the navigation.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    //WebChromeClient主要辅助WebView处理Javascript的对话框,网站图标,网站标题等等。
    private class HelloWebChromeClient : WebChromeClient() {
        /**
         * Only calls super; no progress is shown.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

}
