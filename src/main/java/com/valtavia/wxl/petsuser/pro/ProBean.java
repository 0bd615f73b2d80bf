/*
 * Serializable base with helpers that parse a numeric string and format it to one or two decimals,
 * for example "3.456" gives "3.5" or "3.46"; null or empty input returns "0.0" or "0.00".
 */
package com.valtavia.wxl.petsuser.pro;

import java.io.Serializable;
import java.text.DecimalFormat;

public class ProBean implements Serializable {
    // 输出double，保留一位小数
    public String StringFormatToOne(String s) {
        if (s == null || s.isEmpty())
            return "0.0";
        DecimalFormat df = new DecimalFormat("#0.0");
        // Non-numeric text makes Double.valueOf throw NumberFormatException, and the separator
        // follows the default locale.
        return df.format(Double.valueOf(s));
    }

    // 输出double，保留两位小数
    public String StringFormatToTwo(String s) {
        if (s == null || s.isEmpty())
            return "0.00";
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(Double.valueOf(s));
    }
}
