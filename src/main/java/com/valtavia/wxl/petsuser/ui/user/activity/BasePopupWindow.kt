package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Popup for the forms of AfterDetailActivity: wraps its content in height, takes focus so its
 * fields can be typed into, and closes on a tap outside.
 */
class BasePopupWindow(context: Context?) : PopupWindow(context) {
    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // Platform versions before Marshmallow close a popup on an outside tap only when it has a
        // background, so a transparent one is set.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
