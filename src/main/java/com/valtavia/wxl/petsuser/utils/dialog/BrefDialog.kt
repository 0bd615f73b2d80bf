/*
 * Shows a centered dialog with one text field and returns its contents to the caller's OnClick on
 * confirm. A TextWatcher added in initView copies every edit into bref, and setNickname prefills
 * both the field and bref. Confirm applies no check, so an empty string is passed on as well.
 * Cancel and confirm both hide the soft keyboard before dismissing.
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
import kotlinx.android.synthetic.main.dialog_bref.*

class BrefDialog(context: Context?, click: OnClick) : ProDialog(context) {
    var bref: String = ""
    private val onClick: OnClick = click
    var data: String = ""

    override fun initWindow() {
        val mLayoutParams = window!!.attributes
        // Integer division comes first: a width of 1080 px gives 1080 / 5 * 4 = 864 px.
        mLayoutParams.width = Apps.getPhoneWidth() / 5 * 4
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = mLayoutParams
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    @SuppressLint("NewApi")
    fun setNickname(bref: String) {
        // Assigned directly so bref is right even before the watcher exists; once it does, setText
        // also triggers it.
        this.bref = bref
        edit_bref.setText(bref)
    }

    @SuppressLint("NewApi")
    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    override fun initView() {
        edit_bref.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Keeps bref equal to the field after each change, so the confirm branch needs no
                // view access.
                bref = edit_bref.text.toString()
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
        // Registered through ProDialog and dispatched in onViewClick.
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
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow( window!!.decorView.windowToken, 0)
                // bref goes out exactly as typed, empty or whitespace included, and the dialog
                // then closes.
                onClick.click(bref)
                dismiss()
            }
        }

    }

    override fun initLayoutId(): Int {
        return R.layout.dialog_bref
    }

    // Implemented by the caller to receive the confirmed text.
    interface OnClick {
        fun click(bref: String)
    }

}
