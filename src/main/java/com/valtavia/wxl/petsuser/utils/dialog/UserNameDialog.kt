/*
 * Shows a centered dialog with a title and one text field for editing a nickname or, when given
 * the phone title, a contact phone number, and touching outside it does not close it. A text
 * watcher set up in initView keeps username in step with the field, so the confirm handler only
 * reads that property. Confirm rejects an empty value with a toast and leaves the dialog open;
 * otherwise it hides the keyboard, passes the text to the OnClick callback and dismisses.
 * setTitleTop and setNickname look up views directly, so they need the dialog's layout to be
 * present when called.
 */
package com.valtavia.wxl.petsuser.utils.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumEditView
import com.wt.weiutils.utils.CustomToast

/***
 *    desc   : 用户昵称修改输入框
 */

class UserNameDialog(context: Context, click: OnClick) : ProDialog(context) {


    var title: String = ""
    var username: String = ""
    var data: String = ""
    private val onClick: OnClick = click


    override fun initWindow() {
        val window = window!!
        val lp = window.attributes
        // Integer division happens first, so a 1082-pixel-wide phone gives 1082 / 5 = 216, times 4
        // = 864 pixels.
        lp.width = Apps.getPhoneWidth() / 5 * 4//设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        window.setGravity(Gravity.CENTER) //此处可以设置dialog显示的位置
        setCanceledOnTouchOutside(false)

    }

    fun setTitleTop(title: String) {
        this.title = title
        // Only the phone title switches the field to phone input capped at 11 characters; any
        // other title keeps the layout's own input settings.
        if (title == "设置联系电话") {
            val edit_username = findViewById<MediumEditView>(R.id.edit_username)
            edit_username.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
            val text_title = findViewById<MediumEditView>(R.id.edit_username)
            text_title.inputType = InputType.TYPE_CLASS_PHONE

        }
        val text_title = findViewById<BoldTextView>(R.id.text_title)
        text_title.text = title
    }

    /**
     * Seeds both the property and the field, so confirming without any edit still returns this
     * value.
     */
    fun setNickname(username: String) {
        this.username = username
        val edit_username = findViewById<MediumEditView>(R.id.edit_username)
        edit_username.setText(username)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    override fun initView() {
        val edit_username = findViewById<MediumEditView>(R.id.edit_username)
        edit_username.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Updates username after every edit; onViewClick reads this copy rather than the
                // field itself.
                username = findViewById<MediumEditView>(R.id.edit_username).text.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

    }

    override fun initData() {
        setOnClickListener(R.id.tv_cancel)
        setOnClickListener(R.id.tv_confirm)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                val imm = context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window!!.decorView.windowToken, 0)
                dismiss()
            }
            R.id.tv_confirm -> {
                // An empty value shows a toast that depends on the title and returns before
                // dismiss, so the user can keep typing.
                if (username == "") {
                    if (title == "设置联系电话") {
                        CustomToast.showToast(context, 17, 0, "电话号码不能为空")
                    } else {
                        CustomToast.showToast(context, 17, 0, "昵称不能为空")

                    }
                    return
                }
                val imm = context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window!!.decorView.windowToken, 0)
                if (onClick != null) {
                    onClick.click(username)
                }
                dismiss()
            }


        }

    }


    /**
     * Receives the confirmed, non-empty text from the confirm button.
     */
    interface OnClick {
        fun click(str: String)
    }

    override fun initLayoutId(): Int {
        return R.layout.dialog_username
    }
}
