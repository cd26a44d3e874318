/*
 * Marks a GdiObject as a pattern brush; it does not extend GdiBrush.
 */
package com.quaviza.metafile.gdi;

public interface GdiPatternBrush extends GdiObject {
}
