/*
 * Creates the heavy Typeface from fonts/heavy.TTF in assets only while none is cached; later calls
 * return the stored instance.
 */
package com.wt.weiutils.assets;

import android.content.Context;
import android.graphics.Typeface;

public class HeavyManager {

    private static Typeface tf;
    private static String typeface_heavy= "fonts/heavy.TTF";

    public static Typeface setFont(Context mContext, int mContextTag) {
        if (tf == null) {
            tf = Typeface.createFromAsset(mContext.getAssets(), typeface_heavy);
        }
        return tf;
    }
}
