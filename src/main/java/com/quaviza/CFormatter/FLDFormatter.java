/*
 * Renders the current time as text, choosing a date pattern by a "datetime…" key and a language
 * tag. Two tables map the keys to SimpleDateFormat patterns, one for English and one for Chinese.
 * A "zh-CN" tag, matched case-insensitively, uses the Chinese table. A key missing from that
 * table, such as "datetime4", falls back to the English pattern with US symbols. An empty tag uses
 * the device default locale with the English table, and any other tag uses US. The moment
 * formatted is always the time of the call, never a passed-in value.
 */
package com.quaviza.CFormatter;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class FLDFormatter {

    /**
     * English patterns; "datetime" and "datetime1" share one pattern, and keys 10 to 13 are
     * time-only.
     */
    static HashMap<String, String> enFormatMap = new HashMap<String, String>() {{
        put("datetime", "M/d/yyyy");
        put("datetime1", "M/d/yyyy");
        put("datetime2", "EEEE,MMMM,d,yyyy");
        put("datetime3", "d MMMM yyyy");
        put("datetime4", "MMMM d,yyyy");
        put("datetime5", "dd-MMM-yy");
        put("datetime6", "MMMM dd");
        put("datetime7", "MMM-dd");
        put("datetime8", "M/d/yyyy h:m a");
        put("datetime9", "M/d/yyyy h:m:s a");
        put("datetime10", "H:m");
        put("datetime11", "H:m:s");
        put("datetime12", "h:m a");
        put("datetime13", "h:m:s a");
    }};

    /**
     * Chinese patterns; there is no "datetime4" entry, so that key is served from the English
     * table.
     */
    static HashMap<String, String> cnFormatMap = new HashMap<String, String>() {{
        put("datetime", "yyyy/M/d");                              //2013/7/12
        put("datetime1", "yyyy/M/d");                             //2010/6/29
        put("datetime2", "yyyy年M月d日");
        put("datetime3", "yyyy年M月d日EEEE");
        put("datetime5", "yyyy/M/d");
        put("datetime6", "yyyy年M月");
        put("datetime7", "yyyy.M.d");
        put("datetime8", "yyyy年M月d日h时m分");
        put("datetime9", "yyyy年M月d日EEEEh时m分s秒");
        put("datetime10", "H:m");
        put("datetime11", "H:m:s");
        put("datetime12", "ah时m分");
        put("datetime13", "ah时m分s秒");
    }};

    /**
     * Returns null for a null or empty key before any locale or pattern is chosen.
     */
    public static String Formatter(String type, String lang) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }

        Locale locale = null;

        if (TextUtils.isEmpty(lang)) {
            locale = Locale.getDefault();
        } else if (lang.equalsIgnoreCase("zh-CN")) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else {
            locale = Locale.US;
        }

        SimpleDateFormat format = null;

        // Reference comparison against the constant assigned for a "zh-CN" tag.
        if (locale == Locale.SIMPLIFIED_CHINESE) {
            String formatVal = cnFormatMap.get(type);
            // The English fallback is paired with Locale.US so month and weekday names stay
            // English, e.g. "datetime4" gives "MMMM d,yyyy".
            if (TextUtils.isEmpty(formatVal)) {          //没找到对应中文
                formatVal = enFormatMap.get(type);
                format = new SimpleDateFormat(formatVal, Locale.US);
            } else {
                format = new SimpleDateFormat(formatVal, locale);
            }
        } else {
            String formatVal = enFormatMap.get(type);
            format = new SimpleDateFormat(formatVal, locale);
        }
        Date now = new Date();

        String datetime = format.format(now);

        return datetime;
    }
}
