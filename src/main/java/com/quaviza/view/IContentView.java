/*
 * Interface for a scrollable content view. It covers redraw requests, scrolling by or to a point,
 * reading the vertical content extent, and callbacks for scroll start and end, scroll info, single
 * taps and scaling.
 */
package com.quaviza.view;

import android.os.Bundle;
import android.view.MotionEvent;

public interface IContentView {
    public final static byte DRAW_INVALIDATE = 0;
    public final static byte DRAW_PREADD = 1;
    public final static byte DRAW_CANCEL = 2;

    void updateView(int drawType);

    public final static byte SCROLL_BYXY = 1;
    public final static byte SCROLL_TOXY = 2;

    float updateScroll(int b, float x, float y);

    float getContentMaxY();

    float getContentCurY();

    float getContentMiniY();

    void onScrollBegin(float x, float y);

    void onScrollEnd(float x, float y);

    void onScrollInfo(Bundle info);

    void onContentSingleTab(float x, float y);

    void onContentScale(MotionEvent event, float x, float y);
}
