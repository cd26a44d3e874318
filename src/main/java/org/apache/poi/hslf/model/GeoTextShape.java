/*
 * Renders a shape whose content is a single styled text string read from the shape's Escher
 * options record. Text, font, size, style flags, alignment and shadow offsets each come from their
 * own property, with defaults when a property is missing. drawText splits the text on newlines,
 * lays out each line unwrapped with StaticLayout, and stacks the lines in equal-height bands down
 * the anchor. It can scale each line, or all lines together, to fill their band, then shifts each
 * line for alignment. Style flags become typeface style and spans, and a shadow becomes a paint
 * shadow layer; drawShape draws nothing.
 */
package org.apache.poi.hslf.model;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;

import com.quaviza.common.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ddf.EscherComplexProperty;
import org.apache.poi.ddf.EscherContainerRecord;
import org.apache.poi.ddf.EscherOptRecord;
import org.apache.poi.ddf.EscherProperty;
import org.apache.poi.ddf.EscherSimpleProperty;
import org.apache.poi.external.and.awt.Color;
import org.apache.poi.util.StringUtil;

public class GeoTextShape extends AutoShape {
    /**
     * Single-bit flags read from the flags property. drawText tests them after masking to the low
     * 16 bits, acts on the style, shadow and fitting bits, and ignores the rest.
     */
    public static final int GeoText_fUsegtextFStrikethrough = 1;
    public static final int GeoText_fUsegtextFSmallcaps = 2;
    public static final int GeoText_fUsegtextFShadow = 4;
    public static final int GeoText_fUsegtextFUnderline = 8;
    public static final int GeoText_fUsegtextFItalic = 16;
    public static final int GeoText_fUsegtextFBold = 32;
    public static final int GeoText_fUsegtextFDxMeasure = 64;
    public static final int GeoText_fUsegtextFNormalize = 128;
    public static final int GeoText_fUsegtextFBestFit = 256;
    public static final int GeoText_fUsegtextFShrinkFit = 512;
    public static final int GeoText_fUsegtextFStretch = 1024;
    public static final int GeoText_fUsegtextFTight = 2048;
    public static final int GeoText_fUsegtextFKern = 4096;
    public static final int GeoText_fUsegtextFVertical = 8192;
    public static final int GeoText_fUsefGtext = 16384;
    public static final int GeoText_fUsegtextFReverseRows = 32768;
    public static final int GeoText_MASK = 0xFFFF;

    /**
     * Values compared against the alignment property. drawText acts on stretch, center, left and
     * right; any other value leaves lines at the left edge.
     */
    public static final int GeoText_MSOALIGNTEXTSTRETCH = 0;
    public static final int GeoText_MSOALIGNTEXTCENTER = 1;
    public static final int GeoText_MSOALIGNTEXTLEFT = 2;
    public static final int GeoText_MSOALIGNTEXTRIGHT = 3;
    public static final int GeoText_MSOALIGNTEXTLJUST = 4;
    public static final int GeoText_MSOALIGNTEXTWJUST = 5;

    public GeoTextShape(ContextWrapper context,EscherContainerRecord escherRecord, Shape parent) {
        super(context,escherRecord, parent);

    }

    @Override
    public void drawShape(Canvas graphics) {

    }

    /**
     * Decodes a 16.16 fixed-point value: the high half is the signed integer part, and the low
     * half adds fraction/65536. So 0x00018000 gives 1 + 32768/65536 = 1.5, and 0xFFFF8000 gives -1
     * + 0.5 = -0.5.
     */
    float getFixPoint(int num) {
        int integer = num >> 16;
        int fraction = (num >> 0) & 0xFFFF;

        double fd = (float) fraction;
        double d = (float) integer;
        d = (d + fd / 65536.0);

        return (float) d;
    }

    @Override
    public void drawText(Canvas graphics) {

        int s = getGeoTextFlags();

        int geoAlign = getGeoAlign();
        String txt = getGeoText();
        // Empty or missing text draws nothing. This also guarantees at least one line below, so
        // the band height never divides by zero.
        if (TextUtils.isEmpty(txt)) {
            return;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(txt);

        int style = Typeface.NORMAL;
        String font = getGeoTextFont();
        float fontSize = getGeoTextFontSize();

        // The span's color comes from the fill color, or black when there is none. When a fill
        // paint exists the color is set to null, so the span keeps the paint's own color and
        // shader.
        ColorStateList colorText;
        Color fillColor = getFillColor();
        if (fillColor != null) {
            colorText = ColorStateList.valueOf(fillColor.getRGB());
        } else {
            colorText = ColorStateList.valueOf(0xff000000);
        }

        RectF rect = new RectF(0F, 0F, (float) (anchor.getWidth()), (float) (anchor.getHeight()));
        // The fill paint is built for a rectangle of the anchor's size placed at the origin.
        Paint fillPaint = fill != null ? fill.getFillPaint(rect, 0, null) : null;
        TextPaint paint = null;
        if (fillPaint != null) {
            colorText = null;
            paint = new TextPaint();
            paint.set(fillPaint);
        } else {
            paint = new TextPaint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xff000000);
        }
        paint.setTextSize(fontSize);

        int mask = s;
        mask = mask & GeoText_MASK;

        boolean fUsegtextFStretch = false;
        boolean FBestFit = false;
        // Each entry is a single bit, so mask & gs[i] is either 0 or exactly that bit, which lets
        // the equality tests below act as bit tests; a 0 result matches none of them. The vertical
        // bit is skipped, and the kerning and tight bits are only logged.
        int gs[] = new int[]{
                GeoText_fUsefGtext,
                GeoText_fUsegtextFVertical,
                GeoText_fUsegtextFKern,
                GeoText_fUsegtextFTight,
                GeoText_fUsegtextFStretch,
                GeoText_fUsegtextFShrinkFit,
                GeoText_fUsegtextFBestFit,
                GeoText_fUsegtextFNormalize,
                GeoText_fUsegtextFDxMeasure,
                GeoText_fUsegtextFBold,
                GeoText_fUsegtextFItalic,
                GeoText_fUsegtextFUnderline,
                GeoText_fUsegtextFShadow,
                GeoText_fUsegtextFStrikethrough,
        };
        boolean haveShadow = getHaveShadowType();
        for (int i = 0; i < gs.length; i++) {
            int tmp = mask & gs[i];
            if (tmp != GeoText_fUsegtextFVertical) {
                if (tmp == GeoText_fUsegtextFBold) {
                    style |= Typeface.BOLD;
                } else if (tmp == GeoText_fUsegtextFItalic) {
                    style |= Typeface.ITALIC;
                } else if (tmp == GeoText_fUsegtextFUnderline) {
                    ssb.setSpan(new UnderlineSpan(), 0, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (tmp == GeoText_fUsegtextFStrikethrough) {
                    ssb.setSpan(new StrikethroughSpan(), 0, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (tmp == GeoText_fUsegtextFShadow) {
                    haveShadow = true;
                } else if (GeoText_fUsegtextFKern == tmp) {
                    android.util.Log.d("geotext", "geotext,GeoText_fUsegtextFKern");
                } else if (GeoText_fUsegtextFTight == tmp) {
                    android.util.Log.d("geotext", "geotext,GeoText_fUsegtextFTight");
                } else if (GeoText_fUsegtextFShrinkFit == tmp) {
                    android.util.Log.d("geotext", "geotext,GeoText_fUsegtextFShrinkFit");
                    fUsegtextFStretch = true;
                } else if (GeoText_fUsegtextFBestFit == tmp) {
                    android.util.Log.d("geotext", "geotext,GeoText_fUsegtextFBestFit");
                    FBestFit = true;
                } else if (GeoText_fUsegtextFDxMeasure == tmp) {
                    android.util.Log.d("geotext", "geotext,GeoText_fUsegtextFDxMeasure");
                    fUsegtextFStretch = true;
                } else if (tmp == GeoText_fUsegtextFStretch) {
                    android.util.Log.d("geotext", "geotext,GeoText_fUsegtextFStretch");
                    fUsegtextFStretch = true;
                }

            }

        }
        // A vertically flipped shape turns the shadow direction by 180 degrees.
        double rotate = 0;
        if (isFlipV) {
            rotate += 180;
        }
        // The raw offsets are divided by 12700 with integer division, so any offset smaller than
        // 12700 in size reads as 0. Here they only decide whether a shadow is drawn, because dx
        // and dy are recomputed below.
        float dx = getShadowOffsetX();
        float dy = getShadowOffsetY();
        if (haveShadow || dx != 0 || dy != 0) {
            double angle = getShadowAngle() - rotate;
            double distance = getShadowDistance();
            // The offsets go to polar form and back. Raw offsets of 25400 and 25400 give an angle
            // of 45 and a distance of (long)35921 / 12700 = 2, so dx = dy ≈ 1.414. With a vertical
            // flip the angle becomes -135 and both become ≈ -1.414.
            double x0 = distance * Math.cos(Math.toRadians(angle));
            double y0 = distance * Math.sin(Math.toRadians(angle));
            dx = (float) x0;
            dy = (float) y0;
            if (dx == 0) {
                dx = 0.49f;
            }
            if (dy == 0) {
                dy = 0.49f;
            }
            // shadow color (513) and shadow opacity (516)
            Color mColor = getColor((short) 513, (short) 516, -1, false, false);

            if (mColor != null) {
                // The shadow's blur radius equals the same distance as its offset, and it falls
                // back to black when no shadow color is found.
                paint.setShadowLayer((float) distance, dx, dy, mColor.getRGB());
            } else {
                paint.setShadowLayer((float) distance, dx, dy, Color.black.getRGB());
            }
        }
        // The span carries the font size truncated to an int, and updateMeasureState copies that
        // size and the typeface onto the paint.
        TextAppearanceSpan textSpan = new TextAppearanceSpan(font, style, (int) fontSize, colorText, colorText);
        ssb.setSpan(textSpan, 0, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Lines are measured in the typeface and style that the span draws them in.
        textSpan.updateMeasureState(paint);

        // Stretch alignment (0) forces stretching even without a stretch flag. The span alignment
        // stays normal because horizontal placement is done by translating the canvas.
        if (geoAlign == GeoText_MSOALIGNTEXTSTRETCH) {
            fUsegtextFStretch = true;
        }
        ssb.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int mWidth = txt.length();

        int startPos0 = 0;
        int endPos = 0;

        List<geoTextElement> lineList = new ArrayList<geoTextElement>();
        // Lines are split on '\n', and the newline itself is left out of each line. The search
        // starts one past the line's start, so a newline at that position stays in the line:
        // 'A\n\nB' gives 'A' and '\nB', and a trailing newline adds no empty line.
        while (startPos0 < mWidth) {
            endPos = txt.indexOf('\n', startPos0 + 1);
            if (endPos == -1) {
                endPos = mWidth;
            }

            CharSequence cs = ssb.subSequence(startPos0, endPos);
            SpannableStringBuilder spanString = SpannableStringBuilder.valueOf(cs);
            String newText = txt.substring(startPos0, endPos);
            startPos0 = endPos + 1;
            // Each line is measured with the span's font already applied to the paint and laid out
            // one pixel wider, so the whole line fits the layout width. Its height is the font's
            // descent minus its negative ascent.
            float paintWidth = paint.measureText(newText);
            StaticLayout layout = new StaticLayout(spanString, paint, (int) (paintWidth + 1), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

            Paint.FontMetricsInt fm = new Paint.FontMetricsInt();//设置FontMetricsInt
            paint.getFontMetricsInt(fm);
            float paintTextHeight = fm.descent - fm.ascent;
            geoTextElement getoTextEl = new geoTextElement();
            getoTextEl.textLayout = layout;
            getoTextEl.textRealHeight = paintTextHeight;
            getoTextEl.textRealWidth = paintWidth;

            lineList.add(getoTextEl);
        }
        float anchorHeight = (float) anchor.getHeight();
        float anchorWidth = (float) anchor.getWidth();

        int lineCount = lineList.size();
        // Each line gets an equal band of the anchor height: 3 lines in a 90-unit anchor get 30
        // each.
        float spaceHeight = anchorHeight / ((float) lineCount);
        float hScale = 0.0F;
        float wScale = 0.0F;
        // Best fit over several lines uses one shared scale, the smallest width and height ratios
        // across all lines, so the widest and tallest lines just fit. For a 300 x 100 anchor with
        // two 40-high lines that are 150 and 200 wide, each band is 50, wScale = min(2, 1.5) = 1.5
        // and hScale = 1.25.
        if (fUsegtextFStretch && FBestFit && lineCount > 1) {
            for (int i = 0; i < lineCount; i++) {
                float realWidth = lineList.get(i).textRealWidth;
                float realHeight = lineList.get(i).textRealHeight;
                float hScale0 = spaceHeight / realHeight;
                float wScale0 = anchorWidth / realWidth;
                if (wScale == 0.0F) {
                    wScale = wScale0;
                } else {
                    wScale = Math.min(wScale, wScale0);
                }
                if (hScale == 0.0F) {
                    hScale = hScale0;
                } else {
                    hScale = Math.min(hScale, hScale0);
                }
            }
        }

        // Each line's scale and alignment shift stay inside its own save/restore. The downward
        // move by one band happens after the restore, in unscaled units, and accumulates in the
        // outer saved state.
        graphics.save();
        for (int i = 0; i < lineCount; i++) {
            graphics.save();
            float realWidth = lineList.get(i).textRealWidth;
            float realHeight = lineList.get(i).textRealHeight;

            if (fUsegtextFStretch && FBestFit && lineCount > 1) {
                // realWidth is set so that the alignment offsets below, which are applied after the
                // scale, divide the free canvas width by the width scale.
                graphics.scale(wScale, hScale);
                // With an anchor of 300, a width of 150 and a scale of 1.5 this gives 300 - 75 /
                // 1.5 = 250. Centering then shifts by 25, which the scale turns into 37.5,
                // centering the 225-wide scaled line.
                realWidth = anchorWidth - (anchorWidth - realWidth * wScale) / wScale;
            } else if (fUsegtextFStretch) {
                float hScale0 = spaceHeight / realHeight;
                float wScale0 = anchorWidth / realWidth;
                graphics.scale(wScale0, hScale0);
                realWidth = anchorWidth;
            }
            if (geoAlign == GeoText_MSOALIGNTEXTCENTER) {
                float dx0 = (anchorWidth - realWidth) / 2;
                graphics.translate(dx0, 0);
            } else if (geoAlign == GeoText_MSOALIGNTEXTLEFT) {
                // left alignment needs no offset
            } else if (geoAlign == GeoText_MSOALIGNTEXTRIGHT) {

                float dx0 = (float) ((anchorWidth - realWidth) - 0.3 * (anchorWidth - realWidth));
                graphics.translate(dx0, 0);
            }
            lineList.get(i).textLayout.draw(graphics);
            graphics.restore();
            graphics.translate(0, spaceHeight);
        }
        graphics.restore();

    }

    /**
     * Holds one laid-out line together with its unscaled measured width and font-metric height,
     * which drawText uses for the fit scales and alignment offsets.
     */
    public static class geoTextElement {
        public StaticLayout textLayout;
        public float textRealWidth;
        public float textRealHeight;
    }

    /**
     * True whenever property 512 exists in the options record, whatever its value.
     */
    public boolean getHaveShadowType() {
        EscherOptRecord opt = (EscherOptRecord) getEscherChild(_escherContainer, -4085);
        EscherProperty prop = getEscherProperty(opt, 512);
        if (prop == null) {
            return false;
        }
        return true;
    }

    /**
     * Reads property 516 as a 16.16 fixed-point value, defaulting to 0.15 when absent.
     */
    public float getShadowOpacity() {
        EscherOptRecord opt = (EscherOptRecord) getEscherChild(_escherContainer, -4085);
        EscherSimpleProperty prop = (EscherSimpleProperty) getEscherProperty(opt, 516);
        if (prop != null) {
            return getFixPoint(prop.getPropertyValue());
        }
        return 0.15f;//default 15%
    }

    /**
     * Integer division: a raw value of 25400 gives 2, and 6350 gives 0.
     */
    public float getShadowOffsetX() {
        EscherOptRecord opt = (EscherOptRecord) getEscherChild(_escherContainer, -4085);
        EscherSimpleProperty prop = (EscherSimpleProperty) getEscherProperty(opt, 517);
        if (prop == null) {
            return 0;
        }
        int offset = prop.getPropertyValue();
        return offset / 12700;
    }

    /**
     * Same conversion as getShadowOffsetX, for property 518.
     */
    public float getShadowOffsetY() {

        EscherOptRecord opt = (EscherOptRecord) getEscherChild(_escherContainer, -4085);
        EscherSimpleProperty prop = (EscherSimpleProperty) getEscherProperty(opt, 518);
        if (prop == null) {
            return 0;
        }
        int offset = prop.getPropertyValue();
        return offset / 12700;
    }

    /**
     * Direction of the raw offset vector in degrees, from -180 to 180. With both offsets missing
     * or zero, atan2(0, 0) gives 0.
     */
    public double getShadowAngle() {
        EscherOptRecord opt = (EscherOptRecord) getEscherChild(_escherContainer, -4085);
        EscherSimpleProperty prop = (EscherSimpleProperty) getEscherProperty(opt, 517);
        int offsetX = 0;
        if (prop != null) {
            offsetX = prop.getPropertyValue();
        }
        prop = (EscherSimpleProperty) getEscherProperty(opt, 518);
        int offsetY = 0;
        if (prop != null) {
            offsetY = prop.getPropertyValue();
        }
        double angle = Math.atan2(offsetY, offsetX);
        double angleDegree = Math.toDegrees(angle);
        return angleDegree;
    }

    /**
     * Length of the raw offset vector, truncated to a whole number before a long division by
     * 12700, so the result is always whole: 35921 gives 2.
     */
    public double getShadowDistance() {
        EscherOptRecord opt = (EscherOptRecord) getEscherChild(_escherContainer, -4085);
        EscherSimpleProperty prop = (EscherSimpleProperty) getEscherProperty(opt, 517);
        int offsetX = 0;
        if (prop != null) {
            offsetX = prop.getPropertyValue();
        }
        prop = (EscherSimpleProperty) getEscherProperty(opt, 518);
        int offsetY = 0;
        if (prop != null) {
            offsetY = prop.getPropertyValue();
        }
        double hypot = Math.hypot(offsetX, offsetY);
        return (long) hypot / 12700;
    }

    /**
     * Property 195 read as 16.16 fixed point, or 36 when absent.
     */
    public float getGeoTextFontSize() {
        float fontSize = 36;
        EscherOptRecord opt = (EscherOptRecord) getEscherChild(_escherContainer, -4085);
        EscherSimpleProperty pro = (EscherSimpleProperty) getEscherProperty(opt, 195);
        if (pro != null) {
            int f_size = pro.getPropertyValue();
            fontSize = getFixPoint(f_size);
        }
        return fontSize;
    }

    /**
     * Raw flags from property 255, or 0 when absent, which turns every style and fit flag off.
     */
    public int getGeoTextFlags() {

        int s = 0;
        EscherOptRecord opt = (EscherOptRecord) getEscherChild(_escherContainer, -4085);
        EscherSimpleProperty pro = (EscherSimpleProperty) getEscherProperty(opt, 255);
        if (pro != null) {
            s = pro.getPropertyValue();
        }
        return s;
    }

    /**
     * Property 197's bytes decoded as little-endian UTF-16, or an empty string when absent.
     */
    public String getGeoTextFont() {
        String txt = "";
        EscherOptRecord opt = (EscherOptRecord) getEscherChild(_escherContainer, -4085);
        EscherComplexProperty pro = (EscherComplexProperty) getEscherProperty(opt, 197);
        if (pro != null) {
            byte[] data = pro.getComplexData();
            txt = StringUtil.getFromUnicodeLE(data);
        }
        return txt;
    }

    /**
     * Property 194, defaulting to 1, the center value.
     */
    public int getGeoAlign() {
        int alignment = 1;
        EscherOptRecord opt = (EscherOptRecord) getEscherChild(_escherContainer, -4085);
        EscherSimpleProperty pro = (EscherSimpleProperty) getEscherProperty(opt, 194);
        if (pro != null) {
            alignment = pro.getPropertyValue();
        }
        return alignment;
    }

    /**
     * Property 192's bytes decoded as little-endian UTF-16. It returns an empty string when the
     * property is absent, which makes drawText draw nothing.
     */
    public String getGeoText() {
        String txt = "";
        EscherOptRecord opt = (EscherOptRecord) getEscherChild(_escherContainer, -4085);
        EscherComplexProperty pro = (EscherComplexProperty) getEscherProperty(opt, 192);
        if (pro != null) {
            byte[] data = pro.getComplexData();
            txt = StringUtil.getFromUnicodeLE(data);
        }
        return txt;
    }
}
