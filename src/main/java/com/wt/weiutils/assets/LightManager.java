/*
 * Loads fonts/light.TTF from the app's assets once, caching it statically so every later call
 * returns the same Typeface.
 */
package com.wt.weiutils.assets;

import android.content.Context;
import android.graphics.Typeface;

public class LightManager {

    private static Typeface tf;
    private static String typeface_light= "fonts/light.TTF";

    public static Typeface setFont(Context mContext, int mContextTag) {
        if (tf == null) {
            tf = Typeface.createFromAsset(mContext.getAssets(), typeface_light);
        }
        return tf;
    }
}
