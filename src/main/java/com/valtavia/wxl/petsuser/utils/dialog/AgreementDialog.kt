/*
 * Builds the consent notice as one paragraph with two tappable links and reports the user's
 * choices through an optional OnClick listener. initView wires the two buttons and assembles the
 * text from two SpannableStringBuilders. The first ends with 《用户协议》, which calls onAgreementClick,
 * and the second begins with 《隐私政策》, which calls onPolicyClick. Both links are colored. The
 * listener can be given in the secondary constructor or later through
 * setOnClickListener(OnClick?). Without one, link taps do nothing and the buttons only dismiss.
 */
package com.valtavia.wxl.petsuser.utils.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R

class AgreementDialog(context: Context?) : ProDialog(context) {
    /**
     * Null until a listener is supplied, and every use below checks it first.
     */
    private var onClick: OnClick? = null

    constructor(context: Context?, click: OnClick?) : this(context) {
        onClick = click
    }

    override fun initWindow() {
        val mLayoutParams = window!!.attributes
        mLayoutParams.width = Apps.getPhoneWidth() / 5 * 4
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = mLayoutParams
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    @SuppressLint("NewApi")
    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    override fun initView() {
        // These are ProDialog's id-based overload; taps on them arrive in onViewClick.
        setOnClickListener(R.id.text_cancel)
        setOnClickListener(R.id.text_orderSure)
        /**
         * 在使用前，请您务必审慎阅读、充分理解“用户协议”
         * 和“隐私政策”各条款，包括但不限于：
         * 为了向您提供内容分析等服务，
         * 我们需要收集您的设备信息、操作日志等个人信息。
         * 您可以在“手机设置”中查看、变更、删除个人信息
         * 并管理您的授权。您可仔细阅读《用户协议》
         * 和《隐私政策》了解详细信息。
         * 如您同意，请点击“同意”开始接受我们的服务
         */
        val xieyi = SpannableStringBuilder()


        val xieyi2 = SpannableStringBuilder()

        val xieyi3 = SpannableStringBuilder()
        val str =
            "在使用前，请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：为了向您提供内容分析等服务，我们需要收集您的设备信息、操作日志等个人信息。您可以在“手机设置”中查看、变更、删除个人信息并管理您的授权。您可仔细阅读"
        xieyi.append(str)
            .append("《用户协议》")
            .append("和")
        // The span 116..122 (end exclusive) covers the six characters of 《用户协议》 because str is
        // exactly 116 characters long. Rewording str means moving these offsets and the color span
        // below.
        xieyi.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (onClick != null)
                    onClick!!.onAgreementClick()
            }
        }, 116, 122, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        xieyi.setSpan(
            ForegroundColorSpan(Color.parseColor("#BC8F53")),
            116,
            122,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod lets the TextView pass taps to ClickableSpan; without it the links
        // are drawn but never fire.
        findViewById<TextView>(R.id.text_infoXieyi).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.text_infoXieyi).text = xieyi

        xieyi2.append("《隐私政策》").append("了解详细信息。\n如您同意，请点击“同意”开始接受我们的服务。")

        // The offsets 0..6 cover 《隐私政策》 at the start of xieyi2.
        xieyi2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (onClick != null)
                    onClick!!.onPolicyClick()
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.text_infoXieyi).text = xieyi2
        xieyi2.setSpan(
            ForegroundColorSpan(Color.parseColor("#BC8F53")),
            0,
            6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // append copies the spans of each part. xieyi is 116 + 6 + 1 = 123 characters long, so in
        // the combined text the agreement link stays at 116..122 and the policy link and its color
        // move to 123..129.
        xieyi3.append(xieyi).append(xieyi2)
        // This last assignment is the text that stays on screen.
        findViewById<TextView>(R.id.text_infoXieyi).text = xieyi3
    }

    fun setOnClickListener(click: OnClick?) {
        this.onClick = click
    }

    override fun initData() {}
    override fun onViewClick(v: View) {
        when (v.id) {
            // Both buttons send the same click(view), so the listener tells cancel from confirm by
            // view.id. The dialog closes either way.
            R.id.text_cancel -> {
                onClick?.click(v)
                dismiss()
            }
            R.id.text_orderSure -> {
                onClick?.click(v)
                dismiss()
            }
        }
    }

    override fun initLayoutId(): Int {
        return R.layout.dialog_agreement
    }

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(listener)
    }

    /**
     * The first two methods are called by the link spans, and the third by either button.
     */
    interface OnClick {
        fun onAgreementClick()
        fun onPolicyClick()
        fun click(view: View?)
    }
}
