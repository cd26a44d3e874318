/*
 * Holds the numbering state of one list level and turns it into the marker text shown before a
 * paragraph. genBulletString compares a bullet with the previous paragraph's bullet to decide
 * whether the counter continues. It then fills bulletString from bulletLvlText according to
 * bulletFormat, rewriting the digits in it through the convert helpers for the Chinese-style,
 * letter and Roman formats. paint must be assigned before the metric getters are called.
 */
package com.quaviza.TxTextLayout;

import android.graphics.Paint;
import android.text.TextPaint;
import android.util.Log;

import com.quaviza.common.CommonUtils;
import com.quaviza.common.NumberFormatter;

import java.util.List;

public class TxTextBullet {
    public static final float DEFAULT_BULLET_W = 25.0f;

    public String bulletString = null;
    public TxTextBlip bulletBlip = null;
    public TxTextRunPr runPr = new TxTextRunPr();
    public TxTextParagraphPr bulletPPr = null;
    public String bulletFormat = null;
    public String bulletNumID = null;
    public int bulletStartNum = 0;
    public int bulletCur = 0;
    public String bulletLvlText = null;
    public String levelId = "";
    public TextPaint paint = null;

    public TxTextBullet() {

    }

    /**
     * levelId becomes the parsed Id plus one, so "0" gives "1". An unparsable Id is logged and
     * levelId stays empty.
     */
    public TxTextBullet(String Id) {
        try {
            int id = Integer.parseInt(Id);
            this.levelId = Integer.toString(id + 1);
        } catch (Exception e) {
            Log.e("TxTextBullet", "TxTextBullet ctor", e);

        }
    }

    /**
     * Clears only the numbering state; runPr, bulletPPr, levelId and paint are kept.
     */
    public void resetBullet() {
        this.bulletBlip = null;
        this.bulletString = null;
        this.bulletFormat = null;
        this.bulletNumID = null;
        this.bulletStartNum = 0;
        this.bulletCur = 0;
        this.bulletLvlText = null;
    }

    public boolean hasBulletText() {
        return bulletString != null && bulletString.length() > 0;
    }

    /**
     * Numbering continues only when both bullets carry the same non-null bulletNumID, and a null
     * preBullet always starts anew. On continuation bulletCur rises by one, except for the
     * "bullet" format. bulletString is built from bulletLvlText, not from bulletCur, and a null
     * bulletFormat leaves the bullet untouched.
     */
    public static void genBulletString(TxTextBullet preBullet, TxTextBullet bullet) {
        if (bullet == null) {
            return;
        }
        boolean bulletNewStart = true;
        if (preBullet != null && preBullet.bulletNumID != null && preBullet.bulletNumID.equals(bullet.bulletNumID)) {
            bulletNewStart = false;
        }
        if (bullet.bulletFormat != null) {
            if (bullet.bulletFormat.equals("decimal")) {
                if (!bulletNewStart) {
                    bullet.bulletCur = bullet.bulletCur + 1;
                }
                if (bullet.bulletLvlText != null) {
                    bullet.bulletString = bullet.bulletLvlText;
                }
            } else if (bullet.bulletFormat.equals("bullet")) {
                bullet.bulletString = bullet.bulletLvlText + "";
            } else if (bullet.bulletFormat.equals("chineseCounting") ||
                    bullet.bulletFormat.equals("chineseCountingThousand") ||
                    bullet.bulletFormat.equals("koreanDigital2") ||
                    bullet.bulletFormat.equals("japaneseCounting")) {
                if (!bulletNewStart) {
                    bullet.bulletCur = bullet.bulletCur + 1;
                }
                if (bullet.bulletLvlText != null) {
                    String numString = convertNumberToChinese(bullet.bulletLvlText);
                    bullet.bulletString = numString;
                }
            } else if (bullet.bulletFormat.equals("upperLetter")) {
                if (!bulletNewStart) {
                    bullet.bulletCur = bullet.bulletCur + 1;
                }
                if (bullet.bulletLvlText != null) {
                    String numString = convertNumberToLetters(bullet.bulletLvlText);
                    bullet.bulletString = numString.toUpperCase();
                }
            } else if (bullet.bulletFormat.equals("lowerLetter")) {
                if (!bulletNewStart) {
                    bullet.bulletCur = bullet.bulletCur + 1;
                }
                if (bullet.bulletLvlText != null) {
                    String numString = convertNumberToLetters(bullet.bulletLvlText);
                    bullet.bulletString = numString;
                }
            } else if (bullet.bulletFormat.equals("upperRoman")) {
                if (!bulletNewStart) {
                    bullet.bulletCur = bullet.bulletCur + 1;
                }
                if (bullet.bulletLvlText != null) {
                    String numString = convertNumberToRoman(bullet.bulletLvlText);
                    bullet.bulletString = numString.toUpperCase();
                }
            } else if (bullet.bulletFormat.equals("lowerRoman")) {
                if (!bulletNewStart) {
                    bullet.bulletCur = bullet.bulletCur + 1;
                }
                if (bullet.bulletLvlText != null) {
                    String numString = convertNumberToRoman(bullet.bulletLvlText);
                    bullet.bulletString = numString;
                }
            } else {
                // Any other format is handled like decimal, and the level text is taken as it is.
                if (!bulletNewStart) {
                    bullet.bulletCur = bullet.bulletCur + 1;
                }
                if (bullet.bulletLvlText != null) {
                    bullet.bulletString = bullet.bulletLvlText;
                }
            }
        }
    }

    static String[] numArray = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    static String[] unit = {"", "十", "百", "千", "万", "十", "百", "千"};

    /**
     * Each run of digits in srcString is replaced, in order, by its Chinese counting form. Text
     * with no digits yields an empty string, not srcString.
     */
    public static String convertNumberToChinese(String srcString) {
        String numStr = "";
        List<String> list = CommonUtils.getStringByPattern(srcString, "\\d+");
        if (list.size() > 0) {
            int pos = 0;
            for (String s : list) {
                String num = NumberFormatter.getChineseCounting(Integer.valueOf(s));
                // Searching from pos, just past the last inserted text, skips both earlier digits
                // and the replacement itself. For "1.1" the first "1" is found at 0 and pos
                // becomes the length of its replacement, so the second "1" is found after the dot.
                int idx = srcString.indexOf(s, pos);
                srcString = srcString.substring(0, idx) + num + srcString.substring(idx + s.length());
                pos = idx + num.length();
            }
            return srcString;
        }
        return numStr;
    }

    /**
     * Uses the same digit-by-digit replacement with Roman numerals; upperRoman and lowerRoman
     * differ only in the case change their caller applies.
     */
    public static String convertNumberToRoman(String srcString) {
        String numStr = "";
        List<String> list = CommonUtils.getStringByPattern(srcString, "\\d+");
        if (list.size() > 0) {
            int pos = 0;
            for (String s : list) {
                String num = NumberFormatter.toRoman(Integer.valueOf(s));
                int idx = srcString.indexOf(s, pos);
                srcString = srcString.substring(0, idx) + num + srcString.substring(idx + s.length());
                pos = idx + num.length();
            }
            return srcString;
        }
        return numStr;
    }

    /**
     * Uses the same replacement with letters. A digit run beyond the int range makes
     * Integer.valueOf throw.
     */
    public static String convertNumberToLetters(String srcString) {
        String numStr = "";
        List<String> list = CommonUtils.getStringByPattern(srcString, "\\d+");
        if (list.size() > 0) {
            int pos = 0;
            for (String s : list) {
                String num = NumberFormatter.toLetters(Integer.valueOf(s));
                int idx = srcString.indexOf(s, pos);
                srcString = srcString.substring(0, idx) + num + srcString.substring(idx + s.length());
                pos = idx + num.length();
            }
            return srcString;
        }
        return numStr;
    }

    /**
     * Android's ascent is negative, so descent minus ascent gives the full text height of paint.
     */
    public float getHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public float getAscent() {
        return paint.ascent();
    }

    public float getDescent() {
        return paint.descent();
    }
}
