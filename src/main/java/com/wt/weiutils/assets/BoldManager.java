/*
 * Loads fonts/bold.TTF from the app's assets on the first call, then returns that same cached
 * Typeface on every later call.
 */
package com.wt.weiutils.assets;

import android.content.Context;
import android.graphics.Typeface;

public class BoldManager {

    private static Typeface tf;
    private static String typeface_bold= "fonts/bold.TTF";

    public static Typeface setFont(Context mContext, int mContextTag) {
        if (tf == null) {
            tf = Typeface.createFromAsset(mContext.getAssets(), typeface_bold);
        }
        return tf;
    }
}
