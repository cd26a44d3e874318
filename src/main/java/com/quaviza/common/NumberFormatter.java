package com.quaviza.common;

/**
 * Turns list numbers into the text of numbered bullets: Chinese counting words, Roman numerals and
 * letters. Roman numerals and letters come back in lower case; callers upper-case them for the
 * upper formats.
 */
public class NumberFormatter {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] PLACES = {"", "十", "百", "千"};
    private static final String[] GROUPS = {"", "万", "亿"};
    private static final int[] POWERS = {1, 10, 100, 1000};

    private static final int[] ROMAN_VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] ROMAN_SYMBOLS = {"m", "cm", "d", "cd", "c", "xc", "l", "xl", "x", "ix", "v", "iv", "i"};

    /**
     * Chinese counting words, e.g. 10 gives 十, 15 gives 十五, 105 gives 一百零五, 110 gives 一百一十
     * and 10001 gives 一万零一. Numbers below 1 are returned as digits.
     */
    public static String getChineseCounting(int number) {
        if (number < 1) {
            return Integer.toString(number);
        }
        StringBuilder sb = new StringBuilder();
        // Groups of four digits, highest first: 亿, 万, then the units.
        int[] groups = {number / 100000000, number / 10000 % 10000, number % 10000};
        boolean zeroPending = false;
        // Integer.MAX_VALUE gives a 亿 group of 21, so every group fits in four digits.
        for (int g = 0; g < groups.length; g++) {
            int value = groups[g];
            // A zero group only marks a pending 零 once something has been written. That way
            // 100001000 reads 一亿零一千, with no leading 零.
            if (value == 0) {
                zeroPending = sb.length() > 0;
                continue;
            }
            // A gap before this group, or a group that does not fill its thousands, reads 零 once.
            if (sb.length() > 0 && (zeroPending || value < 1000)) {
                sb.append(DIGITS[0]);
            }
            zeroPending = false;
            boolean started = false;
            boolean zero = false;
            // A zero before the first non-zero digit of a group is not marked. Only a zero
            // followed by a non-zero digit writes 零, so 110 ends 一十.
            for (int p = 3; p >= 0; p--) {
                int digit = value / POWERS[p] % 10;
                if (digit == 0) {
                    // Zeros inside a group read 零 once, before the next non-zero digit.
                    zero = started;
                    continue;
                }
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[digit]).append(PLACES[p]);
                started = true;
            }
            // g counts from the highest group, so the index runs backwards: 0 gives 亿, 1 gives 万
            // and 2 gives nothing.
            sb.append(GROUPS[groups.length - 1 - g]);
        }
        // A leading 一十 reads 十, as in 十五 and 十万.
        if (sb.toString().startsWith("一十")) {
            // Only a leading 一十 is shortened. 110 keeps 一百一十, and 100000 goes from 一十万 to 十万.
            sb.deleteCharAt(0);
        }
        return sb.toString();
    }

    /**
     * Lower-case Roman numerals, e.g. 4 gives iv and 1994 gives mcmxciv. Numbers below 1 are
     * returned as digits.
     */
    public static String toRoman(int number) {
        if (number < 1) {
            return Integer.toString(number);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ROMAN_VALUES.length; i++) {
            // Greedy from the largest value. The subtractive pairs in the table give iv for 4
            // rather than iiii.
            while (number >= ROMAN_VALUES[i]) {
                sb.append(ROMAN_SYMBOLS[i]);
                number -= ROMAN_VALUES[i];
            }
        }
        return sb.toString();
    }

    /**
     * Lower-case letters as list numbers count them: 1 to 26 give a to z, then the letter repeats,
     * so 27 gives aa, 28 gives bb and 53 gives aaa. Numbers below 1 are returned as digits.
     */
    public static String toLetters(int number) {
        if (number < 1) {
            return Integer.toString(number);
        }
        // For 27, (27 - 1) % 26 is 0, giving the letter a, and (27 - 1) / 26 + 1 is 2, giving aa.
        char letter = (char) ('a' + (number - 1) % 26);
        int count = (number - 1) / 26 + 1;
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            sb.append(letter);
        }
        return sb.toString();
    }
}
