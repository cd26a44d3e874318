package org.apache.poi.external.and.awt;

/**
 * A width and a height, in place of java.awt.Dimension.
 */
public class Dimension {
    public int width;
    public int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The int fields are widened to double, as java.awt.Dimension returns them.
     */
    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
