/*
 * Contract that a page offers to the shapes and text layout placed on it: host activity, parent
 * canvas, page id, width and right margin, baseline ranges for a paragraph, background fill,
 * emptiness, relayout and fit-screen state, and position updates. Subclasses must supply the
 * abstract members; the others default to doing nothing or returning 0 or false.
 */
package com.quaviza.TxShape;

import android.app.Activity;

import com.quaviza.TxTextLayout.TxBaseLineRange;
import com.quaviza.drawinghelper.TxCanvas;

public abstract class TxPage {

    public abstract Activity getActivity();
    public abstract Object getParentCanvas();
    public abstract int getPageId();
    public float getPageTotalContentWidth() {return 0;}
    public abstract float getPageMaxWidth();
    public abstract float getPageMarginRight();
    public abstract TxBaseLineRange[] getRanges(float paraAscent0, float paraDescent0,
                                                float y0, float h, float paraSpaceBefore, Object oCell);
    /**
     * The trailing type argument is ignored here; unless a subclass overrides this overload, the
     * call goes to the six-argument getRanges.
     */
    public TxBaseLineRange[] getRanges(float paraAscent0, float paraDescent0,
                                       float y0, float h, float spaceBef, Object oCell, int type) {
              return getRanges(paraAscent0,paraDescent0,y0, h, spaceBef, oCell);
    }
    public abstract TxFill getBgFill();
    public abstract boolean isEmpty();
    /**
     * The no-argument form forwards true as isPlaceHolderEmpty.
     */
    public void notEmpty() {notEmpty(true);}
    public void notEmpty(boolean isPlaceHolderEmpty) {}
    public abstract boolean needRelayout();
    public abstract void drawFitScreen(TxCanvas canvas, TxShape defaultShape);
    public abstract boolean isFitScreenMode();
    public void fitScreen(TxShape shape, int boundsMode) {}
    public void fitScreen(TxShape shape, int boundsMode, int colIndex) {}
    public int getCurrentPageColIndexWithSection(){return 0;}
    public abstract boolean updatePosition(TxShape shape, int boundsMode);
    public abstract boolean isDoNotExpandShiftReturn();
    public boolean isReaderFinished() { return false;}
    public void postUpdate(Object oCell) {}

    /**
     * Each page instance gets its own TxXfm, created when the page is constructed.
     */
    public TxXfm xfm = new TxXfm();
}
