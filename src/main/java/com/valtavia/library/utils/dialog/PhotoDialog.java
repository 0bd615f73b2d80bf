/*
 * Builds a bottom dialog with camera, gallery and cancel entries by overriding BaseDialog's
 * layout, window and click hooks. Cancel dismisses it, and the other two pass the clicked view to
 * the OnClick callback while the dialog stays open.
 */
package com.valtavia.library.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.valtavia.library.R;

/**
 * 选择图片
 */
public class PhotoDialog extends BaseDialog {
    private OnClick onClick;

    /**
     * Receives the clicked view, so the callback can tell camera from gallery by its id.
     */
    public interface OnClick {
        void click(View view);
    }

    public PhotoDialog(Context context,OnClick onClick) {
        super(context);
        this.onClick = onClick;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_choose_photo;
    }

    @Override
    protected void initWindow() {
        // Passes full width, wrapped height and bottom gravity to windowDeploy.
        this.windowDeploy(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    protected void initView() {
        // Each id registered here is one that onViewClick handles.
        this.setOnClickListener(R.id.text_choose_cancel);
        this.setOnClickListener(R.id.text_camera);
        this.setOnClickListener(R.id.text_photo);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.text_choose_cancel) {
            this.dismiss();
        } else if (id == R.id.text_camera) {
            if (null != onClick) {
                onClick.click(v);
            }
        } else if (id == R.id.text_photo) {
            if (null != onClick) {
                onClick.click(v);
            }
        }


    }

    //==============================================================================================
    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
    }

}
