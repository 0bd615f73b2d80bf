/*
 * Each of the three constructors lets AppCompatEditText build the field first, then replaces its
 * typeface with RegularManager.setFont(context, 0). The font is the same whether the field is made
 * in code or inflated from a layout.
 */
package com.wt.weiutils.assets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * AppCompatEditText in the typeface that RegularManager loads from the app's assets.
 */
public class RegularEditView extends AppCompatEditText {

    public RegularEditView(Context context) {
        super(context);
        setTypeface(RegularManager.setFont(context, 0));
    }

    public RegularEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting the typeface after super overrides any typeface or font family the layout
        // attributes applied to the field.
        setTypeface(RegularManager.setFont(context, 0));
    }

    public RegularEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(RegularManager.setFont(context, 0));
    }
}
