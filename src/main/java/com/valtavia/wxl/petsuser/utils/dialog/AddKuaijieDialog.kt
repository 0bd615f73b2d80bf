/*
 * Shows a centered text-entry dialog whose confirm button hands the typed text to the caller's
 * OnClick, but only after checking that it is non-empty and at least five characters long. A
 * TextWatcher copies the EditText into username on every edit, and setNickname can prefill both.
 * onViewClick reads only that field. Cancel and a successful confirm both hide the soft keyboard
 * and dismiss. A failed check shows a toast and leaves the dialog open.
 */
package com.valtavia.wxl.petsuser.utils.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.wt.weiutils.utils.CustomToast
import kotlinx.android.synthetic.main.dialog_add_kuai.*

class AddKuaijieDialog(context: Context?, click: OnClick) : ProDialog(context) {
    var username: String = ""
    private val onClick: OnClick = click
    var data: String = ""

    override fun initWindow() {
        val mLayoutParams = window!!.attributes
        // Integer division runs first, so a 1080 px screen gives 216 * 4 = 864 px, and 1082 px
        // also gives 864.
        mLayoutParams.width = Apps.getPhoneWidth() / 5 * 4
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = mLayoutParams
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    @SuppressLint("NewApi")
    fun setNickname(username: String) {
        // Stored directly as well as through setText, so username holds the value even if the
        // watcher from initView is not yet attached.
        this.username = username
        edit_username.setText(username)
    }

    @SuppressLint("NewApi")
    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    override fun initView() {
        edit_username.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Keeps username equal to the field's text after every change, so onViewClick
                // never has to read the view.
                username = edit_username.text.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun initData() {
        // Both ids are registered through ProDialog, and onViewClick dispatches on them.
        setOnClickListener(R.id.tv_cancel)
        setOnClickListener(R.id.tv_confirm)

    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow( window!!.decorView.windowToken, 0)
                dismiss()
            }
            R.id.tv_confirm -> {
                // Only the exact empty string is refused here, so five spaces pass both checks.
                // Length counts UTF-16 units: "你好" has length 2 and hits the next branch, which
                // warns that the content needs at least five characters.
                if (username == "") {
                    CustomToast.showToast(context, Gravity.CENTER, 0, "快捷回复内容不能为空")
                    return
                } else if (username.length < 5) {
                    CustomToast.showToast(context, Gravity.CENTER, 0, "内容不能少于五个字")
                    return
                }
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow( window!!.decorView.windowToken, 0)
                // Runs only for text that passed both checks, and before the dialog closes.
                onClick.click(username)
                dismiss()
            }
        }

    }

    override fun initLayoutId(): Int {
        return R.layout.dialog_add_kuai
    }

    // Implemented by the caller to receive the confirmed text.
    interface OnClick {
        fun click(username: String)
    }

}
