package com.valtavia.wxl.petsuser.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a keyword inside a text.
 */
public class FindUtil {

    /**
     * Every occurrence of keyword in content gets the colour, e.g. the time inside "下单时间：…".
     */
    public static CharSequence findSearch(int color, String content, String keyword) {
        // An empty keyword has to return here, because indexOf("") matches at the same index every
        // time and the loop below would never end.
        SpannableString s = new SpannableString(content);
        if (keyword == null || keyword.isEmpty()) {
            return s;
        }
        int start = content.indexOf(keyword);
        while (start >= 0) {
            s.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = content.indexOf(keyword, start + keyword.length());
        }
        return s;
    }
}
