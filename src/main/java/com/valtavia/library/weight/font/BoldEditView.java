/*
 * Applies the typeface from BoldManager.setFont in every constructor, after the superclass has
 * built the field and read its XML attributes, so fields made in code or from layouts both get it
 * and any typeface set in XML is replaced.
 */
package com.valtavia.library.weight.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.wt.weiutils.assets.BoldManager;

/**
 * AppCompatEditText in the bold typeface of the app's assets.
 */
public class BoldEditView extends AppCompatEditText {

    public BoldEditView(Context context) {
        super(context);
        setTypeface(BoldManager.setFont(context, 0));
    }

    public BoldEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(BoldManager.setFont(context, 0));
    }

    public BoldEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(BoldManager.setFont(context, 0));
    }
}
