/*
 * A RelativeLayout that adds nothing. Its three constructors pass the context, attributes and
 * default style straight to RelativeLayout, so it lays out exactly like one wherever a layout
 * names it.
 */
package com.valtavia.wxl.petsuser.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root of the chat layouts.
 */
public class CustomRelativeLayout extends RelativeLayout {

    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
