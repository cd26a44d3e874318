/*
 * onMeasure works in three passes over the children that are not GONE. Children without weight are
 * measured in turn in the room left by their earlier siblings. The weighted children then split
 * what remains. The cross size comes from the largest child, and children matching the parent
 * across are measured again once that size is known. onLayout advances a cursor along the
 * orientation using the measured sizes, so it relies on onMeasure having run first.
 */
package com.quaviza.CLayout;

/**
 * Places its children one after another, left to right (HORIZONTAL) or top to bottom (VERTICAL).
 * Children without weight take their own size in turn; the room left over is then shared among
 * the children with weight, in proportion to it.
 */
public class CLinearLayout extends CLayoutGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int mOrientation = HORIZONTAL;

    public static class LayoutParams extends CLayoutGroup.MarginLayoutParams {
        /**
         * Share of the room left over along the orientation; 0 takes none.
         */
        public float weight;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    @Override
    protected CLayoutGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(mOrientation == VERTICAL ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    /**
     * Params of another class, such as those set by a different group, count as weight 0, so the
     * child is measured as unweighted.
     */
    private static float weightOf(CLayout child) {
        CLayoutGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).weight : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final boolean vertical = mOrientation == VERTICAL;
        final int mainSpec = vertical ? heightMeasureSpec : widthMeasureSpec;
        final int crossSpec = vertical ? widthMeasureSpec : heightMeasureSpec;
        int used = 0;
        int maxCross = 0;
        float totalWeight = 0;
        boolean matchCross = false;

        // First the children without weight, each in the room its earlier siblings left.
        for (int i = 0; i < getChildCount(); i++) {
            final CLayout child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final CLayoutGroup.LayoutParams lp = child.getLayoutParams();
            // Margins of every visible child, weighted or not, are added to used before any
            // measuring. The weighted children therefore share only the room left after all
            // margins.
            used += vertical ? verticalMargins(lp) : horizontalMargins(lp);
            float weight = weightOf(child);
            if (weight > 0) {
                totalWeight += weight;
                continue;
            }
            if (vertical) {
                // The child's own margins are taken back out because measureChildWithMargins adds
                // them again. For example, with used 10 and margins 4, used becomes 14, 10 is
                // passed, and the child gets the parent size less padding, 4 and 10.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, used - verticalMargins(lp));
                used += child.getMeasuredHeight();
            } else {
                measureChildWithMargins(child, widthMeasureSpec, used - horizontalMargins(lp), heightMeasureSpec, 0);
                used += child.getMeasuredWidth();
            }
        }

        // Then the weighted children share what is left, or wrap their content when the room is
        // unlimited.
        final int padding = vertical ? mPaddingTop + mPaddingBottom : mPaddingLeft + mPaddingRight;
        // For example, a main size of 300 with padding 20 and 100 used leaves 180; a negative
        // result is clamped to 0.
        int remaining = Math.max(0, CMeasureSpec.getSize(mainSpec) - padding - used);
        for (int i = 0; i < getChildCount() && totalWeight > 0; i++) {
            final CLayout child = getChildAt(i);
            final float weight = weightOf(child);
            if (child.getVisibility() == GONE || weight <= 0) {
                continue;
            }
            final CLayoutGroup.LayoutParams lp = child.getLayoutParams();
            int mainChildSpec;
            // With unlimited room the weight is ignored, and remaining and totalWeight are left
            // unchanged.
            if (CMeasureSpec.getMode(mainSpec) == CMeasureSpec.UNSPECIFIED) {
                mainChildSpec = getChildMeasureSpec(mainSpec, 0, vertical ? lp.height : lp.width);
            } else {
                // Each share is taken from what is left, and that amount is then reduced, so
                // truncation never loses pixels. With 100 left and three weights of 1, the shares
                // are 33, 33 (67 × 1 / 2) and 34. With 180 and weights 1 and 2, they are 60 and
                // 120.
                int share = (int) (remaining * weight / totalWeight);
                remaining -= share;
                totalWeight -= weight;
                mainChildSpec = CMeasureSpec.makeMeasureSpec(share, CMeasureSpec.EXACTLY);
            }
            if (vertical) {
                // The cross spec is built directly here, since the main spec is already fixed and
                // measureChildWithMargins would recompute it.
                child.measure(getChildMeasureSpec(widthMeasureSpec, mPaddingLeft + mPaddingRight + horizontalMargins(lp), lp.width), mainChildSpec);
                used += child.getMeasuredHeight();
            } else {
                child.measure(mainChildSpec, getChildMeasureSpec(heightMeasureSpec, mPaddingTop + mPaddingBottom + verticalMargins(lp), lp.height));
                used += child.getMeasuredWidth();
            }
        }

        // Across the orientation the layout is as large as its largest child; a child that
        // matches the parent does not count when the layout wraps, and is stretched afterwards.
        for (int i = 0; i < getChildCount(); i++) {
            final CLayout child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final CLayoutGroup.LayoutParams lp = child.getLayoutParams();
            // When the cross spec is EXACTLY, a matching child already got the exact room in its
            // first measure, so it counts toward maxCross and needs no stretching.
            if (CMeasureSpec.getMode(crossSpec) != CMeasureSpec.EXACTLY
                    && (vertical ? lp.width : lp.height) == LayoutParams.MATCH_PARENT) {
                matchCross = true;
                continue;
            }
            maxCross = Math.max(maxCross, vertical ? child.getMeasuredWidth() + horizontalMargins(lp)
                    : child.getMeasuredHeight() + verticalMargins(lp));
        }

        // Along the orientation the size is used, which already holds every child's measured size
        // and margins, plus padding.
        int width = vertical ? maxCross + mPaddingLeft + mPaddingRight : used + padding;
        int height = vertical ? used + padding : maxCross + mPaddingTop + mPaddingBottom;
        setMeasuredDimension(resolveSizeAndState(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec, 0),
                resolveSizeAndState(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec, 0));

        // This runs after setMeasuredDimension because stretchAcross reads this layout's measured
        // size.
        if (matchCross) {
            stretchAcross(vertical);
        }
    }

    /**
     * Measures again the children that match the parent across the orientation, now to exactly
     * the size this layout took.
     */
    private void stretchAcross(boolean vertical) {
        for (int i = 0; i < getChildCount(); i++) {
            final CLayout child = getChildAt(i);
            final CLayoutGroup.LayoutParams lp = child.getLayoutParams();
            if (child.getVisibility() == GONE || (vertical ? lp.width : lp.height) != LayoutParams.MATCH_PARENT) {
                continue;
            }
            if (vertical) {
                // The child keeps its measured height as an exact spec; only its width changes.
                int w = Math.max(0, getMeasuredWidth() - mPaddingLeft - mPaddingRight - horizontalMargins(lp));
                child.measure(CMeasureSpec.makeMeasureSpec(w, CMeasureSpec.EXACTLY),
                        CMeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), CMeasureSpec.EXACTLY));
            } else {
                int h = Math.max(0, getMeasuredHeight() - mPaddingTop - mPaddingBottom - verticalMargins(lp));
                child.measure(CMeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), CMeasureSpec.EXACTLY),
                        CMeasureSpec.makeMeasureSpec(h, CMeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = mPaddingLeft;
        int y = mPaddingTop;
        for (int i = 0; i < getChildCount(); i++) {
            final CLayout child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final CLayoutGroup.LayoutParams lp = child.getLayoutParams();
            int leftMargin = 0, topMargin = 0;
            if (lp instanceof MarginLayoutParams) {
                leftMargin = ((MarginLayoutParams) lp).leftMargin;
                topMargin = ((MarginLayoutParams) lp).topMargin;
            }
            // Across the orientation each child sits at the padding plus its leading margin; along
            // it the cursor moves.
            final int childLeft = mOrientation == VERTICAL ? mPaddingLeft + leftMargin : x + leftMargin;
            final int childTop = mOrientation == VERTICAL ? y + topMargin : mPaddingTop + topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            // The cursor moves to the child's far edge plus its trailing margin. For example, with
            // x 10, left margin 5, width 40 and right margin 3, the child spans 15 to 55 and the
            // next x is 58. Both cursors move for every child, but only the one along the
            // orientation is read.
            x = childLeft + child.getMeasuredWidth() + horizontalMargins(lp) - leftMargin;
            y = childTop + child.getMeasuredHeight() + verticalMargins(lp) - topMargin;
        }
    }
}
