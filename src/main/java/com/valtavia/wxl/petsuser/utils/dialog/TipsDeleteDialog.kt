/*
 * A centered confirmation dialog for deletions: it inflates dialog_tips_delete, sizes its window
 * to four fifths of the screen width and gives the two buttons default cancel and confirm labels.
 * Callers can change the title, tip and labels, and set one OnClick callback through the
 * constructor or setOnClickListener. Tapping either button passes the tapped view to that callback
 * and then dismisses. Touching outside does not close the dialog.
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
 * 删除提示
 */
class TipsDeleteDialog : ProDialog {

    /**
     * As a fun interface, this can be given as a Kotlin lambda; the receiver tells the two buttons
     * apart by view.id.
     */
    fun interface OnClick {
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
        return R.layout.dialog_tips_delete
    }

    override fun initWindow() {
        val lp = window!!.attributes
        // Integer division runs first, so a 1080-pixel width gives 1080 / 5 * 4 = 864, and 1082
        // also gives 864.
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

    /**
     * Only an exact empty string hides the tip line, and null leaves it visible; nothing in this
     * class makes a hidden line visible again.
     */
    fun setTips(tips: String?) {
        if (tips == "") {
            findViewById<MediumTextView>(R.id.tvTips).visibility = View.GONE
        }
        findViewById<MediumTextView>(R.id.tvTips).setText(tips)
    }

    fun setTipsTitle(title: String?) {
        findViewById<BoldTextView>(R.id.text_tips_title).setText(title)
    }

    fun setCancelText(cancelText: String?) {
        findViewById<MediumTextView>(R.id.tvCancel).setText(cancelText)
    }

    fun setConfirmText(confirmText: String?) {
        findViewById<MediumTextView>(R.id.tvConfirm).setText(confirmText)
    }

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
