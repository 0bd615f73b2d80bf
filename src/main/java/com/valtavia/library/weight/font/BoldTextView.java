/*
 * Passes each constructor's arguments straight to the weiutils BoldTextView and adds no behaviour
 * of its own, so layouts can name the view under this module's package.
 */
package com.valtavia.library.weight.font;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same view as com.wt.weiutils.assets.BoldTextView, under this module's name.
 */
public class BoldTextView extends com.wt.weiutils.assets.BoldTextView {

    public BoldTextView(Context context) {
        super(context);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
