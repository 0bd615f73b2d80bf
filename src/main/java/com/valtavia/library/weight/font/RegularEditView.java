/*
 * Passes each constructor's arguments straight to the weiutils RegularEditView and adds no
 * behaviour of its own, so layouts can name the view under this module's package.
 */
package com.valtavia.library.weight.font;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same view as com.wt.weiutils.assets.RegularEditView, under this module's name.
 */
public class RegularEditView extends com.wt.weiutils.assets.RegularEditView {

    public RegularEditView(Context context) {
        super(context);
    }

    public RegularEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegularEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
