/*
 * Holds the character formatting of one text run and works out a text color from it. getColor
 * returns the run's explicit color when one is set. Otherwise it resolves a shading color from the
 * run's own shading fields or from the paragraph's, and picks white text over dark opaque shading
 * and black text elsewhere. copy takes over every field from another run's properties, and
 * isSymbol and getSymbolFont read through the font field.
 */
package com.quaviza.TxTextLayout;

import android.graphics.Color;
import android.util.Log;

import com.quaviza.TxShape.TxFill;
import com.quaviza.common.CommonUtils;

public class TxRunPr {
    @Deprecated
    public String fontName = null;
    public boolean bold = false;
    public boolean italics = false;
    public String underLine = null;
    public Integer underLineColor = null;
    public int strike = 0;
    public Integer color = null;
    public boolean bNoFill = false;
    public float sz = 13.3333f;
    public int cap = 0;
    public float spacing = 0.0f;
    public float wRatio = 1.0f;
    public Integer hlinkColor = null;
    public Integer highlight = null;
    public String shdFill = null;
    public String shdColor = null;
    public String shdFillPattern = null;
    public boolean vanish = false;
    public int vertAlign = 0;
    public Integer shdThemeFill = null;
    public Integer shdThemeColor = null;
    public Integer shdTint = null;

    /**
     * When font is null, isSymbol returns false and getSymbolFont returns null.
     */
    public TxRFont font = null;

    /**
     * With no explicit color, no run shading pattern and no paragraph shading color, the result is
     * black. A pattern of "clear" or "solid" builds the shading from the run's fields, and any
     * other pattern leaves it at 0. A null pattern takes the paragraph's color, which the test
     * above guarantees is non-null there.
     */
    public int getColor(Integer parentDrawShdColor) {
        if (color != null) {
            return color;
        } else if (shdFillPattern == null && parentDrawShdColor == null) {
            return Color.BLACK;
        } else {
            int tempShdColor = 0;
            if (shdFillPattern != null) {
                // For "clear" the theme fill takes priority over the hex fill. An "auto" or
                // unparsable fill leaves 0 before the tint is applied.
                if (shdFillPattern.equals("clear")) {
                    if (shdThemeFill != null) {
                        tempShdColor = shdThemeFill;
                    } else if (shdFill != null && !shdFill.equalsIgnoreCase("auto")) {
                        try {
                            tempShdColor = Color.parseColor("#" + shdFill);
                        } catch (IllegalArgumentException e) {
                            Log.e("TxTextShape", "rPr", e);
                        }
                    }
                    tempShdColor = CommonUtils.getShdTint(tempShdColor, shdTint);
                } else if (shdFillPattern.equals("solid")) {
                    // For "solid" the theme color is used only when shdColor is present and is not
                    // "auto". An "auto" value means black, and a null shdColor leaves 0.
                    if (shdColor != null && !shdColor.equalsIgnoreCase("auto")) {
                        try {
                            if (shdThemeColor != null) {
                                tempShdColor = shdThemeColor;
                            } else {
                                tempShdColor = Color.parseColor("#" + shdColor);
                            }
                        } catch (IllegalArgumentException e) {
                            Log.e("TxTextShape", "rPr", e);
                        }
                    } else if (shdColor != null && shdColor.equalsIgnoreCase("auto")) {
                        tempShdColor = Color.BLACK;
                    }
                    tempShdColor = CommonUtils.getShdTint(tempShdColor, shdTint);
                }
            } else {
                tempShdColor = parentDrawShdColor;
            }
            // Arithmetic shift: a fully opaque color yields -1
            int alpha = (tempShdColor & 0xff000000) >> 24;
            // Only a fully opaque shading counts: alpha 0x80 to 0xFE gives a negative value other
            // than -1, and lower alphas give a positive one. Example: 0xFF202020 gives alpha -1
            // and r, g, b of 32, all at most 38, so the text turns white.
            if (alpha == -1) {
                int r = (tempShdColor & 0x00ff0000) >> 16;
                int g = (tempShdColor & 0x0000ff00) >> 8;
                int b = (tempShdColor & 0x000000ff);
                if (r <= 38 && g <= 38 && b <= 38) {
                    return Color.WHITE;
                }
            }
            return Color.BLACK;
        }
    }

    public boolean isSymbol() {
        if (font != null)
            return font.isSymbol();
        return false;
    }

    public String getSymbolFont() {
        if (font != null)
            return font.getSymbolFont();
        return null;
    }

    public void copy(TxTextRunPr rpr) {
        if (rpr == null) {
            return;
        }
        this.fontName = rpr.fontName;
        this.bold = rpr.bold;
        this.italics = rpr.italics;
        this.underLine = rpr.underLine;
        this.underLineColor = rpr.underLineColor;
        this.strike = rpr.strike;
        this.color = rpr.color;
        this.bNoFill = rpr.bNoFill;
        this.sz = rpr.sz;
        this.cap = rpr.cap;
        this.spacing = rpr.spacing;
        this.wRatio = rpr.wRatio;
        this.hlinkColor = rpr.hlinkColor;
        this.highlight = rpr.highlight;
        this.shdFill = rpr.shdFill;
        this.shdColor = rpr.shdColor;
        this.shdFillPattern = rpr.shdFillPattern;
        this.vanish = rpr.vanish;
        this.vertAlign = rpr.vertAlign;
        this.shdThemeFill = rpr.shdThemeFill;
        this.shdThemeColor = rpr.shdThemeColor;
        this.shdTint = rpr.shdTint;
        // font is cloned so that edits to this run's font do not reach rpr. fill, by contrast,
        // stays shared by reference.
        this.font = rpr.font != null ? rpr.font.clone() : null;
        this.fill = rpr.fill;
    }

    public TxFill fill;
}
