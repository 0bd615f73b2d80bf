/*
 * Loads fonts/regular.TTF from the app's assets on first call, stores it statically, and returns
 * that same Typeface afterwards.
 */
package com.wt.weiutils.assets;

import android.content.Context;
import android.graphics.Typeface;

public class RegularManager {

    private static Typeface tf;
    private static String typeface_regular= "fonts/regular.TTF";

    public static Typeface setFont(Context mContext, int mContextTag) {
        if (tf == null) {
            tf = Typeface.createFromAsset(mContext.getAssets(), typeface_regular);
        }
        return tf;
    }
}
