package com.quaviza.CFormatter;

import org.apache.poi.ss.usermodel.DateUtil;

/**
 * Formats chart numbers with spreadsheet number formats ("0.00", "#,##0", "0%", "yyyy/m/d" ...),
 * handing the work on to POI's DataFormatter and DateUtil.
 */
public class DataFormatter {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_DATE = 2;

    private final org.apache.poi.ss.usermodel.DataFormatter mFormatter = new org.apache.poi.ss.usermodel.DataFormatter();

    /**
     * Prepares a format code for POI: drops the [DBNumN] native-digit tags it cannot read, and
     * unquotes literal text without Latin letters, e.g. yyyy"年"m"月" becomes yyyy年m月, since
     * POI's date formats would print the quotes.
     */
    public String preParsedString(String fmt) {
        // [DBNum1] and the like are removed before the unquoting, so only the remaining format
        // reaches the quote step.
        fmt = fmt.replaceAll("\\[DBNum\\d\\]", "");
        // Quoted text holding any Latin letter keeps its quotes, so those letters are not read as
        // date or number codes.
        return fmt.replaceAll("\"([^\"A-Za-z]*)\"", "$1");
    }

    /**
     * TYPE_DATE for a date or time format, TYPE_NUMBER for another number format, and TYPE_NONE for
     * no format, "General" or text ("@"), which leave the value to the caller.
     */
    public int formatType(int fmtId, String fmt) {
        // Each test trims first, so " General " counts as no format. A null fmt never reaches
        // DateUtil.
        if (fmt == null || fmt.trim().isEmpty() || fmt.trim().equalsIgnoreCase("General") || fmt.trim().equals("@")) {
            return TYPE_NONE;
        }
        return DateUtil.isADateFormat(fmtId, fmt) ? TYPE_DATE : TYPE_NUMBER;
    }

    /**
     * val as a spreadsheet date serial (days since 1900, with the time as the fraction) in the
     * date format fmt, e.g. 43000.5 with "yyyy/m/d h:mm" gives 2017/9/22 12:00.
     */
    public String getFormattedDateString(double val, int fmtId, String fmt) {
        // This is the same POI call as getFormattedNumberString. POI tells dates from numbers by
        // fmtId and fmt itself.
        return mFormatter.formatRawCellContents(val, fmtId, fmt);
    }

    /**
     * val in the number format fmt, e.g. 1234.5 with "#,##0.00" gives 1,234.50.
     */
    public String getFormattedNumberString(double val, int fmtId, String fmt) {
        return mFormatter.formatRawCellContents(val, fmtId, fmt);
    }
}
