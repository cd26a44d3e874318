/*
 * Copies the string into a new buffer, keeping surrogate pairs whole and dropping characters that
 * XML cannot hold. Line feed is the only character below 0x20 that is kept, and DEL (0x7F) is
 * removed as well.
 */
package com.quaviza.CUtils;

import android.text.TextUtils;

//过滤XML非法字符
public class CCharacterFilter {

    public static String filterControlCharacter(String string) {

        // Null and empty input come back unchanged.
        if (TextUtils.isEmpty(string)) {
            return string;
        }

        StringBuffer sb = new StringBuffer("");
        char c = 0;
        char[] cc = string.toCharArray();
        for (int i = 0; i < cc.length; i++) {
            // 截取当前的字符
            c = cc[i];

            // A high surrogate is copied along with the char after it, and i then skips that char;
            // a high surrogate at the very end is copied alone.
            if (c >= 0xD800 && c <= 0xDBFF) {
                sb.append(c);
                if (i + 1 < cc.length) {
                    sb.append(cc[i + 1]);
                }
                i++;
            } else {
                if (c == 0x7F) {
                    continue;
                }
                if (c == 0x000A) {
                    sb.append(c);
                    continue;
                } else if (c > 0x1F) {
                    sb.append(c);
                    continue;
                }
            }
        }
        return sb.toString();
    }
}
