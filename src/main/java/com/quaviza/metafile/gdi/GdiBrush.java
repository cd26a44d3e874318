/*
 * Marks a GdiObject as a brush; it declares no methods.
 */
package com.quaviza.metafile.gdi;

public interface GdiBrush extends GdiObject {
}
