package com.wt.weiutils.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class CommonUtil {

    /** The installed app's versionCode, or 0 when the package can't be read. */
    public static int getVersionCode(Context context) {
        try {
            // Reads the int versionCode field of PackageInfo.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A real versionCode of 0 can't be told apart from this failure value.
            return 0;
        }
    }
}
