package com.wt.weiutils.utils;

import android.os.Handler;
import android.os.Message;

/**
 * A countdown: once started it sends the handler one message a second, what = the caller's code,
 * arg1 = the seconds left (from seconds down to 0) and, like every reply the handlers take, a
 * String in obj (the same number).
 */
public class Time extends Thread {

    private final int seconds;
    private final int what;
    private final Handler handler;

    public Time(int seconds, int what, Handler handler) {
        this.seconds = seconds;
        this.what = what;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler == null) {
            return;
        }
        // Every message is queued at once with delays 0, 1000, … ms, and the thread then ends. For
        // example, seconds 3 sends 3, 2, 1, 0 at 0, 1, 2, 3 s.
        for (int left = seconds; left >= 0; left--) {
            Message msg = Message.obtain(handler, what, left, 0, String.valueOf(left));
            handler.sendMessageDelayed(msg, (seconds - left) * 1000L);
        }
    }
}
