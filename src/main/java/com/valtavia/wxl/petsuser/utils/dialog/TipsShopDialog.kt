/*
 * A centered dialog for shop notices with a title, a tip and up to three buttons: cancel, confirm
 * and tvKnow. Each button setter hides its button when given an empty label, or shows it with the
 * given text. A caller can therefore reduce the dialog to one acknowledge button by blanking
 * cancel and confirm and labelling tvKnow. Every button sends the tapped view to the single
 * OnClick callback and then dismisses. initWindow never calls setCanceledOnTouchOutside, so
 * touch-outside behaviour stays as ProDialog or the theme leaves it.
 */
package com.valtavia.wxl.petsuser.utils.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valtavia.library.weight.font.MediumTextView
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.wt.weiutils.assets.BoldTextView

class TipsShopDialog : ProDialog {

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
        return R.layout.dialog_tips_shop
    }

    override fun initWindow() {
        val lp = window!!.attributes
        // The width is four fifths of the screen with integer division first: a 720-pixel width
        // gives 720 / 5 * 4 = 576.
        lp.width = Apps.getPhoneWidth() / 5 * 4
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        window!!.setGravity(Gravity.CENTER)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    override fun initData() {
    }

    /**
     * tvKnow gets no default label, so it shows whatever the layout holds until setKnowText is
     * called.
     */
    override fun initView() {
        setCancelText("取消")
        setConfirmText("确定")
        setOnClickListener(R.id.tvCancel)
        setOnClickListener(R.id.tvConfirm)
        setOnClickListener(R.id.tvKnow)
    }

    fun setTipsTitle(title: String?) {
        findViewById<BoldTextView>(R.id.text_tip_title).setText(title)
    }

    fun setTips(tips: String?) {
        findViewById<MediumTextView>(R.id.tvTips).setText(tips)
    }

    /**
     * A null label throws at the !! before any view changes. An empty label hides the button and
     * returns, and any other text makes it visible again, so repeated calls can toggle the button.
     */
    fun setCancelText(cancelText: String?) {
        if (cancelText!!.isEmpty()) {
            findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.tvCancel).visibility = View.GONE
            return
        } else {
            findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.tvCancel).visibility = View.VISIBLE
            findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.tvCancel).setText(cancelText)
        }
    }

    fun setConfirmText(confirmText: String?) {
        if (confirmText!!.isEmpty()) {
            findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.tvConfirm).visibility = View.GONE
            return
        } else {
            findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.tvConfirm).visibility = View.VISIBLE
            findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.tvConfirm).setText(confirmText)
        }
    }

    fun setKnowText(knowText: String?) {
        if (knowText!!.isEmpty()) {
            findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.tvKnow).visibility = View.GONE
            return
        } else {
            findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.tvKnow).visibility = View.VISIBLE
            findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.tvKnow).setText(knowText)
        }
    }

    /**
     * Callers tell the three buttons apart by the id of the view passed to the callback.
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
            R.id.tvKnow -> {
                onClick?.click(v)
                dismiss()
            }
        }
    }

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(listener)
    }

}
