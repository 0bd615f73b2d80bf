// Stand-in for com.tencent.open.log.SLog (QQ open SDK), not served by the registry.
package com.tencent.open.log;

import android.util.Log;

/** The SDK's log: writes to logcat. */
public final class SLog {
    private SLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
