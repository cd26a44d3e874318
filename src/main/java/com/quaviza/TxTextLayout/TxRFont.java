/*
 * Holds a run's font names for several script slots and derives a symbol font from them.
 * getFontName returns the first non-empty name in the order ascii, eastAsia, hAnsi, hint, cs, or
 * null. setFonts records the names and sets a canonical symbol font when ascii or hAnsi is Symbol,
 * Wingdings or MT Extra, ignoring case. isSymbol reports whether any symbol font is set.
 */
package com.quaviza.TxTextLayout;

import android.text.TextUtils;

import com.quaviza.Charset.FontUtils;

public class TxRFont {

    private String hint = null;
    private String ascii = null;
    private String hAnsi = null;
    private String eastAsia = null;
    private String cs = null;
    private String symbolFont = null;

    public String getSymbolFont() {
        return symbolFont;
    }

    public String getFontName() {
        if (!TextUtils.isEmpty(ascii)) {
            return ascii;
        } else if (!TextUtils.isEmpty(eastAsia)) {
            return eastAsia;
        } else if (!TextUtils.isEmpty(hAnsi)) {
            return hAnsi;
        } else if (!TextUtils.isEmpty(hint)) {
            return hint;
        } else if (!TextUtils.isEmpty(cs)) {
            return cs;
        }

        return null;
    }

    /**
     * symbolFont is not cleared when neither name matches, so a value from an earlier call or from
     * setSymbolFont stays.
     */
    public void setFonts(String hint, String ascii, String hAnsi, String eastAsia, String cs) {
        this.hint = hint;
        this.ascii = ascii;
        this.hAnsi = hAnsi;
        this.eastAsia = eastAsia;
        this.cs = cs;

        // 从ascii和hAnsi字体获取symbol font，hAnsi优先
        if (!TextUtils.isEmpty(ascii) && ascii.equalsIgnoreCase("Symbol")) {
            this.symbolFont = "Symbol";
        } else if (!TextUtils.isEmpty(ascii) && ascii.equalsIgnoreCase("Wingdings")) {
            this.symbolFont = "Wingdings";
        } else if (!TextUtils.isEmpty(ascii) && ascii.equalsIgnoreCase("MT Extra")) {
            this.symbolFont = "MT Extra";
        }

        if (!TextUtils.isEmpty(hAnsi) && hAnsi.equalsIgnoreCase("Symbol")) {
            this.symbolFont = "Symbol";
        } else if (!TextUtils.isEmpty(hAnsi) && hAnsi.equalsIgnoreCase("Wingdings")) {
            this.symbolFont = "Wingdings";
        } else if (!TextUtils.isEmpty(hAnsi) && hAnsi.equalsIgnoreCase("MT Extra")) {
            this.symbolFont = "MT Extra";
        }
    }

    /**
     * Names that FontUtils does not support are ignored, and the previous value is kept.
     */
    public void setSymbolFont(String symbolFont) {
        if (FontUtils.isFontSupported(symbolFont)) {
            this.symbolFont = symbolFont;
        }
    }

    public boolean isSymbol() {
        // 通过字体判断即可
        return !TextUtils.isEmpty(symbolFont);
    }

    /**
     * Copies all six fields into a new instance.
     */
    @Override
    public TxRFont clone() {
        TxRFont result = new TxRFont();
        result.ascii = this.ascii;
        result.cs = this.cs;
        result.eastAsia = this.eastAsia;
        result.hAnsi = this.hAnsi;
        result.hint = this.hint;
        result.symbolFont = this.symbolFont;

        return result;
    }
}
