package com.quaviza.CLayout;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.quaviza.CChart.Component.CCRootLayout;

import java.util.ArrayList;

/**
 * A CLayout holding child layouts. Children are measured and placed by the subclasses; their
 * frames are relative to this group, and dispatchDraw moves the canvas to each child in turn.
 */
public abstract class CLayoutGroup extends CLayout implements CLayoutParent {

    /**
     * List order is drawing order, so later children are drawn over earlier ones.
     */
    private final ArrayList<CLayout> mChildren = new ArrayList<CLayout>();

    /**
     * Width and height in pixels, or MATCH_PARENT (-1, fill the parent) or WRAP_CONTENT (-2, as
     * large as the content).
     */
    public static class LayoutParams {
        public static final int MATCH_PARENT = -1;
        public static final int WRAP_CONTENT = -2;

        public int width;
        public int height;

        public LayoutParams(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Adds the space kept free around the child.
     */
    public static class MarginLayoutParams extends LayoutParams {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;

        public MarginLayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /**
     * A child already held is not added again. The child takes this group's root layout, and so
     * does its whole subtree.
     */
    public void addView(CLayout child) {
        // Adding a held child again keeps its place but still sets its parent, default params and
        // root layout.
        if (!mChildren.contains(child)) {
            mChildren.add(child);
        }
        child.mParent = this;
        // Params set before adding are kept. Only a child without any gets this group's default.
        if (child.getLayoutParams() == null) {
            child.setLayoutParams(generateDefaultLayoutParams());
        }
        // A group with no root yet passes one on later, when setRootLayout runs on it.
        if (getRootLayout() != null) {
            child.setRootLayout(getRootLayout());
        }
    }

    /**
     * Subclasses replace this default. This one wraps content with zero margins.
     */
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public CLayout getChildAt(int index) {
        return mChildren.get(index);
    }

    @Override
    public void setRootLayout(CCRootLayout rootLayout) {
        super.setRootLayout(rootLayout);
        for (CLayout child : mChildren) {
            child.setRootLayout(rootLayout);
        }
    }

    /**
     * Measures the child within the parent's specs less the padding, the child's margins and the
     * space already used by its siblings.
     */
    protected void measureChildWithMargins(CLayout child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        final LayoutParams lp = child.getLayoutParams();
        // widthUsed and heightUsed let a caller such as CLinearLayout shrink the room by what
        // earlier siblings took.
        final int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                mPaddingLeft + mPaddingRight + horizontalMargins(lp) + widthUsed, lp.width);
        final int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                mPaddingTop + mPaddingBottom + verticalMargins(lp) + heightUsed, lp.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    static int horizontalMargins(LayoutParams lp) {
        return lp instanceof MarginLayoutParams ? ((MarginLayoutParams) lp).leftMargin + ((MarginLayoutParams) lp).rightMargin : 0;
    }

    static int verticalMargins(LayoutParams lp) {
        return lp instanceof MarginLayoutParams ? ((MarginLayoutParams) lp).topMargin + ((MarginLayoutParams) lp).bottomMargin : 0;
    }

    /**
     * The spec for one dimension of a child: a fixed size is EXACTLY that size; MATCH_PARENT takes
     * the room left in the parent's mode; WRAP_CONTENT may take up to the room left.
     */
    public static int getChildMeasureSpec(int spec, int padding, int childDimension) {
        int specMode = CMeasureSpec.getMode(spec);
        // Clamped at 0, so padding larger than the parent gives empty room rather than a negative
        // size.
        int size = Math.max(0, CMeasureSpec.getSize(spec) - padding);

        // A fixed size wins even when it exceeds the room left, and 0 also counts as a fixed size.
        if (childDimension >= 0) {
            return CMeasureSpec.makeMeasureSpec(childDimension, CMeasureSpec.EXACTLY);
        }
        // With no limit from the parent, MATCH_PARENT and WRAP_CONTENT are both measured without a
        // limit.
        if (specMode == CMeasureSpec.UNSPECIFIED) {
            return CMeasureSpec.makeMeasureSpec(0, CMeasureSpec.UNSPECIFIED);
        }
        if (childDimension == LayoutParams.MATCH_PARENT) {
            return CMeasureSpec.makeMeasureSpec(size, specMode);
        }
        // For example, WRAP_CONTENT under EXACTLY 200 with 20 padding becomes AT_MOST 180.
        return CMeasureSpec.makeMeasureSpec(size, CMeasureSpec.AT_MOST);
    }

    /**
     * Draws each visible child with the canvas moved to the child's top left corner.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (CLayout child : mChildren) {
            // Any child that is not VISIBLE is skipped here, while layout skips only GONE ones, so
            // a hidden child keeps its room.
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            // save and restore around each child stop its translate and its own canvas changes
            // from reaching the next child.
            canvas.save();
            canvas.translate(child.mLeft, child.mTop);
            child.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void invalidateChild(CLayout child, final Rect dirty) {
        // The attach info's array is reused when there is one. Its contents are overwritten at
        // every step anyway.
        final int[] location = mAttachInfo != null ? mAttachInfo.mInvalidateChildLocation : new int[2];
        location[0] = child.mLeft;
        location[1] = child.mTop;
        CLayoutParent parent = this;
        // This walks up until a parent returns null. A child at 10,20 in a group at 5,5 has dirty
        // moved by 15,25 in the group's parent.
        while (parent != null) {
            parent = parent.invalidateChildInParent(location, dirty);
        }
    }

    /**
     * Moves the dirty rectangle into this group's parent's coordinates and marks this group dirty.
     */
    @Override
    public CLayoutParent invalidateChildInParent(final int[] location, final Rect dirty) {
        dirty.offset(location[0], location[1]);
        mPrivateFlags |= DIRTY;
        mPrivateFlags &= ~DRAWING_CACHE_VALID;
        // location now holds this group's offset, which the next parent up adds to dirty.
        location[0] = mLeft;
        location[1] = mTop;
        return mParent;
    }
}
