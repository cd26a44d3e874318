package com.quaviza.TxShape;

import android.graphics.RectF;

/**
 * The layer of a shape that is anchored in the text rather than inline: its wrapping and position
 * relative to the text around it. An inline shape has none.
 */
public interface ITxLayer {

    /**
     * Drops the layout this layer holds on page; rm also removes the shape from it.
     */
    void clearLayout(TxPage page, boolean rm);

    /**
     * Adds to range the part of a text line at (x, y), ww wide, that the shape's rect takes.
     */
    void getRange(TxPage page, Object range, float x, float y, float ww, RectF rect);

    boolean isWrap();

    ITxLayer getParent();

    void setParent(ITxLayer parent);

    float getPosOffsetX();
}
