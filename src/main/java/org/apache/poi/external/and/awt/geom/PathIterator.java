package org.apache.poi.external.and.awt.geom;

/**
 * Walks an outline, in place of java.awt.geom.PathIterator: winding rule 0 even-odd, 1 non-zero;
 * segment codes 0 move, 1 line, 2 quad, 3 cubic, 4 close.
 */
public interface PathIterator {
    int getWindingRule();

    boolean isDone();

    void next();

    /**
     * coords needs room for six values, the three points of a cubic segment.
     */
    int currentSegment(float[] coords);
}
