package com.quaviza.drawinghelper;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Pattern fills: each HatchStyle code (0..58) is an 8x8 cell of foreground and background pixels
 * that a BitmapShader repeats over the filled area.
 */
public class HatchBrush {
    /**
     * Pattern cells are 8x8. isSet and the BAYER table assume this size.
     */
    private static final int CELL = 8;

    /**
     * Coverage of the HatchStyle_PercentNN codes 0..22, in percent.
     */
    private static final float[] PERCENTS = {5, 10, 12.5f, 15, 20, 25, 30, 35, 37.5f, 40, 45, 50, 55,
            60, 62.5f, 65, 70, 75, 80, 85, 87.5f, 90, 95};

    /**
     * Preset pattern names (pattFill prst) of the codes from HatchStyle_LightDownwardDiagonal (23)
     * on, in code order.
     */
    private static final String[] NAMES = {"ltDnDiag", "ltUpDiag", "dkDnDiag", "dkUpDiag",
            "wdDnDiag", "wdUpDiag", "ltVert", "ltHorz", "narVert", "narHorz", "dkVert", "dkHorz",
            "dashDnDiag", "dashUpDiag", "dashHorz", "dashVert", "smConfetti", "lgConfetti", "zigZag",
            "wave", "diagBrick", "horzBrick", "weave", "plaid", "divot", "dotGrid", "dotDmnd",
            "shingle", "trellis", "sphere", "smGrid", "lgGrid", "smCheck", "lgCheck", "openDmnd",
            "solidDmnd"};

    /**
     * Preset names with no code of their own, drawn with the nearest one.
     */
    private static final String[][] ALIASES = {{"horz", "ltHorz"}, {"vert", "ltVert"},
            {"dnDiag", "ltDnDiag"}, {"upDiag", "ltUpDiag"}, {"cross", "smGrid"},
            {"diagCross", "openDmnd"}};

    /**
     * 8x8 ordered-dither thresholds: a percent pattern sets the pixels whose threshold is below
     * its share of the 64 pixels, so a denser pattern holds every pixel of a lighter one.
     */
    private static final int[][] BAYER = {
            {0, 32, 8, 40, 2, 34, 10, 42},
            {48, 16, 56, 24, 50, 18, 58, 26},
            {12, 44, 4, 36, 14, 46, 6, 38},
            {60, 28, 52, 20, 62, 30, 54, 22},
            {3, 35, 11, 43, 1, 33, 9, 41},
            {51, 19, 59, 27, 49, 17, 57, 25},
            {15, 47, 7, 39, 13, 45, 5, 37},
            {63, 31, 55, 23, 61, 29, 53, 21}};

    /**
     * Row offset of the wave in each column, repeated every four rows.
     */
    private static final int[] WAVE = {1, 0, 0, 1, 2, 3, 3, 2};

    /**
     * The HatchStyle code of a preset pattern name such as "pct25", "pct12" or "dkHorz", or
     * HatchStyle.HatchStyle_Invalid for null or an unknown name.
     */
    public static int convertPresetPatternVal(String val) {
        if (val == null) {
            return HatchStyle.HatchStyle_Invalid;
        }
        if (val.startsWith("pct")) {
            try {
                // Text after "pct" that is not a whole number is invalid.
                int pct = Integer.parseInt(val.substring(3));
                for (int i = 0; i < PERCENTS.length; i++) {
                    // The share is truncated before comparing, so "pct12", "pct37", "pct62" and
                    // "pct87" match the half percents. "pct13" matches nothing.
                    if ((int) PERCENTS[i] == pct) {
                        return i;
                    }
                }
            } catch (NumberFormatException e) {
                return HatchStyle.HatchStyle_Invalid;
            }
            return HatchStyle.HatchStyle_Invalid;
        }
        // Aliases are swapped for their target name before the search. NAMES index i is code 23 +
        // i, so NAMES must stay in code order.
        for (String[] alias : ALIASES) {
            if (alias[0].equals(val)) {
                val = alias[1];
            }
        }
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(val)) {
                return HatchStyle.HatchStyle_LightDownwardDiagonal + i;
            }
        }
        return HatchStyle.HatchStyle_Invalid;
    }

    /**
     * The share of the area that the pattern's foreground covers, 0..1: 0.125 for "pct12", 0.25
     * for "pct25"; 0 for an unknown name.
     */
    public static float getRatio(String val) {
        int type = convertPresetPatternVal(val);
        if (type == HatchStyle.HatchStyle_Invalid) {
            return 0;
        }
        // Percent codes return their nominal share, not the pixels drawn. 5% draws round(3.2) = 3
        // of 64 pixels.
        if (type < PERCENTS.length) {
            return PERCENTS[type] / 100f;
        }
        // Other patterns count their set pixels. LightVertical sets columns 0 and 4, which is 16
        // of 64, giving 0.25.
        int on = 0;
        for (int y = 0; y < CELL; y++) {
            for (int x = 0; x < CELL; x++) {
                if (isSet(type, x, y)) {
                    on++;
                }
            }
        }
        return on / (float) (CELL * CELL);
    }

    /**
     * A paint that fills with pattern type in fg on bg, one pattern pixel per screen pixel; a null
     * bg leaves the gaps transparent. Null for a type outside 0..58.
     */
    public static Paint getPaint(int type, Integer bg, int fg) {
        return createPaint(type, bg == null ? Color.TRANSPARENT : bg, fg, 1);
    }

    /**
     * Like getPaint, with each pattern pixel density screen pixels wide (at least one).
     */
    public static Paint getScaledPaint(int type, int bg, int fg, float density) {
        // density 2.6 rounds to 3, giving a 24x24 tile. Anything below 1.5 gives 1.
        return createPaint(type, bg, fg, Math.max(1, Math.round(density)));
    }

    private static Paint createPaint(int type, int bg, int fg, int scale) {
        // SolidDiamond is the highest code, so this check bounds both the percent and the named
        // patterns.
        if (type < 0 || type > HatchStyle.HatchStyle_SolidDiamond) {
            return null;
        }
        int size = CELL * scale;
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Dividing by scale repeats each cell pixel over a scale x scale block.
                pixels[y * size + x] = isSet(type, x / scale, y / scale) ? fg : bg;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // Filtering is off, so scaled or transformed tiles keep hard pixel edges instead of
        // blurring fg into bg.
        paint.setFilterBitmap(false);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        return paint;
    }

    /**
     * Whether pixel (x, y) of the 8x8 cell of pattern type shows the foreground. "Downward"
     * diagonals run from top left to bottom right.
     */
    private static boolean isSet(int type, int x, int y) {
        if (type < PERCENTS.length) {
            // Pixel count: round(share of 64). 25% sets the 16 lowest thresholds, 12.5% sets 8 and
            // 5% sets 3.
            return BAYER[y][x] < Math.round(PERCENTS[type] * CELL * CELL / 100f);
        }
        // down is constant along a top-left to bottom-right line. Adding CELL keeps it at 0..7, so
        // x 0 and y 1 give 7.
        int down = (x - y + CELL) % CELL;
        // up is constant along a bottom-left to top-right line.
        int up = (x + y) % CELL;
        switch (type) {
            case HatchStyle.HatchStyle_LightDownwardDiagonal: return down % 4 == 0;
            case HatchStyle.HatchStyle_LightUpwardDiagonal: return up % 4 == 0;
            case HatchStyle.HatchStyle_DarkDownwardDiagonal: return down % 4 < 2;
            case HatchStyle.HatchStyle_DarkUpwardDiagonal: return up % 4 < 2;
            case HatchStyle.HatchStyle_WideDownwardDiagonal: return down < 3;
            case HatchStyle.HatchStyle_WideUpwardDiagonal: return up < 3;
            case HatchStyle.HatchStyle_LightVertical: return x % 4 == 0;
            case HatchStyle.HatchStyle_LightHorizontal: return y % 4 == 0;
            case HatchStyle.HatchStyle_NarrowVertical: return x % 2 == 0;
            case HatchStyle.HatchStyle_NarrowHorizontal: return y % 2 == 0;
            case HatchStyle.HatchStyle_DarkVertical: return x % 4 < 2;
            case HatchStyle.HatchStyle_DarkHorizontal: return y % 4 < 2;
            case HatchStyle.HatchStyle_DashedDownwardDiagonal: return down % 4 == 0 && y < 4;
            case HatchStyle.HatchStyle_DashedUpwardDiagonal: return up % 4 == 0 && y < 4;
            case HatchStyle.HatchStyle_DashedHorizontal: return y % 4 == 0 && (x + y) % 8 < 4;
            case HatchStyle.HatchStyle_DashedVertical: return x % 4 == 0 && (x + y) % 8 < 4;
            case HatchStyle.HatchStyle_SmallConfetti: return (x * 3 + y * 5 + x * y) % 8 == 0;
            case HatchStyle.HatchStyle_LargeConfetti: return (x / 2 * 3 + y / 2 * 5 + x / 2 * (y / 2)) % 4 == 0;
            // The row climbs 0, 1, 2, 3 over columns 0 to 3, then falls 3, 2, 1, 0, repeated every
            // four rows.
            case HatchStyle.HatchStyle_ZigZag: return y % 4 == (x < 4 ? x : 7 - x);
            case HatchStyle.HatchStyle_Wave: return y % 4 == WAVE[x];
            case HatchStyle.HatchStyle_DiagonalBrick: return up == 0 || (down == 4 && y >= 4);
            case HatchStyle.HatchStyle_HorizontalBrick: return y % 4 == 0 || x == (y < 4 ? 0 : 4);
            case HatchStyle.HatchStyle_Weave: return ((x / 4 + y / 4) % 2 == 0 ? up : down) % 4 == 0;
            case HatchStyle.HatchStyle_Plaid: return y < 4 ? (x < 4 || (x + y) % 2 == 0) : x < 4 && x % 2 == 0;
            case HatchStyle.HatchStyle_Divot: return (y == 1 || y == 3) && x == 2 || y == 2 && x == 3 || (y == 5 || y == 7) && x == 6 || y == 6 && x == 5;
            case HatchStyle.HatchStyle_DottedGrid: return (y == 0 && x % 2 == 0) || (x == 0 && y % 2 == 0);
            case HatchStyle.HatchStyle_DottedDiamond: return (up == 0 || down == 0) && x % 2 == 0;
            case HatchStyle.HatchStyle_Shingle: return y == (x < 4 ? 3 - x : 0) || (x == 4 && y >= 4);
            case HatchStyle.HatchStyle_Trellis: return y % 2 == 0 && (x + y) % 4 < 2;
            case HatchStyle.HatchStyle_Sphere: {
                // Four times the squared distance from the cell's centre (3.5, 3.5). The range
                // 24..52 is a ring with radius from about 2.45 to 3.6.
                int r2 = (2 * x - 7) * (2 * x - 7) + (2 * y - 7) * (2 * y - 7);
                return r2 >= 24 && r2 <= 52;
            }
            case HatchStyle.HatchStyle_SmallGrid: return x % 4 == 0 || y % 4 == 0;
            case HatchStyle.HatchStyle_LargeGrid: return x == 0 || y == 0;
            case HatchStyle.HatchStyle_SmallCheckerBoard: return (x / 2 + y / 2) % 2 == 0;
            case HatchStyle.HatchStyle_LargeCheckerBoard: return (x / 4 + y / 4) % 2 == 0;
            case HatchStyle.HatchStyle_OutlinedDiamond: return up == 0 || down == 0;
            // The taxicab distance from the centre, |x - 3.5| + |y - 3.5|, is at most 4.
            case HatchStyle.HatchStyle_SolidDiamond: return Math.abs(2 * x - 7) + Math.abs(2 * y - 7) <= 8;
            // A code with no case draws only the background.
            default: return false;
        }
    }
}
