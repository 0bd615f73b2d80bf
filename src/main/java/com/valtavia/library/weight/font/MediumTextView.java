/*
 * Passes each constructor's arguments straight to the weiutils MediumTextView and adds no
 * behaviour of its own, so layouts can name the view under this module's package.
 */
package com.valtavia.library.weight.font;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same view as com.wt.weiutils.assets.MediumTextView, under this module's name.
 */
public class MediumTextView extends com.wt.weiutils.assets.MediumTextView {

    public MediumTextView(Context context) {
        super(context);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
