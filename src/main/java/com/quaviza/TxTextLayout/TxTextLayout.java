/*
 * Breaks a paragraph's runs into lines inside a page rectangle, one character or inline shape at a
 * time. initLayout must supply the runs and paragraph properties before layout is called. layout
 * then walks the runs from a start index and offset, sending text runs to processTextShape and
 * inline shapes to processInlineShape. Each line that fits goes to the listener and is replaced by
 * a new line; a line that would pass the rectangle's bottom is cleared and layout returns false. A
 * line that asks for relayout sends the loop back to its own first run and offset.
 */
package com.quaviza.TxTextLayout;

import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.quaviza.Charset.FontUtils;
import com.quaviza.TxShape.TxPage;
import com.quaviza.common.CommonUtils;
import com.quaviza.common.ContextWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TxTextLayout {
    private static final String TAG = "TxTextLayout";
    /**
     * Serves as the right edge in one-line mode, so width alone never wraps a line.
     */
    private static final int MAXLINEWIDTH = 99999;

    private List<TxBaseRun> mRunList;
    private TxBaseLine mLine;
    private ContextWrapper mContext;
    private float mHangOffset = 0;
    /**
     * Counts the lines finished in the current layout call; it is reset at the start and used to
     * spot the first line.
     */
    private int mLinesLayouted = 0;
    private TxLayoutListener mListener;

    public boolean mDrawOneLine = false; //绘制到一行的模式
    public TxTextParagraphPr pPr = new TxTextParagraphPr();

    public TxTextLayout(ContextWrapper context) {
        mListener = new DefaultLayoutListener();
        mContext = context;
    }

    public void setListener(TxLayoutListener listener) {
        mListener = listener == null ? new DefaultLayoutListener() : listener;
    }

    public void initLayout(Collection<? extends TxBaseRun> runlist,
                           TxTextParagraphPr ppr, float hangOffset, boolean drawOneLine) {
        // The runs are copied into a new list, so later changes to the passed collection do not
        // alter this layout.
        mRunList = new ArrayList<>();
        mRunList.addAll(runlist);

        pPr = ppr;
        mHangOffset = hangOffset;
        mDrawOneLine = drawOneLine;
    }

    /**
     * Symbol runs take their typeface from the assets, while other runs use the default typeface
     * with only bold applied, and italics are drawn by skewing. Runs with vertAlign above 0 are
     * sized at 70% of fitScreenSize. The color comes from the run's getColor with the paragraph's
     * shading color.
     */
    private TextPaint initTextPaint(TxTextRunPr rPr) {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        Typeface tf = null;

        if (rPr.isSymbol()) {
            tf = FontUtils.GetTypeface(mContext.getAssets(), rPr.getSymbolFont());
            paint.setTypeface(tf);
        } else {
            boolean bold = false;
            if (rPr.bold) {
                bold = true;
            }
            int style = 0;
            if (bold)
                style = Typeface.BOLD;
            tf = Typeface.defaultFromStyle(style);
            paint.setTypeface(tf);
        }

        float rate = (rPr.vertAlign > 0 ? 0.7f : 1.0f);
        paint.setTextSize(rPr.fitScreenSize * rate);
        if (rPr.italics) {
            paint.setTextSkewX(-0.3f);
        }
        int color = rPr.getColor(pPr.getDrawShdColor());
        paint.setColor(color);
        if (rPr.wRatio != 1.0f) {
            paint.setTextScaleX(rPr.wRatio);
        }
        return paint;
    }

    /**
     * Adds the run's characters starting at lineOffset. Returns true when the run is used up or a
     * relayout is requested, and false when a wrapped line would pass the bottom, which ends the
     * layout.
     */
    private boolean processTextShape(TxPage page, RectF currentLayoutRect, LayoutPara para, int rIndex, int lineOffset) {
        TxBaseRun run = mRunList.get(rIndex);
        String text = run.getText();
        run.setTextEndSpaceStart(text);
        float fitscreenScale = CommonUtils.calcFitscreenScale(run.rPr.fitScreenSize, run.rPr.sz); // 仅仅计算缩放比例，没有考虑拆分的范围
        float[] widths = new float[text.length()];

        run.paint = initTextPaint(run.rPr);
        run.initSpaceRunRangePaint();

        TxBaseLine line = mLine;

        //存储该文本Run各字符的宽度
        int len = run.calcTextWidthIfNeed(text, widths);

        float rightX = mDrawOneLine ? MAXLINEWIDTH : currentLayoutRect.right; //该模式为绘制到一行
        for (int j = lineOffset; j < len; j++) {
            // addChar returns true when the character no longer fits between lineX and rightX.
            boolean over = mLine.addChar(run, j, widths[j], page, pPr, para.lineX, rightX, para.lineY);
            if (mLine.isNeedRelayout()) {
                return true;
            }

            if (over) {
                mLine.checkBreakRelayout(text.charAt(j));
                if (mLine.isNeedRelayout())
                    return true;

                //最终确定不变成一行显示才需要
                run.forceBreakIdx = -1;

                line.calcLineHeight(pPr, fitscreenScale);
                // Gives the height the finished line takes: for lineY 100, a top of 102 and a
                // bound height of 20, lineHeight is 22 and the next line starts at 122.
                float lineHeight = line.getTop(para.lineY) + line.getLineBoundHeight() - para.lineY;
                float lineY = para.lineY + lineHeight;
                // The line is kept if the listener reports the parent page content as empty, or if
                // the line ends above the bottom.
                if (mListener.isParentPageContentEmpty(page, mLinesLayouted) || lineY < currentLayoutRect.bottom) {
                    if (para.first) {
                        // After the first line, every later line starts at the hanging offset.
                        para.lineX = para.oLineX + mHangOffset;
                        para.first = false;
                    }
                    if (run.isBr()) {
                        // A line-break run ends here, so the next line starts at the following
                        // run.
                        rIndex++;
                    }
                    para.lineY = lineY;
                    mListener.afterLineLayout(mLinesLayouted++, mLine, para);
                    // Character j overflowed, so the new line starts at it and takes it as its
                    // first character.
                    line = mLine = mListener.createNewLine(mContext, pPr.defaultPMark, rIndex, j);
                    // 回车符不加到下一行
                    if (!run.isBr()) {
                        line.addChar(run, j, widths[j], page, pPr, para.lineX, currentLayoutRect.right, lineY);
                    }
                } else {
                    // The line does not fit: its layout info is dropped, and a new line at the
                    // same start is handed to the listener to mark where layout can resume.
                    mLine.clearLayoutInfo(page, true);
                    line = mListener.createNewLine(mContext, pPr.defaultPMark, line.getRunIndex(), line.getRunOffset());

                    mListener.onCancelLineLayout(mLinesLayouted, line);

                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Places an inline shape and moves it to a new line when it overflows. Once the shape sits on
     * a line, that line's height is checked against the bottom, unless the page is empty or the
     * listener keeps it as a special first line. If the check fails while no line is finished yet,
     * removeFloatShape is called for the page.
     */
    private boolean processInlineShape(TxPage page, RectF currentLayoutRect, LayoutPara para, int rIndex) {
        boolean secOver;
        boolean totalShapeLayout;
        TxBaseRun run = mRunList.get(rIndex);
        TxBaseLine line = mLine;
        float fitscreenScale = CommonUtils.calcFitscreenScale(run.rPr.fitScreenSize, run.rPr.sz); // 仅仅计算缩放比例，没有考虑拆分的范围
        // 行内形状
        boolean over = line.addShape(run, page, pPr, para.lineX, currentLayoutRect.right, para.lineY);
        if (line.isNeedRelayout()) {
            return true;
        }

        if (over) {
            mLine.checkBreakRelayout('a');
            if (mLine.isNeedRelayout())
                return true;

            line.calcLineHeight(pPr, fitscreenScale);

            float lineHeight = line.getTop(para.lineY) + line.getLineBoundHeight() - para.lineY;
            float lineY = para.lineY + lineHeight;
            if (page.isEmpty() || lineY < currentLayoutRect.bottom) {
                if (para.first) {
                    para.lineX = para.oLineX + mHangOffset;
                    para.first = false;
                }

                para.lineY = lineY;
                mListener.afterLineLayout(mLinesLayouted++, mLine, para);
                line = mLine = mListener.createNewLine(mContext, pPr.defaultPMark, rIndex, 0);
                secOver = line.addShape(run, page, pPr, para.lineX, currentLayoutRect.right, lineY);
                // A page that is its own parent canvas is marked non-empty once the shape is
                // placed on it.
                if (page.getParentCanvas() == page && page.isEmpty())
                    page.notEmpty(true);
                totalShapeLayout = true;
            } else {
                mLine.clearLayoutInfo(page, true);
                // 超过screen的高度
                line = mListener.createNewLine(mContext, pPr.defaultPMark, line.getRunIndex(), line.getRunOffset());

                mListener.onCancelLineLayout(mLinesLayouted, line);

                return false;
            }
        } else {
            // The shape fit on the current line, so only the height check below is left.
            secOver = true;
            totalShapeLayout = true;
        }

        if (!over || !secOver) {
            // 计算一下当前行的高度
            line.calcLineHeight(pPr, fitscreenScale);

            float lineHeight = line.getTop(para.lineY) + line.getLineBoundHeight() - para.lineY;
            float lineY = para.lineY + lineHeight; // 累计到本行后的lineY值
            if (!page.isEmpty() && !mListener.isSpecialShapeNeedKeepFirstLine(page, lineY, mLinesLayouted) && lineY > currentLayoutRect.bottom) {
                if (mLinesLayouted == 0) {
                    // 行内形状的高度超过页面最大值
                    mListener.removeFloatShape(page);
                }
                mLine.clearLayoutInfo(page, true);
                // 超过screen的高度
                line = mListener.createNewLine(mContext, pPr.defaultPMark, line.getRunIndex(), line.getRunOffset());

                mListener.onCancelLineLayout(mLinesLayouted, line);

                return false;
            }
        }

        return totalShapeLayout;
    }

    public boolean layout(TxPage page, RectF paraLayoutRect, int startRunIndex, int runOffset, LayoutPara para) {
        int rIndex, lineOffset;
        TxBaseRun run;

        mLinesLayouted = 0;

        RectF currentLayoutRect = new RectF(paraLayoutRect);

        List<TxBaseRun> runListFinal = mRunList;

        boolean totalShapeLayout = true; //整体形状全部布局完成

        rIndex = startRunIndex;
        mLine = mListener.createNewLine(mContext, pPr.defaultPMark, rIndex, runOffset);
        lineOffset = mLine.getRunOffset();
        // Stops after the last run, on a page relayout request, when the reader is finished, or
        // once a line has been cancelled.
        while (rIndex < runListFinal.size() && !page.needRelayout() && totalShapeLayout && !page.isReaderFinished()) {
            run = runListFinal.get(rIndex);
            mListener.onRunProcess(run, mLine);

            String text = run.getText();
            if (text != null) {
                // 文本
                totalShapeLayout = processTextShape(page, currentLayoutRect, para, rIndex, lineOffset);
            } else if (run.mShape != null && mListener.onShapeProcess(run, mLine)) {
                totalShapeLayout = processInlineShape(page, currentLayoutRect, para, rIndex);
            }

            // The starting offset applies only to the first run processed.
            lineOffset = 0;

            if (mLinesLayouted == 0 && !mLine.isEmpty()) {
                mListener.initAnchor(mLine);
            }

            if (mLine.isNeedRelayout()) {
                // Relayout restarts from the run and offset where the current line began, after
                // clearing what that line had placed.
                rIndex = mLine.getRunIndex();
                lineOffset = mLine.getRunOffset();

                mLine.clearLayoutInfo(page, false);
                mLine.clearRelayout();
            } else rIndex++;
        }

        // The last, partly filled line is kept only when layout was not cancelled.
        if (totalShapeLayout) {
            mListener.afterLineLayout(mLinesLayouted++, mLine, para);
        }

        return totalShapeLayout;
    }
}
