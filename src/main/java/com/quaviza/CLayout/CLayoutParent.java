/*
 * Lets a child report a dirty rectangle, in its own coordinates, upward.
 */
package com.quaviza.CLayout;

import android.graphics.Rect;

public interface CLayoutParent {

    public CLayoutParent invalidateChildInParent(final int[] location, final Rect dirty);

    public void invalidateChild(CLayout child, final Rect dirty);
}
