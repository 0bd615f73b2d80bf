package com.valtavia.library.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wt.weiutils.utils.CustomToast;

/**
 * A dialog built from a layout when it is first shown: onCreate sets initLayoutId() as content,
 * then calls initWindow, initView and initData, so a subclass's views exist only after show().
 * Clicks on views registered with setOnClickListener(id) go to onViewClick, at most one per 500 ms.
 */
public abstract class BaseDialog extends Dialog {

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!MyUtil.isFastClick()) {
                onViewClick(v);
            }
        }
    };

    public BaseDialog(Context context) {
        super(context);
        // A window feature must be requested before content is added. Here that happens before
        // onCreate's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayoutId());
        // With a transparent window, only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // initWindow runs after setContentView, so windowDeploy calls made there apply to the
        // built window.
        initWindow();
        initView();
        initData();
    }

    protected abstract int initLayoutId();

    protected abstract void initWindow();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onViewClick(View v);

    protected void setOnClickListener(int viewId) {
        // The id must be in initLayoutId's layout, and the call only works from initView on,
        // because the views do not exist before onCreate.
        findViewById(viewId).setOnClickListener(clickListener);
    }

    public View getView(int id) {
        return findViewById(id);
    }

    /** Window size as LayoutParams values (MATCH_PARENT, WRAP_CONTENT or pixels), and its gravity. */
    public void windowDeploy(int width, int height, int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = gravity;
        window.setAttributes(lp);
    }

    /**
     * Window size as a share of the screen (0.8f = 80 %) or, for values of 0 and below, as a
     * LayoutParams value (-1f MATCH_PARENT, -2f WRAP_CONTENT).
     */
    public void windowDeploy(float width, float height, int gravity) {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // 0.8f on a 1080 px wide screen gives 864 px. -2f is passed on as -2 (WRAP_CONTENT), and
        // 0f gives 0 px.
        windowDeploy(width > 0 ? (int) (dm.widthPixels * width) : (int) width,
                height > 0 ? (int) (dm.heightPixels * height) : (int) height, gravity);
    }

    public void showToast(String msg) {
        CustomToast.showToast(getContext(), Gravity.CENTER, 0, msg);
    }
}
