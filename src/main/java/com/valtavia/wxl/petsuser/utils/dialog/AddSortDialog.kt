/*
 * Shows a centered dialog with a title and a single text field, and passes the entered text to the
 * caller's OnClick when confirm is tapped with a non-empty value. The field is mirrored into
 * username by a TextWatcher set up in initView. setNickname prefills it, and setTitleTop replaces
 * the heading. Cancel hides the keyboard and dismisses. An empty value shows a toast saying the
 * category name cannot be empty and keeps the dialog open.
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
import cn.bingoogolapple.photopicker.widget.BGAImageView
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.utils.CustomToast
import kotlinx.android.synthetic.main.dialog_sort.*

class AddSortDialog(context: Context?, click: OnClick) : ProDialog(context) {
    var username: String = ""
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
    fun setTitleTop(title:String){
        // The lookup succeeds only once the dialog's layout has been inflated, and it replaces
        // whatever heading the layout defines.
        findViewById<BoldTextView>(R.id.text_title).text=title
    }
    @SuppressLint("NewApi")
    fun setNickname(username: String) {
        // Assigned directly so username is correct even before the watcher from initView exists;
        // once it does, setText also updates it.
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
                // The watcher keeps username in step with the field, and confirm reads only that
                // field.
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
        findViewById<BGAImageView>(R.id.image_icon).setOnClickListener {

        }

    }

    override fun initData() {
        // These ids are tvCancel and tvConfirm, not tv_cancel and tv_confirm, and they must match
        // the ids in dialog_sort for onViewClick to receive the taps.
        setOnClickListener(R.id.tvCancel)
        setOnClickListener(R.id.tvConfirm)

    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow( window!!.decorView.windowToken, 0)
                dismiss()
            }
            R.id.tvConfirm -> {
                // There is no minimum length here: a single character, or only spaces, is
                // accepted.
                if (username == "") {
                    CustomToast.showToast(context, Gravity.CENTER, 0, "分类名称不能为空")
                    return
                }
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow( window!!.decorView.windowToken, 0)
                // The keyboard has already been hidden while the window still has its token; then
                // the caller receives the text and the dialog closes.
                onClick.click(username)
                dismiss()
            }
        }

    }

    override fun initLayoutId(): Int {
        return R.layout.dialog_sort
    }

    interface OnClick {
        fun click(username: String)
    }

}
