/*
 * Provides the common screen frame and helpers for activities. onCreate builds a title bar and a
 * container around the subclass layout, then hands control to the subclass hooks in a fixed order.
 * The static mActivitys list gets each instance in onCreate and loses it in onDestroy, which lets
 * closeActivity reach screens other than the current one. Back handling goes through onBackAction
 * from both the bar button and the back key, with isInterceptBack as the shared switch. The
 * remaining methods are thin helpers for navigation, loading dialogs, toasts, the keyboard and the
 * camera permission.
 */
package com.valtavia.library.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.valtavia.library.R;
import com.wt.weiutils.utils.CustomToast;
import com.wt.weiutils.weight.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类: the twin of BaseFragment. onCreate puts getLayoutId() under a title bar
 * (base_act_layout, hidden until setTitle), the status bar drawn over the content, then calls
 * initView, initData and initListener. Every open BaseActivity is kept in mActivitys.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Shared by all instances and held statically; an activity stays in it from onCreate until
     * onDestroy.
     */
    public static List<Activity> mActivitys = new ArrayList<>();

    protected Context mContext;
    protected LinearLayout toolbar;
    protected LinearLayout toolbarBack;
    protected TextView toolbarTitle;
    private boolean isInterceptBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivitys.add(this);
        // Layout-fullscreen lets the content draw under the status bar, and the light flag asks
        // for dark status icons on the transparent bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.base_act_layout);
        toolbar = findViewById(R.id.toolbar);
        // Because content starts under the status bar, the title bar is padded by that bar's
        // height so its own views sit below it.
        toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
        toolbar.setVisibility(View.GONE);
        toolbarBack = findViewById(R.id.toolbar_back);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageResource(R.mipmap.base_title_back);
        toolbarTitle = findViewById(R.id.toolbar_title);
        FrameLayout container = findViewById(R.id.base_container);
        // The subclass layout is inflated into the container before initView, so initView can
        // already find its views.
        getLayoutInflater().inflate(getLayoutId(), container, true);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackAction();
            }
        });
        initView();
        initData();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public Context getContext() {
        return this;
    }

    /** Shows the title bar with this title. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // setTitle can run before onCreate has looked up toolbarTitle; then only the window title
        // changes and the bar stays hidden.
        if (toolbarTitle != null) {
            toolbar.setVisibility(View.VISIBLE);
            toolbarTitle.setText(title);
        }
    }

    public void setBackBtnVisible(boolean isVisible) {
        toolbarBack.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void isInterceptBack(boolean isInterceptBack) {
        this.isInterceptBack = isInterceptBack;
    }

    /**
     * The title bar's back button and the back key land here; unless interception is on, the
     * screen closes.
     */
    public void onBackAction() {
        // With interception on, neither the back key nor the bar button closes the screen; a
        // subclass that overrides onBackAction decides instead.
        if (!isInterceptBack) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBackAction();
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform's status_bar_height dimension and gives 0 when that resource is not
        // found.
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public void onHideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies the window token, so any view attached to this window will do.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public boolean checkCameraPremission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void onIntent(Class<?> cls) {
        onIntent(cls, null);
    }

    public void onIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void onIntentForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** Finishes every open BaseActivity of that class. */
    public void closeActivity(Class<?> cls) {
        // Loops over a copy so the loop is not disturbed if mActivitys changes meanwhile; the
        // class must match exactly, so subclasses of cls are not finished.
        for (Activity activity : new ArrayList<>(mActivitys)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public void showLoading(String msg) {
        LoadingDialog2.show(this, msg, true, true);
    }

    public void hideLoading() {
        LoadingDialog2.dismiss(this);
    }

    public void showToast(String msg) {
        CustomToast.showToast(this, Gravity.CENTER, Toast.LENGTH_SHORT, msg);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so the static list does not keep a destroyed activity.
        mActivitys.remove(this);
        super.onDestroy();
    }
}
