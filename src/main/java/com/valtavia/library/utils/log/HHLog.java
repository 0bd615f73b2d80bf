/*
 * Sends messages from the public level methods to android.util.Log with a prefix naming the
 * calling file, line and method. Each public method passes a level code to showLogAction.
 * showLogAction drops the call when the static TAG or the message text is empty, cuts long text
 * into pieces, and hands each piece to formatLog. formatLog reads the stack and picks the Log
 * method for the level.
 */
package com.valtavia.library.utils.log;

import android.text.TextUtils;
import android.util.Log;

/**
 * Desc: 日志打印的封装类<br>
 * <dd>介绍：<br>
 *    日志输入的封装类，作为每个类中打印log的工具类,调用示例 HHLog.e("要打印的内容");<br>
 *    该工具类为了方便日志的查看，采用全局变量的形式打印日志TAG，默认为"Pet"，TAG为空时不打印日志，可在用户的Application中修改TAG<br>
 * </dd>
 */
public class HHLog {
    /**
     * These private level codes exist only for formatLog's switch, so only their being distinct
     * matters.
     */
    private static final int V = 0x1;
    private static final int D = 0x2;
    private static final int I = 0x3;
    private static final int W = 0x4;
    private static final int E = 0x5;

    /**
     * 日志打印的TAG，默认为"Pet"<br>
     * 设为空则不打印日志<br>
     */
    public static String TAG = "Pet";

    /**
     * 单个TAG能打印的最大内容，默认为3K，因为每个tag只能输入4K大小的内容<br>
     * 这里日志打印全局的长度限制大小，建议采用默认，保持他们的全局同步<br>
     */
    private static final int SEGMENT_MAX_SIZE = 3 * 1024;

    /**
     * 此值根据具体的项目方法的层级有关，可依据钩子函数稍加变化<br>
     */
    private static final int STACK_TRACE_ELEMENT_INDEX = 5;


    /**
     * The argument can be any object, and its toString() is what gets logged, so an empty-string
     * result suppresses the call.
     */
    public static void e(Object msg) {
        showLogAction(E, msg);
    }

    public static void v(Object msg) {
        showLogAction(V, msg);
    }

    public static void d(Object msg) {
        showLogAction(D, msg);
    }

    public static void i(Object msg) {
        showLogAction(I, msg);
    }

    public static void w(Object msg) {
        showLogAction(W, msg);
    }

    /**
     * 长字符串分割打印
     *
     * @param type
     * @param msg
     */
    private static void showLogAction(int type, Object msg) {
        boolean tagEmpty = TextUtils.isEmpty(TAG);
        boolean msgEmpty = msg == null || msg.toString().length() == 0;
        if (tagEmpty || msgEmpty)
            return;
        String log = msg.toString();
        if (log.length() > SEGMENT_MAX_SIZE) {
            // Pieces of 3072 chars are cut off the front until at most 3072 remain, so a 7000-char
            // message becomes entries of 3072, 3072 and 856 chars, each with its own caller
            // prefix.
            while (log.length() > SEGMENT_MAX_SIZE) {
                String logContent = log.substring(0, SEGMENT_MAX_SIZE);
                log = log.substring(SEGMENT_MAX_SIZE);
                formatLog(type, TAG, logContent);
            }
            // The remainder is never empty, because the loop stops as soon as 3072 or fewer chars
            // are left; a 6144-char message ends with a 3072-char piece here.
            formatLog(type, TAG, log);
        } else {
            formatLog(type, TAG, log);
        }
    }

    /**
     * 打印日志含文件名称、应用函数，打印行
     * (LoginActivity.java:68)#initView
     * 类名称暂时不用，保留
     *
     * @param type
     * @param tag
     * @param msg
     */
    private static void formatLog(int type, String tag, Object msg) {
        // Index 5 assumes the fixed call path getStackTrace, getStackTrace, formatLog,
        // showLogAction, then the public e/v/d/i/w call, landing on the caller of HHLog. Adding or
        // removing a wrapper layer shifts it to the wrong frame.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // The file, method and line come from the frame of the code that called HHLog, not from
        // this class.
        String fileName = stackTraceElements[STACK_TRACE_ELEMENT_INDEX].getFileName();
        stackTraceElements[STACK_TRACE_ELEMENT_INDEX].getClassName();
        String methodName = stackTraceElements[STACK_TRACE_ELEMENT_INDEX].getMethodName();
        int lineNumber = stackTraceElements[STACK_TRACE_ELEMENT_INDEX].getLineNumber();

        // This produces a line such as "[ (LoginActivity.java:68)#initView ]---> " followed by the
        // message piece.
        StringBuilder stringBuilder = new StringBuilder()
                .append("[ ")
                .append("(").append(fileName).append(":").append(lineNumber).append(")")
                .append("#").append(methodName)
                .append(" ]");
        stringBuilder.append("---> " + msg.toString());
        // The level code picks the Log method, and every piece of one message uses the same tag.
        switch (type) {
            case V:
                Log.v(tag, stringBuilder.toString());
                break;
            case D:
                Log.d(tag, stringBuilder.toString());
                break;
            case I:
                Log.i(tag, stringBuilder.toString());
                break;
            case W:
                Log.w(tag, stringBuilder.toString());
                break;
            case E:
                Log.e(tag, stringBuilder.toString());
                break;
        }

    }
}
