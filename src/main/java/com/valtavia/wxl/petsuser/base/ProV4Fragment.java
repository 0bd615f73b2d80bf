/*
 * Supplies what the tab fragments share: a Gson instance, a main-thread reply handler, a
 * two-decimal formatter and helpers for navigation, loading dialogs and toasts, all built on the
 * activity stored in onAttach. The handler exists from construction, but ProHandler drops messages
 * until activity1 is set. setUserVisibleHint triggers loadData when the page becomes visible while
 * the fragment is already resumed; the subclass's own onResume call covers the first showing.
 * isPrepared is only stored and returned here, for the subclass to set and check.
 */
package com.valtavia.wxl.petsuser.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct;
import com.wt.weiutils.utils.AppManager;
import com.wt.weiutils.utils.CustomToast;
import com.wt.weiutils.weight.LoadingDialog2;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

/**
 * Base of the tab fragments: the subclass builds its view in createView, loads in loadData once
 * isPrepared is set and the page is visible, and gets the HttpUtil replies in handler(msg) after
 * the same checks as ProActivity's ProHandler.
 */
public abstract class ProV4Fragment extends Fragment {

    private static final int ERROR = 404;       //网络异常
    private static final int ERROR_BUG = 405;   //bug

    /**
     * Set in onAttach; the helpers that start screens, show dialogs or read the uid need it.
     */
    protected Activity activity1;
    protected boolean isPrepared;
    protected Gson gson = new Gson();
    /**
     * Made at construction, so requests can be sent before onAttach, but their replies are dropped
     * until then.
     */
    protected Handler handler = new ProHandler(this);
    /**
     * The #0.00 pattern always keeps two decimals: 2.5f gives 2.50.
     */
    public DecimalFormat df = new DecimalFormat("#0.00");

    static class ProHandler extends Handler {
        private final WeakReference<ProV4Fragment> weak;

        ProHandler(ProV4Fragment fragment) {
            super(Looper.getMainLooper());
            weak = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ProV4Fragment f = weak.get();
            // A reply is dropped if the fragment was collected or has not attached yet.
            if (f == null || f.activity1 == null) {
                return;
            }
            f.hideLoading();
            if (msg.what == ERROR) {
                f.showToastShort(f.activity1, "网络连接超时，请检查网络!");
            } else if (msg.what == ERROR_BUG) {
                f.showToastShort(f.activity1, "提交失败，请稍后再试");
            } else {
                String s = (String) msg.obj;
                try {
                    // Same screening as in ProActivity: bodies without the text code pass straight
                    // to handler(msg), and what 99 suppresses the failure toast.
                    if (s.contains("code")) {
                        JSONObject json = new JSONObject(s);
                        String msgError = json.optString("msg");
                        String msgSysError = json.optString("system_msg");
                        int code = json.optInt("code");
                        if (msgError.equals("网络连接失败，请稍后再试") && msgSysError.equals("缺少参数token")) {
                            Share.Companion.clearUidOrToken(f.activity1);
                        } else if (code == 210) {
                            Share.Companion.clearUidOrToken(f.activity1);
                            // A 210 reply logs out app-wide: AppManager finishes its activities
                            // and the login screen opens from the stored activity.
                            AppManager.getInstance().finishAllActivity();
                            f.activity1.startActivity(new Intent(f.activity1, UserLoginAct.class));
                        } else if (code != 200 && msg.what != 99) {
                            f.showToastShort(f.activity1, msgError);
                        }
                    }
                    // A JSONException from the subclass also lands in the catch and shows the
                    // fixed toast.
                    f.handler(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    f.showToastShort(f.activity1, "提交失败，请稍后再试");
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity1 = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager adapters can call this before the view exists; the isResumed check keeps loadData
        // from running until the fragment is resumed.
        if (isVisibleToUser && isResumed()) {
            loadData();
        }
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Called by the subclass from onResume (and here when its page becomes visible). */
    protected abstract void loadData();

    protected abstract void handler(Message msg) throws JSONException;

    public boolean isPrepared() {
        return isPrepared;
    }

    public void setPrepared(boolean prepared) {
        isPrepared = prepared;
    }

    /** true while this page is the one the user sees */
    public boolean isVisable() {
        // Reads the hint last passed to setUserVisibleHint.
        return getUserVisibleHint();
    }

    public Activity getActivity1() {
        return activity1;
    }

    public Gson getGson() {
        return gson;
    }

    public Handler getHandler() {
        return handler;
    }

    /** the stored login uid */
    public int getUid() {
        return Share.Companion.getUid(activity1);
    }

    public String floatToString(float f) {
        return df.format(f);
    }

    public void showLoading(String msg) {
        LoadingDialog2.show(activity1, msg, true, true);
    }

    public void hideLoading() {
        LoadingDialog2.dismiss(activity1);
    }

    public void showToastShort(Context context, String s) {
        // A centered weiutils toast, unlike showShortToast below, which uses a plain Toast.
        CustomToast.showToast(context, Gravity.CENTER, 0, s);
    }

    public void showShortToast(Context context, String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    public void onIntent(Class<?> c) {
        startActivity(new Intent(activity1, c));
    }

    public void onIntent(Class<?> c, Bundle b) {
        Intent intent = new Intent(activity1, c);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivity(intent);
    }

    public void onIntentForResult(Class<?> c, Bundle b, int requestCode) {
        // The Intent is built from activity1, so onAttach must have run; it is started through the
        // fragment, so the result comes back to this fragment.
        Intent intent = new Intent(activity1, c);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivityForResult(intent, requestCode);
    }
}
