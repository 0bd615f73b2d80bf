/*
 * Looks up resources through the context's Resources. Both methods throw
 * Resources.NotFoundException when the id is unknown.
 */
package com.wt.weiutils.utils;

import android.content.Context;

public class ValuesUtils {

    /** A dimension resource in pixels. */
    public static float getDimen(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static String getString(Context context, int stringRes) {
        return context.getResources().getString(stringRes);
    }
}
