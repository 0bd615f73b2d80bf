package com.wt.weiutils.utils;

public class StringUtils {

    /**
     * Wraps an HTML fragment in a page for a WebView: device-width viewport, and images scaled to
     * the screen width.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>";
        // bodyHTML goes in unescaped; a null becomes the text "null" through string concatenation.
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
