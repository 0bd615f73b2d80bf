/*
 * A bottom-anchored picker that shows the titles of a MessageInfo list on a non-cyclic wheel.
 * initView creates the backing list and styles the wheel. setDataList then copies the items and
 * builds a title adapter in the same order, so a wheel index is also a list index. The wheel's
 * selection listener records the index. Confirm reports that item's title and id to OnClick before
 * dismissing, while cancel just dismisses.
 */
package com.valtavia.wxl.petsuser.utils.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.contrarywind.view.WheelView
import com.wt.weiutils.pickerview.adapter.ArrayWheelAdapter

/**
 * 类型选择
 */
class TypeDialog(context: Context?, private val onClick: OnClick) : ProDialog(context) {

    interface OnClick {
        fun click(title: String, id: Int)
    }

    override fun initLayoutId(): Int {
        return R.layout.dialog_type
    }

    /**
     * Created in initView; setDataList and the confirm branch use !!, so they throw if reached
     * before initView has run.
     */
    private var mList: ArrayList<MessageInfo>? = null
    private var mSelectPosition = 0

    override fun initWindow() {
        windowDeploy(-1, -2, Gravity.BOTTOM)
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        mList = ArrayList()
        findViewById<WheelView>(R.id.wheelView).setCyclic(false)
        findViewById<WheelView>(R.id.wheelView).setLineSpacingMultiplier(2.0f)
        findViewById<WheelView>(R.id.wheelView).setTextColorOut(Color.parseColor("#666666"))
        findViewById<WheelView>(R.id.wheelView).setOuterTypeface(Typeface.DEFAULT)
        findViewById<WheelView>(R.id.wheelView).setTextColorCenter(Color.parseColor("#15D3CF"))
        findViewById<WheelView>(R.id.wheelView).setCenterTypeface(Typeface.SANS_SERIF)
        findViewById<WheelView>(R.id.wheelView).setDividerColor(Color.parseColor("#00000000"))
        // The index changes when the wheel fires a selection event; it starts at 0 and is reset when
        // the list changes.
        findViewById<WheelView>(R.id.wheelView).setOnItemSelectedListener { index ->
            mSelectPosition = index
        }
    }

    fun setTipsTitle(tipsTitle: String) {
        findViewById<MediumTextView>(R.id.text_tips_title).text = tipsTitle
    }

    /**
     * Because items are copied into mList, later adds or removals in the caller's list don't
     * change what confirm reports.
     */
    fun setDataList(list: List<MessageInfo>) {
        mList!!.clear()
        mList!!.addAll(list)

        var itemList: ArrayList<String> = ArrayList()
        for (i in 0 until list.size) {
            itemList.add(list[i].title)
        }
        findViewById<WheelView>(R.id.wheelView).adapter = ArrayWheelAdapter(itemList)
        mSelectPosition = 0
        findViewById<WheelView>(R.id.wheelView).setCurrentItem(0)
    }

    override fun initData() {
        setOnClickListener(R.id.text_confirm_cancek)
        setOnClickListener(R.id.text_cancel)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.text_cancel -> {
                dismiss()
            }
            // With an empty list there is nothing to pick, so the dialog just closes.
            R.id.text_confirm_cancek -> {
                // For example, with three items and the wheel at index 2, the third item's title
                // and id are sent.
                if (mSelectPosition < mList!!.size) {
                    onClick.click(mList!![mSelectPosition].title, mList!![mSelectPosition].id)
                }
                dismiss()
            }
        }
    }

}
