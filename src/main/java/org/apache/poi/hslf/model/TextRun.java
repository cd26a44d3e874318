package org.apache.poi.hslf.model;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import java.util.List;

import org.apache.poi.hslf.model.textproperties.CharFlagsTextProp;
import org.apache.poi.hslf.model.textproperties.TextProp;
import org.apache.poi.hslf.model.textproperties.TextPropCollection;
import org.apache.poi.hslf.record.FontCollection;
import org.apache.poi.hslf.record.StyleTextPropAtom;
import org.apache.poi.hslf.record.TextHeaderAtom;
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
    private Sheet mSheet;
    /** Paragraph alignment set on the run (0 left, 1 centre, 2 right, 3 justify), -1 for none. */
    private int mAlignment = -1;

    public TextRun(int type, String text, StyleTextPropAtom styles) {
        mType = type;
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

    private boolean isTitle() {
        return mType == TextHeaderAtom.TITLE_TYPE || mType == TextHeaderAtom.CENTER_TITLE_TYPE;
    }

    /**
     * The text as the layout draws it: paragraphs (\r) and line breaks (\u000b) become new lines,
     * with spans for each run's size, colour, font, bold, italic and underline and each
     * paragraph's alignment.
     */
    public SpannableStringBuilder getSpannable() {
        String text = mText.replace('\r', '\n').replace('\u000b', '\n');
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        int len = text.length();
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
                ssb.setSpan(new AlignmentSpan.Standard(la), paraStart, spanEnd, Spannable.SPAN_PARAGRAPH);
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
                applyCharacterStyle(ssb, chars, level, i, Math.max(runEnd, i + 1));
                i = Math.max(runEnd, i + 1);
            }
            paraStart = paraEnd + 1;
        }
        return ssb;
    }

    private void applyCharacterStyle(SpannableStringBuilder ssb, TextPropCollection chars, int level, int start, int end) {
        int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        int size = prop(chars, level, "font.size", true, isTitle() ? 44 : mType == TextHeaderAtom.OTHER_TYPE ? 18 : 32);
        ssb.setSpan(new AbsoluteSizeSpan(size), start, end, flag);

        int color = prop(chars, level, "font.color", true, isTitle() ? 0x03000000 : 0x01000000);
        ssb.setSpan(new ForegroundColorSpan(textColor(color)), start, end, flag);

        int flags = prop(chars, level, CharFlagsTextProp.NAME, true, 0);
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
}
