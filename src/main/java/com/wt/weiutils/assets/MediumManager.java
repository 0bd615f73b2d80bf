/*
 * Builds the medium Typeface from fonts/medium.TTF on first use and reuses that cached instance on
 * each later call.
 */
package com.wt.weiutils.assets;

import android.content.Context;
import android.graphics.Typeface;

public class MediumManager {

    private static Typeface tf;
    private static String typeface_medium= "fonts/medium.TTF";

    public static Typeface setFont(Context mContext, int mContextTag) {
        if (tf == null) {
            tf = Typeface.createFromAsset(mContext.getAssets(), typeface_medium);
        }
        return tf;
    }
}
