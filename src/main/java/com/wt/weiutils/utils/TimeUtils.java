package com.wt.weiutils.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /** Formats a server time, given in seconds since 1970, with the pattern. */
    public static String longTimeToString(long time, String pattern) {
        // Seconds times 1000 gives the milliseconds Date expects, shown in the default time zone.
        return new SimpleDateFormat(pattern).format(new Date(time * 1000));
    }
}
