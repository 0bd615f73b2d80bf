/*
 * Passes each constructor's arguments straight to the weiutils MediumEditView and adds no
 * behaviour of its own, so layouts can name the view under this module's package.
 */
package com.valtavia.library.weight.font;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same view as com.wt.weiutils.assets.MediumEditView, under this module's name.
 */
public class MediumEditView extends com.wt.weiutils.assets.MediumEditView {

    public MediumEditView(Context context) {
        super(context);
    }

    public MediumEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
