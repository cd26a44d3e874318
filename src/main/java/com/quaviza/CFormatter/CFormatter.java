/*
 * Turns a numeric value into display text using a format string. Each method builds its own
 * DataFormatter, normalises the format with preParsedString, and asks formatType which kind
 * applies, always passing the fixed id 0xff. A result of 2 selects date output and 1 selects
 * number output; any other result falls back to plain text. The string entry point first parses
 * its input as a float and returns the input unchanged if that fails.
 */
package com.quaviza.CFormatter;

import java.text.NumberFormat;

public class CFormatter {

    public static String formatString(String valStr, String fmt){
        DataFormatter formatter = new DataFormatter();
        if (fmt != null){
            fmt = formatter.preParsedString(fmt);
        }

        float fValue;
        // Unparseable text such as "abc" or an empty string is returned as-is rather than raising
        // an error.
        try {
            fValue = Float.parseFloat(valStr);
        }catch (Exception e){
            return valStr;
        }
        // The format id is fixed, so the result depends only on the format string.
        int fmtId = 0xff;
        // Starts as the original text, so a format that is neither date nor number returns the
        // input unchanged.
        String formatedStr = valStr;
        if (formatter.formatType(fmtId,fmt) == 2){              //日期格式
            formatedStr = formatter.getFormattedDateString(fValue,fmtId,fmt);
        }else if(formatter.formatType(fmtId, fmt) == 1){        //数字格式
            formatedStr = formatter.getFormattedNumberString(fValue,fmtId,fmt);
        }
        return formatedStr;
    }

    public static String formatVal(float val, String fmt) {
        DataFormatter formatter = new DataFormatter();
        if (fmt != null) {
            fmt = formatter.preParsedString(fmt);
        }
        int fmtId = 0xff;
        // Fallback when the format is neither kind, e.g. 2.5f becomes "2.5".
        String formatedStr = Float.toString(val);
        if (formatter.formatType(fmtId, fmt) == 2) {              //日期格式
            formatedStr = formatter.getFormattedDateString(val, fmtId, fmt);
        } else if (formatter.formatType(fmtId, fmt) == 1) {        //数字格式
            formatedStr = formatter.getFormattedNumberString(val, fmtId, fmt);
        }
        return formatedStr;
    }


    public static String formatVal(float val, String fmt, int decimal) {
        DataFormatter formatter = new DataFormatter();
        if (fmt != null) {
            fmt = formatter.preParsedString(fmt);
        }
        int fmtId = 0xff;
        String formatedStr;
        if (formatter.formatType(fmtId, fmt) == 2) {              //日期格式
            formatedStr = formatter.getFormattedDateString(val, fmtId, fmt);
        } else if (formatter.formatType(fmtId, fmt) == 1) {        //数字格式
            formatedStr = formatter.getFormattedNumberString(val, fmtId, fmt);
        } else {
            // Fallback uses the default-locale number format with at least decimal fraction
            // digits, e.g. 1234.5f with decimal 2 gives "1,234.50" in an English locale.
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMinimumFractionDigits(decimal);
            formatedStr = numberFormat.format(val);
        }
        return formatedStr;
    }

}
