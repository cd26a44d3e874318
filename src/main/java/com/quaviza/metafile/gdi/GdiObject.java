package com.quaviza.metafile.gdi;

/**
 * An object of the metafile's object table: pen, brush, font, palette, region.
 */
public interface GdiObject {
}
