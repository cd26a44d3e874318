/*
 * A text run: its string, run properties, TextPaint and optional shape, plus ranges that draw
 * parts of the text with their own horizontal scale. Ranges are added with setSpaceRange.
 * initSpaceRunRangePaint then gives each range a paint derived from the run's paint, after which
 * getRealPaint, calcTextWidthIfNeed and getMergeSpaceRangeList can use them. resetMaps drops the
 * ranges and the page field texts. Reads of the text and all range handling hold mLock, so range
 * edits and measuring do not interleave across threads.
 */
package com.quaviza.TxTextLayout;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import com.quaviza.TxShape.TxShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class TxBaseRun {

    protected String mText = null;
    public TxTextRunPr rPr = new TxTextRunPr();
    public boolean hasFldPage = false;
    public boolean runNeedIgnore = false;
    public TxShape mShape = null;
    public TextPaint paint = null;
    public int forceBreakIdx = -1;
    /**
     * Read by TxBaseRunRange.getRunIndex.
     */
    public int mIndex = -1;
    /**
     * Kept in step by setText; calcTextWidthIfNeed needs a widths array at least this long.
     */
    protected int mTextLen = 0;
    public boolean mIsOriRun = true;
    public boolean mStandardTextRun = true;
    public boolean mIsModifyInHead = false;
    public TxParagraphTab mTab = null;
    public TxBaseRunRange mTabRunRange = null;
    /**
     * Stays -1 until setTextEndSpaceStart finds a non-space character.
     */
    public int mEndSpaceStart = -1;

    /**
     * Maps a page number to the text for that page; filled by setTextForFldPage and cleared by
     * resetMaps.
     */
    private HashMap<Integer, String> mTextMapForFldPage = null;

    /**
     * Kept in insertion order; the early exit in getMergeSpaceRangeList assumes the ranges are
     * ascending by start.
     */
    protected ArrayList<TxTextRunSpaceRange> mTextRunSpaceRangeList = null;

    protected final Object mLock = new Object();

    /**
     * mTextLen becomes 0 for null or empty text.
     */
    public void setText(String s) {
        mText = s;
        if (!TextUtils.isEmpty(mText)) {
            mTextLen = mText.length();
        } else {
            mTextLen = 0;
        }
    }

    public TxBaseRun() {

    }

    public TxBaseRun(String text) {
        setText(text);
    }

    /**
     * Reads mText without taking mLock, unlike getText().
     */
    public String getOriText() {
        return mText;
    }

    public String getText() {
        synchronized (mLock) {
            return mText;
        }
    }

    /**
     * end is inclusive: (2,4) on "abcdef" gives "cde". The whole text comes back when the text is
     * null or empty, or when the span is not shorter than the text.
     */
    public String getText(int start, int end) {
        synchronized (mLock) {
            if (!TextUtils.isEmpty(mText) && end - start < mText.length()) {
                return mText.substring(start, end + 1);
            }
            return mText;
        }
    }

    /**
     * Fills widths per character and returns the character count reported by getTextWidths.
     * Without ranges, the run paint measures the whole text. With ranges, each range is measured
     * with its own paint and copied into consecutive slots, so the ranges must tile the text in
     * order and already have paints. Nothing is written and 0 is returned when widths is null or
     * shorter than mTextLen.
     */
    public int calcTextWidthIfNeed(String text, float[] widths) {
        synchronized (mLock) {
            int ret = 0;
            if (widths != null && widths.length >= mTextLen) {
                if (mTextRunSpaceRangeList != null) {
                    int measurePos = 0;
                    Iterator<TxTextRunSpaceRange> it = mTextRunSpaceRangeList.iterator();
                    while (it.hasNext()) {
                        TxTextRunSpaceRange rb = it.next();
                        // Range offsets index into the given text, so it must use the same
                        // indexing as the run's text.
                        String tempText = text.substring(rb.mStart, rb.mEnd);
                        float[] tempWidths = new float[rb.getLength()];
                        if (rb.mScaleX > 1.0F && rb.getLength() + measurePos <= widths.length) {
                            ret += rb.mPaint.getTextWidths(tempText, tempWidths);
                        } else {
                            ret += rb.mPaint.getTextWidths(tempText, tempWidths);
                        }
                        for (int i = measurePos; i < rb.getLength() + measurePos; ++i) {
                            widths[i] = tempWidths[i - measurePos];
                        }
                        measurePos += rb.getLength();
                    }
                } else {
                    ret = paint.getTextWidths(text, widths);
                }
            }
            return ret;
        }
    }

    public void resetMaps() {
        synchronized (mLock) {
            if (mTextRunSpaceRangeList != null) {
                mTextRunSpaceRangeList.clear();
                mTextRunSpaceRangeList = null;
            }
            if (mTextMapForFldPage != null) {
                mTextMapForFldPage.clear();
                mTextMapForFldPage = null;
            }
        }
    }

    /**
     * Returns the paint of the first range holding offset (start inclusive, end exclusive);
     * otherwise returns the run paint.
     */
    public TextPaint getRealPaint(int offset) {
        synchronized (mLock) {
            if (mTextRunSpaceRangeList != null) {
                Iterator<TxTextRunSpaceRange> it = mTextRunSpaceRangeList.iterator();
                while (it.hasNext()) {
                    TxTextRunSpaceRange rb = it.next();
                    if (rb.mStart <= offset && offset < rb.mEnd) {
                        return rb.mPaint;
                    }
                }
            }
            return paint;
        }
    }

    public boolean hadSpaceRange() {
        synchronized (mLock) {
            return mTextRunSpaceRangeList != null;
        }
    }

    /**
     * Clips each range to [start, end) and returns copies that share its paint and scale. A range
     * 5..10 asked for 7..20 gives 7..10. Returns null rather than an empty list. The loop stops at
     * the first range that begins at or after end.
     */
    public ArrayList<TxTextRunSpaceRange> getMergeSpaceRangeList(int start, int end) {
        synchronized (mLock) {
            if (mTextRunSpaceRangeList != null) {
                ArrayList<TxTextRunSpaceRange> result = new ArrayList<>();
                Iterator<TxTextRunSpaceRange> it = mTextRunSpaceRangeList.iterator();
                while (it.hasNext()) {
                    TxTextRunSpaceRange rb = it.next();
                    final int s = Math.max(start, rb.mStart);
                    final int e = Math.min(end, rb.mEnd);
                    if (e > s) {
                        TxTextRunSpaceRange trsr = new TxTextRunSpaceRange();
                        trsr.mStart = s;
                        trsr.mEnd = e;
                        trsr.mPaint = rb.mPaint;
                        trsr.mScaleX = rb.mScaleX;
                        result.add(trsr);
                    } else if (e <= rb.mStart) {
                        break;
                    }
                }
                if (result.size() > 0) {
                    return result;
                }
            }
            return null;
        }
    }

    /**
     * Fills only ranges that have no paint yet. A scale above 1 gets a copy of the run paint with
     * that scaleX; otherwise the range shares the run paint itself. paint must be set before this
     * is called.
     */
    public void initSpaceRunRangePaint() {
        synchronized (mLock) {
            if (mTextRunSpaceRangeList != null) {
                Iterator<TxTextRunSpaceRange> it = mTextRunSpaceRangeList.iterator();
                while (it.hasNext()) {
                    TxTextRunSpaceRange rb = it.next();
                    if (rb.mPaint != null) {
                        continue;
                    }
                    if (rb.mScaleX > 1.0F) {
                        rb.mPaint = new TextPaint(paint);
                        rb.mPaint.setTextScaleX(rb.mScaleX);
                    } else {
                        rb.mPaint = paint;
                    }
                }
            }
        }
    }

    /**
     * Appends without merging or sorting and leaves the paint null until initSpaceRunRangePaint
     * runs.
     */
    public void setSpaceRange(int start, int end, float scaleX) {
        synchronized (mLock) {
            if (mTextRunSpaceRangeList == null) {
                mTextRunSpaceRangeList = new ArrayList<>();
            }
            TxTextRunSpaceRange rb = new TxTextRunSpaceRange();
            rb.mStart = start;
            rb.mEnd = end;
            rb.mScaleX = scaleX;
            mTextRunSpaceRangeList.add(rb);
        }
    }

    /**
     * A second call for the same page replaces its text. This method does not take mLock.
     */
    public void setTextForFldPage(String text, int page) {
        if (mTextMapForFldPage == null) {
            mTextMapForFldPage = new HashMap<>();
        }

        mTextMapForFldPage.put(page, text);
    }

    public int getTextSize() {
        if (mText != null) {
            return mText.length();
        }
        return 0;
    }

    /**
     * Copies into the existing rPr object rather than replacing the reference; a null argument
     * leaves rPr unchanged.
     */
    public void setDefaultRunPr(TxTextRunPr _rPr) {
        if (_rPr == null) {
            return;
        }
        rPr.copy(_rPr);
    }

    /**
     * Uses the current paint, which must be non-null.
     */
    public float getHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    public float getAscent() {
        return paint.ascent();
    }

    public float getTop() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.top;
    }

    public float getBottom() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.bottom;
    }

    public float getDescent() {
        return paint.descent();
    }

    /**
     * The size is scaled by 0.7 when vertAlign is above 0. sz 21 gives -6, where negative is above
     * the baseline in Android's downward y axis.
     */
    public float getStrikeOffset() {
        final float fontSize = rPr.sz * (rPr.vertAlign > 0 ? 0.7F : 1.0F);
        return -fontSize * 6 / 21;
    }

    /**
     * sz 18 gives 2 below the baseline.
     */
    public float getUnderLineOffset() {
        final float fontSize = rPr.sz * (rPr.vertAlign > 0 ? 0.7F : 1.0F);
        return fontSize / 9;
    }

    /**
     * sz 18 gives a thickness of 1.
     */
    public float getLineThickness() {
        final float fontSize = rPr.sz * (rPr.vertAlign > 0 ? 0.7F : 1.0F);
        return fontSize / 18;
    }

    public void setPaintScaleX() {
    }

    /**
     * True only when the entire text is the single character '\n'; isCr and isTab test the same
     * way.
     */
    public boolean isBr() {
        if (mText != null) {
            if (mText.length() == 1) {
                if (mText.charAt(0) == '\n') {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isCr() {
        if (mText != null) {
            if (mText.length() == 1) {
                if (mText.charAt(0) == '\r') {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isTab() {
        if (mText != null) {
            if (mText.length() == 1) {
                if (mText.charAt(0) == '\t') {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the index just after the last non-space character, so "ab  " gives 2. Only ' ' counts
     * as space. Text that is empty or all spaces leaves the previous value in place.
     */
    public void setTextEndSpaceStart(String text) {
        if (!TextUtils.isEmpty(text)) {
            int pos = text.length() - 1;
            while (pos >= 0) {
                char c = text.charAt(pos);
                if (c != ' ') {
                    mEndSpaceStart = pos + 1;
                    break;
                }
                pos--;
            }
        }
    }

    /**
     * For "ab  " with mEndSpaceStart 2, 2 < 4 gives true.
     */
    public boolean hadEndSpace() {
        return mEndSpaceStart >= 0 && mEndSpaceStart < mText.length();
    }

    /**
     * A half-open span [mStart, mEnd) of the run's text with its own horizontal scale and paint.
     */
    public class TxTextRunSpaceRange {
        public TextPaint mPaint = null;
        public float mScaleX;
        public int mStart = 0;
        public int mEnd = 0;

        public int getLength() {
            return mEnd - mStart;
        }
    }
}
