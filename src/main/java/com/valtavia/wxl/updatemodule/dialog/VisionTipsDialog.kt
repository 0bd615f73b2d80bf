/*
 * Asks the user whether to update. It centers the dialog_update_tips layout at four fifths of the
 * screen width, and callers set the title, version, content text and two button labels. Tapping
 * the later button only dismisses the dialog. Tapping the update button calls the OnClick
 * listener, if one is set, and then dismisses. Each label setter also sets visibility, so an empty
 * label removes its button from the layout.
 */
package com.valtavia.wxl.updatemodule.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.valtavia.wxl.updatemodule.R
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.RegularTextView

class VisionTipsDialog : ProDialog {

    private var onClick: OnClick? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, click: OnClick?) : this(context){
        onClick = click
    }

    fun setOnClickListener(click: OnClick?){
        onClick = click
    }

    override fun initData() {}
    override fun initView() {
        // These calls take an Int id, so they resolve to the BaseDialog overload and not to the
        // OnClick setter above.
        setOnClickListener(R.id.text_later)
        setOnClickListener(R.id.text_update)
    }
    override fun initLayoutId(): Int {
        return R.layout.dialog_update_tips
    }

    override fun initWindow() {
        val lp: WindowManager.LayoutParams = window!!.getAttributes()
        // Integer division runs first, so a 720-pixel-wide screen gives 720 / 5 * 4 = 576.
        lp.width = phoneWidth / 5 * 4 /** 0.8 */
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.setAttributes(lp)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(true)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    fun setTitleColor(title: String, @ColorInt color: Int){
        findViewById<BoldTextView>(R.id.text_title).setText(title)
        if(color != 0){
            findViewById<BoldTextView>(R.id.text_title).setTextColor(color)
        }
    }

    fun setVision(vision: String){
        findViewById<BoldTextView>(R.id.text_vision).setText(vision)
    }

    fun setContent(content: String){
        findViewById<RegularTextView>(R.id.text_content).setText(content)
    }

    /**
     * A color of 0 keeps the layout's current text color.
     */
    fun setLeftText(content: String, @ColorInt color: Int){
        findViewById<BoldTextView>(R.id.text_later).setText(content)
        if(color != 0){
            findViewById<BoldTextView>(R.id.text_later).setTextColor(color)
        }
        // Only an exactly empty string hides the button with GONE. A label made only of spaces
        // still shows it.
        if(content == ""){
            findViewById<BoldTextView>(R.id.text_later).visibility = View.GONE
        }else{
            findViewById<BoldTextView>(R.id.text_later).visibility = View.VISIBLE
        }
    }

    fun setRightText(content: String, @ColorInt color: Int){
        findViewById<BoldTextView>(R.id.text_update).setText(content)
        if(color != 0){
            findViewById<BoldTextView>(R.id.text_update).setTextColor(color)
        }
        if(content == ""){
            findViewById<BoldTextView>(R.id.text_update).visibility = View.GONE
        }else{
            findViewById<BoldTextView>(R.id.text_update).visibility = View.VISIBLE
        }
    }

    override fun onViewClick(v: View) {
        when(v.id){
            R.id.text_later -> {
                dismiss()
            }

            // The listener runs while the dialog is still showing. With a null listener, the
            // dialog simply closes.
            R.id.text_update -> {
                onClick?.click(v)
                dismiss()
            }

        }
    }

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(listener)
    }

    interface OnClick {
        fun click(view: View)
    }
}
