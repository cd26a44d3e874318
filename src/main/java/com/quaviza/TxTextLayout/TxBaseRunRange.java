/*
 * A slice of one run placed on a line, holding one width per character starting at start. A range
 * is created at its first character and extended with merge. ignoreEndSpace then moves end back
 * over trailing whitespace and counts it in trimSpaceCount, so end is the last visible character
 * and end + trimSpaceCount the last stored one. The width, hit-test and text methods index mWidths
 * relative to start and add spaceWidth per character.
 */
package com.quaviza.TxTextLayout;

import android.text.TextUtils;

import com.quaviza.common.CommonUtils;

import java.util.ArrayList;

public class TxBaseRunRange {

    /**
     * Caps the widths list's starting capacity for long runs.
     */
    private final static int INIT_CAPACITY = 50;

    public TxBaseRun run;
    public int start;
    public int end;
    public int trimSpaceCount = 0;
    public ArrayList<Float> mWidths = null;
    public float mSpaceOffset = 0;

    private TxBaseRunRange() {

    }

    /**
     * Begins with one character, with end == start (end is inclusive). mWidths stays null when the
     * run has no text, and the width methods then fall back to the run's shape width.
     */
    public TxBaseRunRange(TxBaseRun run, int start, float width) {
        if (run.getText() != null) {
            mWidths = new ArrayList<>(run.getText().length() <= INIT_CAPACITY ? run.getText().length() : INIT_CAPACITY);
        }
        this.run = run;
        end = start;
        this.start = start;
        if (mWidths != null) {
            mWidths.add(width);
        }
    }

    /**
     * Meant to be called with consecutive indices: with start 3, merge(4, w) fills slot 1 and
     * moves end to 4. Indices below start are ignored.
     */
    public void merge(int index, float width) {
        if (mWidths != null) {
            int _index = index - start;
            if (_index >= 0) {
                if (mWidths.size() <= _index) {
                    mWidths.add(width);
                }
                if (mWidths.size() > _index) {
                    mWidths.set(_index, width);
                }
                end = index;
            }
        }
    }

    public int getRunIndex() {
        return run.mIndex;
    }

    public int getRealEnd() {
        return end + trimSpaceCount;
    }

    public void setSpaceOffset(float spaceOffset) {
        mSpaceOffset = spaceOffset;
    }

    /**
     * Both ends are inclusive, and end is clamped to the last stored width. Each character adds
     * its width plus spaceWidth.
     */
    public float getWidthOfStart(int start, int end, float spaceWidth) {
        float result = 0.0F;
        if (null != mWidths) {
            int _start = start - this.start;
            int _end = end - this.start;
            if (_end >= mWidths.size()) {
                _end = mWidths.size() - 1;
            }
            for (int i = _start; i <= _end; ++i) {
                result += (mWidths.get(i) + spaceWidth);
            }
        }
        return result;
    }

    /**
     * Counts visible characters only; getCharacterCOuntAll also counts the trimmed ones.
     */
    public int getCharacterCOunt() {
        if (end >= start) {
            return end - start + 1;
        }
        return 0;
    }

    public int getCharacterCOuntAll() {
        if (end + trimSpaceCount >= start) {
            return end - start + trimSpaceCount + 1;
        }
        return 0;
    }

    /**
     * Trims characters at or below ' ' (space, tab, control characters) from the end and counts
     * them. "ab  " with start 0 and end 3 gives end 1 and trimSpaceCount 2. Returns true when the
     * whole range was whitespace. A tab run that has a tab stop is never trimmed.
     */
    public boolean ignoreEndSpace() {
        if (end >= start) {
            final String text = run.getText();
            if (run.isTab() && run.mTab != null) {
                return false;
            }
            if (!TextUtils.isEmpty(text)) {
                end = Math.min(end, text.length() - 1);
                while (end >= start) {
                    final char c = text.charAt(end);
                    if (c <= ' ') {
                        --end;
                        trimSpaceCount++;
                    } else {
                        break;
                    }
                }
            } else {
                return false;
            }

            return (end < start);
        }
        return false;
    }


    /**
     * Includes trimmed whitespace and is clamped to the text length. Returns "" for empty text or
     * out-of-range indices.
     */
    public String getText() {
        String text1 = run.getText();
        if (!TextUtils.isEmpty(text1)) {
            try {
                int _end = Math.min(text1.length(), end + trimSpaceCount + 1);
                return text1.substring(start, _end);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * For "ab  " with start 0, end 1 and trimSpaceCount 2, getText(1,1) takes substring(1,3),
     * which is "b ".
     */
    public String getText(int ignoreLeadingCount, int ignoreTailingCount) {
        String text = run.getText();
        if (!TextUtils.isEmpty(text)) {
            try {
                return text.substring(start + ignoreLeadingCount, end + trimSpaceCount - ignoreTailingCount + 1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Hit test: subtracts each character's width plus spaceWidth from x until x falls inside a
     * character, then returns that character's absolute index. With widths 10,10, spaceWidth 0 and
     * x 15: 15>10 leaves 5, and 5<=10 gives start+1. Returns -1 past the last character. A shape
     * run without widths gives 0 when x is inside the shape.
     */
    public int setCursor(float x, float spaceWidth) {
        if (mWidths != null && mWidths.size() != 0) {
            float offset = x;
            int MAX = end + trimSpaceCount - start;
            for (int i = 0; i <= MAX && i < mWidths.size(); ++i) {
                if (offset > mWidths.get(i)) {
                    offset -= (mWidths.get(i) + spaceWidth);
                } else {

                    // Steps back one when the previous character is a high surrogate, so the
                    // cursor does not land inside a surrogate pair.
                    if (i > 1) {
                        final String origin = run.getText();
                        if (!TextUtils.isEmpty(origin)) {
                            if (start + i < origin.length()) {
                                if (CommonUtils.isHighSurrogate(origin.charAt(start + i - 1))) {
                                    return start + i - 1;
                                }
                            }

                        }
                    }
                    return start + i;
                }
            }
            return -1;
        } else {
            if (null != run && null != run.mShape) {
                float w = run.mShape.getLocalWidth();
                if (x < w) {
                    return 0;
                }
            }
            return -1;
        }
    }

    /**
     * Returns 0 for an index outside the stored widths.
     */
    public float getSingleCharWidth(int index) {
        int _index = index - start;
        if (_index >= 0 && mWidths != null && _index < mWidths.size()) {
            return mWidths.get(_index);
        } else {
            return 0.0F;
        }
    }

    /**
     * Sums widths from start through index inclusive, stopping at the real end. A shape run adds
     * the shape width whenever index is non-negative.
     */
    public float getTotalWidth(int index, float spaceWidth) {
        float result = 0.0F;
        if (mWidths != null && mWidths.size() > 0) {
            int MAX = end + trimSpaceCount - start;
            for (int i = 0; i <= (index - start) && i <= MAX && i < mWidths.size(); ++i) {
                result += (mWidths.get(i) + spaceWidth);
            }
        }
        if (null != run && null != run.mShape) {
            if (index >= 0) {
                result += (run.mShape.getLocalWidth() + spaceWidth);
            }
        }

        return result;
    }

    /**
     * Same sum, but starting at fromIndex, which is clamped to start.
     */
    public float getTotalWidth(int fromIndex, int toIndex, float spaceWidth) {
        float result = 0.0F;
        if (mWidths != null && mWidths.size() > 0) {
            int i = Math.max(0, fromIndex - start);
            int MAX = end + trimSpaceCount - start;
            for (; i <= (toIndex - start) && i <= MAX && i < mWidths.size(); ++i) {
                result += (mWidths.get(i) + spaceWidth);
            }
        }
        if (null != run && null != run.mShape) {
            if (toIndex >= 0) {
                result += (run.mShape.getLocalWidth() + spaceWidth);
            }
        }

        return result;
    }

}
