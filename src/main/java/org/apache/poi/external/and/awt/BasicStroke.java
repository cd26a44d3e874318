package org.apache.poi.external.and.awt;

/**
 * Line width, end cap (0 butt, 1 round, 2 square), join (0 miter, 1 round, 2 bevel) and miter
 * limit, with the codes of java.awt.BasicStroke.
 */
public class BasicStroke implements Stroke {
    private final float width;
    private final int cap;
    private final int join;
    private final float miterLimit;

    /**
     * Values are stored as given; cap and join codes are not range-checked.
     */
    public BasicStroke(float width, int cap, int join, float miterLimit) {
        this.width = width;
        this.cap = cap;
        this.join = join;
        this.miterLimit = miterLimit;
    }

    public float getLineWidth() {
        return width;
    }

    public int getEndCap() {
        return cap;
    }

    public int getLineJoin() {
        return join;
    }

    public float getMiterLimit() {
        return miterLimit;
    }
}
