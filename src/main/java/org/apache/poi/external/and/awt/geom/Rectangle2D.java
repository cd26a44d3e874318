/*
 * Declares the four accessors through which shape and drawing code read a box; the nested Double
 * holds them as public mutable fields and returns them as stored, so a caller can write x, y,
 * width or height directly and later reads see the change.
 */
package org.apache.poi.external.and.awt.geom;

/**
 * A rectangle of x, y, width and height, in place of java.awt.geom.Rectangle2D; Double is the
 * concrete form.
 */
public abstract class Rectangle2D {
    public abstract double getX();

    public abstract double getY();

    public abstract double getWidth();

    public abstract double getHeight();

    public static class Double extends Rectangle2D {
        public double x;
        public double y;
        public double width;
        public double height;

        /**
         * The values are stored as given, with no check on sign, so a negative width or height
         * passes through unchanged.
         */
        public Double(double x, double y, double width, double height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public double getX() {
            return x;
        }

        @Override
        public double getY() {
            return y;
        }

        @Override
        public double getWidth() {
            return width;
        }

        @Override
        public double getHeight() {
            return height;
        }
    }
}
