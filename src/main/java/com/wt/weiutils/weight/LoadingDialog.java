/*
 * A full-screen-themed dialog that shows an animated GIF as a loading indicator. The constructor
 * inflates the layout and starts the GIF load. `onCreate`, which runs on the first `show`,
 * attaches that view and sizes the window as a translucent square. `show` and `dismiss` check
 * `isShowing` first, so repeated calls are no-ops, and a touch outside the window cancels it.
 */
package com.wt.weiutils.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wt.weiutils.R;
import com.wt.weiutils.utils.ValuesUtils;

import java.util.Objects;

public class LoadingDialog extends Dialog {
    private static final String TAG = "LoadingDialog";
    /**
     * Inflated in the constructor but only attached in `initView`, so it carries the view across
     * that gap.
     */
    private View contentView;

    public LoadingDialog(Context context, String content) {
        this(context, R.style.LoadingDialog, false,content);
    }
    public LoadingDialog(Activity context, String content) {
        this(context, R.style.LoadingDialog, false,content);
    }


    public LoadingDialog(Context context, int theme, boolean cancel,String content) {
        super(context, theme);
        //进度dialog布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the root's layout params are dropped; the size is set on
        // the window instead.
        contentView = inflater.inflate(R.layout.dialog_loading, null);
        //初始化dialog布局中的加载动画控件
        ImageView imageView = contentView.findViewById(R.id.image_icon);
        // Glide decodes the resource as a GIF and gives up after 30 * 1000 = 30000 ms.
        Glide.with(context)
                .asGif()
                .load(R.drawable.jiazai)
                .timeout(30 * 1000)
                .into(imageView);

    }
    public void setMsg(String msg){

    }

    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        Log.d(TAG, "onCreate: ");
        // Window setup waits for `onCreate` because the content view and window attributes are
        // applied once the dialog is first shown.
        initView();
    }

    private void initView() {
        setContentView(contentView);
        //设置dialog宽高
        int diaWidth=(int) ValuesUtils.getDimen(getContext(),R.dimen.qb_px_200);
        int diaHeight=diaWidth;
        // Throws `NullPointerException` rather than continuing if the dialog has no window.
        Window dialogWindow = Objects.requireNonNull(this.getWindow());
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 0.8f;
        lp.width = diaWidth;
        lp.height = diaHeight;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);

    }


    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }

    }


}
