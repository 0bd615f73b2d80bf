/*
 * A loading dialog driven mostly through static helpers that keep one shared instance in
 * `loadDialog`. Every `show` overload funnels into `showDialog`. It does nothing while an instance
 * is visible or the given `Activity` is finishing; otherwise it builds a fresh dialog and shows
 * it. The constructor shows a message only when one is given, loads the GIF, and makes the window
 * transparent and sized to its content. `dismiss(Context)` drops the static reference on every
 * path, including on exceptions, so the next show starts clean.
 */
package com.wt.weiutils.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wt.weiutils.R;

public class LoadingDialog2 extends Dialog {
    private String tipMsg = "";
    private TextView mShowMessage;
    private ImageView imgLoading;
    private boolean isCancel = false;
    /**
     * The shared instance for all static calls; null after dismissing or when dismissal was
     * skipped.
     */
    private static LoadingDialog2 loadDialog;

    public LoadingDialog2(Context context, boolean isTouchCancleOutside, boolean isBackCancle, String message) {
        super(context, R.style.LoadingDialog);
        tipMsg = message;
        setContentView(R.layout.dialog_loading);
        // `TextUtils.isEmpty` treats null and "" alike; either way the message view keeps the
        // layout's own visibility.
        if (!TextUtils.isEmpty(tipMsg)) {
            mShowMessage = findViewById(R.id.show_message);
            mShowMessage.setVisibility(View.VISIBLE);
            mShowMessage.setText(tipMsg);
        }
        imgLoading = (ImageView) findViewById(R.id.image_icon);

        Glide.with(context)
                .asGif()
                .load(R.drawable.jiazai)
                .timeout(30 * 1000)
                .into(imgLoading);
        // Read by `onKeyDown` to decide whether back may cancel.
        isCancel = isBackCancle;
        setCanceledOnTouchOutside(isTouchCancleOutside);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning `flags` replaces every existing flag with `FLAG_DIM_BEHIND` alone, and
        // `dimAmount` 0 makes that dim layer fully clear.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0;
        //背景透明
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //自适应内容
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (TextUtils.isEmpty(tipMsg)) {
            tipMsg = "加载中...";
        }

        // With `isCancel` false the back key is consumed; otherwise `Dialog`'s default handling
        // cancels the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isCancel) {
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }


    public static void show(Context context) {
        // Defaults: touching outside cancels, the back key does not.
        showDialog(context, "", true, false);
    }

    public static void show(Context context, String message) {
        showDialog(context, message, true, false);
    }

    public static void show(Context context, boolean isTouchCancleOutside, boolean isBackCancle) {
        showDialog(context, "", isTouchCancleOutside, isBackCancle);
    }

    public static void show(Context context, String message, boolean isTouchCancleOutside, boolean isBackCancle) {
        showDialog(context, message, isTouchCancleOutside, isBackCancle);
    }

    private static void showDialog(Context context, String message, boolean isTouchCancleOutside, boolean isBackCancle) {
        // Skips showing on an `Activity` that is finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A call made while one is visible is ignored, including its message.
        if (loadDialog != null && loadDialog.isShowing()) {
            return;
        }


        loadDialog = new LoadingDialog2(context, isTouchCancleOutside, isBackCancle, message);
        loadDialog.show();
    }

    public static void dismiss(Context context) {
        try {
            // A finishing caller only clears the reference; the dialog is not dismissed.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                loadDialog = null;
                return;
            }
            if (loadDialog != null && loadDialog.isShowing()) {
                // The dialog's own context is checked too, since it may differ from the one passed
                // in.
                Context loadContext = loadDialog.getContext();
                if (loadContext != null && loadContext instanceof Activity)
                    if (((Activity) loadContext).isFinishing()) {
                        loadDialog = null;
                        return;
                    }
                loadDialog.dismiss();
                loadDialog = null;
            }
        } catch (Exception e) {
            // Any failure still clears the reference so a later `show` creates a new dialog.
            e.printStackTrace();
            loadDialog = null;
        }
    }
}
