/*
 * Marks a GdiObject as a palette; it declares no methods.
 */
package com.quaviza.metafile.gdi;

public interface GdiPalette extends GdiObject {
}
