/*
 * Measures every child that is not GONE against the whole frame, so children overlap instead of
 * sharing room. The frame's wrapped size is the largest child plus its margins, plus padding.
 * onLayout then puts each child at the padding corner offset by its left and top margins, at the
 * size onMeasure gave it, so measuring must come first.
 */
package com.quaviza.CLayout;

/**
 * Stacks its children on top of each other, each placed at its left and top margins from the
 * group's top left corner.
 */
public class CFrameLayout extends CLayoutGroup {

    public static class LayoutParams extends CLayoutGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    @Override
    protected CLayoutGroup.LayoutParams generateDefaultLayoutParams() {
        // A child added without params fills the frame less padding and margins, since
        // getChildMeasureSpec hands MATCH_PARENT the room left in the parent's mode.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Each child is measured within the frame less its margins; a frame that wraps its content is
     * as large as the largest child with its margins.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        int childState = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final CLayout child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The used room is 0 for every child because siblings overlap rather than sit side by
            // side.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            final CLayoutGroup.LayoutParams lp = child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + horizontalMargins(lp));
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + verticalMargins(lp));
            childState = combineMeasuredStates(childState, child.getMeasuredState());
        }
        // Padding is added once, after the loop, and the sum never goes below the suggested
        // minimum.
        maxWidth = Math.max(maxWidth + mPaddingLeft + mPaddingRight, getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight + mPaddingTop + mPaddingBottom, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
                resolveSizeAndState(maxHeight, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            final CLayout child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final CLayoutGroup.LayoutParams lp = child.getLayoutParams();
            int childLeft = mPaddingLeft;
            int childTop = mPaddingTop;
            // Plain LayoutParams carry no margins, so such a child sits right at the padding
            // corner.
            if (lp instanceof MarginLayoutParams) {
                childLeft += ((MarginLayoutParams) lp).leftMargin;
                childTop += ((MarginLayoutParams) lp).topMargin;
            }
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }
}
