/*
 * Each of the three constructors lets AppCompatEditText build the field first, then replaces its
 * typeface with MediumManager.setFont(context, 0). The font is the same whether the field is made
 * in code or inflated from a layout.
 */
package com.wt.weiutils.assets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * AppCompatEditText in the typeface that MediumManager loads from the app's assets.
 */
public class MediumEditView extends AppCompatEditText {

    public MediumEditView(Context context) {
        super(context);
        setTypeface(MediumManager.setFont(context, 0));
    }

    public MediumEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting the typeface after super overrides any typeface or font family the layout
        // attributes applied.
        setTypeface(MediumManager.setFont(context, 0));
    }

    public MediumEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(MediumManager.setFont(context, 0));
    }
}
