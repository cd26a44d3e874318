package org.apache.poi.external.and.awt;

/**
 * Line width, end cap (0 butt, 1 round, 2 square), join (0 miter, 1 round, 2 bevel) and miter
 * limit, with the codes of java.awt.BasicStroke.
 */
public class BasicStroke implements Stroke {
    public static final int CAP_BUTT = 0;
    public static final int CAP_ROUND = 1;
    public static final int CAP_SQUARE = 2;
    public static final int JOIN_MITER = 0;
    public static final int JOIN_ROUND = 1;
    public static final int JOIN_BEVEL = 2;

    private final float width;
    private final int cap;
    private final int join;
    private final float miterLimit;

    public BasicStroke(float width, int cap, int join, float miterLimit) {
        this.width = width;
        this.cap = cap;
        this.join = join;
        this.miterLimit = miterLimit;
    }

    public BasicStroke(float width) {
        this(width, CAP_SQUARE, JOIN_MITER, 10.0f);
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
