/*
 * Writes error messages to Android logcat, prefixed with the caller's file name, line number and
 * method name, which are read from the current thread's stack trace. The public e method drops
 * calls with an empty tag or message, splits long text into 3072-character pieces, and hands each
 * piece to formatLog, which builds the prefix and picks the Log level from its type constant.
 */
package com.valtavia.wxl.updatemodule.utils;

import android.text.TextUtils;
import android.util.Log;

public class HHLog {

    private static final int V = 0x1;
    private static final int D = 0x2;
    private static final int I = 0x3;
    private static final int W = 0x4;
    private static final int E = 0x5;

    /**
     * Position in getStackTrace's array of the frame that called e; it holds only while formatLog
     * is called straight from e, so any added wrapper layer shifts it.
     */
    private static final int STACK_TRACE_ELEMENT_INDEX = 4;

    /**
     * 3 * 1024 = 3072 characters per logged segment.
     */
    private static final int SEGMENT_MAX_SIZE = 3 * 1024;

    /**
     * Error(错误信息)
     * 给开发人员看的
     *
     * @param tag 标签
     * @param msg 输出信息
     */
    public static void e(String tag, Object msg) {
        boolean tagIsEmpty = TextUtils.isEmpty(tag);
        boolean msgIsEmpty = msg == null || msg.toString().length() == 0;
        if (tagIsEmpty || msgIsEmpty) {
            return;
        }
        String msgs = msg.toString();
        if (msgs.length() <= SEGMENT_MAX_SIZE) {
            formatLog(E, tag, msgs);
        } else {
            // Example: a 7000-character message logs characters 0–3071 and 3072–6143 here, then
            // the 856-character rest below, each with the same caller prefix.
            while (msgs.length() > SEGMENT_MAX_SIZE) {
                String segment = msgs.substring(0, SEGMENT_MAX_SIZE);
                msgs = msgs.substring(SEGMENT_MAX_SIZE);
                formatLog(E, tag, segment);
            }
            formatLog(E, tag, msgs);
        }
    }

    private static void formatLog(int logType, String tag, Object msg) {
        //4 -->该方法调用处的代码行,注意数字4随调用层级变化
        StackTraceElement elements[] = Thread.currentThread().getStackTrace();
        String fileName = elements[STACK_TRACE_ELEMENT_INDEX].getFileName();
        String clazzName = elements[STACK_TRACE_ELEMENT_INDEX].getClassName();
        String methodName = elements[STACK_TRACE_ELEMENT_INDEX].getMethodName();
        int lineNumber = elements[STACK_TRACE_ELEMENT_INDEX].getLineNumber();
        StringBuilder stackTraceMsg = new StringBuilder();
        // Produces e.g. "[ (Foo.java:42)#bar ]---> text".
        stackTraceMsg.append("[ (")
                .append(fileName)
                .append(":")
                .append(lineNumber)
                .append(")#")
                .append(methodName)
                .append(" ]");
        stackTraceMsg.append("---> " + msg.toString());
        switch (logType) {
            case E:
                Log.e(tag, stackTraceMsg.toString());
                break;

            case W:
                Log.w(tag, stackTraceMsg.toString());
                break;
            case V:
                Log.v(tag, stackTraceMsg.toString());
                break;
            case I:
                Log.i(tag, stackTraceMsg.toString());
                break;
            case D:
                Log.d(tag, stackTraceMsg.toString());
                break;
        }
    }

    /**
     * 错误信息以及错误堆栈（当前不输出任何内容）
     * 给开发人员看的
     *
     * @param tag 标签
     * @param msg 输出信息
     * @param tr  异常堆栈
     */
    public static void e(String tag, Object msg, Throwable tr) {
    }


}
