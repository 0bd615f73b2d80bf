/*
 * Shows a centered message dialog with a single button. initWindow sizes it, and initView labels
 * and wires the cancel button. Tapping that button calls the optional OnClick, then closes the
 * dialog.
 */
package com.valtavia.wxl.petsuser.utils.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import kotlinx.android.synthetic.main.dialog_tips_dan.*

class TipsDanDialog : ProDialog {
    private var onClick: OnClick? = null

    // With no listener, the cancel button just closes the dialog. setOnClickListener can add a
    // listener later.
    constructor(context: Context) : super(context) {}
    constructor(context: Context, click: OnClick?) : super(context) {
        onClick = click
    }

    fun setOnClickListener(click: OnClick?) {
        onClick = click
    }

    override fun initWindow() {
        window!!.attributes.let { lp ->
            lp.width = Apps.getPhoneWidth() / 5 * 4
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
            window!!.attributes = lp
            window!!.setGravity(Gravity.CENTER)
        }
        // Touching outside the dialog does not close it.
        setCanceledOnTouchOutside(false)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    override fun initView() {
        setCancelText("取消")
        setOnClickListener(R.id.tvCancel)
    }

    override fun initData() {}

    fun setTips(tips: String?) {
        // Only the empty string hides the tips text. null leaves the view visible with no text.
        if (tips == "") {
            text_tips.visibility = View.GONE
        }
        text_tips.text = tips
    }

    fun setTipsTitle(title: String?) {
        text_tips_title.text = title
    }

    fun setCancelText(cancelText: String?) {
        tvCancel.text = cancelText
    }


    override fun initLayoutId(): Int {
        return R.layout.dialog_tips_dan
    }

    override fun onViewClick(v: View) {
        if (v.id == R.id.tvCancel) {
            //通过接口回调，把事件传递出去
            if (onClick != null) onClick!!.click(v)
            dismiss()
        }
    }

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(listener)
    }

    interface OnClick {
        fun click(view: View?)

    }

}
