/*
 * Shows a full-width sheet at the bottom of the screen with a non-cyclic wheel of strings. The
 * wheel listener records the highlighted index, and confirm passes the string at that index to
 * OnClick.click. setDataList copies the caller's list into mList and rebuilds the wheel adapter.
 * initView creates mList, so setDataList and confirm depend on it having run first.
 */
package com.valtavia.wxl.petsuser.utils.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valtavia.wxl.petsuser.R
import com.wt.weiutils.contrarywind.listener.OnItemSelectedListener
import com.wt.weiutils.pickerview.adapter.ArrayWheelAdapter
import kotlinx.android.synthetic.main.dialog_order_cancel.*
import java.util.ArrayList

class OrderCancelDialog(context: Context, click: OnClick) : ProDialog(context) {
    /**
     * This stays null until initView assigns it, and every later use unwraps it with !!.
     */
    private var mList: ArrayList<String>? = null
    /**
     * This starts at 0, so confirming without scrolling returns the first entry. It is reset to 0
     * when a new list is set.
     */
    private var mSelectPosition = 0
    private val onClick = click

    interface OnClick {
        fun click(title: String)
    }

    override fun initLayoutId() = R.layout.dialog_order_cancel

    override fun initWindow() {
        windowDeploy(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
    }

    override fun initView() {
        mList = ArrayList()
        wheel_view.setCyclic(false)
        wheel_view.setLineSpacingMultiplier(2.0f)
        wheel_view.setTextColorOut(Color.parseColor("#666666"))
        wheel_view.setOuterTypeface(Typeface.DEFAULT)
        wheel_view.setTextColorCenter(Color.parseColor("#15D3CF"))
        wheel_view.setCenterTypeface(Typeface.SANS_SERIF)
        wheel_view.setDividerColor(Color.parseColor("#00000000"))
        // This is the only place mSelectPosition changes apart from setDataList. Confirm therefore
        // uses whatever index the wheel last reported.
        wheel_view.setOnItemSelectedListener(object: OnItemSelectedListener{
            override fun onItemSelected(index: Int) {
                mSelectPosition = index
            }

        })
    }

    fun setTipsTitle(tipsTitle: String) {
        text_tips_title.text = tipsTitle
    }

    fun setDataList(list: List<String>) {
        // The caller's entries are copied into the dialog's own list, so the adapter and the
        // confirm lookup read from one shared list.
        mList!!.clear()
        mList!!.addAll(list)
        wheel_view.adapter = ArrayWheelAdapter(mList!!)
        // The wheel is moved back to the top so the highlighted row matches the reset index.
        wheel_view.setCurrentItem(0)
        mSelectPosition = 0
    }

    override fun initData() {
        setOnClickListener(R.id.text_cancel)
        setOnClickListener(R.id.text_confirm)
    }

    override fun onViewClick(v: View) {
        when(v.id){
            R.id.text_cancel->{
                dismiss()
            }
            R.id.text_confirm->{
                // The selected string is sent first, then the sheet closes. Cancel closes it
                // without calling the callback.
                onClick.click(mList!![mSelectPosition])
                dismiss()
            }
        }
    }
}
