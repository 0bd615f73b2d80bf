/*
 * Adds nothing to BoldEditView: each constructor passes its arguments straight up, so the field
 * looks and behaves the same under a second class name.
 */
package com.valtavia.library.weight.font;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same bold edit field as BoldEditView.
 */
public class BoldCustomEditText extends BoldEditView {

    public BoldCustomEditText(Context context) {
        super(context);
    }

    public BoldCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoldCustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
