package com.quaviza.common;

import android.graphics.Color;
import android.text.TextUtils;

import com.quaviza.drawinghelper.UColor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Common color, text and scale utilities.
 *
 */
public class CommonUtils {

    /**
     * Scales the tint from the 0..255 range to the 0..100000 range that applyTint takes, e.g. 128
     * gives 50196. A null tint returns the color unchanged.
     */
    public static Integer getShdTint(Integer color, Integer shdTint) {
        if (shdTint == null) return color;
        UColor uc = new UColor(color);
        uc.applyTint((int) (shdTint / 255f * 100000));
        return uc.getColor();
    }

    /**
     * get the invert color of the source color
     *
     * @param sourceColor the color to invert, alpha is kept
     * @return the inverted color
     */
    public static int getInvertColor(int sourceColor) {
        int r = 255 - Color.red(sourceColor);
        int g = 255 - Color.green(sourceColor);
        int b = 255 - Color.blue(sourceColor);
        int a = Color.alpha(sourceColor);

        return Color.argb(a, r, g, b);
    }

    /**
     * get the ratio color of backgroundColor and foregroudColor, the sum of ration is 1.0.
     *
     * @param backgroundColor
     * @param foregroudColor
     * @param ratio from 0 to 1.0
     * @return
     */
    public static int getColorRatio(int backgroundColor, int foregroudColor, float ratio) {
        int r;
        int g;
        int b;
        int a;
        // When both colors are equal, the blend is that same color whatever the ratio. For
        // example, ratio 0.5 keeps red 200 at 200.
        if (backgroundColor == foregroudColor) {
            r = Color.red(backgroundColor);
            g = Color.green(backgroundColor);
            b = Color.blue(backgroundColor);
            a = Color.alpha(backgroundColor);
        } else {
            // The background takes the ratio weight and the foreground takes the rest. For
            // example, with ratio 0.25, reds 200 and 40 blend to 80.
            r = Math.round(Color.red(backgroundColor) * ratio + Color.red(foregroudColor) * (1 - ratio));
            g = Math.round(Color.green(backgroundColor) * ratio + Color.green(foregroudColor) * (1 - ratio));
            b = Math.round(Color.blue(backgroundColor) * ratio + Color.blue(foregroudColor) * (1 - ratio));
            a = Math.round(Color.alpha(backgroundColor) * ratio + Color.alpha(foregroudColor) * (1 - ratio));
        }

        return Color.argb(a, r, g, b);
    }

    /**
     * Collects every non-overlapping match of matchStr in order, and returns an empty list when
     * nothing matches. The pattern is compiled again on each call.
     */
    public static List<String> getStringByPattern(String srcStr, String matchStr) {
        List<String> strs = new ArrayList<String>();
        Pattern p = Pattern.compile(matchStr);
        Matcher m = p.matcher(srcStr);
        while (m.find()) {
            strs.add(m.group());
        }
        return strs;
    }

    /**
     * @return true if ch is in [\uD800, \uDFFF]
     */
    public static boolean isSurrogate(char ch) {
        // The upper bound is exclusive at MAX + 1, which is the same as an inclusive check at MAX.
        return ch >= Character.MIN_SURROGATE && ch < (Character.MAX_SURROGATE + 1);
    }

    /**
     * @return true if ch is a high surrogate code unit
     */
    public static boolean isHighSurrogate(char ch) {
        return ch >= Character.MIN_HIGH_SURROGATE && ch < (Character.MAX_HIGH_SURROGATE + 1);
    }

    /**
     * @return true if ch is a low surrogate code unit
     */
    public static boolean isLowSurrogate(char ch) {
        return ch >= Character.MIN_LOW_SURROGATE && ch < (Character.MAX_LOW_SURROGATE + 1);
    }


    /**
     * @return true if the character at the specified offset is a surrogate code unit.
     */
    public static boolean isSurrogate(String s, int offset) {
        // An empty or null string, or an offset outside the string, gives false rather than
        // throwing.
        if (!TextUtils.isEmpty(s) && offset >= 0 && offset < s.length()) {
            return isSurrogate(s.charAt(offset));
        }
        return false;
    }

    /**
     * @return true if the character at the specified offset is the second character of a Unicode surrogate pair.
     */
    public static boolean isLowSurrogate(String s, int offset) {
        if (!TextUtils.isEmpty(s) && offset >= 0 && offset < s.length()) {
            return isLowSurrogate(s.charAt(offset));
        }
        return false;
    }

    /**
     * @return true if the character at the specified offset is the first character of a Unicode surrogate pair.
     */
    public static boolean isHighSurrogate(String s, int offset) {
        if (!TextUtils.isEmpty(s) && offset >= 0 && offset < s.length()) {
            return isHighSurrogate(s.charAt(offset));
        }
        return false;
    }

    /**
     * A zero current scale returns 1 to avoid dividing by zero. Otherwise it returns the factor
     * that takes curscale to scaleFS, so 2 and 0.5 give 4.
     */
    public static float calcFitscreenScale(float scaleFS, float curscale) {
        if (curscale == 0)
            return 1.0f;

        return scaleFS / curscale;
    }
}
