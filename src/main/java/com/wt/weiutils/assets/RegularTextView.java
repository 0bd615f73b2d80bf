/*
 * Each of the three constructors lets AppCompatTextView build the view first, then replaces its
 * typeface with RegularManager.setFont(context, 0). The font is the same whether the view is made
 * in code or inflated from a layout.
 */
package com.wt.weiutils.assets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * AppCompatTextView in the typeface that RegularManager loads from the app's assets.
 */
public class RegularTextView extends AppCompatTextView {

    public RegularTextView(Context context) {
        super(context);
        setTypeface(RegularManager.setFont(context, 0));
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting the typeface after super overrides any typeface or font family the layout
        // attributes applied to the view.
        setTypeface(RegularManager.setFont(context, 0));
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(RegularManager.setFont(context, 0));
    }
}
