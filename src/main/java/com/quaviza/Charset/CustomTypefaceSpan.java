package com.quaviza.Charset;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A span that draws and measures its text in a given Typeface, such as a symbol font loaded from
 * the assets. Bold and italic that the run asks for and the typeface lacks are faked.
 */
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface mTypeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Measuring and drawing get the same changes, so measured widths match the drawn text.
        apply(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        // A font that failed to load leaves the paint's typeface as it is.
        if (mTypeface == null) {
            return;
        }
        Typeface old = paint.getTypeface();
        // A paint with no typeface asks for no style.
        int wanted = old == null ? Typeface.NORMAL : old.getStyle();
        // Only styles the run wants and mTypeface lacks are faked. BOLD_ITALIC over a bold font
        // fakes only the italic.
        int missing = wanted & ~mTypeface.getStyle();
        if ((missing & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((missing & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        // Set last, because the style wanted was read from the paint's previous typeface.
        paint.setTypeface(mTypeface);
    }
}
