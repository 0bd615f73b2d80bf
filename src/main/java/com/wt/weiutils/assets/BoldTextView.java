/*
 * Each of the three constructors lets AppCompatTextView build the view first, then replaces its
 * typeface with BoldManager.setFont(context, 0). The font is the same whether the view is made in
 * code or inflated from a layout.
 */
package com.wt.weiutils.assets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * AppCompatTextView in the typeface that BoldManager loads from the app's assets.
 */
public class BoldTextView extends AppCompatTextView {

    public BoldTextView(Context context) {
        super(context);
        setTypeface(BoldManager.setFont(context, 0));
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting the typeface after super overrides any typeface or font family the layout
        // attributes applied.
        setTypeface(BoldManager.setFont(context, 0));
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(BoldManager.setFont(context, 0));
    }
}
