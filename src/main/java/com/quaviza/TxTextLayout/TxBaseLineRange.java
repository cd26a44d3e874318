/*
 * Lays out and paints one horizontal slot of a text line, bounded by x0 and x1, and answers
 * queries about the pieces placed in it. During layout, addChar and addShape append pieces of runs
 * to the runs list and take their widths off xLimit. xLimitTrimEndSpace keeps the remaining width
 * as it stood after the last non-space character. Before layout, updateLimit or clearLayout sets
 * xLimit, and setSpaceForIndent can reserve an indent. draw then uses the same fields to work out
 * alignment and justification, and paints shading, glyphs, lines, tab leaders and inline shapes.
 * getFindInfo walks the same x positions to build rectangles around search hits.
 */
package com.quaviza.TxTextLayout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import com.quaviza.TxShape.TxPage;
import com.quaviza.TxShape.TxShape;
import com.quaviza.common.CommonUtils;
import com.quaviza.drawinghelper.HatchBrush;
import com.quaviza.drawinghelper.TxCanvas;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符行区间
 * */
public class TxBaseLineRange {
    /**
     * Cap on how many characters of the last piece getMaxExOffset reports.
     */
    protected final static int MAX_SELECT_OFFSET = 3;
    /**
     * Left edge of the slot; hasRun treats x0 equal to Float.MIN_VALUE, or x1 equal to
     * Float.MAX_VALUE, as a slot that already holds content.
     */
    public float x0;
    public float x1;
    /**
     * Vertical origin used by draw and getFindInfo; every y they compute is relative to this
     * value.
     */
    public float top = 0f;
    public float bottom = 0f;
    public float maxWrapShapeBottom = 0;
    /**
     * Horizontal shift set by draw and getFindInfo from the alignment offset, and grown by the
     * letter gap; getRangeDrawPosition adds x0 to it.
     */
    protected float drawOffset = 0;
    /**
     * Pieces in left-to-right order; draw and getFindInfo advance x through them in this order.
     */
    protected List<TxBaseRunRange> runs = new ArrayList<TxBaseRunRange>();
    //xLimit:未排满的宽度
    protected float xLimit;
    /**
     * Indent width reserved at the start of the slot; updateLimit(null) takes it off the full
     * width again, and clearLayout resets it to zero.
     */
    protected float mSpaceForIndent;
    /**
     * Remaining width as of the last non-space character. Example: for a width of 100 holding "ab
     * " with widths 10, 10 and 5, xLimit is 75 but this is 80, so right alignment shifts by 80 and
     * the trailing space is ignored.
     */
    protected float xLimitTrimEndSpace;
    protected static final String TAG = "TxBaseLineRange";

    /**
     * Extra length added to the end of strike, underline and tab leader lines.
     */
    static final float Padding = 0.5F;

    /**
     * 返回区间宽度
     */
    public float getWidth() {
        return x1 - x0;
    }


    /**
     * Width already used: the full width minus what is left in xLimit.
     */
    public float getDrawRageWidth() {
        return x1 - x0 - xLimit;
    }

    /**
     * A null argument resets to the full width minus the indent; for example x0 10, x1 110 and
     * indent 20 give 80. Either way, the trim-end copy is reset to match.
     */
    public void updateLimit(Float xLimitSub) {
        if (xLimitSub == null) {
            xLimit = x1 - x0 - mSpaceForIndent;
        } else {
            xLimit = xLimitSub;
        }
        xLimitTrimEndSpace = xLimit;
    }

    public void setSpaceForIndent(float space) {
        // Zero leaves an earlier indent in place; each nonzero call takes the width off xLimit
        // again, and xLimitTrimEndSpace is not changed here.
        if (space != 0) {
            mSpaceForIndent = space;
            xLimit -= mSpaceForIndent;
        }
    }

    /**
     * 返回区间偏移量
     */
    public float getRangeDrawPosition() {
        return drawOffset + x0;
    }

    /**
     * 清除区间布局并重置所有变量
     */
    public void clearLayout(TxPage page) {
        //清除每个区间图形布局
        for (TxBaseRunRange runRange : runs) {
            // Inline shapes placed in this slot are cleared from the page before their pieces are
            // dropped, so the page does not keep stale shape layout.
            if (runRange.run != null && runRange.run.mShape != null) {
                runRange.run.mShape.clearLayout(page, true);
            }
        }
        //清空列表和重置变量
        runs.clear();
        // Resets to the full width with no indent; a later setSpaceForIndent must reapply any
        // indent.
        xLimit = x1 - x0;
        mSpaceForIndent = 0;
        xLimitTrimEndSpace = xLimit;
    }

    /**
     * 裁剪最后一个区间
     */
    public boolean trimEndSpace() {
        // Walks back from the last piece while each one reports ignoreEndSpace; the result is true
        // only when every piece does, or when there are none (i ends at -1).
        int i = runs.size() - 1;
        for (; i >= 0; i--) {
            TxBaseRunRange range = runs.get(i);
            if (!range.ignoreEndSpace()) {
                break;
            }
        }
        return i < 0;
    }

    /**
     * Indices count characters across pieces with getCharacterCOuntAll; an eIdx of 0 means read to
     * the end. Example with pieces of length 4 and 5, stIdx 2 and eIdx 7: the first piece gets
     * offsets (2, 0); the second gets (0, 2), where 2 is 9 - 7, and the loop stops there.
     */
    public String getString(int stIdx, int eIdx) {
        StringBuilder builder = new StringBuilder();
        int allLen = 0;
        int startOffest = 0;
        int endOffset = 0;
        for (TxBaseRunRange item : runs) {
            int len = item.getCharacterCOuntAll();
            // Pieces that end at or before stIdx add nothing and are skipped whole.
            if (stIdx >= allLen + len) {
                allLen += len;
                continue;
            }
            if (stIdx != 0) {
                if ((stIdx > allLen) && stIdx < allLen + len) {

                    startOffest = stIdx - allLen;
                }
            }
            allLen += len;

            if (eIdx != 0) {
                if (eIdx < allLen) {
                    // Number of characters in this piece that lie after eIdx; a nonzero value
                    // marks the last piece to read.
                    endOffset = allLen - eIdx;
                }
            }
            builder.append(item.getText(startOffest, endOffset));
            if (0 != endOffset) {
                break;
            }
            // Only the first piece that overlaps the range starts partway in; later pieces start
            // at their beginning.
            startOffest = 0;
        }
        return builder.toString();
    }

    public ArrayList<TxBaseRunRange> getRuns() {
        // Returns the same list object, so changes made by the caller change this line's layout.
        return (ArrayList<TxBaseRunRange>) runs;
    }

    /**
     * 添加字符到行区间，空间不足且非强制时返回false
     * */
    boolean addChar(TxBaseRun run, int index, float width, boolean required) {
        if (!required) {
            if (xLimit - width >= 0) {
            } else {
                return false;
            }
        }
        xLimit -= width;
        xLimit = Math.max(0, xLimit);
        // Only non-space characters move the trim-end mark, which keeps trailing spaces out of
        // alignment.
        if (run.getText().charAt(index) != ' ') {
            xLimitTrimEndSpace = xLimit;
        }
        // Consecutive characters of the same run extend the last piece rather than adding a new
        // one.
        if (runs.size() > 0 && runs.get(runs.size() - 1).run == run) {
            runs.get(runs.size() - 1).merge(index, width);
        } else {
            TxBaseRunRange runRange = new TxBaseRunRange(run, index, width);
            if (run.isTab()) {
                // A tab run keeps a link to its piece, so its width can be read from that piece
                // later.
                run.mTabRunRange = runRange;
            }
            runs.add(runRange);
        }
        return true;
    }

    /**
     * Hands a character's width back to xLimit without removing anything from runs; the trim-end
     * mark follows only for non-space characters.
     */
    public void addCharReturnXLimit(TxBaseRun run, int index, float width) {
        xLimit += width;
        if (run.getText().charAt(index) != ' ') {
            xLimitTrimEndSpace = xLimit;
        }
    }

    /**
     * Hands a shape's width back to xLimit and moves the trim-end mark with it.
     */
    public void addShapeReturnXLimit(TxBaseRun run, Float width) {
        xLimit += width;
        xLimitTrimEndSpace = xLimit;
    }


    boolean addShape(TxBaseRun run, Float width, boolean required) {
        if (!required) {
            if (xLimit - width >= 0) {
            } else {
                // An oversized shape is refused on a slot that already has pieces. On an empty
                // slot it is placed anyway, and the slot is marked full.
                if (runs.size() > 0) {
                    return false;
                } else {
                    runs.add(new TxBaseRunRange(run, 0, width));
                    xLimit = 0;
                    xLimitTrimEndSpace = xLimit;
                    return true;
                }
            }
        }
        // A shape that fits, or a required one, always gets its own piece and is never merged;
        // xLimit is clamped at zero.
        xLimit -= width;
        xLimit = Math.max(0, xLimit);
        xLimitTrimEndSpace = xLimit;
        runs.add(new TxBaseRunRange(run, 0, width));
        return true;
    }

    /**
     * Compares only the x0/x1 bounds, index by index; pieces and vertical extents are not
     * compared, and neither array may be null.
     */
    public static boolean isEquals(TxBaseLineRange[] mRanges, TxBaseLineRange[] newRanges) {
        if (mRanges.length != newRanges.length) {
            return false;
        }
        for (int i = 0; i < mRanges.length; i++) {
            TxBaseLineRange range1 = mRanges[i];
            TxBaseLineRange range2 = newRanges[i];
            if (range1.x0 != range2.x0 || range1.x1 != range2.x1) {
                return false;
            }
        }
        return true;
    }

    public boolean measureText(char c, float width) {
        //已有内容的行上空格总能放下
        if (c == 32 && hasRun()) {
            return true;
        }
        return measure(width);
    }

    public boolean measure(float width) {
        // A width equal to the remaining space still fits.
        return (xLimit - width) >= 0;
    }

    public boolean hasRun() {
        // True for a slot with pieces, and also for one whose bounds are set to the unbounded
        // markers.
        return x0 == Float.MIN_VALUE || x1 == Float.MAX_VALUE || runs.size() > 0;
    }

    /**
     * With Justify on a non-last line, or with Distribute, the trimmed leftover is shared among
     * the gaps between characters. Example: 30 left over and 4 characters give 10 per gap. With
     * one character (or a count of 0) it is halved, so the single glyph sits in the middle.
     */
    protected float calcLetterSpacing(TxTextParagraphPr pr, int allCount, boolean isLastline) {
        float offset = 0;
        if (runs.size() == 0) {
            return offset;
        }
        if (pr.algn == TxTextParagraphPr.Alignment_Justify && !isLastline
                || pr.algn == TxTextParagraphPr.Alignment_Distribute) {
            if (allCount > 1) {
                offset = xLimitTrimEndSpace / (allCount - 1);
            } else {
                offset = (xLimitTrimEndSpace / 2);
            }
        }
        return offset;
    }

    /**
     * Right alignment shifts by the whole trimmed leftover and Center by half of it (40 gives 40
     * or 20); any other alignment gives 0.
     */
    protected float calcLineAlignOffsetX(TxTextParagraphPr pr) {
        //得到偏移量
        float offset = 0;
        if (pr.algn == TxTextParagraphPr.Alignment_Right) {
            offset = xLimitTrimEndSpace;
        } else if (pr.algn == TxTextParagraphPr.Alignment_Center) {
            offset = xLimitTrimEndSpace / 2;
        }
        return offset;
    }

    /**
     * With no paint, a fresh anti-aliased one is made. Otherwise the run's paint is borrowed, and
     * its color is put back afterwards so the glyphs still use the text color.
     */
    protected static void DrawRect(Canvas canvas, TextPaint paint, int drawColor, float x1, float y1, float x2, float y2) {
        if (paint == null) {
            paint = new TextPaint();
            paint.setAntiAlias(true);
        }
        int pre = paint.getColor();
        paint.setColor(drawColor);
        RectF rect = new RectF(x1, y1, x2, y2);
        canvas.drawRect(rect, paint);
        paint.setColor(pre);
    }

    protected static void DrawRect(Canvas canvas, Paint paint, float x1, float y1, float x2, float y2) {
        RectF rect = new RectF(x1, y1, x2, y2);
        // A null paint draws nothing.
        if (paint != null) {
            canvas.drawRect(rect, paint);
        }
    }

    /**
     * Borrows the run's paint and restores its stroke width afterwards; the paint must not be
     * null.
     */
    protected static void DrawLine(TxCanvas canvas, float x1, float x2, float y, TextPaint paint, float width) {
        float pre = paint.getStrokeWidth();
        paint.setStrokeWidth(width);
        canvas.drawLine(x1, y, x2, y, paint);
        paint.setStrokeWidth(pre);
    }

    protected void DrawLine(TxCanvas canvas, float x1, float x2, float y1, Integer drawColor, float width) {
        // Makes a fresh paint for each call and uses black when no color is given.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(width);
        if (drawColor != null) {
            paint.setColor(drawColor);
        } else {
            paint.setColor(Color.BLACK);
        }
        canvas.drawLine(x1, y1, x2, y1, paint);
    }

    /**
     * Vertical offset from the slot top that draw uses as its anchor, depending on verticalAlign
     * (0, 1, 3 or other). max is the larger of maxTxHeight and the metrics' descent minus ascent.
     */
    private float calcAlignMargin(TxTextParagraphPr ppr, float lineHeight, float maxTxHeight, Paint.FontMetrics maxTxfontMetrics, boolean fitScreen) {
        float max = maxTxHeight;
        if (maxTxfontMetrics != null) {
            max = Math.max(max, maxTxfontMetrics.descent - maxTxfontMetrics.ascent);
        }
        float margin;
        if (fitScreen) {
            // In fit-screen mode, metrics come from a new paint at the paragraph's fitScreenSize,
            // not from the measured runs.
            TextPaint paint = new TextPaint();
            paint.setTextSize(ppr.defaultRunPr.fitScreenSize);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();

            switch (ppr.verticalAlign) {
                case 0:
                    margin = fontMetrics.ascent - fontMetrics.top;
                    // The gap between the top and ascent metrics, plus a quarter of the line
                    // height.
                    margin = margin + 0.25f * lineHeight;
                    break;
                case 1:
                    margin = lineHeight / 2;
                    break;
                case 3:
                    margin = lineHeight;
                    break;
                default:
                    margin = lineHeight;
                    if (maxTxfontMetrics != null) {
                        fontMetrics = maxTxfontMetrics;
                    }
                    margin -= fontMetrics.descent;
                    //行高大于字体高度时再下移一部分
                    if (lineHeight > fontMetrics.bottom - fontMetrics.top) {
                        margin = margin - 0.16f * lineHeight;
                    }
                    break;
            }
        } else {
            switch (ppr.verticalAlign) {
                case 0:
                    // Example: line height 30 and max 20 give 5.
                    margin = (lineHeight - max) / 2;
                    break;
                case 1:
                    margin = (lineHeight) / 2;
                    break;
                case 3:
                    // Example: line height 30 and max 20 give 25.
                    margin = (lineHeight + max) / 2;
                    break;
                default:
                    // Example: line height 30, max 20 and descent 4, with maxTxHeight above 0,
                    // give (30+20+4)/2 - 4 = 23. With maxTxHeight 0 but metrics present, the
                    // result is (30+20)/2 - 4 = 21.
                    float descent = 0;
                    if (maxTxfontMetrics != null && maxTxHeight > 0) {
                        descent = maxTxfontMetrics.descent;
                    }
                    margin = (lineHeight + max + descent) / 2;
                    if (maxTxfontMetrics != null) {
                        margin -= maxTxfontMetrics.descent;
                    }
                    break;
            }
        }
        return margin;
    }

    /**
     * Paints every piece left to right starting at x, and returns the vertical margin from
     * calcAlignMargin.
     */
    public float draw(TxCanvas canvas, float x, TxTextParagraphPr ppr, float desireLineSpacing, boolean isLastline, TextPaint mPaint, float maxTxHeight, Paint.FontMetrics maxTxfontMetrics, boolean fitScreen) {
        float y = top;
        int allCount = 0;
        int drawAllCount = 0;
        float offsetSize = 0;

        // Saved in drawOffset, so getRangeDrawPosition reports where the aligned content starts.
        drawOffset = calcLineAlignOffsetX(ppr);
        x += drawOffset;
        // Justify is turned off on the last line and when the page flag is set; Distribute applies
        // regardless.
        boolean enableJustify = !isLastline && !canvas.mPage.isDoNotExpandShiftReturn();

        float deltaY = 0;
        // Height of the tallest font metrics passed in, or 0 when there are none.
        float height = (maxTxfontMetrics != null) ? maxTxfontMetrics.descent - maxTxfontMetrics.ascent : 0;
        // allCount is only counted for Justify or Distribute; otherwise it and offsetSize stay 0,
        // and no letter gaps are added.
        if ((ppr.algn == TxTextParagraphPr.Alignment_Justify && enableJustify) || ppr.algn == TxTextParagraphPr.Alignment_Distribute) {
            for (int i = 0; i < runs.size(); i++) {
                TxBaseRunRange txBaseRunRange = runs.get(i);
                allCount += txBaseRunRange.getCharacterCOunt();
            }
            offsetSize = calcLetterSpacing(ppr, allCount, isLastline);
        }
        float baseLine = 0;
        float beginY = 0;
        float endY = 0;
        // The margin is computed before fit-screen mode discards the measured metrics, so only the
        // per-run shading extents below lose them.
        float offsetY = calcAlignMargin(ppr, desireLineSpacing, maxTxHeight, maxTxfontMetrics, fitScreen);
        if (fitScreen) {
            maxTxHeight = 0;
            maxTxfontMetrics = null;
        }
        // The tallest height on the line; shorter runs have their shading stretched to it through
        // extraAscent and extraDescent.
        float maxRunHeight = Math.max(maxTxHeight, height);
        //底纹区域在上下方向的额外延伸
        float extraAscent = 0;
        float extraDescent = 0;
        for (int i = 0; i < runs.size(); i++) {
            TxBaseRunRange range = runs.get(i);
            TxBaseRun run = range.run;
            TxTextRunPr rPr = run.rPr;
            String text = run.getText();
            if (text != null) { //文本区间
                // Exclusive end index for drawText, clamped to the text length.
                int e = Math.min(text.length(), (range.end + 1));

                run.paint.setColorFilter(canvas.colorMatrixFilter);
                //计算高亮和底纹
                Integer fillColor = null;
                // This sets run.paint itself, so the hyperlink color stays on the paint after
                // drawing.
                if (rPr.hlinkColor != null) {
                    run.paint.setColor(rPr.hlinkColor);
                }

                Paint fillPaint = null;
                if (rPr.shdFillPattern != null) {
                    // A missing or unparsable fill leaves fillColor null, and the failure is only
                    // logged.
                    if (rPr.shdFillPattern.equals("clear")) {
                        //只要shdFillPattern为clear，只考虑fill，不考虑color，填充此段的底纹
                        if (rPr.shdThemeFill != null) {
                            fillColor = rPr.shdThemeFill;
                        } else if (rPr.shdFill != null && !rPr.shdFill.equalsIgnoreCase("auto")) {
                            try {
                                fillColor = Color.parseColor('#' + rPr.shdFill);
                            } catch (IllegalArgumentException e1) {
                                Log.e("TxBaseLineRange", "rPr", e1);
                            }
                        }
                        fillColor = CommonUtils.getShdTint(fillColor, rPr.shdTint);
                    } else if (rPr.shdFillPattern.equals("solid")) {
                        if (rPr.shdColor != null && !rPr.shdColor.equalsIgnoreCase("auto")) {
                            try {
                                if (rPr.shdThemeColor != null) {
                                    fillColor = rPr.shdThemeColor;
                                } else {
                                    fillColor = Color.parseColor('#' + rPr.shdColor);
                                }
                            } catch (IllegalArgumentException e1) {
                                Log.e("TxBaseLineRange", "rPr", e1);
                            }
                        } else if (rPr.shdColor != null && rPr.shdColor.equalsIgnoreCase("auto")) {
                            fillColor = Color.BLACK;
                        }
                        fillColor = CommonUtils.getShdTint(fillColor, rPr.shdTint);
                        if (fillColor != null && run.paint.getColor() == fillColor) {
                            run.paint.setColor(CommonUtils.getInvertColor(fillColor));
                        }
                    } else if (rPr.shdFillPattern.startsWith("pct")) {
                        if (rPr.shdThemeFill != null) {
                            fillColor = rPr.shdThemeFill;
                        } else if (rPr.shdFill != null && !rPr.shdFill.equalsIgnoreCase("auto")) {
                            try {
                                fillColor = Color.parseColor('#' + rPr.shdFill);
                            } catch (IllegalArgumentException e1) {
                                Log.e("TxBaseLineRange", "rPr", e1);
                            }
                        }
                        int fillIntValue = 0;
                        if (rPr.shdColor != null && !rPr.shdColor.equalsIgnoreCase("auto")) {
                            try {
                                if (rPr.shdThemeColor != null) {
                                    fillIntValue = rPr.shdThemeColor;
                                } else {
                                    fillIntValue = Color.parseColor('#' + rPr.shdColor);
                                }
                            } catch (IllegalArgumentException e1) {
                                Log.e("TxBaseLineRange", "rPr", e1);
                            }
                        } else if (rPr.shdColor != null && rPr.shdColor.equalsIgnoreCase("auto")) {
                            fillIntValue = Color.BLACK;
                        }
                        int type = HatchBrush.convertPresetPatternVal(rPr.shdFillPattern);
                        float ratio = HatchBrush.getRatio(rPr.shdFillPattern);
                        // When the pattern color equals the background or its inverse, the two are
                        // blended by the pattern ratio into one flat color; otherwise a hatch
                        // paint is used.
                        if ((fillColor != null && ((fillColor == fillIntValue) || (CommonUtils.getInvertColor(fillIntValue) == fillColor)))) {
                            fillColor = CommonUtils.getColorRatio(fillIntValue, fillColor, ratio);
                        } else {
                            fillPaint = HatchBrush.getPaint(type, fillColor, fillIntValue);
                        }

                        // Text that matches the pattern color is inverted for pattern types 10 and
                        // above, or when background and pattern color are the same.
                        if (((type >= 10) && (run.paint.getColor() == fillIntValue)) || (fillColor != null && (fillIntValue == fillColor && run.paint.getColor() == fillIntValue))) {
                            run.paint.setColor(CommonUtils.getInvertColor(fillIntValue));
                        }
                    }
                }
                // Reset for each run, so a shorter earlier run's stretch does not carry over.
                extraAscent = 0;
                extraDescent = 0;
                float size = run.getHeight();
                float baseLineOffset;
                // Case 0 treats offsetY as the glyph top, case 1 as its middle, case 3 as its
                // bottom, and the default as the baseline itself. Example for case 0: offsetY 5
                // and ascent -16 put the baseline at 21.
                switch (ppr.verticalAlign) {
                    case 0 -> {
                        baseLineOffset = offsetY - run.getAscent();
                        if (maxRunHeight > size) {
                            extraAscent = 0;
                            extraDescent = maxRunHeight - size;
                        }
                    }
                    case 1 -> {
                        baseLineOffset = offsetY + size / 2 - run.getDescent();
                        if (maxRunHeight > size) {
                            extraAscent = (maxRunHeight - size) / 2;
                            extraDescent = extraAscent;
                        }
                    }
                    case 3 -> {
                        baseLineOffset = offsetY - run.getDescent();
                        if (maxRunHeight > size) {
                            extraAscent = maxRunHeight - size;
                            extraDescent = 0;
                            // When the tallest font metrics set the line height, half their
                            // descent is moved from the top stretch to the bottom, and the
                            // baseline rises by the same amount.
                            if (maxTxfontMetrics != null && height == maxRunHeight) {
                                extraDescent = maxTxfontMetrics.descent / 2;
                                baseLineOffset -= extraDescent;
                                extraAscent -= extraDescent;
                            }
                        }
                    }
                    default -> {
                        baseLineOffset = offsetY;
                        if (maxRunHeight > size) {
                            extraAscent = maxRunHeight - size;
                            extraDescent = 0;
                            if (maxTxfontMetrics != null) {
                                if (maxTxHeight == maxRunHeight) {
                                    extraAscent += maxTxfontMetrics.descent;
                                }
                                if (height > size) {
                                    extraDescent = maxTxfontMetrics.descent - run.getDescent();
                                    extraAscent -= extraDescent;
                                }
                            }
                        }
                    }
                }
                // Kept before the vertAlign shift, so shading and shapes use the unshifted
                // baseline.
                baseLine = baseLineOffset;
                float strikeOffset = run.getStrikeOffset();
                float underLineOffset = run.getUnderLineOffset();
                // vertAlign 1 lowers glyphs by a quarter of the ascent's size and 2 raises them by
                // 30%; with ascent -20 that is +5 or -6.
                if (rPr.vertAlign == 1) {
                    baseLineOffset += Math.abs(run.getAscent()) * 0.25f;
                } else if (rPr.vertAlign == 2) {
                    baseLineOffset -= Math.abs(run.getAscent()) * 0.3f;
                }

                float width = 0;
                int characterCount = range.getCharacterCOunt();
                // Guards against text that has become shorter than the piece; the count is cut to
                // what remains.
                if (range.start + characterCount > text.length()) {  //文本长度有变化
                    characterCount = text.length() - range.start;
                    Log.e("LineRange", "jdoe exception maybe error");
                }
                //提前计算每个字符的宽度
                List<Float> widthList = new ArrayList<>();
                run.initSpaceRunRangePaint();
                TextPaint phpaint = run.paint;
                boolean specialLastSymbol = false;
                // A surrogate pair is measured once at its high half, and the low half is recorded
                // as 0, so text "a" followed by an emoji gives widths [wa, wpair, 0]. Each
                // measured character also gets the run's spacing.
                for (int j = range.start; j < range.start + characterCount; j++) {
                    float tmpWidth = 0f;
                    phpaint = run.getRealPaint(j);
                    if (CommonUtils.isHighSurrogate(text, j)) {
                        //代理对按两个字符测量，低位字符宽度记为0
                        specialLastSymbol = true;
                        tmpWidth = phpaint.measureText(text, j, j + 2) + run.rPr.spacing;
                    } else {
                        if (!specialLastSymbol) {
                            tmpWidth = phpaint.measureText(text, j, j + 1) + run.rPr.spacing;
                        }
                        specialLastSymbol = false;
                    }
                    if (run.isTab()) {
                        // A tab's width comes from its piece, not from measuring the tab
                        // character.
                        tmpWidth = range.getSingleCharWidth(0);
                    }
                    widthList.add(tmpWidth);
                    width += tmpWidth;
                }

                // Shading box: from the glyph top less the upward stretch, down through the run
                // height plus both stretches.
                beginY = y + baseLine + run.getAscent() - extraAscent;
                endY = run.getHeight() + beginY + extraDescent + extraAscent;

                // Distribute with a single character: the glyph, highlight and lines are all
                // shifted right by offsetSize, half the leftover, to centre it.
                if (ppr.algn == TxTextParagraphPr.Alignment_Distribute && allCount == 1) {
                    if (fillPaint != null) {
                        DrawRect(canvas, fillPaint, x, beginY, x + width, endY);
                    } else if (fillColor != null) {
                        DrawRect(canvas, run.paint, fillColor, x + offsetSize, beginY, x + offsetSize + width, endY);
                    }
                    if (rPr.highlight != null) {
                        DrawRect(canvas, run.paint, rPr.highlight, x + offsetSize, beginY, x + offsetSize + width, endY);
                    }

                    try {
                        canvas.drawText(text, range.start, e, x + offsetSize, y + baseLineOffset + deltaY, phpaint);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    // The centring shift is added to drawOffset, so getRangeDrawPosition includes
                    // it.
                    drawOffset += offsetSize;
                    if (rPr.strike > 0) {
                        DrawLine(canvas, x + offsetSize, x + offsetSize + width, y + baseLineOffset + deltaY + strikeOffset, run.paint, run.getLineThickness());
                    }
                    if (rPr.underLine != null) {
                        DrawLine(canvas, x + offsetSize, x + offsetSize + width, y + baseLineOffset + deltaY + underLineOffset, rPr.underLineColor, run.getLineThickness());
                    }
                    // A tab leader sits at the underline offset for underscore or heavy, at the
                    // strike offset for hyphen or middleDot, and on the baseline otherwise. Its
                    // stroke color is overwritten with the run color, or black.
                    if (run.isTab() && run.mTab != null && run.mTab.tabLeaderLn != null) {
                        String tvalue = run.mTab.tabLc;
                        float py = y + baseLineOffset + deltaY;
                        if (tvalue.equalsIgnoreCase("underscore") || tvalue.equalsIgnoreCase("heavy")) {
                            py += underLineOffset;
                        } else if (tvalue.equalsIgnoreCase("hyphen") || tvalue.equalsIgnoreCase("middleDot")) {
                            py += strikeOffset;
                        }
                        if (run.rPr.color != null && run.mTab.tabLeaderLn.strokeFill != null) {
                            run.mTab.tabLeaderLn.strokeFill.color = run.rPr.color;
                        } else if (run.mTab.tabLeaderLn.strokeFill != null) {
                            run.mTab.tabLeaderLn.strokeFill.color = Color.BLACK;
                        }
                        run.mTab.tabLeaderLn.draw(canvas, new PointF(x + offsetSize, py), new PointF(x + offsetSize + width, py));
                    }
                } else {
                    // Each character adds one letter gap except the very last one on the line.
                    // Example: allCount 5, runs of 3 and 2 characters, gap 4: the first run gains
                    // 12, the second gains 4. With allCount 0, the first branch adds nothing.
                    if ((drawAllCount + characterCount) >= allCount) {
                        //最后一个区间的最后一个字符后不加字间距
                        width += ((characterCount - 1) * offsetSize);
                    } else {
                        width += (characterCount * offsetSize);
                        drawAllCount += characterCount;
                    }
                    if (fillPaint != null) {
                        DrawRect(canvas, fillPaint, x, beginY, x + width, endY);
                    } else if (fillColor != null) {
                        DrawRect(canvas, run.paint, fillColor, x, beginY, x + width, endY);
                    }
                    if (rPr.highlight != null) {
                        DrawRect(canvas, run.paint, rPr.highlight, x, beginY, x + width, endY);
                    }
                    // Start of this run, used as the start of its strike, underline and tab
                    // leader.
                    float tmpX = x;

                    // With no spacing and no justify gap, the text is drawn in one call, or once
                    // per space range with that range's paint. x then advances by summed measured
                    // widths, stopping at the end of the width list.
                    if (run.rPr.spacing == 0 && !(offsetSize > 0f)) {
                        if (run.hadSpaceRange()) {
                            ArrayList<TxBaseRun.TxTextRunSpaceRange> tmpLst = run.getMergeSpaceRangeList(range.start, e);
                            if (tmpLst != null) {
                                for (TxBaseRun.TxTextRunSpaceRange ele : tmpLst) {
                                    try {
                                        canvas.drawText(text, ele.mStart, ele.mEnd, x, y + baseLineOffset + deltaY, ele.mPaint);
                                    } catch (Throwable t) {
                                        t.printStackTrace();
                                    }
                                    for (int j = ele.mStart; j < ele.mEnd; j++) {
                                        int offset = j - range.start;
                                        if (offset >= widthList.size()) {
                                            break;
                                        }
                                        x += widthList.get(offset);
                                    }
                                }
                            } else {
                                try {
                                    canvas.drawText(text, range.start, e, x, y + baseLineOffset + deltaY, run.paint);
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                                x += width;
                            }
                        } else {
                            try {
                                canvas.drawText(text, range.start, e, x, y + baseLineOffset + deltaY, run.paint);
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }

                            x += width;
                        }
                    } else {
                        //逐字符绘制，代理对一次绘制两个字符
                        boolean specialSymbol = false;
                        // Per-character drawing, so spacing and justify gaps can be inserted
                        // between glyphs.
                        for (int j = range.start; j < range.start + characterCount; j++) {
                            int textLen = 1;
                            try {
                                phpaint = run.getRealPaint(j);
                                if (specialSymbol) {
                                    specialSymbol = false;
                                } else {
                                    if (CommonUtils.isHighSurrogate(text, j)) {
                                        specialSymbol = true;
                                        textLen = 2;
                                    } else {
                                        specialSymbol = false;
                                    }
                                    canvas.drawText(text, j, j + textLen, x, y + baseLineOffset + deltaY, phpaint);
                                }
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                            // A high surrogate advances by the pair width with no gap; the gap is
                            // added after its low half, which itself has width 0.
                            x += widthList.get(j - range.start) + (CommonUtils.isHighSurrogate(text, j) ? 0 : offsetSize);
                        }
                    }
                    if (rPr.strike > 0) {
                        // When trailing spaces were trimmed from the piece, the line is remeasured
                        // to cover them too. Each step is truncated to an int, and on failure the
                        // width falls back to the run spacing.
                        if (range.trimSpaceCount > 0) {
                            //包含行尾被裁剪的空格
                            try {
                                int targetEnd = Math.min(text.length(), (range.end + range.trimSpaceCount + 1));
                                int dis = 0;
                                for (int j = range.start; j < targetEnd; j++) {
                                    phpaint = run.getRealPaint(j);
                                    float orgWidth = phpaint.measureText(text, j, j + 1) + (CommonUtils.isHighSurrogate(text, j) ? 0 : run.rPr.spacing);
                                    dis = (int) (dis + orgWidth);
                                }
                                width = dis;
                            } catch (Throwable t) {
                                t.printStackTrace();
                                width = run.rPr.spacing;
                            }
                        }
                        DrawLine(canvas, tmpX, tmpX + width + Padding, y + baseLineOffset + deltaY + strikeOffset, run.paint, run.getLineThickness());
                    }
                    if (rPr.underLine != null) {
                        if (range.trimSpaceCount > 0) {
                            //包含行尾被裁剪的空格
                            try {
                                int targetEnd = Math.min(text.length(), (range.end + range.trimSpaceCount + 1));
                                int dis = 0;
                                for (int j = range.start; j < targetEnd; j++) {
                                    phpaint = run.getRealPaint(j);
                                    float orgWidth = phpaint.measureText(text, j, j + 1) + (CommonUtils.isHighSurrogate(text, j) ? 0 : run.rPr.spacing);
                                    dis = (int) (dis + orgWidth);
                                }
                                width = dis;
                            } catch (Throwable t) {
                                t.printStackTrace();
                                width = run.rPr.spacing;
                            }
                        }
                        DrawLine(canvas, tmpX, tmpX + width + Padding, y + baseLineOffset + deltaY + underLineOffset, rPr.underLineColor, run.getLineThickness());
                    }
                    if (run.isTab() && run.mTab != null && run.mTab.tabLeaderLn != null) {
                        String tvalue = run.mTab.tabLc;
                        float py = y + baseLineOffset + deltaY;
                        if (tvalue.equalsIgnoreCase("underscore") || tvalue.equalsIgnoreCase("heavy")) {
                            py += underLineOffset;
                        } else if (tvalue.equalsIgnoreCase("hyphen") || tvalue.equalsIgnoreCase("middleDot")) {
                            py += strikeOffset;
                        }
                        if (run.rPr.color != null && run.mTab.tabLeaderLn.strokeFill != null) {
                            run.mTab.tabLeaderLn.strokeFill.color = run.rPr.color;
                        } else if (run.mTab.tabLeaderLn.strokeFill != null) {
                            run.mTab.tabLeaderLn.strokeFill.color = Color.BLACK;
                        }
                        run.mTab.tabLeaderLn.draw(canvas, new PointF(tmpX, py), new PointF(tmpX + width + Padding, py));
                    }
                }
            } else if (run.mShape != null) {
                //画入shape
                Integer fillColor = null;
                Paint fillPaint = null;
                String val = "auto";
                if (rPr.shdFillPattern != null) {
                    if (rPr.shdFillPattern.equals("clear")) {
                        //只要shdFillPattern为clear，只考虑fill，不考虑color，填充此段的底纹
                        if (rPr.shdThemeFill != null) {
                            fillColor = rPr.shdThemeFill;
                        } else if (rPr.shdFill != null && !rPr.shdFill.equalsIgnoreCase(val)) {
                            try {
                                fillColor = Color.parseColor('#' + rPr.shdFill);
                            } catch (IllegalArgumentException e1) {
                                Log.e("TxBaseLineRange", "rPr", e1);
                            }
                        }
                        fillColor = CommonUtils.getShdTint(fillColor, rPr.shdTint);
                    } else if (rPr.shdFillPattern.equals("solid")) {
                        if (rPr.shdColor != null && !rPr.shdColor.equalsIgnoreCase(val)) {
                            try {
                                if (rPr.shdThemeColor != null) {
                                    fillColor = rPr.shdThemeColor;
                                } else {
                                    fillColor = Color.parseColor('#' + rPr.shdColor);
                                }
                            } catch (IllegalArgumentException e1) {
                                Log.e("TxBaseLineRange", "rPr", e1);
                            }
                        } else if (rPr.shdColor != null && rPr.shdColor.equalsIgnoreCase(val)) {
                            fillColor = Color.BLACK;
                        }
                        fillColor = CommonUtils.getShdTint(fillColor, rPr.shdTint);
                        if (fillColor != null && run.paint.getColor() == fillColor) {
                            run.paint.setColor(CommonUtils.getInvertColor(fillColor));
                        }
                    } else if (rPr.shdFillPattern.startsWith("pct")) {
                        if (rPr.shdThemeFill != null) {
                            fillColor = rPr.shdThemeFill;
                        } else if (rPr.shdFill != null && !rPr.shdFill.equalsIgnoreCase(val)) {
                            try {
                                fillColor = Color.parseColor('#' + rPr.shdFill);
                            } catch (IllegalArgumentException e1) {
                                Log.e("TxBaseLineRange", "rPr", e1);
                            }
                        }
                        int fillIntValue = 0;
                        if (rPr.shdColor != null && !rPr.shdColor.equalsIgnoreCase(val)) {
                            try {
                                if (rPr.shdThemeColor != null) {
                                    fillIntValue = rPr.shdThemeColor;
                                } else {
                                    fillIntValue = Color.parseColor('#' + rPr.shdColor);
                                }
                            } catch (IllegalArgumentException e1) {
                                Log.e("TxBaseLineRange", "rPr", e1);
                            }
                        } else if (rPr.shdColor != null && rPr.shdColor.equalsIgnoreCase(val)) {
                            fillIntValue = Color.BLACK;
                        }
                        int type = HatchBrush.convertPresetPatternVal(rPr.shdFillPattern);
                        float ratio = HatchBrush.getRatio(rPr.shdFillPattern);
                        if (fillColor != null && ((fillColor == fillIntValue) || ((CommonUtils.getInvertColor(fillIntValue)) == fillColor))) {
                            fillColor = CommonUtils.getColorRatio(fillIntValue, fillColor, ratio);
                        } else {
                            fillPaint = HatchBrush.getPaint(type, fillColor, fillIntValue);
                        }

                        if (((type >= 10) && (run.paint.getColor() == fillIntValue)) || (fillColor != null && (fillIntValue == fillColor && run.paint.getColor() == fillIntValue))) {
                            run.paint.setColor(CommonUtils.getInvertColor(fillIntValue));
                        }
                    }
                }
                TxShape shape = run.mShape;
                // The canvas is translated to the shape's origin between save and restore, so the
                // shape draws in its own coordinates.
                canvas.save();
                float tmpX = x;

                // In fit-screen mode, or with no paint given, metrics come from a new paint built
                // from the paragraph's default run size and bold/italic flags.
                TextPaint mPaint2 = null;
                if (!fitScreen) {
                    mPaint2 = mPaint;
                }
                if (mPaint2 == null) {
                    mPaint2 = new TextPaint();
                    int style = Typeface.NORMAL;
                    if (ppr.defaultRunPr.bold && ppr.defaultRunPr.italics) {
                        style |= Typeface.BOLD_ITALIC;
                    } else if (ppr.defaultRunPr.bold) {
                        style = Typeface.BOLD;
                    } else if (ppr.defaultRunPr.italics) {
                        style |= Typeface.ITALIC;
                    }
                    Typeface tf = Typeface.defaultFromStyle(style);
                    mPaint2.setTypeface(tf);
                    mPaint2.setTextSize(ppr.defaultRunPr.sz);
                }

                float h = shape.getLocalHeight();
                if (mPaint2 != null) {
                    Paint.FontMetrics fm = mPaint2.getFontMetrics();
                    float margin;
                    // margin is the shape's top offset from the slot top: case 0 places it below
                    // offsetY by the top-to-ascent gap, case 1 centres it on offsetY, and the
                    // other cases end it at offsetY.
                    switch (ppr.verticalAlign) {
                        case 0:
                            extraAscent = Math.abs(fm.top - fm.ascent);
                            if (maxRunHeight > h) {
                                extraDescent = maxRunHeight - h;
                            }
                            margin = offsetY + extraAscent;
                            break;
                        case 1:
                            margin = offsetY - h / 2;
                            if (maxRunHeight > h) {
                                extraAscent = (maxRunHeight - h) / 2;
                                extraDescent = extraAscent;
                            }
                            break;
                        case 3:
                            margin = offsetY - h;
                            extraDescent = 0;
                            if (maxRunHeight > h) {
                                extraAscent = maxRunHeight - h;
                                if (maxTxfontMetrics != null && height > h) {
                                    extraDescent = maxTxfontMetrics.descent / 2;
                                    margin -= extraDescent;
                                    extraAscent -= extraDescent;
                                }
                            }
                            extraDescent += fm.descent;
                            break;
                        default:
                            margin = offsetY - h;
                            if (maxRunHeight > h) {
                                extraAscent = maxRunHeight - h;
                                if (height > maxTxHeight && maxTxfontMetrics != null) {
                                    extraAscent -= maxTxfontMetrics.descent;
                                }
                            }
                            extraDescent = fm.descent;
                            break;
                    }
                    baseLine = margin;
                }

                // The shading box is derived from the shape only when no earlier text run set it;
                // otherwise the last text run's box is reused.
                if (beginY == 0 || endY == 0) {
                    beginY = y + baseLine + extraAscent;
                    endY = y + baseLine + extraDescent + h + 0.5f;
                }
                if (fillPaint != null) {
                    DrawRect(canvas, fillPaint, x + offsetSize, beginY, x + offsetSize + shape.getLocalWidth(), endY);
                } else if (fillColor != null) {
                    DrawRect(canvas, run.paint, fillColor, x + offsetSize, beginY, x + offsetSize + shape.getLocalWidth(), endY);
                }
                if (rPr.highlight != null) {
                    DrawRect(canvas, run.paint, rPr.highlight, x + offsetSize, beginY, x + offsetSize + shape.getLocalWidth(), endY);
                }

                float tmpY = y + baseLine;
                // For a rotated shape at fitScale 1, the position is corrected by the gap between
                // its transform box and its local rect on the bottom and left. At other scales, x
                // comes from the transform, and is no less than the layer's x offset.
                if (shape.xfm.rotate != 0) {
                    if (shape.fitScale == 1) {
                        float bottomOffSetY = (shape.xfm.y + shape.xfm.height - shape.getLocalRect().bottom);
                        tmpY -= bottomOffSetY;
                        tmpX -= shape.getLocalRect().left - shape.xfm.x;
                    } else {
                        tmpX = shape.xfm.x;
                        if (shape.mLayer != null) {
                            tmpX = Math.max(tmpX, shape.mLayer.getPosOffsetX());
                        }
                    }
                }

                // The recorded position is the same point the canvas is translated to.
                shape.recordDrawPositon(tmpX, tmpY);
                canvas.translate(tmpX, tmpY);
                shape.draw(canvas);
                canvas.restore();
                // A shape also takes one letter gap after it.
                x += shape.getLocalWidth() + offsetSize;
            }
        }
        return offsetY;
    }

    /**
     * Searches the piece's characters from start to end for the pattern from subStart. It returns
     * the index where the pattern fits wholly inside; minus the matched count when a prefix runs
     * into the piece end; -subbyte.length when the first character is absent; Integer.MIN_VALUE
     * for an empty piece; and 0 for a null pattern.
     */
    int findRange(char[] subbyte, int subStart, TxBaseRunRange range) {
        if (subbyte == null) {
            return 0;
        }
        char[] bytes = range.run.getText().toCharArray();
        int bend = range.end;
        int min = range.getCharacterCOunt();
        int offset = range.start;
        char first = subbyte[subStart];
        int left = subbyte.length - subStart;
        int end = subbyte.length - subStart;
        if (min > 0) {
            while (true) {
                int bindex = -1;
                for (int i = offset; i <= bend; i++) {
                    if (bytes[i] == first) {
                        bindex = i;
                        break;
                    }
                }
                if (bindex == -1) {
                    return -subbyte.length;
                }
                // Example: piece "hello wor" (end 8) and pattern "world": 'w' is at 6, and 6+5 >
                // 9. The characters "wor" match up to the end, so the result is -3.
                if (bindex + left > bend + 1) {
                    //只剩部分字符在本区间内，返回已匹配长度的负值
                    int oriOffset = bindex;
                    int leftl = 0;
                    while (++leftl < end) {
                        oriOffset++;
                        if (oriOffset >= bend + 1 || bytes[oriOffset] != subbyte[leftl]) {
                            break;
                        }
                    }
                    if (oriOffset >= bend + 1) {
                        return -leftl;
                    }
                    // The partial match broke off before the range end, so the scan goes round
                    // again from the next character.
                    offset = bindex + 1;
                    continue;
                }
                // The full-match check stays inside the piece, because the branch above caught
                // every case where the pattern would run past end.
                int oridx = bindex;
                int leftx = 0;
                while (++leftx < end) {
                    oridx++;
                    if (bytes[oridx] != subbyte[leftx]) {
                        break;
                    }
                }
                if (leftx == end) {
                    return bindex;
                }
                offset = bindex + 1;
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Adds a rectangle for each occurrence of txt in this slot, using draw's alignment and justify
     * x positions. Each rectangle is offset by rectLeft and rectY, and is desireLineSpacing + 0.5
     * + extraShapeOffset tall. The result is true if any was found.
     */
    public boolean getFindInfo(ArrayList<RectF> rectLst, String txt, float x, TxTextParagraphPr ppr, float desireLineSpacing, boolean isLastline, TextPaint mPaint, float extraShapeOffset, float rectLeft, float rectY, boolean isDoNotExpandShiftReturn) {
        boolean bFind = false;
        float y = this.top;
        float lastRangeWidth = 0f;
        int lastStart = 0;
        char[] txtByte = txt.toCharArray();
        int pos = txt.length();

        int allCount = 0;
        float offsetSize = 0;
        drawOffset = calcLineAlignOffsetX(ppr);
        x += drawOffset;
        boolean enableJustify = !isLastline && !isDoNotExpandShiftReturn;
        if ((ppr.algn == TxTextParagraphPr.Alignment_Justify && enableJustify) || ppr.algn == TxTextParagraphPr.Alignment_Distribute) {
            for (int i = 0; i < runs.size(); i++) {
                TxBaseRunRange txBaseRunRange = runs.get(i);
                allCount += txBaseRunRange.getCharacterCOunt();
            }
            offsetSize = calcLetterSpacing(ppr, allCount, isLastline);
        }
        // Same alignment-plus-gap shift as draw, stored for getRangeDrawPosition.
        drawOffset += offsetSize;
        for (int i = 0; i < runs.size(); i++) {
            TxBaseRunRange range = runs.get(i);
            if (range.run.getText() != null) {
                // Hands the gap to the piece, so its width queries include justify spacing.
                range.setSpaceOffset(offsetSize);
                // range.start is moved forward past each hit to find later hits in the same piece,
                // then restored after the loop.
                int rangeStart = range.start;
                float width = 0;
                for (int j = range.start; j <= range.end; j++) {
                    boolean needfind = true;
                    int nStart = findRange(txtByte, lastStart, range);
                    if (nStart >= 0) {
                        if (nStart > 0) {
                            width = range.getWidthOfStart(range.start, nStart - 1, offsetSize);
                        }
                        x += width;
                        // End of the match relative to nStart; with txt of length 5 and 3
                        // characters carried from the previous piece, the match covers 2
                        // characters.
                        int len = pos - lastStart - 1;
                        float nWidth = range.getWidthOfStart(nStart, nStart + len, offsetSize);
                        // lastRangeWidth stretches the rectangle back over the prefix matched at
                        // the end of the previous piece.
                        RectF findRect = new RectF(x - lastRangeWidth, y, x + nWidth, y + desireLineSpacing + 0.5f + extraShapeOffset);
                        findRect.offset(rectLeft, rectY);
                        rectLst.add(findRect);

                        x += nWidth;
                        // The next search starts right after this hit.
                        nStart = nStart + pos - lastStart;
                        range.start = nStart;
                        bFind = true;
                    } else {
                        x += range.getWidthOfStart(range.start, range.end, offsetSize);
                        // With no carried prefix, a piece that is empty or lacks the first
                        // character ends the scan of this piece.
                        if (Integer.MIN_VALUE == nStart) {
                            if (lastStart == 0) {
                                break;
                            }
                        } else if (nStart == -txtByte.length) {
                            if (lastStart == 0) {
                                break;
                            }
                        } else {
                            //匹配到区间末尾的部分字符，记录宽度以便在下一区间继续匹配
                            float deltaWidth;
                            // A prefix matched at the piece end: its width is remembered, and the
                            // match continues in the next piece from lastStart. Example: 9
                            // characters and -3 measure from start+6 to the end.
                            if (range.end - range.start + 1 == (-nStart)) {
                                deltaWidth = range.getWidthOfStart(range.start, range.end, offsetSize);
                            } else {
                                int nDistance = range.getCharacterCOunt() + nStart;
                                deltaWidth = range.getWidthOfStart(range.start + nDistance, range.end, offsetSize);
                            }
                            lastRangeWidth = deltaWidth;
                            lastStart = -nStart;
                            break;
                        }
                    }
                    // needfind is always true, so any pass that gets here clears the carried
                    // prefix. Only the partial branch, which breaks first, carries it into the
                    // next piece.
                    if (needfind) {
                        lastStart = 0;
                        lastRangeWidth = 0;

                    }
                }
                range.start = rangeStart;
            } else if (range.run.mShape != null) {
                // Shapes only move x here and can never be part of a hit.
                x += range.run.mShape.getLocalWidth();
            }
        }
        return bFind;
    }

    public StringBuffer getLineRangeText() {
        // Concatenates each piece's text into a new buffer.
        StringBuffer textValue = new StringBuffer();
        for (TxBaseRunRange txBaseRunRange : runs) {
            String childText = txBaseRunRange.getText();
            textValue.append(childText);
        }
        return textValue;
    }

    //计算单行全部字符总数
    public int getCharacterCount() {
        int allCount = 0;
        for (int i = 0; i < runs.size(); i++) {
            TxBaseRunRange txBaseRunRange = runs.get(i);
            allCount += txBaseRunRange.getCharacterCOunt();
        }
        return allCount;
    }

    /**
     * Width of the last `offset` characters of the last piece, counting trimmed trailing spaces
     * and any justify gap. Example: end 10, trimSpaceCount 2 and offset 3 give fromReal 10, so
     * characters 10 to 12 are measured.
     */
    public float getLastCharacterWidth(TxTextParagraphPr ppr, int offset, boolean isDoNotExpandShiftReturn, boolean isLastLine) {
        if (runs.size() >= 1) {
            float offsetSize = 0;
            boolean enableJustify = !isLastLine && !isDoNotExpandShiftReturn;
            if ((ppr.algn == TxTextParagraphPr.Alignment_Justify && enableJustify) || ppr.algn == TxTextParagraphPr.Alignment_Distribute) {
                int allCount = getCharacterCount();
                offsetSize = calcLetterSpacing(ppr, allCount, isLastLine);
            }
            TxBaseRunRange lasttxBaseRunRange = runs.get(runs.size() - 1);
            int fromReal = lasttxBaseRunRange.end + lasttxBaseRunRange.trimSpaceCount - offset + 1;
            return lasttxBaseRunRange.getTotalWidth(fromReal, fromReal + offset - 1, offsetSize);
        }
        return 0f;
    }

    /**
     * Only a slot with more than one piece reports up to MAX_SELECT_OFFSET characters of its last
     * piece; with one piece or none, it reports 0.
     */
    public int getMaxExOffset() {
        int offset;
        if (runs.size() > 1) {
            TxBaseRunRange lasttxBaseRunRange = runs.get(runs.size() - 1);
            offset = Math.min(MAX_SELECT_OFFSET, lasttxBaseRunRange.getCharacterCOuntAll());
            return offset;
        } else {
            offset = 0;
        }
        return offset;
    }

    /**
     * Sums getCharacterCOuntAll over the pieces; getString indexes with the same counts.
     */
    public int getCharacterCountAll() {
        int allCount = 0;
        for (int i = 0; i < runs.size(); i++) {
            TxBaseRunRange txBaseRunRange = runs.get(i);
            allCount += txBaseRunRange.getCharacterCOuntAll();
        }
        return allCount;
    }

    /**
     * Checks only the pieces; unlike hasRun, unbounded x0/x1 do not count as content.
     */
    public boolean isEmpty() {
        return runs.size() == 0;
    }
}
