/*
 * Supplies what the app's activities share: a Gson instance, a main-thread handler for network
 * replies, the title bar hookup, status bar setup, navigation, toasts and permission checks.
 * HttpUtil calls are given this handler, and ProHandler screens each reply for network errors,
 * logout and failure codes before passing it to the subclass's handler(msg). onCreate must run
 * before any request is sent, since it creates the handler and registers the activity with
 * AppManager, which onDestroy undoes. BangSocket is the one request made here, and it uses the
 * client_id set through setClient_id.
 */
package com.valtavia.wxl.petsuser.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.wt.weiutils.utils.AppManager;
import com.wt.weiutils.utils.CustomToast;
import com.wt.weiutils.utils.HttpUtil;
import com.wt.weiutils.weight.LoadingDialog2;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

/**
 * Base of the activities that set their own content view (ViewBinding or synthetics) and then call
 * setTitleBar(); the replies of HttpUtil reach handler(msg) through ProHandler, as in ProActivity1.
 */
public abstract class ProActivity extends AppCompatActivity implements OnTitleBarListener {

    /**
     * Message what values that ProHandler treats as a failed request rather than as a reply body.
     */
    private static final int ERROR = 404;       //网络异常
    private static final int ERROR_BUG = 405;   //bug
    /**
     * Always true here, so log writes every message.
     */
    private static final boolean isDebug = true;

    public Handler handler;
    public Gson gson;
    protected TitleBar titleBar;
    /**
     * Empty until setClient_id is called; BangSocket sends whatever value it holds at that moment.
     */
    public String client_id = "";

    /**
     * 210: the token is gone, the stored login is cleared and the login screen opens; any other
     * failure code is toasted, except for what 99; then the subclass gets every reply.
     */
    static class ProHandler extends Handler {
        private final WeakReference<ProActivity> weak;

        ProHandler(ProActivity activity) {
            // Bound to the main looper, so replies are handled on the UI thread whichever thread
            // posts them.
            super(Looper.getMainLooper());
            // Held weakly so a pending reply does not keep a finished activity alive; once the
            // activity is collected, the message is dropped.
            weak = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ProActivity a = weak.get();
            if (a == null) {
                return;
            }
            // The loading dialog is closed for every message, including failures and replies the
            // subclass ignores.
            a.hideLoading();
            // For the two failure codes only a fixed toast shows, and the subclass's handler is
            // not called.
            if (msg.what == ERROR) {
                a.showToastShort("网络连接超时，请检查网络!");
            } else if (msg.what == ERROR_BUG) {
                a.showToastShort("提交失败，请稍后再试");
            } else {
                String s = (String) msg.obj;
                try {
                    // Only bodies containing the text code are checked; others go straight to the
                    // subclass. optInt gives 0 for a missing code, so such a body counts as a
                    // failure and its msg is toasted.
                    if (s.contains("code")) {
                        JSONObject json = new JSONObject(s);
                        String msgError = json.optString("msg");
                        String msgSysError = json.optString("system_msg");
                        int code = json.optInt("code");
                        // This msg and system_msg pair only clears the stored uid and token; no
                        // screen is opened, and the reply still reaches the subclass.
                        if (msgError.equals("网络连接失败，请稍后再试") && msgSysError.equals("缺少参数token")) {
                            Share.Companion.clearUidOrToken(a);
                        } else if (code == 210) {
                            Share.Companion.clearUidOrToken(a);
                            // Code 210 clears the login, finishes every activity AppManager holds
                            // and opens the login screen; the subclass still gets the reply
                            // afterwards.
                            AppManager.getInstance().finishAllActivity();
                            a.startActivity(new Intent(a, UserLoginAct.class));
                        } else if (code != 200 && msg.what != 99) {
                            a.showToastShort(msgError);
                        }
                    }
                    // A JSONException thrown by the subclass's handler also lands in the catch
                    // below and shows the same fixed toast.
                    a.handler(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    a.showToastShort("提交失败，请稍后再试");
                }
            }
        }
    }

    /** The measured height (index 0) and width (index 1) of a view that is not laid out yet. */
    public static int[] viewHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED lets the view take its wanted size with no parent limit; the view's previous
        // measured size is overwritten.
        view.measure(spec, spec);
        return new int[]{view.getMeasuredHeight(), view.getMeasuredWidth()};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        gson = new Gson();
        handler = new ProHandler(this);
        // These creators are static for SmartRefreshLayout, so each ProActivity creation sets them
        // again for every refresh layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    protected abstract void handler(Message msg) throws JSONException;

    /** Called by the subclass after setContentView: looks up R.id.titleBar of its layout. */
    public void setTitleBar() {
        titleBar = findViewById(R.id.titleBar);
        if (titleBar != null) {
            // FILL_AND_STROKE with a width of 2 draws an outline around the glyphs, making the
            // title look heavier.
            Paint paint = titleBar.getTitleView().getPaint(); //设置文字描边效果
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(2f);
            // With this activity as listener, the bar's left button finishes it through
            // onLeftClick.
            titleBar.setOnTitleBarListener(this);
        }
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public Gson getGson() {
        return gson;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    /** 设置状态栏透明，view 下移到状态栏之下 */
    public void setTranslucentForImageView(View view) {
        StatusBarUtil.setTranslucentForImageView(this, 0, view);
        if (Build.VERSION.SDK_INT >= 23) {
            // Replaces the decor's visibility flags: content stays laid out under the status bar
            // and the status icons turn dark.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /** 状态栏的初始化方式  */
    protected void setStatusBar(int color) {
        // color is a color resource id. The light icon flag needs API 23, so older versions get a
        // black bar instead of the requested color.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, color), 0);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black), 68);
        }
    }

    public void log(String message) {
        if (isDebug) {
            Log.i("toby", message);
        }
    }

    public void onIntent(Class<?> c) {
        startActivity(new Intent(this, c));
    }

    public void onIntent(Class<?> c, Bundle b) {
        Intent intent = new Intent(this, c);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivity(intent);
    }

    public void onIntentForResult(Class<?> c, Bundle b, int requestCode) {
        Intent intent = new Intent(this, c);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showLoading(String msg) {
        LoadingDialog2.show(this, msg, true, true);
    }

    public void hideLoading() {
        LoadingDialog2.dismiss(this);
    }

    public void showToastShort(String s) {
        CustomToast.showToast(this, Gravity.CENTER, 0, s);
    }

    public String stringToFormat(String str) {
        // An empty string gives 0.00; otherwise the text must parse as a double, e.g. 3.456 gives
        // 3.46 and 5 gives 5.00.
        if (str.isEmpty()) {
            return "0.00";
        }
        return new DecimalFormat("#0.00").format(Double.parseDouble(str));
    }

    public boolean checkPhotoPremission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkCameraPremission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPhonePremission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().finishActivity(this);
        super.onDestroy();
    }

    /** Binds the WebSocket client_id to the logged-in user; what 99 keeps its error reply quiet. */
    public void BangSocket() throws JSONException {
        JSONObject send = new JSONObject();
        send.put("token", Share.Companion.getToken(this));
        send.put("uid", Share.Companion.getUid(this));
        send.put("client_id", client_id);
        // what 99 marks this reply so ProHandler does not toast its failure msg; a 210 reply still
        // logs the user out.
        HttpUtil.getInstance().postJson(Config.Companion.getBANG_CHAT_LIST_URL(), send.toString(), 99, "", handler);
        // The dialog opened here is closed by ProHandler when the reply arrives.
        showLoading("");
    }
}
