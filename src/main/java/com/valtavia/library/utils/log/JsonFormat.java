package com.valtavia.library.utils.log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsonFormat {  
    private static final String empty = "  ";

    /**
     * 将json串格式化
     *
     * @param json
     * @return
     */
    public static String format(String json) {
        // unicodeToString runs before the try block, so a null json throws here instead of being
        // returned.
        json = unicodeToString(json);
        try {
            char[] chars = json.toCharArray();
            StringBuilder stringBuilder = new StringBuilder();
            int deep = 0;
            for (int i = 0; i < chars.length; i++) {
                //双引号包围的字符串是可以自由输入，既不会影响json格式的判断，也不需要改变格式
                if (chars[i] == '"') {
                    // Commas and brackets inside a string are copied as they are, and a quote
                    // closes the string only when the backslashes before it form an even-length
                    // run.
                    stringBuilder.append(chars[i]);
                    //为了判断双引号是类似：\" ,还是：\\" ，而非的\\"
                    while (++i < chars.length) {
                        //遇到下一个双引号了，也不往下走了
                        if (chars[i] == '"' && isDoubleSerialBackslash(chars, i-1)) {
                            stringBuilder.append(chars[i]);
                            break;
                        }
                        stringBuilder.append(chars[i]);
                    }

                } else {
                    //非双引号的情况
                    if (chars[i] == ',') {
                        stringBuilder.append(',');
                        stringBuilder.append('\n');
                        stringBuilder.append(getEmpty(deep));
                    } else if (chars[i] == '{' || chars[i] == '[') {
                        // An opening bracket raises the depth before indenting, and a closing one
                        // lowers it first so it lines up with its opener; for example
                        // {"a":1,"b":[2]} becomes six lines indented 0, 2, 2, 4, 2 and 0 spaces.
                        deep++;
                        stringBuilder.append(chars[i]);
                        stringBuilder.append('\n');
                        stringBuilder.append(getEmpty(deep));
                    } else if (chars[i] == '}' || chars[i] == ']') {
                        deep--;
                        stringBuilder.append('\n');
                        stringBuilder.append(getEmpty(deep));
                        stringBuilder.append(chars[i]);
                    } else {
                        stringBuilder.append(chars[i]);
                    }
                }
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return json;
        }
    }

    /**
     * 判断字符前的'\'的数量是否是双数
     *
     * @param chars 字符数组
     * @param index 开始向前索引的位置
     * @return
     */
    private static boolean isDoubleSerialBackslash(char[] chars, int index) {
        // Backslashes are counted leftwards from index until another char or the array start; \"
        // gives 1, which is odd so the quote is escaped, and \\" gives 2, which is even so the
        // quote closes.
        int i = 0;
        for (; index > -1; index--) {
            if (chars[index] == '\\')
                i++;
            else
                break;
        }
        return i % 2 == 0;
    }

    /**
     * 获取层级数
     *
     * @param deep
     * @return
     */
    private static String getEmpty(int deep) {
        // The two-space unit is repeated deep times, so depth 3 gives six spaces and depth zero or
        // below gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < deep; i++) {
            stringBuilder.append(empty);
        }
        return stringBuilder.toString();
    }

    /**   
    *    
    * 将unicode 字符串    
    *    
    * @param str    
    *            形如 \\u6728\\u6728\\u9009\\u62E9
    * @return 汉字    
    */     
    public static String unicodeToString(String str) {     
       Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");     
       Matcher matcher = pattern.matcher(str);     
       char ch;     
       while (matcher.find()) {     
           // group(2) holds the hex digits, so 0041 parses to 65, which is 'A'; replace then swaps
           // every copy of that escape in str.
           ch = (char) Integer.parseInt(matcher.group(2), 16);     
           str = str.replace(matcher.group(1), "" + ch);     
       }     
       return str;     
    }  
}
