package org.apache.poi.external.and.awt;

/**
 * A line style, in place of java.awt.Stroke.
 */
public interface Stroke {
}
