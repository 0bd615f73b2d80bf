/*
 * A general centered prompt built on dialog_tips that works like the delete prompt, but with a
 * bold tip line and no title setter. The window is four fifths of the screen width, and touching
 * outside does not close it. Both buttons get default labels in initView, and each reports the
 * tapped view to the OnClick callback before dismissing. setCancelVisibility lets a caller hide
 * the cancel button and leave a single action.
 */
package com.valtavia.wxl.petsuser.utils.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView

/**
 * 提示
 */
class TipsDialog : ProDialog {

    /**
     * This is a plain interface, not a fun interface, so Kotlin callers must pass an object
     * expression rather than a lambda.
     */
    interface OnClick {
        fun click(view: View)
    }

    private var onClick: OnClick? = null
    fun setOnClickListener(click: OnClick?) {
        onClick = click
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, click: OnClick?) : super(context) {
        this.onClick = click
    }

    override fun initLayoutId(): Int {
        return R.layout.dialog_tips
    }

    override fun initWindow() {
        val lp = window!!.attributes
        lp.width = Apps.getPhoneWidth() / 5 * 4
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    override fun initData() {
    }

    override fun initView() {
        setCancelText("取消")
        setConfirmText("确定")
        setOnClickListener(R.id.tvCancel)
        setOnClickListener(R.id.tvConfirm)
    }

    fun setTips(tips: String?) {
        findViewById<BoldTextView>(R.id.tvTips).setText(tips)
    }

    fun setCancelText(cancelText: String?) {
        findViewById<MediumTextView>(R.id.tvCancel).setText(cancelText)
    }

    /**
     * Takes a View visibility constant such as View.GONE or View.VISIBLE.
     */
    fun setCancelVisibility(visibility: Int) {
        findViewById<MediumTextView>(R.id.tvCancel).visibility = visibility
    }

    fun setConfirmText(confirmText: String?) {
        findViewById<MediumTextView>(R.id.tvConfirm).setText(confirmText)
    }

    /**
     * Each branch calls the callback first and dismisses second, so the callback runs while the
     * dialog is still showing.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> {
                onClick?.click(v)
                dismiss()
            }
            R.id.tvConfirm -> {
                onClick?.click(v)
                dismiss()
            }
        }
    }

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(listener)
    }

}
