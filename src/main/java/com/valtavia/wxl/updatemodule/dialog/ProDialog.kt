/*
 * Abstract base for the update dialogs that adds helpers to format a numeric string with two or
 * one decimals, plus a getter for the display width in pixels.
 */
package com.valtavia.wxl.updatemodule.dialog

import android.content.Context
import android.view.WindowManager
import com.valtavia.library.utils.dialog.BaseDialog
import java.text.DecimalFormat

abstract class ProDialog constructor(context: Context) : BaseDialog(context) {

    open fun StringToFormatToTwo(str: String?): String {
        if (str == null || str.isEmpty()) {
            return "0.00"
        }
        val pnum = str.toDouble()
        val df1 = DecimalFormat("#0.00")
        return df1.format(pnum)
    }

    open fun StringToFormatToOne(str: String?): String {
        if (str == null || str.isEmpty()) {
            return "0.0"
        }
        val pnum = str.toDouble()
        val df1 = DecimalFormat("#0.0")
        return df1.format(pnum)
    }

    val phoneWidth: Int get() {
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return wm.defaultDisplay.width
    }
}
