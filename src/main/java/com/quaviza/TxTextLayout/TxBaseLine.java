/*
 * Lays out one text line as a row of horizontal ranges that the page returns for the line's
 * vertical span, and fills them left to right with characters and shapes one at a time. addChar
 * and addShape fetch the ranges on first use and pick the first range, from curAvailableRangeIndex
 * onward, that can take the item. They grow the line height when a larger font or shape arrives;
 * if the taller span yields different ranges, they swap the ranges in, set mRelayout and return,
 * so callers need to check isNeedRelayout. Tab stops and right or center tab alignment are tracked
 * through state shared in TxTextParagraphPr. checkBreakRelayout sets forceBreakIdx on runs so that
 * the next layout breaks the line at another character.
 */
package com.quaviza.TxTextLayout;

import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.quaviza.TxShape.TxPage;
import com.quaviza.TxTextLayout.LineBreak.LineBreak;
import com.quaviza.common.CommonUtils;
import com.quaviza.common.ContextWrapper;

import java.util.ArrayList;

public class TxBaseLine {

    protected ContextWrapper mContext;
    /**
     * Stays true unless addChar meets a line-break run or an item that overflows every range; it
     * is passed to the ranges when finding text.
     */
    protected boolean isLastLine = true;
    /**
     * Paint of the run with the largest font on this line, or of the first run with a paint if no
     * larger one came; clearLayoutInfo clears it, so getAscent, getDescent and getMaxFontHeight
     * need a run added first.
     */
    protected TextPaint paint = null;

    /**
     * Null until setTextSize sees a run; a full reset in clearLayoutInfo sets it to 0 rather than
     * null.
     */
    protected Float lineMaxFontSize = null;
    /**
     * Largest line spacing passed to updateLineBoundHeight; it only grows.
     */
    protected float mDesireLineSpacing = 0;

    /**
     * Tallest shape height recorded by setTextSize; new shapes are compared against it to decide
     * whether the height must be recomputed.
     */
    protected float maxShapeHeight = 0;

    /**
     * Extra height that a shape taller than the text spacing adds to the line, as stored by
     * calcAlignMarginIfHaveShape.
     */
    protected float extraLineHeightWithEmbeddedShape=0;

    /**
     * Passed to every page.getRanges call and added to the new y when a line is pushed below a
     * wrapping shape.
     */
    protected float mFirstLineSpcBef=0;

    /**
     * Horizontal slices of the line returned by TxPage.getRanges for the span mY0..mY1; null until
     * the first item is added.
     */
    protected TxBaseLineRange[] mRanges = null;

    protected int mRunIndex=0;
    protected int mRunOffset=0;
    /**
     * Set when the line must be laid out again: either its ranges changed after it grew taller, or
     * checkBreakRelayout chose a new break point.
     */
    protected boolean mRelayout = false;

    protected float mLineHeight=0;
    /**
     * Top and bottom y of the span used to query ranges; each new item's line height is compared
     * with mY1 - mY0.
     */
    public float mY0=0;
    public float mY1=0;

    /**
     * Index of the first range that getLingRange may still use; ranges before it are never
     * revisited, which keeps items in left-to-right order.
     */
    protected int curAvailableRangeIndex = 0;

    /**
     * Set when fit-screen mode adds a shape with a layer; it forces multiLinespace to 1.0 in every
     * height calculation.
     */
    protected boolean mHadUnEmbeddedShape = false;

    /**
     * Indent width, applied as firstWidth only when addChar or addShape first fetches the ranges,
     * and handed to setSpaceForIndent.
     */
    protected float mLineOffsetX = 0;
    /**
     * Column left edge, added to each paragraph tab position before comparing it with the current
     * end x.
     */
    protected float lineColumnX = 0;

    public void setIsLastLine(boolean value){
        isLastLine = value;
    }

    /**
     * Sums the drawn width of all ranges; addChar treats the first range's start x plus this sum
     * as the current end of text when placing a tab.
     */
    public float getLineMaxWidth(){
        float maxWidth = 0;
        if (mRanges != null){
            for (TxBaseLineRange range:mRanges){
                maxWidth += range.getDrawRageWidth();
            }

        }
        return maxWidth;
    }

    /**
     * A null value means no run has been added; an empty line then falls back to pprFontSize, and
     * otherwise the result is 0.
     */
    public float getLineMaxFontSize(){
        if (lineMaxFontSize != null){
            return lineMaxFontSize;
        }
        if (isEmpty()) {
            return pprFontSize;
        }

        return 0;
    }

    public int getRunIndex() {
        return mRunIndex;
    }

    public int getRunOffset() {
        return mRunOffset;
    }

    /**
     * Gives the run index of the last run in the last range, or mRunIndex when that range holds no
     * runs.
     */
    public int getLastRunIndex() {
        if (mRanges != null && mRanges.length > 0){
            TxBaseLineRange range = mRanges[mRanges.length-1];
            if (range != null){
                ArrayList<TxBaseRunRange> runs = range.getRuns();
                if (runs != null && runs.size() > 0){
                    TxBaseRunRange childRunRange = runs.get(runs.size()-1);
                    return childRunRange.getRunIndex();
                }
            }
        }
        return this.mRunIndex;
    }

    public boolean isNeedRelayout() {
        return mRelayout;
    }

    /**
     * Clears each range's layout but keeps the range array unless a punctuation relayout is
     * pending or the caller asks for release, so a plain relayout reuses the same ranges. The
     * paint and the range cursor are always reset, so the next pass starts from the first range.
     */
    public void clearLayoutInfo(TxPage page, boolean needReleaseRanges){
        if (this.mRanges != null && this.mRanges.length > 0){
            for (TxBaseLineRange range:mRanges){
                range.clearLayout(page);
            }
        }
        if (mRelayoutForPunMark || needReleaseRanges){
            this.mHadUnEmbeddedShape = false;
            this.mRanges = null;
            this.extraLineHeightWithEmbeddedShape = 0;
            this.maxShapeHeight = 0;
            this.lineMaxFontSize = 0f;
            this.lineMaxFontSizeAdapted = 0f;
            this.mLineHeight = 0;
        }
        mRelayoutForPunMark = false;
        this.paint = null;
        this.curAvailableRangeIndex = 0;
    }

    public void clearRelayout(){
        mRelayout = false;
    }

    /**
     * Returns the top of the first range, or lineY when no ranges exist yet.
     */
    public float getTop(float lineY){
        if (mRanges != null && mRanges.length > 0) {
            return mRanges[0].top;
        }
        return lineY;
    }

    public float getRangeStartX(){
        if (mRanges != null && mRanges.length > 0) {
            return mRanges[0].x0;
        }
        return 0;
    }

    /**
     * Set together with mRelayout by checkBreakRelayout; it makes the next clearLayoutInfo drop
     * the ranges and all height state.
     */
    protected boolean mRelayoutForPunMark = false;

    /**
     * Returns the first range from curAvailableRangeIndex onward that accepts the item, and leaves
     * the cursor on it; characters are tested with measureText, and shapes (a null code) with
     * measure. When nothing fits, the cursor moves past the end, so later calls on this line also
     * return null. mRanges must be non-null.
     */
    TxBaseLineRange getLingRange(float width,Integer code) {
        if (code != null){
            char item = (char) code.intValue();
            for (int i=curAvailableRangeIndex;i<this.mRanges.length;i++) {
                TxBaseLineRange range = this.mRanges[i];

                if (range.measureText(item,width)) {
                    curAvailableRangeIndex = i;
                    return range;
                }
            }
        }else {
            for (int i=curAvailableRangeIndex;i<this.mRanges.length;i++) {
                TxBaseLineRange range = this.mRanges[i];
                if (range.measure(width)) {
                    curAvailableRangeIndex = i;
                    return range;
                }
            }
        }
        curAvailableRangeIndex = this.mRanges.length;
        return null;
    }

    /**
     * True when there are no ranges or no range holds a run, so a line whose ranges were fetched
     * but not yet used still counts as empty.
     */
    public boolean isEmpty(){
        if (this.mRanges == null){
            return true;
        }
        for (int i=0;i<this.mRanges.length;++i) {
            TxBaseLineRange range = this.mRanges[i];
            if (range.hasRun()){
                return false;
            }
        }
        return true;
    }

    public void setLineColumnX(float lineColumnX){
        this.lineColumnX = lineColumnX;
    }

    public float getColumeLeft(){
        return this.lineColumnX;
    }

    /**
     * Adds the first range's alignment offset to its x0; an empty line gives 0.
     */
    public float getFirstRangeAlignOffsetX(TxTextParagraphPr pPr){
        float alignOffsetX = 0;
        if (!isEmpty()){
            TxBaseLineRange range = this.mRanges[0];
            alignOffsetX = range.calcLineAlignOffsetX(pPr) + range.x0;
        }
        return alignOffsetX;
    }

    /**
     * Trims trailing spaces starting from the last range, and moves to an earlier range only while
     * trimEndSpace returns true.
     */
    public void trimLineEndSpace(){
        if (this.mRanges != null){
            for (int i=this.mRanges.length-1;i>=0;i--) {
                TxBaseLineRange range = this.mRanges[i];
                if (!range.trimEndSpace()){
                    break;
                }
            }
        }

    }

    /**
     * Scans the placed characters backward by the pose types that LineBreak.getCharPoseType
     * returns, and sets forceBreakIdx on one run so that the next layout breaks earlier. The scan
     * starts at the range just before curAvailableRangeIndex, which is the last range after
     * getLingRange has failed. Returns true when a break was set; a line with no ranges or only
     * one character is left as it is.
     */
    public boolean checkBreakRelayout(char breakChar) {
        if (this.mRanges == null){
            return false;
        }

        if (getCharacterCountAndSpaceCount() == 1){
            return false;
        }

        int poseType = LineBreak.getCharPoseType(breakChar);
        TxBaseRun forceBreakRun = null;
        int idx2 = -1;

        TxBaseRunRange preRun = null;
        TxBaseRunRange curRun = null;

        boolean oldRelayout = mRelayout;

        // Run ranges hold inclusive start and end offsets into the run text, so j walks from end
        // down to start.
        int idx = Math.min(this.curAvailableRangeIndex,this.mRanges.length)-1;
        for (;idx>=0;idx--){
            TxBaseLineRange range = this.mRanges[idx];
            ArrayList<TxBaseRunRange> array = range.getRuns();
            for (int i=array.size()-1;i>=0;i--) {
                preRun = curRun;
                curRun = array.get(i);
                int endIdx = curRun.end;
                for (int j=endIdx;j>=curRun.start;j--) {
                    String rText = curRun.run.getText();
                    int rType = 0;
                    if (rText != null){
                        rType = LineBreak.getCharPoseType(rText.charAt(j));
                    }
                    // While the current type is 2, type-2 characters are skipped, and the first
                    // other character that is not at the very start of the line becomes the new
                    // type; its position is kept as a fallback break in forceBreakRun and idx2.
                    // Once the type is no longer 2, a character not of type 1, or the first
                    // character of a range's first run, ends the scan.
                    if (poseType == 2) {
                        if (rType != 2) {
                            if ((j > curRun.start) || (i > 0) || (idx > 0)) {
                                poseType = rType;
                                forceBreakRun = curRun.run;
                                idx2 = j;
                                mRelayout = true;
                                mRelayoutForPunMark = true;
                            }
                        }
                    } else if (rType != 1 || ((j <= curRun.start) && (i <= 0))) {
                        if ( j == endIdx){
                            // 遍历游标到该行的顶端
                            if (preRun == null){
                                // Only the line's last run has been examined, so the fallback
                                // break from the type-2 pass is applied if one was found.
                                if (mRelayout && forceBreakRun != null){
                                    forceBreakRun.forceBreakIdx = idx2;
                                }
                                return mRelayout;
                            }
                            mRelayout = true;
                            mRelayoutForPunMark = true;
                            preRun.run.forceBreakIdx = preRun.start;
                        }else {
                            // 在当前字符之后换行
                            mRelayout = true;
                            mRelayoutForPunMark = true;
                            curRun.run.forceBreakIdx = j+1;
                        }
                        return true;
                    }
                }
            }
        }

        // No break point was found, so the relayout flag is restored to its value on entry.
        mRelayout = oldRelayout;
        mRelayoutForPunMark = false;
        return false;
    }

    /**
     * Height for a single run: the desired spacing from its adapted font size, with the
     * paragraph's dyaline scaled by fitscreenScale, plus the shape extra already stored.
     */
    public float getLineHeightByFontSize(TxTextParagraphPr pPr, float fitscreenScale, TxTextRunPr rpr) {
        float dyaline = pPr.dyaline * fitscreenScale;
        float multiLinespace = hadUnEmbeddedShape() ? 1.0f : pPr.multiLinespace;
        float fz = rpr.szAfterAdapted;

        float useLineSpace = LineSpacingMeasure.getDesireLineSpacing(fz, pPr.snapToGrid, multiLinespace, dyaline, pPr.linePitch);

        return getExtraLineHeightWithEmbeddedShape() + useLineSpace;
    }

    /**
     * Recomputes the line height from the largest adapted font: it stores the shape extra through
     * calcAlignMarginIfHaveShape, then raises mLineHeight through updateLineBoundHeight, so the
     * result never drops below an earlier value.
     */
    public float calcLineHeight(TxTextParagraphPr pPr, float fitscreenScale) {
        float dyaline = pPr.dyaline * fitscreenScale;
        float multiLinespace = hadUnEmbeddedShape() ? 1.0f : pPr.multiLinespace;

        float fz = this.getLineMaxFontSizeAdapter();

        float useLineSpace = LineSpacingMeasure.getDesireLineSpacing(fz, pPr.snapToGrid, multiLinespace, dyaline, pPr.linePitch);

        calcAlignMarginIfHaveShape(pPr, useLineSpace, getLineMaxFontSize());

        updateLineBoundHeight(useLineSpace, true, multiLinespace);

        float lineHeight = getLineBoundHeight();
        return lineHeight;
    }

    /**
     * Height for a line that starts with a shape: the spacing from fontSize, plus an extra only
     * when this shape is taller than maxShapeHeight. The local variable shadows the field, so the
     * stored extra is left unchanged.
     */
    public float getLineHeightByShapeHeight(TxTextParagraphPr pPr, float fitscreenScale,float fontSize,float nShapeHeight) {
        float dyaline = pPr.dyaline * fitscreenScale;
        float multiLinespace = hadUnEmbeddedShape() ? 1.0f : pPr.multiLinespace;


        float fz = fontSize;

        float oriLineSpace = LineSpacingMeasure.getDesireLineSpacing(fz, pPr.snapToGrid, multiLinespace, dyaline, pPr.linePitch);

        float extraLineHeightWithEmbeddedShape = 0;
        if (nShapeHeight > this.maxShapeHeight){
            //  如果此Run的图元高度比之前的大，重新计算extraLineHeightWithEmbeddedShape
            extraLineHeightWithEmbeddedShape = calcAlignMarginIfHaveShape(pPr, oriLineSpace, fz,nShapeHeight);
        }

        return oriLineSpace + extraLineHeightWithEmbeddedShape;
    }


    /**
     * Places a character after a right or center tab. It reports the character to the range with
     * its x limit, shrinks the remaining tab width (floored at 0), resizes the tab run's range to
     * match and clears the pending space width. Example: tabWidth 100 with a right tab and a
     * 10-wide character leaves 90; a center tab passes half of that width and leaves 95.
     */
    public void updateCharPPrTabRunInfo(TxBaseLineRange range,TxBaseRun run,int offset,float width,TxTextParagraphPr pPr){
        range.addCharReturnXLimit(run, offset,width);

        pPr.tabWidth -= width;

        if (pPr.tabWidth < 0){
            pPr.tabWidth = 0;
        }

        if (pPr.tabRun != null && pPr.tabRun.mTabRunRange != null){
            pPr.tabRun.mTabRunRange.merge(0, pPr.tabWidth);
        }

        pPr.tabSpaceWidthBefore = 0;
    }

    /**
     * Adds one character and returns true when the line must break before it. Line breaks,
     * carriage returns and a forced break index end the line; tabs get a width from the tab stops;
     * other characters go into the first range with room. It returns false without adding anything
     * when the page reader has finished, or when the line was re-queried at a new height and
     * mRelayout was set.
     */
    public boolean addChar(TxBaseRun run, int offset,float width,TxPage page, TxTextParagraphPr pPr,float leftX,float rightX,float lineY) {
        if (page.isReaderFinished()){
            return false;
        }

            boolean breakLine = false;
            float fitscreenScale = CommonUtils.calcFitscreenScale(run.rPr.fitScreenSize, run.rPr.sz);

            float firstWidth = 0.0f;
            // First item on the line: the vertical span is fixed from this run's height and the
            // ranges are fetched; the indent width applies only here.
            if (this.mRanges == null) {
                firstWidth = mLineOffsetX;

                this.mY0 = lineY;
                this.mY1 = lineY + getLineHeightByFontSize(pPr, fitscreenScale, run.rPr);
                mRanges = page.getRanges(leftX, rightX, mY0, mY1, mFirstLineSpcBef,null);
            }


            // Letter spacing is added to every character except a high surrogate, so a surrogate
            // pair receives it once.
            float realWidth = CommonUtils.isHighSurrogate(run.getText(),offset) ? 0 : run.rPr.spacing;
            width += realWidth;

            if (run.isBr()) {
                pPr.resetPPrTabInfo();
                pPr.currentLineTabNum = 0;
                if (isEmpty()) {
                    setTextSize(run);
                }
                // A line-break run marks the line as not last; a carriage return leaves isLastLine
                // as it is.
                isLastLine = false;
                breakLine = true;
            }
            else if (run.isCr()) {
                pPr.resetPPrTabInfo();
                pPr.currentLineTabNum = 0;
                if (isEmpty()) {
                    setTextSize(run);
                }
                breakLine = true;
            } else if (run.forceBreakIdx == offset && !isEmpty()) {
                pPr.resetPPrTabInfo();
                pPr.currentLineTabNum = 0;
                breakLine = true;
            }

            else if (run.isTab()) {
                pPr.resetPPrTabInfo();

                if (isEmpty()) {
                    setTextSize(run);
                }

                // currentLineTabNum is the index of the next paragraph tab stop still available on
                // this line.
                int tabNum = pPr.mParagraphTabs.size();

                float tabPos = 0;
                float mDrawLineX0 = getRangeStartX();
                float mDrawLineX1 = mDrawLineX0 + getLineMaxWidth();

                // On the first item, the indent width counts toward the current end x.
                mDrawLineX1 += firstWidth;

                if (pPr.currentLineTabNum < tabNum) {
                    //  遍历段落的tab去计算width
                    int tabIndex = pPr.currentLineTabNum;
                    for (;tabIndex<tabNum;tabIndex++){
                        TxParagraphTab tab = pPr.mParagraphTabs.get(tabIndex);

                        tabPos = tab.tabPos;

                        float drawTabX = tabPos + this.lineColumnX;
                        // A tab stop is used only if it lies more than 0.001 to the right of the
                        // current end; the tab width is then clamped so it does not pass rightX.
                        if (mDrawLineX1 < drawTabX){
                            if ((drawTabX - mDrawLineX1) > 1e-3f){



                                if (tab != null) {
                                    pPr.tabJc = tab.tabJc;
                                    run.mTab = tab;
                                    pPr.tabRun = run;
                                    width = drawTabX - mDrawLineX1;

                                    if (drawTabX > rightX){
                                        //  当drawTabX 大于最大右边界的时候
                                        width = rightX - mDrawLineX1;
                                    }

                                    pPr.tabWidth = width;
                                    pPr.currentLineTabNum = tabIndex+1;
                                }
                                break;
                            }
                        }
                    }

                    /**
                     * 在最末尾都没找到合适的
                     */
                    if (tabIndex == tabNum){
                        // With no custom stop left, the tab advances to the next multiple of
                        // defaultTabStop. Example: end 50 and stop 36 give n = 1, position 72 and
                        // width 22; an end of exactly 72 moves to 108.
                        int n = (int) (mDrawLineX1 / pPr.defaultTabStop);
                        tabPos = ((n + 1) * pPr.defaultTabStop);

                        width = tabPos-mDrawLineX1;
                    }

                } else {
                    // The same default-stop rule applies when every custom stop on this line has
                    // been used.
                    int n = (int) (mDrawLineX1 / pPr.defaultTabStop);
                    tabPos = ((n + 1) * pPr.defaultTabStop);

                    width = tabPos-mDrawLineX1;
                }

                TxBaseLineRange range = getLingRange(width + firstWidth, (int) run.getText().charAt(offset));

                if (range != null) {
                        float tmpY0 = range.top;

                    float dLineHeight = getLineHeightByFontSize(pPr, fitscreenScale, run.rPr);
                    // If this run needs a taller line, ranges are re-queried for the taller span
                    // from the range top. Different ranges mean the placed content may no longer
                    // fit, so the new ranges are stored, mRelayout is set and the character is not
                    // added. Equal ranges keep the new height, and layout goes on.
                    if (dLineHeight > (mY1-mY0) && dLineHeight - (mY1-mY0) > 1e-3f) {
                        this.mY0 = tmpY0;
                        this.mY1 = tmpY0 + dLineHeight;
                        TxBaseLineRange ranges[] = page.getRanges(leftX, rightX, tmpY0, tmpY0 + dLineHeight, mFirstLineSpcBef,null);
                        if (!TxBaseLineRange.isEquals(this.mRanges,ranges)) {
                            this.mRanges = ranges;
                            mRelayout = true;
                            return breakLine;
                         }
                    }

                    range.setSpaceForIndent(firstWidth);
                    addChar(range, run, offset, width);

                }
            }
                /******** 添加TAB运行后的故事字符 ********/
            else {
                // After a right or center tab, characters before the run's trailing spaces are
                // measured as zero width, so they fill the tab gap instead of range space.
                float realCharWidth = width;
                if (pPr.tabWidth>0 && pPr.tabJc != null){
                    if (!run.hadEndSpace() || (offset < run.mEndSpaceStart)){
                        if (pPr.tabJc.equalsIgnoreCase("right") || pPr.tabJc.equalsIgnoreCase("center")){
                            realCharWidth = 0;
                        }
                    }
                }
                TxBaseLineRange range = getLingRange(realCharWidth + firstWidth, (int) run.getText().charAt(offset));

                if (range != null) {
                        float tmpY0 = range.top;

                    float dLineHeight = getLineHeightByFontSize(pPr, fitscreenScale, run.rPr);
                    if (dLineHeight > (mY1-mY0) && dLineHeight - (mY1-mY0) > 1e-3f) {
                        this.mY0 = tmpY0;
                        this.mY1 = tmpY0 + dLineHeight;
                        TxBaseLineRange ranges[] = page.getRanges(leftX, rightX, tmpY0, tmpY0 + dLineHeight, mFirstLineSpcBef,null);
                        if (!TxBaseLineRange.isEquals(this.mRanges,ranges)) {
                            this.mRanges = ranges;
                            mRelayout = true;
                            return breakLine;
                        }
                    }

                    range.setSpaceForIndent(firstWidth);
                    addChar(range, run, offset, width);

                    // Spaces after such a tab only accumulate; the next non-space character takes
                    // them, together with itself, off the tab width.
                    if (pPr.tabWidth>0 && pPr.tabJc != null){
                        if (run.getText().charAt(offset) == ' '){
                            pPr.tabSpaceWidthBefore += width;
                        }else if (pPr.tabJc.equalsIgnoreCase("right")){
                            updateCharPPrTabRunInfo(range,run,offset,pPr.tabSpaceWidthBefore + width,pPr);
                        }else if (pPr.tabJc.equalsIgnoreCase("center")){
                            updateCharPPrTabRunInfo(range,run,offset,(pPr.tabSpaceWidthBefore + width) / 2,pPr);
                        }
                    }

                } else {
                    /*空格不换行,超过范围*/
                    if (isEmpty()) {

                        // An empty line that cannot take the character moves down if the first
                        // range is narrower than leftX..rightX, or if a wrap-shape bottom is set
                        // along with an indent. The new y is max(maxWrapShapeBottom, mY0) + 1 +
                        // mFirstLineSpcBef; the ranges are dropped and the character is added
                        // again there. Otherwise the character is forced into the first range.
                        if ((this.mRanges[0].maxWrapShapeBottom != 0 && firstWidth != 0) || this.mRanges[0].getWidth() != (rightX- leftX)){
                            float newLineY = this.mRanges[0].maxWrapShapeBottom;
                            newLineY = Math.max(newLineY, this.mY0);
                            newLineY = newLineY + 1+mFirstLineSpcBef;

                            this.mRanges = null;
                            this.curAvailableRangeIndex = 0;
                            //递归调用
                            addChar(run, offset, width, page, pPr, leftX, rightX, newLineY);
                        }else {
                            this.mRanges[0].setSpaceForIndent(firstWidth);
                            addChar(this.mRanges[0], run, offset, width);
                        }
                    } else {
                        // On a non-empty line, an overflowing space or ideographic space (U+3000)
                        // is dropped without a break; any other character breaks the line.
                        String charString = run.getText().substring(offset, offset + 1);
                        if (!charString.equals(" ") && !charString.equals("\u3000")) {
                            breakLine = true;
                        }
                    }
                    isLastLine = false;
                }
            }
            return breakLine;
    }

    /**
     * Adds the character to the range, then updates the line's font size, paint and shape height.
     */
    private void addChar(TxBaseLineRange range, TxBaseRun first, int offset, float width) {
        range.addChar(first, offset, width,true);
        setTextSize(first);
    }

    /**
     * A fit-screen shape with a layer sets mHadUnEmbeddedShape; force is passed through to the
     * range.
     */
    private void addShape(TxBaseLineRange range, TxBaseRun first, float width,boolean force,boolean fitScreen) {
        if (fitScreen && first.mShape.mLayer != null){
            mHadUnEmbeddedShape = true;
        }

        range.addShape(first, width,force);
        setTextSize(first);
    }

    /**
     * Shape version of updateCharPPrTabRunInfo; it leaves tabSpaceWidthBefore unchanged.
     */
    public void updateShapePPrTabRunInfo(TxBaseLineRange range,TxBaseRun run,float width,TxTextParagraphPr pPr){
        range.addShapeReturnXLimit(run, width);

        pPr.tabWidth -= width;

        if (pPr.tabWidth < 0){
            pPr.tabWidth = 0;
        }

        if (pPr.tabRun != null && pPr.tabRun.mTabRunRange != null){
            pPr.tabRun.mTabRunRange.merge(0, pPr.tabWidth);
        }
    }

    /**
     * Adds an inline shape the way addChar adds a character, and returns true when the line must
     * break before it. A forced break at index 0 breaks only a non-empty line; a shape that fits
     * no range is forced into the first range of an empty line.
     */
    public boolean addShape(TxBaseRun run, TxPage page, TxTextParagraphPr pPr,float leftX,float rightX,float lineY) {

        boolean breakLine = false;
        float nShapeWidth = run.mShape.getLocalWidth();

        float firstWidth = 0.0f;
        float fitscreenScale  = CommonUtils.calcFitscreenScale(run.rPr.fitScreenSize, run.rPr.sz);

        if (this.mRanges == null) {
            firstWidth = this.mLineOffsetX;

            this.mY0 = lineY;
            this.mY1 = lineY + getLineHeightByShapeHeight(pPr, fitscreenScale,run.rPr.szAfterAdapted,
                    run.mShape.getLocalHeight());

            mRanges = page.getRanges(leftX, rightX, this.mY0, this.mY1, mFirstLineSpcBef, null);
        }
        if (run.forceBreakIdx == 0 && !isEmpty()) {
            breakLine = true;
        } else {
            float realWidth = nShapeWidth;

            // Under right or center tab alignment the shape is measured as zero width, and its
            // width (or half of it) is then taken off the tab width.
            if (pPr.tabWidth>0 && pPr.tabJc != null){
                if (pPr.tabJc.equalsIgnoreCase("right") || pPr.tabJc.equalsIgnoreCase("center")){
                    realWidth = 0;
                }
            }

            TxBaseLineRange range = getLingRange(realWidth + firstWidth,null);

            if (range != null) {
                range.setSpaceForIndent(firstWidth);

                float prevMaxShapeHeight = this.maxShapeHeight;
                addShape(range, run, nShapeWidth,false, page.isFitScreenMode());

                if (pPr.tabWidth>0 && pPr.tabJc != null){
                    if (pPr.tabJc.equalsIgnoreCase("right")){
                        updateShapePPrTabRunInfo(range,run,nShapeWidth,pPr);
                    }else if (pPr.tabJc.equalsIgnoreCase("center")){
                        updateShapePPrTabRunInfo(range,run,nShapeWidth /2,pPr);
                    }
                }

                float tmpY0 = range.top;
                float fShapeHeight = run.mShape.getLocalHeight();

                // Height is re-checked only when this shape is taller than any earlier one; a
                // taller line with different ranges triggers relayout, as in addChar.
                if (fShapeHeight > prevMaxShapeHeight) {
                    float lineHeight = calcLineHeight(pPr, fitscreenScale);
                    if (lineHeight > (mY1 - mY0) && lineHeight - (mY1 - mY0) > 1e-3f) {
                        this.mY0 = tmpY0;
                        this.mY1 = tmpY0 + lineHeight;
                        TxBaseLineRange ranges[] = page.getRanges(leftX, rightX, tmpY0, tmpY0 + lineHeight, mFirstLineSpcBef,null);
                        if (!TxBaseLineRange.isEquals(this.mRanges, ranges)) {
                            this.mRanges = ranges;
                            mRelayout = true;
                            return breakLine;
                        }
                    }
                }
            } else {
                if (isEmpty()) {
                    mRanges[0].setSpaceForIndent(firstWidth);
                    addShape(mRanges[0], run, nShapeWidth,true, page.isFitScreenMode());
                } else {
                    breakLine = true;

                }
                isLastLine = false;
            }
        }

        return breakLine;
    }

    /**
     * Gives each range the remaining width, which is maxWidth minus its drawn width.
     */
    public void textPathUpdateLimit(float maxWidth) {
        if (this.mRanges != null){
            for (TxBaseLineRange range:this.mRanges){
                float drawW = range.getDrawRageWidth();
                range.updateLimit(maxWidth-drawW);
            }
        }
    }

    /**
     * Sets the span and ranges for a line that has not started. While a shape of nShapeWidth fits
     * no range and the first range is narrower than leftX..rightX, it moves down to
     * max(maxWrapShapeBottom, mY0 + 1) and tries again. On success, curAvailableRangeIndex stays
     * on the range found.
     */
    public void updateY(TxBaseRun run,TxPage page,TxTextParagraphPr pPr,float leftX,float rightX,float lineY,float nShapeWidth) {

        if (this.mRanges == null) {

            float fitscreenScale  = CommonUtils.calcFitscreenScale(run.rPr.fitScreenSize, run.rPr.sz);

            this.mY0 = lineY;
            this.mY1 = lineY + getLineHeightByFontSize(pPr, fitscreenScale, run.rPr);

            mRanges = page.getRanges(leftX, rightX, mY0, mY1, mFirstLineSpcBef,null);
            TxBaseLineRange range = getLingRange(nShapeWidth,null);

            if (range == null && this.mRanges[0].getWidth() != rightX-leftX) {
                float newLineY = this.mRanges[0].maxWrapShapeBottom;
                newLineY = Math.max(newLineY, this.mY0+1);

                this.mRanges = null;
                this.curAvailableRangeIndex = 0;
                updateY(run, page, pPr,leftX,rightX,newLineY,nShapeWidth);
            }
        }
    }

    /**
     * Raises maxShapeHeight. When the run's fit-screen size exceeds the line maximum, or no
     * maximum is set, it takes the run's size, adapted size and paint; an equal or smaller size
     * only supplies a paint when none is set yet.
     */
    public void setTextSize(TxBaseRun run) {
        if (run.mShape != null) {
            this.maxShapeHeight = Math.max(this.maxShapeHeight, run.mShape.getLocalHeight());
        }


        float size = run.rPr.fitScreenSize;
        if (this.lineMaxFontSize != null && !(size > this.lineMaxFontSize)) {
            if (paint == null) {
                if (run.paint != null) {
                    this.paint = run.paint;
                }
            }
        } else {
            this.lineMaxFontSize = size;
            this.lineMaxFontSizeAdapted = run.rPr.szAfterAdapted;

            if (run.paint != null) {
                this.paint = run.paint;
            }
        }
    }

    protected Float lineMaxFontSizeAdapted = null;

    /**
     * Adapted-size counterpart of getLineMaxFontSize, used by calcLineHeight.
     */
    public float getLineMaxFontSizeAdapter(){
        if (lineMaxFontSizeAdapted != null){
            return lineMaxFontSizeAdapted;
        }
        if (isEmpty()) {
            return pprFontSize;
        }

        return 0;
    }

    protected float pprFontSize = 0;

    public float getMaxFontHeight() {
        final Paint.FontMetrics metrics = this.paint.getFontMetrics();

        return (metrics.descent - metrics.ascent);
    }

    public float getDesireLineSpacing() {
        return mDesireLineSpacing;
    }

    public float getLineBoundHeight() {
        return mLineHeight;
    }



    public float getExtraLineHeightWithEmbeddedShape(){
        return this.extraLineHeightWithEmbeddedShape;
    }

    /**
     * Raises mDesireLineSpacing and mLineHeight and never lowers them. With onlydesireLineSpacing
     * and a non-zero multi, the stored shape extra is added: desire 20 and extra 10 give 30, while
     * multi 0 gives 20. Without onlydesireLineSpacing, lineSpacing is used directly.
     */
    public void updateLineBoundHeight(float lineSpacing, boolean onlydesireLineSpacing,float multi) {
        float finalLineSpacing = lineSpacing;
        if (onlydesireLineSpacing){
            this.mDesireLineSpacing = Math.max(this.mDesireLineSpacing,lineSpacing);

            finalLineSpacing = this.mDesireLineSpacing;
            if (multi != 0){
                finalLineSpacing = this.mDesireLineSpacing+this.extraLineHeightWithEmbeddedShape;
            }
        }
        this.mLineHeight = Math.max(finalLineSpacing, this.mLineHeight);
    }

    public float getAscent() {
        return this.paint.ascent();
    }

    public float getDescent() {
        return this.paint.descent();
    }

    /**
     * Recomputes and stores the extra height against the tallest shape on the line.
     */
    public float calcAlignMarginIfHaveShape(TxTextParagraphPr pPr,float lineSpacing,float maxLineFontSize) {

        this.extraLineHeightWithEmbeddedShape = calcAlignMarginIfHaveShape(pPr,lineSpacing,maxLineFontSize,this.maxShapeHeight);

        return this.extraLineHeightWithEmbeddedShape;
    }

    /**
     *  计算此行中整体对齐方式处理图元遮挡的偏移
     * @param pPr
     * @param lineSpacing 根据字体大小计算出的行高
     * @param maxLineFontSize 行内最大字体大小
     * @param shapeHeight 图元的高度
     * @return 额外的行高
     */
    public float calcAlignMarginIfHaveShape(TxTextParagraphPr pPr,float lineSpacing,float maxLineFontSize,float shapeHeight) {
        // A shape no taller than the spacing needs no extra, and neither does a line with
        // multiLinespace 0 unless a fit-screen shape was added.
        float extraValue = 0;

        if ((shapeHeight <= lineSpacing) || (pPr.multiLinespace == 0 && !hadUnEmbeddedShape())){
            return 0;
        }

        //  根据字体大小计算字体距离lineY的偏移量
        TextPaint paintT = this.paint;
        // Without a paint, the metrics come from a default typeface built from the paragraph's
        // default run: bold style when bold, a -0.3 skew when italic, and a size equal to the
        // larger of its fit-screen size and maxLineFontSize.
        if (paintT == null) {
            TxTextRunPr rPr = pPr.defaultRunPr;
            paintT = new TextPaint();
            int typefaceStyle = rPr.bold ? 1 : 0;
            Typeface typeface = Typeface.defaultFromStyle(typefaceStyle);
            paintT.setTypeface(typeface);
            if (rPr.italics) {
                paintT.setTextSkewX(-0.3f);
            }
            paintT.setTextSize(Math.max(rPr.fitScreenSize,maxLineFontSize));
        }

        final Paint.FontMetrics metrics = paintT.getFontMetrics();
        //  sp_align的枚举
        int verticalAlign = pPr.verticalAlign;
        float realLineSpacing = lineSpacing;
        // Top and bottom use the plain overflow, so shape 40 and spacing 20 give 20. Baseline also
        // adds the gap between top and ascent and the leading. Center subtracts the text start
        // (the ascent's share of the spacing) and the top-to-ascent gap from the shape height.
        switch (verticalAlign){
            case 0://baseline
                extraValue = shapeHeight - realLineSpacing + Math.abs(metrics.top-metrics.ascent) + metrics.leading;
                break;
            case 1://top
            case 3://bottom
                extraValue = shapeHeight - realLineSpacing;
                break;
            default://center
                float textStartY = Math.abs(metrics.ascent*lineSpacing/(metrics.descent-metrics.ascent));
                extraValue = shapeHeight - (textStartY + Math.abs(metrics.top-metrics.ascent));

                break;
        }

        return extraValue;
    }

    /**
     * ORs each range's result, so one hit makes the line report true; every range is still asked.
     */
    public boolean getFindInfo(ArrayList<RectF> rectLst, float y, String txt, TxTextParagraphPr pPr,float dx,float dy,boolean isDoNotExpandShiftReturn) {

        boolean arrived = false;
        if (this.mRanges != null){
            for (int i=0;i<mRanges.length;++i){

                TxBaseLineRange mRange = mRanges[i];
                arrived |= mRange.getFindInfo(rectLst,txt,mRange.x0,pPr,this.mDesireLineSpacing,this.isLastLine,this.paint,this.extraLineHeightWithEmbeddedShape,dx,dy,isDoNotExpandShiftReturn);
            }
        }
        return arrived;
    }

     public boolean hadUnEmbeddedShape(){
        return mHadUnEmbeddedShape;
    }


    /**
     * Concatenates the text of each range in order.
     */
    public String getLineText() {
        String text = "";
        if (this.mRanges != null){
            for (int i=0;i<this.mRanges.length;++i) {
                TxBaseLineRange range = this.mRanges[i];
                text+=range.getLineRangeText();
            }
        }
        return text;
    }


    public int getCharacterCount() {
        if (this.mRanges == null){
            return 0;
        }
        int tmpCCount = 0;
        for (int i=0;i<this.mRanges.length;i++){
            TxBaseLineRange range = this.mRanges[i];
            tmpCCount += range.getCharacterCount();
        }
        return tmpCCount;
    }

    /**
     * Sums getCharacterCountAll over all ranges; checkBreakRelayout uses this sum to skip lines
     * with a single character.
     */
    public int getCharacterCountAndSpaceCount() {
        if (this.mRanges == null){
            return 0;
        }
        int tmpCCount = 0;
        for (int i = 0; i<this.mRanges.length;i++){
            TxBaseLineRange range = this.mRanges[i];
            tmpCCount += range.getCharacterCountAll();
        }
        return tmpCCount;
    }

    /**
     * Appends one rect per range, spanning its draw position and drawn width horizontally and its
     * top and bottom vertically, shifted by the offsets.
     */
    public void getRangeRects(float offsetX, float offsetY, ArrayList<RectF> rangeRects) {
        if (this.mRanges == null){
            return;
        }
        for (int i=0;i<this.mRanges.length;i++){
            TxBaseLineRange range = this.mRanges[i];
            RectF rectF = new RectF();
            rectF.left = range.getRangeDrawPosition();
            rectF.right = rectF.left + range.getDrawRageWidth();
            rectF.bottom = range.bottom;
            rectF.top = range.top;
            rectF.offset(offsetX,offsetY);
            rangeRects.add(rectF);
        }
    }

    /**
     * start and end are offsets within the line; after each range they are moved back by its
     * character count and floored at 0, and the loop stops once they meet. Example: ranges of 5
     * and 4 characters with 3..7 read 3..7 from the first range and 0..2 from the second, and then
     * 0..0 ends the loop.
     */
    public String getCopyString(int start,int end) {
        if (this.mRanges == null){
            return "";
        }
        StringBuilder tmpStr = new StringBuilder();
        for (int i=0;i<this.mRanges.length;i++){
            TxBaseLineRange range = this.mRanges[i];
            tmpStr.append(range.getString(start, end));
            int rangeCCount = range.getCharacterCountAll();
            start -= rangeCCount;
            end -= rangeCCount;
            start = Math.max(0,start);
            end = Math.max(0,end);
            if (start == end){
                break;
            }
        }
        return tmpStr.toString();
    }

    /**
     * Read as firstWidth only when this line fetches its ranges.
     */
    public void setLineOffsetX(float value) {
        this.mLineOffsetX = value;
    }

}
