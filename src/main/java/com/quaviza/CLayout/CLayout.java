/*
 * Models a view-like node that is measured, positioned and drawn in three passes that share state
 * through bits in mPrivateFlags. Calling measure runs onMeasure, which must call
 * setMeasuredDimension, and then sets a flag so the next layout call runs onLayout. Calling layout
 * stores new bounds through setFrame, which also invalidates the old and new areas. Invalidation
 * sends a dirty rectangle, in the node's own coordinates, to the parent only when both a parent
 * and attach info are set. Subclasses override onMeasure, onLayout, onSizeChanged, onDraw and
 * dispatchDraw; draw runs onDraw before dispatchDraw, so children paint over the node itself.
 */
package com.quaviza.CLayout;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

import com.quaviza.CChart.Component.CCRootLayout;

public class CLayout {

    CAttachInfo mAttachInfo;

    public int mLeft;
    public int mRight;
    public int mTop;
    public int mBottom;

    int mViewFlags;

    /**
     * Bits kept in mPrivateFlags: FORCE_LAYOUT makes measure run again and is cleared by layout;
     * LAYOUT_REQUIRED is set by measure and cleared once onLayout runs.
     */
    static final int PFLAG_FORCE_LAYOUT = 0x00001000;
    static final int PFLAG_LAYOUT_REQUIRED = 0x00002000;
    static final int PFLAG_MEASURED_DIMENSION_SET = 0x00000800;

    /**
     * MIN_VALUE makes the first measure call count as a change for any ordinary spec.
     */
    int mOldWidthMeasureSpec = Integer.MIN_VALUE;
    int mOldHeightMeasureSpec = Integer.MIN_VALUE;

    static final int INVALIDATED = 0x80000000;
    static final int DRAWN = 0x00000020;

    static final int DIRTY = 0x00200000;

    static final int DIRTY_OPAQUE = 0x00400000;

    static final int DIRTY_MASK = 0x00600000;

    /**
     * Visibility occupies bits 2–3 of mViewFlags: VISIBLE is 0, INVISIBLE is 4 and GONE is 8.
     */
    static final int VISIBILITY_MASK = 0x0000000C;
    static final int DRAWING_CACHE_VALID = 0x00008000;

    public static final int VISIBLE = 0x00000000;

    public static final int INVISIBLE = 0x00000004;

    public static final int GONE = 0x00000008;

    public static final int LAYOUT_DIRECTION_LTR = 0;

    public static final int LAYOUT_DIRECTION_RTL = 0x40000000;

    private int mMinHeight;
    private int mMinWidth;

    int mPrivateFlags;

    int mMeasuredWidth;
    int mMeasuredHeight;

    /**
     * Measured values pack a state in the top 8 bits and the size in the low 24 bits, so
     * 0x01000064 means 100 pixels, too small.
     */
    public static final int MEASURED_STATE_TOO_SMALL = 0x01000000;
    public static final int MEASURED_STATE_MASK = 0xff000000;
    public static final int MEASURED_HEIGHT_STATE_SHIFT = 16;
    public static final int MEASURED_SIZE_MASK = 0x00ffffff;

    protected CLayoutParent mParent;

    protected int mPaddingLeft;
    protected int mPaddingRight;
    protected int mPaddingTop;
    protected int mPaddingBottom;

    protected CLayoutGroup.LayoutParams mLayoutParams;

    //所在的父控件
    CCRootLayout mRootLayout;

    public float getX() {
        return mLeft;
    }

    public float getY() {
        return mTop;
    }

    public final void measure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d("CLayout", "CLayout measure widthMeasureSpec:" + widthMeasureSpec + "  heightMeasureSpec:" + heightMeasureSpec);

        // Measuring is skipped, keeping the earlier result, unless a layout was forced or either
        // spec differs from the previous call.
        final boolean forceLayout = (mPrivateFlags & PFLAG_FORCE_LAYOUT) == PFLAG_FORCE_LAYOUT;

        final boolean specChanged = widthMeasureSpec != mOldWidthMeasureSpec || heightMeasureSpec != mOldHeightMeasureSpec;

        if (forceLayout || specChanged) {

            // Clearing the flag first is what lets the check below detect an onMeasure override
            // that never called setMeasuredDimension.
            mPrivateFlags &= ~PFLAG_MEASURED_DIMENSION_SET;

            onMeasure(widthMeasureSpec, heightMeasureSpec);                   //真正的 measure
            int mPrivateFlags = this.mPrivateFlags;
            if ((mPrivateFlags & PFLAG_MEASURED_DIMENSION_SET) != PFLAG_MEASURED_DIMENSION_SET) {
                throw new IllegalStateException(getClass().getName() + "#onMeasure() did not set the" + " measured dimension by calling" + " setMeasuredDimension()");
            }
            // Makes the next layout call run onLayout even when the frame itself does not move.
            this.mPrivateFlags |= PFLAG_LAYOUT_REQUIRED;
        }

        // The specs are recorded even when measuring was skipped.
        mOldWidthMeasureSpec = widthMeasureSpec;
        mOldHeightMeasureSpec = heightMeasureSpec;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    /**
     * Both AT_MOST and EXACTLY return the spec size, and UNSPECIFIED or any other mode returns
     * size; onMeasure passes 0, so an UNSPECIFIED spec measures as 0.
     */
    public static int getDefaultSize(int size, int measureSpec) {
        int result = size;
        int specMode = CMeasureSpec.getMode(measureSpec);
        int specSize = CMeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case CMeasureSpec.AT_MOST:                                              // <=
                result = specSize;
                break;

            case CMeasureSpec.UNSPECIFIED:                                          //没有限制
                result = size;
                break;

            case CMeasureSpec.EXACTLY:                                              // =
                result = specSize;
                break;
        }
        return result;
    }

    protected final void setMeasuredDimension(int measuredWidth, int measuredHeight) {
        setMeasuredDimensionRaw(measuredWidth, measuredHeight);
    }

    private void setMeasuredDimensionRaw(int measuredWidth, int measuredHeight) {
        mMeasuredWidth = measuredWidth;
        mMeasuredHeight = measuredHeight;

        mPrivateFlags |= PFLAG_MEASURED_DIMENSION_SET;
    }

    public void layout(int l, int t, int r, int b) {
        Log.d("CLayout", "CLayout layout l:" + l + "  t:" +t+"  r:"+r+"  b:" + b);

        boolean changed = setFrame(l, t, r, b);

        // onLayout runs if the bounds changed or a measure since the last layout requested it, and
        // the request flag is then cleared.
        if (changed || (mPrivateFlags & PFLAG_LAYOUT_REQUIRED) == PFLAG_LAYOUT_REQUIRED) {
            onLayout(changed, l, t, r, b);
            mPrivateFlags &= ~PFLAG_LAYOUT_REQUIRED;
        }

        // Cleared on every layout call, so a forced re-measure applies to one measure/layout cycle
        // only.
        mPrivateFlags &= ~PFLAG_FORCE_LAYOUT;

    }


    protected boolean setFrame(int left, int top, int right, int bottom) {
        boolean changed = false;

        if (mLeft != left || mRight != right || mTop != top || mBottom != bottom) {
            changed = true;

            // Saves the caller's DRAWN bit so it can be ORed back at the end.
            int drawn = mPrivateFlags & DRAWN;

            int oldWidth = mRight - mLeft;
            int oldHeight = mBottom - mTop;
            int newWidth = right - left;
            int newHeight = bottom - top;
            boolean sizeChanged = (newWidth != oldWidth) || (newHeight != oldHeight);

            // Runs before the bounds change, so the parent is told about the old area.
            invalidate(sizeChanged);

            mLeft = left;
            mTop = top;
            mRight = right;
            mBottom = bottom;

            // Example: moving from (0,0,100,50) to (10,0,110,50) keeps width 100 and height 50, so
            // onSizeChanged is not called and the cache flag stays off.
            if (sizeChanged) {
                onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
            }

            if ((mViewFlags & VISIBILITY_MASK) == VISIBLE) {

                // DRAWN is set first because invalidate stops once DRAWN is clear and INVALIDATED
                // is set, which the first call can leave behind; this second call reports the new
                // area.
                mPrivateFlags |= DRAWN;
                invalidate(sizeChanged);

                invalidateParentCaches();
            }

            mPrivateFlags |= drawn;
        }
        return changed;

    }

    /**
     * mParent is only an interface, so the INVALIDATED bit is set only when the parent is itself a
     * CLayout.
     */
    protected void invalidateParentCaches() {
        if (mParent instanceof CLayout) {
            ((CLayout) mParent).mPrivateFlags |= INVALIDATED;
        }
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {    
    }

    public void invalidate() {
        invalidate(true);
    }

    /**
     * Does nothing for INVISIBLE or GONE nodes. It proceeds when DRAWN is set or INVALIDATED is
     * clear; a repeat call after an earlier one has cleared DRAWN and set INVALIDATED is skipped.
     */
    void invalidate(boolean invalidateCache) {
        if ((mViewFlags & VISIBILITY_MASK) != VISIBLE) {
            return;
        }

        int mPrivateFlags = this.mPrivateFlags;
        final boolean drawn = (mPrivateFlags & DRAWN) == DRAWN || (mPrivateFlags & CLayout.INVALIDATED) != CLayout.INVALIDATED;

        if (drawn) {
            this.mPrivateFlags &= ~DRAWN;
            this.mPrivateFlags |= DIRTY;

            if (invalidateCache) {
                this.mPrivateFlags |= INVALIDATED;
                this.mPrivateFlags &= ~DRAWING_CACHE_VALID;
            }

            final CAttachInfo ai = mAttachInfo;
            final CLayoutParent p = mParent;
            if (p != null && ai != null) {
                // The shared attach-info rectangle is overwritten on each call, so the parent must
                // read it during invalidateChild.
                final Rect r = ai.mTmpInvalRect;
                r.set(0, 0, mRight - mLeft, mBottom - mTop);
                p.invalidateChild(this, r);
            }
        }
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {}

    public void draw(Canvas canvas) {
        onDraw(canvas);       //onDraw每个View都要重载来实现绘制
        dispatchDraw(canvas);
    }

    protected void onDraw(Canvas canvas) {
    }

    protected void dispatchDraw(Canvas canvas) {
    }

    public int getVisibility() {
        return mViewFlags & VISIBILITY_MASK;
    }

    public void setLayoutParams(CLayoutGroup.LayoutParams params) {
        if (params == null) {
            throw new NullPointerException("Layout parameters cannot be null");
        }
        mLayoutParams = params;
    }

    public CLayoutGroup.LayoutParams getLayoutParams() {
        return mLayoutParams;
    }

    public final int getMeasuredWidth() {
        // Masks off the state bits, e.g. 0x01000064 reads as 100.
        return mMeasuredWidth & MEASURED_SIZE_MASK;
    }

    public final int getMeasuredHeight() {
        return mMeasuredHeight & MEASURED_SIZE_MASK;
    }

    public final int getWidth() {
        return mRight - mLeft;
    }

    public final int getHeight() {
        return mBottom - mTop;
    }

    /**
     * Width state stays in bits 24–31 and height state moves to bits 8–15, e.g. both too small
     * gives 0x01000100.
     */
    public final int getMeasuredState() {
        return (mMeasuredWidth & MEASURED_STATE_MASK) | ((mMeasuredHeight >> MEASURED_HEIGHT_STATE_SHIFT) & (MEASURED_STATE_MASK >> MEASURED_HEIGHT_STATE_SHIFT));
    }

    public static int combineMeasuredStates(int curState, int newState) {
        return curState | newState;
    }

    protected int getSuggestedMinimumHeight() {
        return mMinHeight;
    }

    protected int getSuggestedMinimumWidth() {
        return mMinWidth;
    }

    /**
     * Example with size 300: AT_MOST 200 gives 200 with TOO_SMALL set, AT_MOST 400 gives 300, and
     * EXACTLY 250 gives 250; only the state bits of childMeasuredState are added.
     */
    public static int resolveSizeAndState(int size, int measureSpec, int childMeasuredState) {
        int result = size;
        int specMode = CMeasureSpec.getMode(measureSpec);
        int specSize = CMeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case CMeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case CMeasureSpec.AT_MOST:
                if (specSize < size) {
                    result = specSize | MEASURED_STATE_TOO_SMALL;
                } else {
                    result = size;
                }
                break;
            case CMeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result | (childMeasuredState & MEASURED_STATE_MASK);
    }

    /**
     * Always false here, because the resolved direction is always LTR.
     */
    public boolean isLayoutRtl() {
        return (getResolvedLayoutDirection() == LAYOUT_DIRECTION_RTL);
    }


    public int getResolvedLayoutDirection() {
        return LAYOUT_DIRECTION_LTR ;
    }

    public void setRootLayout(CCRootLayout rootLayout){
        this.mRootLayout = rootLayout;
    }

    public CCRootLayout getRootLayout(){
        return this.mRootLayout;
    }

}
