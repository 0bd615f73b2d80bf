/*
 * Passes each constructor's arguments straight to the weiutils RegularTextView and adds no
 * behaviour of its own, so layouts can name the view under this module's package.
 */
package com.valtavia.library.weight.font;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same view as com.wt.weiutils.assets.RegularTextView, under this module's name.
 */
public class RegularTextView extends com.wt.weiutils.assets.RegularTextView {

    public RegularTextView(Context context) {
        super(context);
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
