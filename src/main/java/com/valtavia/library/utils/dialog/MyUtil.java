/*
 * Debounces clicks: isFastClick returns true within 500 ms of the last accepted call, and only
 * accepted calls update the shared static timestamp.
 */
package com.valtavia.library.utils.dialog;

class MyUtil {

    private static long lastTime;

    /**
     * 防止快速点击
     * @return
     */
    public static boolean isFastClick() {
        boolean flat = false;
        long curTime = System.currentTimeMillis();
        if ((curTime - lastTime) < 500) {
            flat = true;
        } else {
            lastTime = curTime;
            flat = false;
        }
        return flat;
    }
}
