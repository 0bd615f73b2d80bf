/*
 * Builds a centred confirm dialog and shows it at once; touching outside the dialog does not close
 * it. Cancel only closes it. Confirm closes it first, then reaches the page by reflection through
 * the activity's fragment manager.
 */
package com.valtavia.wxl.petsuser.weight

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.utils.dialog.ProDialog
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView

/**
 * 提示 with a title, shown as soon as it is built. Confirm calls the public setStatus() of the
 * page of class c that the activity holds.
 */
class TipsDialog(private val activity: Activity?, private val c: Class<*>, title: String, message: String, flag: String) :
    ProDialog(activity) {

    init {
        // show() runs before the views are looked up, so the title and message are set on the
        // dialog as it is shown.
        show()
        findViewById<BoldTextView>(R.id.text_tips_title).text = title
        findViewById<MediumTextView>(R.id.tvTips).text = message
    }

    fun setTitleColor() {
        // Replaces the title colour with a fixed colour. Because init has already shown the
        // dialog, the change applies to a dialog that is already on screen.
        findViewById<BoldTextView>(R.id.text_tips_title).setTextColor(Color.parseColor("#15D3CF"))
    }

    override fun initLayoutId(): Int {
        return R.layout.dialog_tips_delete
    }

    override fun initWindow() {
        val lp = window!!.attributes
        lp.width = Apps.getPhoneWidth() / 5 * 4
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        window!!.setGravity(Gravity.CENTER)
        // With this set, the dialog closes only through its two buttons or a back press.
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        findViewById<MediumTextView>(R.id.tvCancel).text = "取消"
        findViewById<MediumTextView>(R.id.tvConfirm).text = "确定"
        setOnClickListener(R.id.tvCancel)
        setOnClickListener(R.id.tvConfirm)
    }

    override fun initData() {
    }

    override fun onViewClick(v: View) {
        dismiss()
        if (v.id == R.id.tvConfirm) {
            // activity must be a FragmentActivity whose fragments include an instance of c, and c
            // must have a public no-argument setStatus. Otherwise the cast, first or getMethod
            // throws, after the dialog has already closed.
            val page = (activity as FragmentActivity).supportFragmentManager.fragments.first { c.isInstance(it) }
            c.getMethod("setStatus").invoke(page)
        }
    }
}
