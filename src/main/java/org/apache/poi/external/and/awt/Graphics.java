package org.apache.poi.external.and.awt;

/**
 * The root of the fork's drawing contexts, in place of java.awt.Graphics.
 */
public abstract class Graphics {
}
