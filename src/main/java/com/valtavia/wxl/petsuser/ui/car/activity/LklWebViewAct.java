/*
 * Shows a payment cashier page in a WebView and checks the order's payment status before the
 * screen closes. initView reads the "payUrl" extra, then initWebView sets up the WebView, adds the
 * LKLWebObject JavaScript bridge and loads that URL. Back from the key listener or onBackAction
 * steps back through WebView history. When no history is left, or when the page calls closeWindow,
 * loadOrderStatusAction asks the server about the "orderNumber" order. Status 2 closes this screen
 * together with OrderPayAct and SettlementActivity; any other status opens a confirm-to-exit
 * dialog.
 */
package com.valtavia.wxl.petsuser.ui.car.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtavia.library.utils.log.HHLog;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.base.Config;
import com.valtavia.wxl.petsuser.pro.IRequestCallback;
import com.valtavia.wxl.petsuser.pro.ProAct;
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wt.weiutils.utils.AppManager;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LklWebViewAct extends ProAct {

    /**
     * Starting value only: initView overwrites it with the Intent's "payUrl" extra before
     * initWebView loads it.
     */
    private String mPayUrl =
            "http://pay.example/b/pay?payOrderNo=21100811012001970631000501060";

    private WebView webView;
    private ProgressBar progressBar;

    private String title = "";

    private TextView txtCommonTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_webview;
    }

    @Override
    protected void initView() {
        isInterceptBack(true);
        setTitle("收银台");
        setBackBtnVisible(true);
        this.progressBar = findViewById(R.id.progressBar);
        this.webView = findViewById(R.id.webView);
        // Must run before initWebView, because initWebView loads mPayUrl as its last setup step.
        mPayUrl = getPayUrl();

        initWebView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void initWebView() {
        //设置是否支持viewport
        webView.getSettings().setUseWideViewPort(true);
        // 设置是否启用概述模式。
        webView.getSettings().setLoadWithOverviewMode(true);
        // 设置是否只阻止来自网络的图像。
        webView.getSettings().setBlockNetworkImage(false);
        //设置是否阻止网络请求资源。
        webView.getSettings().setBlockNetworkLoads(false);
        //设置是否启用DOM存储API。
        webView.getSettings().setDomStorageEnabled(true);
        //设置WebView是否使用其内置的缩放机制。
        webView.getSettings().setBuiltInZoomControls(true);
        //设置WebView是否应显示屏幕缩放控制，
        webView.getSettings().setDisplayZoomControls(false);
        //启用或禁用地理位置
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setSupportZoom(true);
        //启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //是否允许通过JavaScript自动打开窗口。此应用于JavaScript function window.open
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Page scripts reach LklJsInterface as window.LKLWebObject; it is registered before the
        // first loadUrl, so the cashier page can use it from its first load.
        webView.addJavascriptInterface(new LklJsInterface(), "LKLWebObject");

        // 禁止本地文件跨域访问
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                // Applies the same setting as the direct call above by reflection on API 16+; a
                // failed lookup or invoke is only printed, and setup continues.
                Method m = webView.getSettings().getClass()
                        .getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(webView.getSettings(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                //这里默认全部放行
               return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The progress bar stays visible from page start until onPageFinished hides it.
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 网页中 a标签跳转
                if (Build.VERSION.SDK_INT < 26) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }

        });

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, HTTP subresources are never loaded into an HTTPS page.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.loadUrl(mPayUrl);
        // Only the BACK key-down is handled and consumed; every other event, including the BACK
        // key-up, returns false.
        webView.setOnKeyListener((v, keyCode, event) -> {
            // 当WebView处于第一页面时，返回上一个页面会关闭WebView
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                goBackOrFinish();
                return true;
            }
            return false;
        });
    }

    private String getPayUrl() {
        // Requires the launching Intent to carry extras; getString returns null if "payUrl" is
        // absent.
        return getIntent().getExtras().getString("payUrl");
    }

    private String getOrderNumber(){
        // Sent as pay_order_no in the status query.
        return getIntent().getExtras().getString("orderNumber");
    }

    @Override
    public void onBackAction() {
        // Runs the base class back handling first, then the same history-or-status logic as the
        // back key.
        super.onBackAction();
        goBackOrFinish();
    }

    /**
     * Example: cashier page, then a bank page. The first back returns to the cashier; the second
     * finds no history and starts the status query. Back therefore never closes the screen
     * directly.
     */
    private void goBackOrFinish() {
        // 当webview不是处于第一页面时，返回上一个页面
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            HHLog.e(">>>>>>>>需要查询订单支付状态");
            loadOrderStatusAction();
        }
    }

    private void showOrderPayFailDialog(int type){
        String msg = "";

        // 1 means unpaid; every other value, including the 0 used when no status arrives, shows
        // the failure text.
        if(type == 1){
            msg = "当前订单未支付，确定要退出吗？";
        }else{
            msg = "订单支付失败，确定要退出吗？";
        }

        final TipsShopDialog dialog = new TipsShopDialog(getContext(),  new TipsShopDialog.OnClick() {
            @Override
            public void click(View v) {
                // Only the confirm button finishes the activity; any other click leaves it open.
                if(v.getId() == R.id.tvConfirm){
                    finish();
                }
            }
        });
        dialog.show();
        dialog.setTips(msg);
        dialog.setConfirmText("确定");
        dialog.setCancelText("取消");
    }


    private void loadOrderStatusAction() {
        showLoading("");

        Map<String, String> map = new HashMap<>();
        // uid is turned into a string by concatenation; token and pay_order_no are passed as they
        // are.
        map.put("uid","" + getUId());
        map.put("token", getToken());
        map.put("pay_order_no",getOrderNumber());

        onRequestAction(Config.Companion.getORDER_PAY_STATUS_URL(), getRequestBody(map), new IRequestCallback() {
            @Override
            public void onRequestSuccess(String response_code, String response_msg) {
                try {
                    JSONObject json = new JSONObject(response_msg);

                    JSONObject data = json.optJSONObject("resp_data");

                    //订单状态：1 未支付，2 支付成功，其他为支付失败
                    int orderStatus = data == null ? 0 : data.optInt("order_status");

                    if(orderStatus == 2){
                        showToast("支付成功");
                        // Closes the earlier payment screens before finishing itself, so the user
                        // does not return to them.
                        closeActivity(OrderPayAct.class);
                        AppManager.getInstance().finishActivity(SettlementActivity.class);
                        finish();
                    }else{
                        showOrderPayFailDialog(orderStatus);
                    }

                } catch (JSONException e) {
                    // A response that is not valid JSON is only printed: no toast or dialog is
                    // shown, and the activity stays open.
                    e.printStackTrace();
                }
            }


            @Override
            public void onRequestError(String msg) {

            }

            @Override
            public void onRequestFinish() {

            }
        });

    }

    /**
     * The WebView calls these methods on its own background thread, not the UI thread.
     */
    private class LklJsInterface {

        /**
         * 支付宝跳转
         */
        @JavascriptInterface
        public void jumpAlipay(String strurl){
            Intent intentPay = new Intent();
            intentPay.setAction("android.intent.action.VIEW");
            Uri alipayurl = Uri.parse(strurl);
            String scheme = alipayurl.getScheme();
            if (scheme == null || !(scheme.equalsIgnoreCase("alipays") || scheme.equalsIgnoreCase("alipay"))) {
                return;
            }
            // NEW_TASK lets the external payment app open in its own task.
            intentPay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentPay.setData(alipayurl);
            startActivity(intentPay);
        }

        /**
         * 微信小程序跳转
         */
        @JavascriptInterface
        public void jumpWxApplet( String userName, String path, String  name,int miniProgramType){
            String INSTANCE_WXAPP = "YOUR_WX_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(LklWebViewAct.this, INSTANCE_WXAPP);
            // The request is sent only if WeChat is installed; otherwise a toast asks the user to
            // install it.
            if (api.isWXAppInstalled()) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                req.path = path;
                req.miniprogramType = miniProgramType;
                api.sendReq(req);
            } else {
                showToast("请安装微信APP");
            }
        }


        // 关闭窗口
        @JavascriptInterface
        public void closeWindow(){
            HHLog.e(">>>>>>>>需要查询订单支付状态");
            // Moved to the UI thread because loadOrderStatusAction shows loading and may open a
            // dialog or finish the activity.
            runOnUiThread(() -> loadOrderStatusAction());
        }

    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView before the base class tears down the activity.
            webView.destroy();
        }
        super.onDestroy();
    }
}
