/*
 * Holds scratch storage for invalidation; CLayout.invalidate refills mTmpInvalRect on each call.
 */
package com.quaviza.CLayout;

import android.graphics.Rect;

public class CAttachInfo {

    final Rect mTmpInvalRect = new Rect();

    final int[] mInvalidateChildLocation = new int[2];
}
