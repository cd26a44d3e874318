package org.apache.poi.hslf.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineHeightSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import java.util.List;
import java.util.Map;

import org.apache.poi.hslf.model.textproperties.BitMaskTextProp;
import org.apache.poi.hslf.model.textproperties.CharFlagsTextProp;
import org.apache.poi.hslf.model.textproperties.TextProp;
import org.apache.poi.hslf.model.textproperties.TextPropCollection;
import org.apache.poi.hslf.record.FontCollection;
import org.apache.poi.hslf.record.StyleTextPropAtom;
import org.apache.poi.hslf.record.TextHeaderAtom;
import org.apache.poi.hslf.record.TextRulerAtom;
import org.apache.poi.hslf.usermodel.HSLFFontInfo;

/**
 * The text of a shape with its paragraph and character styles (StyleTextPropAtom); what a run
 * leaves unset comes from the masters' styles for its text type.
 */
public class TextRun {
    private final int mType;
    private final String mText;
    private final List<TextPropCollection> mParagraphStyles;
    private final List<TextPropCollection> mCharacterStyles;
    /** The record type of each field's marker by the position of its '*'. */
    private final Map<Integer, Integer> mFields;
    /** The text box's ruler, or null. */
    private final TextRulerAtom mRuler;
    private Sheet mSheet;
    /** Paragraph alignment set on the run (0 left, 1 centre, 2 right, 3 justify), -1 for none. */
    private int mAlignment = -1;

    public TextRun(int type, String text, StyleTextPropAtom styles, Map<Integer, Integer> fields, TextRulerAtom ruler) {
        mType = type;
        mFields = fields;
        mRuler = ruler;
        mText = text == null ? "" : text;
        if (styles != null) {
            styles.setParentTextSize(mText.length());
            mParagraphStyles = styles.getParagraphStyles();
            mCharacterStyles = styles.getCharacterStyles();
        } else {
            mParagraphStyles = null;
            mCharacterStyles = null;
        }
    }

    public void setSheet(Sheet sheet) {
        mSheet = sheet;
    }

    public int getType() {
        return mType;
    }

    public String getText() {
        return mText;
    }

    public void setAlignment(int alignment) {
        mAlignment = alignment;
    }

    private static TextPropCollection styleAt(List<TextPropCollection> styles, int index) {
        if (styles == null) {
            return null;
        }
        int end = 0;
        for (TextPropCollection c : styles) {
            end += c.getCharactersCovered();
            if (index < end) {
                return c;
            }
        }
        return styles.isEmpty() ? null : styles.get(styles.size() - 1);
    }

    private int prop(TextPropCollection own, int level, String name, boolean isCharacter, int def) {
        TextProp p = own == null ? null : own.findByName(name);
        if (p == null && mSheet != null) {
            p = mSheet.getMasterTextProp(mType, level, name, isCharacter);
        }
        return p == null ? def : p.getValue();
    }

    /** A flags property bit by bit: each flag the run sets, the others from the masters. */
    private int flags(TextPropCollection own, int level, String name, boolean isCharacter) {
        int flags = prop(null, level, name, isCharacter, 0);
        TextProp p = own == null ? null : own.findByName(name);
        if (p instanceof BitMaskTextProp) {
            boolean[] set = ((BitMaskTextProp) p).getSubPropMatches();
            for (int bit = 0; bit < set.length; bit++) {
                if (set[bit]) {
                    flags = (flags & ~(1 << bit)) | (p.getValue() & (1 << bit));
                }
            }
        }
        return flags;
    }

    private boolean isTitle() {
        return mType == TextHeaderAtom.TITLE_TYPE || mType == TextHeaderAtom.CENTER_TITLE_TYPE;
    }

    /**
     * The text as the layout draws it: paragraphs (\r) and line breaks (\u000b) become new lines,
     * fields show the slide's number, date, header or footer, with spans for each run's size,
     * colour, font, bold, italic and underline and each paragraph's alignment, indents, bullet and
     * spacing.
     */
    public SpannableStringBuilder getSpannable() {
        String text = mText.replace('\r', '\n').replace('\u000b', '\n');
        int len = text.length();
        // at[i]: where the i-th character lands once the fields of the slide being drawn fill in
        int[] at = new int[len + 1];
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < len; i++) {
            at[i] = shown.length();
            Integer field = mFields.get(i);
            String value = field == null || mSheet == null || mSheet.getDrawnSlide() == null ? null
                    : mSheet.getDrawnSlide().getFieldText(field);
            shown.append(value != null ? value : String.valueOf(text.charAt(i)));
        }
        at[len] = shown.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(shown);
        int paraStart = 0;
        while (paraStart <= len) {
            int paraEnd = text.indexOf('\n', paraStart);
            if (paraEnd < 0) {
                paraEnd = len;
            }
            TextPropCollection para = styleAt(mParagraphStyles, paraStart);
            int level = para == null ? 0 : para.getIndentLevel();
            int align = mAlignment != -1 && (para == null || para.findByName("alignment") == null)
                    ? mAlignment : prop(para, level, "alignment", false, 0);
            Layout.Alignment la = align == 1 ? Layout.Alignment.ALIGN_CENTER
                    : align == 2 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
            int spanEnd = Math.min(len, paraEnd + 1);
            if (spanEnd > paraStart) {
                ssb.setSpan(new AlignmentSpan.Standard(la), at[paraStart], at[spanEnd], Spannable.SPAN_PARAGRAPH);
                ssb.setSpan(paragraphSpan(para, level, paraStart, paraEnd), at[paraStart], at[spanEnd], Spannable.SPAN_PARAGRAPH);
            }
            for (int i = paraStart; i < paraEnd; ) {
                TextPropCollection chars = styleAt(mCharacterStyles, i);
                int runEnd = paraEnd;
                if (mCharacterStyles != null) {
                    int end = 0;
                    for (TextPropCollection c : mCharacterStyles) {
                        end += c.getCharactersCovered();
                        if (i < end) {
                            runEnd = Math.min(paraEnd, end);
                            break;
                        }
                    }
                }
                applyCharacterStyle(ssb, chars, level, at[i], at[Math.max(runEnd, i + 1)]);
                i = Math.max(runEnd, i + 1);
            }
            paraStart = paraEnd + 1;
        }
        return ssb;
    }

    /**
     * The paragraph's indents (the run's, else the ruler's, else the masters'), its bullet when its
     * flags (bit 0) show one and it has text, in the bullet's own font (bit 1), colour (bit 2) and
     * size (bit 3) where the flags say so, else in its first character's, and its spacing.
     */
    private ParagraphSpan paragraphSpan(TextPropCollection para, int level, int start, int end) {
        int flags = flags(para, level, "paragraph_flags", false);
        TextPaint bullet = null;
        if ((flags & 1) != 0 && end > start) {
            TextPropCollection chars = styleAt(mCharacterStyles, start);
            int size = prop(chars, level, "font.size", true, defaultSize());
            int bulletSize = (flags & 8) != 0 ? prop(para, level, "bullet.size", false, 100) : 100;
            bullet = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            // a negative size is in points
            bullet.setTextSize(bulletSize < 0 ? -bulletSize : size * bulletSize / 100f);
            bullet.setColor(textColor((flags & 4) != 0 ? prop(para, level, "bullet.color", false, 0)
                    : prop(chars, level, "font.color", true, defaultColor())));
            String family = fontName((flags & 2) != 0 ? prop(para, level, "bullet.font", false, -1)
                    : prop(chars, level, "font.index", true, -1));
            if (family != null) {
                bullet.setTypeface(Typeface.create(family, Typeface.NORMAL));
            }
        }
        return new ParagraphSpan(indent(para, level, "bullet.offset", 3) / 8f, indent(para, level, "text.offset", 8) / 8f,
                bullet == null ? null : String.valueOf((char) prop(para, level, "bullet.char", false, 0x2022)), bullet,
                prop(para, level, "linespacing", false, 100), prop(para, level, "spacebefore", false, 0),
                prop(para, level, "spaceafter", false, 0));
    }

    /**
     * An indent in master units: the run's, else the ruler's when its mask (bullet offsets from bit
     * 3, text offsets from bit 8, a bit a level) holds the level's, else the masters'.
     */
    private int indent(TextPropCollection para, int level, String name, int firstBit) {
        if ((para == null || para.findByName(name) == null) && mRuler != null) {
            if ((TextShape.firstInt(mRuler) & 1 << (firstBit + level)) != 0) {
                return (firstBit == 8 ? mRuler.getTextOffsets() : mRuler.getBulletOffsets())[level];
            }
        }
        return prop(para, level, name, false, 0);
    }

    private int defaultSize() {
        return isTitle() ? 44 : mType == TextHeaderAtom.OTHER_TYPE ? 18 : 32;
    }

    private int defaultColor() {
        return isTitle() ? 0x03000000 : 0x01000000;
    }

    private void applyCharacterStyle(SpannableStringBuilder ssb, TextPropCollection chars, int level, int start, int end) {
        int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        int size = prop(chars, level, "font.size", true, defaultSize());
        ssb.setSpan(new AbsoluteSizeSpan(size), start, end, flag);

        int color = prop(chars, level, "font.color", true, defaultColor());
        ssb.setSpan(new ForegroundColorSpan(textColor(color)), start, end, flag);

        int flags = flags(chars, level, CharFlagsTextProp.NAME, true);
        int style = ((flags & 1) != 0 ? Typeface.BOLD : 0) | ((flags & 2) != 0 ? Typeface.ITALIC : 0);
        if (style != 0) {
            ssb.setSpan(new StyleSpan(style), start, end, flag);
        }
        if ((flags & 4) != 0) {
            ssb.setSpan(new UnderlineSpan(), start, end, flag);
        }
        int fontIndex = prop(chars, level, "font.index", true, -1);
        String family = fontName(fontIndex);
        if (family != null) {
            ssb.setSpan(new TypefaceSpan(family), start, end, flag);
        }
    }

    /**
     * A text colour: the high byte 0xFE marks red, green, blue in the low bytes, a smaller one is
     * an index into the sheet's colour scheme.
     */
    int textColor(int value) {
        int index = (value >>> 24) & 0xFF;
        if (index < 8 && mSheet != null) {
            int v = mSheet.getColorScheme() == null ? 0 : mSheet.getColorScheme().getColor(index);
            return 0xFF000000 | ((v & 0xFF) << 16) | (v & 0xFF00) | ((v >> 16) & 0xFF);
        }
        return 0xFF000000 | ((value & 0xFF) << 16) | (value & 0xFF00) | ((value >> 16) & 0xFF);
    }

    private String fontName(int index) {
        if (index < 0 || mSheet == null) {
            return null;
        }
        FontCollection fonts = mSheet.getSlideShow().getDocumentRecord().getEnvironment().getFontCollection();
        HSLFFontInfo info = fonts == null ? null : fonts.getFontInfo(index);
        return info == null ? null : info.getTypeface();
    }

    /**
     * A paragraph's layout, in points: the first line starts at the bullet offset, drawing the
     * bullet there when it has one (its text then starts at the text offset, or after the bullet
     * when that is further on), the other lines at the text offset. Line spacing, and the space
     * before (not above the first paragraph) and after, are in percent of a line when positive, in
     * master units (8 to the point) when negative.
     */
    static final class ParagraphSpan implements LeadingMarginSpan, LineHeightSpan {
        private final float mBulletOffset;
        private final float mTextOffset;
        private final String mBullet;
        private final TextPaint mBulletPaint;
        private final int mLineSpacing;
        private final int mSpaceBefore;
        private final int mSpaceAfter;
        /** The metrics of the paragraph's first line as measured. */
        private int mAscent;
        private int mDescent;

        ParagraphSpan(float bulletOffset, float textOffset, String bullet, TextPaint bulletPaint,
                      int lineSpacing, int spaceBefore, int spaceAfter) {
            mBulletOffset = bulletOffset;
            mTextOffset = textOffset;
            mBullet = bullet;
            mBulletPaint = bulletPaint;
            mLineSpacing = lineSpacing;
            mSpaceBefore = spaceBefore;
            mSpaceAfter = spaceAfter;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            if (!first) {
                return Math.round(mTextOffset);
            }
            return Math.round(mBullet == null ? mBulletOffset
                    : Math.max(mTextOffset, mBulletOffset + mBulletPaint.measureText(mBullet)));
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                      CharSequence text, int start, int end, boolean first, Layout layout) {
            if (first && mBullet != null) {
                c.drawText(mBullet, x + dir * mBulletOffset, baseline, mBulletPaint);
            }
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
                                 Paint.FontMetricsInt fm) {
            Spanned spanned = (Spanned) text;
            boolean first = start == spanned.getSpanStart(this);
            if (first) {
                // the layout hands each later line of the paragraph the metrics set for the line before
                mAscent = fm.ascent;
                mDescent = fm.descent;
            }
            int height = mDescent - mAscent;
            fm.descent = mDescent;
            fm.ascent = mLineSpacing < 0 ? mDescent + mLineSpacing / 8 : mDescent - height * mLineSpacing / 100;
            if (first && start > 0) {
                fm.ascent -= mSpaceBefore < 0 ? -mSpaceBefore / 8 : height * mSpaceBefore / 100;
            }
            if (end == spanned.getSpanEnd(this)) {
                fm.descent += mSpaceAfter < 0 ? -mSpaceAfter / 8 : height * mSpaceAfter / 100;
            }
        }
    }
}
