/*
 * Turns a list of strings into a one-column wheel dialog anchored to the bottom of the screen. The
 * setters and the public flags only store values, and initView copies them onto the wheel. The
 * wheel's selection listener keeps selectPosition current. The confirm button hands that index to
 * onItemClick and then dismisses.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.utils.dialog.ProDialog
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.contrarywind.view.WheelView
import com.wt.weiutils.pickerview.adapter.ArrayWheelAdapter

/**
 * Single-column wheel picker at the bottom of the screen; confirming reports the index of the
 * chosen item. The settings are kept until the dialog is shown, then applied to the wheel.
 */
class ChoosePickers(context: Context?, private val items: List<String>?) : ProDialog(context) {

    fun interface OnItemClick {
        fun onItemClick(position: Int)
    }

    /**
     * Colour and thickness (px) of the wheel's divider lines.
     */
    class LineConfig(val color: Int, val thick: Float)

    private var onItemClick: OnItemClick? = null
    private var title = ""
    private var curveEnabled = false
    private var lineConfig: LineConfig? = null
    private var lineSpaceMultiplier = 2f
    /**
     * Starts at 0, so confirming before any selection event reports index 0. The wheel listener
     * overwrites it on each selection.
     */
    private var selectPosition = 0
    var isCyclic = false
    var isScrollLoop = false
    var isDividerVisible = false

    fun setOnItemClick(click: OnItemClick) {
        onItemClick = click
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setCurveEnabled(enabled: Boolean) {
        curveEnabled = enabled
    }

    fun setLineConfig(config: LineConfig) {
        lineConfig = config
    }

    fun setLineSpaceMultiplier(multiplier: Float) {
        lineSpaceMultiplier = multiplier
    }

    override fun initLayoutId(): Int {
        return R.layout.dialog_type
    }

    override fun initWindow() {
        windowDeploy(-1, -2, Gravity.BOTTOM)
    }

    override fun initView() {
        findViewById<MediumTextView>(R.id.text_tips_title).text = title
        // Both text colours are fixed here. The caller's settings change only the cycling, the
        // spacing, the centre typeface and the divider colour.
        val wheelView = findViewById<WheelView>(R.id.wheelView)
        wheelView.setCyclic(isCyclic)
        wheelView.setLineSpacingMultiplier(lineSpaceMultiplier)
        wheelView.setTextColorOut(Color.parseColor("#666666"))
        wheelView.setTextColorCenter(Color.parseColor("#15D3CF"))
        // The curve setting enlarges the chosen item: it is drawn bold.
        wheelView.setCenterTypeface(if (curveEnabled) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        // The divider takes a colour only when isDividerVisible is true and a LineConfig was set.
        // In every other case it is transparent, so the lines are hidden.
        wheelView.setDividerColor(if (isDividerVisible && lineConfig != null) lineConfig!!.color else Color.TRANSPARENT)
        wheelView.setOnItemSelectedListener { index -> selectPosition = index }
        // A null list becomes an empty wheel. ArrayList(...) copies the items, so the wheel's
        // adapter does not hold the caller's list.
        wheelView.adapter = ArrayWheelAdapter(ArrayList(items ?: emptyList()))
    }

    override fun initData() {
        setOnClickListener(R.id.text_confirm_cancek)
        setOnClickListener(R.id.text_cancel)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.text_cancel -> dismiss()
            R.id.text_confirm_cancek -> {
                // Covers a null or empty list, where index 0 does not exist. In that case the
                // dialog closes without calling onItemClick.
                if (items != null && selectPosition < items.size) {
                    onItemClick?.onItemClick(selectPosition)
                }
                dismiss()
            }
        }
    }
}
