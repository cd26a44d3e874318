/*
 * Computes a line's spacing from a measured height dsc, a spacing multiplier and a fixed amount,
 * optionally snapped up to a grid pitch. It also measures a font's pixel height with an Android
 * Paint.
 */
package com.quaviza.TxTextLayout;

import android.graphics.Paint;

public class LineSpacingMeasure {

    /**
     * Rounds pitch times rule, then grows the result by whole pitches until it reaches dsc. For
     * dsc 30, pitch 12 and rule 1: the start is 12, the jump adds (int)(18/12)=1 pitch to give 24,
     * and the loop adds one more to give 36. A pitch below 1 is raised to 1 before the loop so the
     * loop can end.
     */
    private static float getLinePitchSpacing(float dsc, float textLineLayoutPitch, float lineRule) {
        int dl = Math.round(textLineLayoutPitch * lineRule);
        if (dl < dsc) {
            dl = (int) (dl + (int) ((dsc - dl) / textLineLayoutPitch) * textLineLayoutPitch);
        }
        if (textLineLayoutPitch < 1.0F) {
            textLineLayoutPitch = 1.0F;
        }
        while (dl < dsc) {
            dl = (int) (dl + textLineLayoutPitch);
        }

        return dl;
    }

    /**
     * multi 0 takes dyaLine exactly. A positive multi scales dsc, or snaps it to the grid. -1
     * takes at least dyaLine, snapping only when dyaLine is positive. Any other negative value
     * returns dsc unchanged.
     */
    public static float getDesireLineSpacing(float dsc, boolean snapToGrid, float multi, float dyaLine, float textLinePitch) {
        float dl = dsc;
        if (multi == 0.0F) {
            dl = dyaLine;
        } else if (multi > 0.0F) {
            if (snapToGrid) {
                dl = getLinePitchSpacing(dsc, textLinePitch, multi);
            } else {
                dl = dsc * multi;
            }
        } else if (multi == -1.0F) {
            dl = dsc;
            if (snapToGrid && dyaLine > 0.0F) {
                dl = getLinePitchSpacing(dl, textLinePitch, 1.0F);
            }
            dl = Math.max(dl, dyaLine);
        }
        return dl;
    }

    /**
     * Returns the text height from ascent to descent in integer font metrics at the given size, or
     * 0 if no metrics come back.
     */
    public static int getTextSizeInt(int pt) {
        int fontHeight = 0;
        Paint paint = new Paint();
        paint.setTextSize(pt);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        if (fontMetrics != null) {
            fontHeight = fontMetrics.descent - fontMetrics.ascent;
        }
        return fontHeight;
    }
}
