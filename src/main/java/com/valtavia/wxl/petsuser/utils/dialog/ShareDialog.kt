/*
 * Bottom sheet with three share targets. A tap on any of them reports that target's flag to the
 * OnClick given at construction, then closes the sheet. The callback carries only the flag; the
 * url, title and image address from setData stay on the dialog for its holder to read.
 */
package com.valtavia.wxl.petsuser.utils.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.valtavia.wxl.petsuser.R

//分享弹窗
class ShareDialog(context: Context, click: OnClick) : ProDialog(context) {

    private val onClick = click
    /**
     * These are public vars, so setData and direct assignment write the same fields.
     */
    var url: String = ""
    var title: String = ""
    var imageUrl: String = ""

    /**
     * flag tells the chosen target: "1" WeChat friends, "2" WeChat moments, "3" QQ.
     */
    interface OnClick {
        fun click(flag: String)
    }

    override fun initLayoutId() = R.layout.dialog_share

    override fun initWindow() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: a full-width sheet at the bottom.
        windowDeploy(-1, -2, Gravity.BOTTOM)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    override fun initView() {
    }

    override fun initData() {
        setOnClickListener(R.id.linearShareWei)
        setOnClickListener(R.id.linearSharePyq)
        setOnClickListener(R.id.linearShareQQ)
    }

    fun setData(url: String, title: String, imageUrl: String) {
        this.url = url
        this.title = title
        this.imageUrl = imageUrl
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.linearShareWei -> onClick.click("1")
            R.id.linearSharePyq -> onClick.click("2")
            R.id.linearShareQQ -> onClick.click("3")
        }
        // dismiss sits outside the when, so it runs after whichever callback fired.
        dismiss()
    }
}
