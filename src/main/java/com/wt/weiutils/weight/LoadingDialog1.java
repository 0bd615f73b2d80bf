/*
 * A loading dialog that shows an animated GIF and cannot be closed by the user. The GIF load
 * starts in the constructor, and `onCreate` sizes the window as a translucent square. Back
 * presses, `cancel` and outside touches are all blocked, so only an explicit `dismiss` call closes
 * it. Both `show` and `dismiss` check `isShowing` first, so duplicate calls do nothing.
 */
package com.wt.weiutils.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wt.weiutils.R;
import com.wt.weiutils.utils.ValuesUtils;

import java.util.Objects;

public class LoadingDialog1 extends Dialog {
    /**
     * Same tag string as `LoadingDialog`, so log lines from both classes share one filter.
     */
    private static final String TAG = "LoadingDialog";
    private View contentView;

    public LoadingDialog1(Context context, String content) {
        this(context, R.style.LoadingDialog, false,content);
    }
    public LoadingDialog1(Activity context, String content) {
        this(context, R.style.LoadingDialog, false,content);
    }


    public LoadingDialog1(Context context, int theme, boolean cancel, String content) {
        super(context, theme);
        //进度dialog布局
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.dialog_loading, null);
        //初始化dialog布局中的加载动画控件
        ImageView imageView = contentView.findViewById(R.id.image_icon);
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
        initView();
    }

    private void initView() {
        setContentView(contentView);
        //设置dialog宽高
        int diaWidth=(int) ValuesUtils.getDimen(getContext(),R.dimen.qb_px_200);
        // Square window: a 200-unit width dimension gives 200 × 200.
        int diaHeight=diaWidth;
        Window dialogWindow = Objects.requireNonNull(this.getWindow());
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 0.8f;
        lp.width = diaWidth;
        lp.height = diaHeight;
        getWindow().setAttributes(lp);
        // Disables back-key and outside-touch cancelling; `onKeyDown` below also swallows the back
        // key before `Dialog` sees it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }


    public void dismiss() {
        // Guarded so dismissing an already hidden dialog is harmless.
        if (isShowing()) {
            super.dismiss();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back event as handled, so the default cancel path never runs.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
