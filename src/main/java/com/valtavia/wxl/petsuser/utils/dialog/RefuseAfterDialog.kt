/*
 * Shows a centred dialog with a reason field and two buttons. Cancel only closes it. Confirm hands
 * the field's text to the OnClick given at construction, then closes the dialog.
 */
package com.valtavia.wxl.petsuser.utils.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.wt.weiutils.assets.MediumEditView

//拒绝售后弹窗
class RefuseAfterDialog(context: Context?, click: OnClick) : ProDialog(context) {

    private val onClick = click

    /**
     * Receives the refusal reason typed in the dialog.
     */
    interface OnClick {
        fun click(text: String)
    }

    override fun initLayoutId() = R.layout.dialog_refuse

    override fun initWindow() {
        val attributes = window!!.attributes
        // Four fifths of Apps.getPhoneWidth(), divided first in whole numbers: 1080 gives 216 * 4
        // = 864, and 1082 gives the same 864.
        attributes.width = Apps.getPhoneWidth() / 5 * 4
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
        window!!.setGravity(Gravity.CENTER)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    override fun initView() {
    }

    override fun initData() {
        setOnClickListener(R.id.text_cancel)
        setOnClickListener(R.id.text_confirm)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.text_cancel -> {
                dismiss()
            }
            R.id.text_confirm -> {
                // The text goes out as typed, even when empty. The callback runs before dismiss,
                // so the dialog is still open while the callback works.
                onClick.click(findViewById<MediumEditView>(R.id.edit_reason).text.toString())
                dismiss()
            }
        }
    }
}
