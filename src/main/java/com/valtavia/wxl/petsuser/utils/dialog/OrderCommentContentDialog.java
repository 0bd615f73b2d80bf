/*
 * Shows a centered dialog with a text field and a confirm button. Confirming passes the trimmed
 * text to the OnClick callback, if one is given, and then dismisses the dialog. setShowEditHint
 * and setShowEditText dereference mEditText, which is assigned only in initView, so they work only
 * after the view has been initialised.
 */
package com.valtavia.wxl.petsuser.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.valtavia.wxl.petsuser.R;

public class OrderCommentContentDialog extends com.valtavia.library.utils.dialog.BaseDialog {
    private EditText mEditText = null;
    private OnClick onClick;

    public OrderCommentContentDialog(Context context, OnClick onClick) {
        super(context);
        this.onClick = onClick;
    }


    @Override
    protected void initWindow() {
        windowDeploy(-1f, -2f, Gravity.CENTER);
    }


    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    protected void initView() {
        mEditText = (EditText) getView(R.id.edit_content);
    }

    @Override
    protected void initData() {
        // The confirm button is registered here so that its clicks reach onViewClick.
        setOnClickListener(R.id.btn_confirm);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_order_comment_content;
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Because the text is trimmed, input of only spaces is delivered as an empty
                // string, and an empty message still reaches the callback.
                String msg=getEditTextMsg();
                if (onClick!=null){
                    onClick.click(msg);
                }
                // The dialog closes after confirm whether or not a callback was given.
                dismiss();
                break;
        }
    }
    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        super.setOnCancelListener(onCancelListener);
    }

    public void setShowEditHint(String showEditHint) {
        // An empty hint keeps whatever hint the layout already set.
        if (showEditHint.isEmpty()){
            return;
        }
        this.mEditText.setHint(showEditHint);
    }

    public void setShowEditText(String showEditText) {
        // An empty string leaves the field's current text unchanged.
        if (showEditText.isEmpty()){
            return;
        }
        this.mEditText.setText(showEditText);
    }

    private String getEditTextMsg() {
        return mEditText.getText().toString().trim();
    }

    public interface OnClick{
        void click(String content);
    }
}
