/*
 * Writes error-level messages to the Android log, each prefixed with the calling code's file, line
 * number and method taken from the current thread's stack trace. e drops empty tags or messages,
 * splits long text into pieces of at most SEGMENT_MAX_SIZE characters, and hands each piece to
 * formatLog, which builds the prefix and picks the Log call.
 */
package com.wt.weiutils;

import android.text.TextUtils;
import android.util.Log;

public class HHLog {
    private static final int V = 0x1;
    private static final int D = 0x2;
    private static final int I = 0x3;
    private static final int W = 0x4;
    private static final int E = 0x5;
    /**
     * This counts from the top of the current stack, so the reported frame shifts if another call
     * is placed between e and formatLog.
     */
    private static final int STACK_TRACE_ELEMENT_INDEX = 0x4;
    private static final int SEGMENT_MAX_SIZE = 3072;

    public static void e(final String tag, final Object message, final Throwable throwable) {
        // Intentionally does nothing.
    }

    public static void e(final String tag, final Object message) {
        boolean t = TextUtils.isEmpty(tag);
        boolean f = (null == message) || (message.toString().length() == 0);
        if (t || f) {
            return;
        }
        String msg = message.toString();
        if (msg.length() <= SEGMENT_MAX_SIZE) {
            formatLog(E, tag, msg);
            return;
        }
        // A 7000-character message is logged as pieces of 3072, 3072 and 856 characters, each
        // repeating the tag and caller prefix.
        while (msg.length() > SEGMENT_MAX_SIZE) {
            String s = msg.substring(0, SEGMENT_MAX_SIZE);
            msg = msg.substring(SEGMENT_MAX_SIZE);
            formatLog(E, tag, s);
        }
        formatLog(E, tag, msg);
    }

    private static void formatLog(final int logLevel, final String tag, final Object message) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement stackTraceElement = stackTraceElements[STACK_TRACE_ELEMENT_INDEX];
        String fileName = stackTraceElement.getFileName();
        String className = stackTraceElement.getClassName();
        String methodName = stackTraceElement.getMethodName();
        int lineNumber = stackTraceElement.getLineNumber();
        StringBuilder sb = new StringBuilder();
        // This produces text like "[ (Main.java:12)#onCreate ]---> message".
        sb.append("[ (").append(fileName).append(":").append(lineNumber).append(")#").append(methodName).append(" ]");
        sb.append("---> ").append(message.toString());

        // A level outside V to E matches no case, so nothing is logged.
        switch (logLevel) {
            case V:
                Log.v(tag, sb.toString());
                break;
            case D:
                Log.d(tag, sb.toString());
                break;
            case I:
                Log.i(tag, sb.toString());
                break;
            case W:
                Log.w(tag, sb.toString());
                break;
            case E:
                Log.e(tag, sb.toString());
                break;
        }
    }
}
