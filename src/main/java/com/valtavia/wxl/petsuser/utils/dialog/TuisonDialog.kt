/*
 * A centered input dialog for a push distance, read as text from edit_edit_price. A text watcher
 * keeps the money property in step with the field and clears the field whenever the entry starts
 * with 0. Confirm rereads the field and refuses an empty value with a toast. Otherwise it hides
 * the soft keyboard, passes the text to the required OnClick callback with an empty second
 * argument, and dismisses. Cancel only hides the keyboard and dismisses.
 */
package com.valtavia.wxl.petsuser.utils.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.wt.weiutils.assets.MediumEditView
import com.wt.weiutils.utils.CustomToast

/**
 * 推送设置
 */
class TuisonDialog(context: Context?, private val onClick: OnClick) : ProDialog(context) {

    interface OnClick {
        fun click(money: String, content: String)
    }

    override fun initLayoutId(): Int {
        return R.layout.dialog_tuisong
    }

    /**
     * money holds the latest field text, refreshed by the watcher and again on confirm.
     */
    var money: String = ""
    var data: String = ""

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
        setOnClickListener(R.id.tvCancel)
        setOnClickListener(R.id.tvConfirm)
    }

    override fun initView() {
        findViewById<MediumEditView>(R.id.edit_edit_price).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field fires this watcher again with empty text, which does not
                // start with 0. So typing 05 ends with an empty field and money set to an empty
                // string.
                if (s.toString().startsWith("0")) {
                    findViewById<MediumEditView>(R.id.edit_edit_price).setText("")
                }
                money = findViewById<MediumEditView>(R.id.edit_edit_price).text.toString()
            }

        })
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> {
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // This uses the dialog window's token, so it runs before dismiss.
                inputMethodManager.hideSoftInputFromWindow(window!!.decorView.windowToken, 0)

                dismiss()
            }
            R.id.tvConfirm -> {
                money = findViewById<MediumEditView>(R.id.edit_edit_price).text.toString()
                if (money == "") {
                    CustomToast.showToast(context, Gravity.CENTER, 0, "推送距离不能为空")
                    return
                }

                if (money == "0") {
                }

                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(window!!.decorView.windowToken, 0)

                onClick.click(money, "")
                dismiss()
            }
        }
    }

}
