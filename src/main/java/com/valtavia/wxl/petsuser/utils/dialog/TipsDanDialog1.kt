/*
 * Shows the same centered single-button message dialog as TipsDanDialog, plus a tappable
 * text_mianze view. Both the cancel button and text_mianze report to the optional OnClick, which
 * can tell them apart by the view's id. Only cancel closes the dialog.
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

class TipsDanDialog1 : ProDialog {
    // Same layout as TipsDanDialog, with an extra text_mianze link shown.
    private var onClick: OnClick? = null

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
        // Touches outside leave the dialog open.
        setCanceledOnTouchOutside(false)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    override fun initView() {
        setCancelText("取消")
        setOnClickListener(R.id.tvCancel)

        setOnClickListener(R.id.text_mianze)
        // The layout is shared with TipsDanDialog, which does not reveal text_mianze, so it is made
        // visible here.
        text_mianze.visibility = View.VISIBLE
    }

    override fun initData() {

    }

    fun setTips(tips: String?) {
        // Only the empty string hides the tips text. null keeps the view visible with no text.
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
        when (v.id) {
            R.id.tvCancel -> {
                //通过接口回调，把事件传递出去
                if (onClick != null) onClick!!.click(v)
                dismiss()
            }
            // Tapping text_mianze keeps the dialog open, so the user can still cancel afterwards.
            R.id.text_mianze -> { //通过接口回调，把事件传递出去
                if (onClick != null)
                    onClick!!.click(v)
            }
        }

    }

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(listener)
    }

    // click receives the tapped view: either tvCancel or text_mianze.
    interface OnClick {
        fun click(view: View?)

    }

}
