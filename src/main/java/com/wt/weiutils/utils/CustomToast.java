/*
 * Thin wrappers over Toast. showToast places the text by gravity with zero x and y offsets, and
 * showToast1 forwards its arguments to showToast unchanged.
 */
package com.wt.weiutils.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts placed by gravity; duration is a Toast.LENGTH_* value (0 = short).
 */
public class CustomToast {

    public static void showToast(Context context, int gravity, int duration, String text) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static void showToast1(Context context, int gravity, int duration, String text) {
        showToast(context, gravity, duration, text);
    }
}
