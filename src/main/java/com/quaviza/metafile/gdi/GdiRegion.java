/*
 * Marks a GdiObject as a region for clipping, filling or framing.
 */
package com.quaviza.metafile.gdi;

public interface GdiRegion extends GdiObject {
}
