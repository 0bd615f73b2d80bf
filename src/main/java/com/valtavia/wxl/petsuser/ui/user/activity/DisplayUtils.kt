package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Context
import android.content.res.Resources
import android.graphics.Color

object DisplayUtils {
    /**
     * Divider style of the wheel pickers: the theme colour, thick dp wide.
     */
    fun myLineConfig(context: Context?, thick: Float): ChoosePickers.LineConfig {
        // Without a context the system display density is used, e.g. thick 1 at density 3 gives 3
        // px.
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return ChoosePickers.LineConfig(Color.parseColor("#15D3CF"), thick * density)
    }
}
