/*
 * Shows an update download progress dialog: the dialog_update layout is centered at four fifths of
 * the screen width, and touching outside it cancels it. Callers fill in the title, the version
 * text and the progress bar through setters that look up each view in that layout by id. The
 * OnClick listener can be supplied through the constructor or through setOnClickListener.
 */
package com.valtavia.wxl.updatemodule.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import com.valtavia.wxl.updatemodule.R
import com.wt.weiutils.assets.BoldTextView

class ProgressDialog : ProDialog {

    private var onClick: OnClick? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, click: OnClick?) : this(context){
        onClick = click
    }

    fun setOnClickListener(click: OnClick?){
        onClick = click
    }

    override fun initData() {}
    override fun initView() {}
    override fun initLayoutId(): Int {
        return R.layout.dialog_update
    }

    override fun initWindow() {
        val lp: WindowManager.LayoutParams = window!!.getAttributes()
        // Integer division runs first, so a 1080-pixel-wide screen gives 1080 / 5 * 4 = 864.
        lp.width = phoneWidth / 5 * 4 /** 0.8 */
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.setAttributes(lp)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(true)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    /**
     * A color of 0 keeps the layout's own text color, so fully transparent black cannot be applied
     * through this method.
     */
    fun setTitleColor(title: String, @ColorInt color: Int){
        findViewById<BoldTextView>(R.id.text_title).setText(title)
        if(color != 0){
            findViewById<BoldTextView>(R.id.text_title).setTextColor(color)
        }
    }

    fun setVision(vision: String){
        findViewById<BoldTextView>(R.id.text_vision).setText(vision)
    }

    /**
     * ProgressBar clamps progress to its current max. Set the max first, or a larger value passed
     * to setProgress is cut down to the old max.
     */
    fun setMaxProgress(progress: Int){
        findViewById<ProgressBar>(R.id.my_progress).max = progress
    }

    fun setProgress(progress: Int){
        findViewById<ProgressBar>(R.id.my_progress).setProgress(progress)
    }

    override fun onViewClick(v: View) {
        when(v.id){

        }
    }

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(listener)
    }

    interface OnClick {
        fun click(view: View)
    }
}
