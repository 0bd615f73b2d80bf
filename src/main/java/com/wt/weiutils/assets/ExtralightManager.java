/*
 * Reads fonts/extralight.TTF through the first caller's Context, keeps it in a static field, and
 * returns that Typeface on later calls.
 */
package com.wt.weiutils.assets;

import android.content.Context;
import android.graphics.Typeface;

public class ExtralightManager {

    private static Typeface tf;
    private static String typeface_extra= "fonts/extralight.TTF";

    public static Typeface setFont(Context mContext, int mContextTag) {
        if (tf == null) {
            tf = Typeface.createFromAsset(mContext.getAssets(), typeface_extra);
        }
        return tf;
    }
}
