/*
 * Pen exposing style bits, stroke width and colour for stroking.
 */
package com.quaviza.metafile.gdi;

public interface GdiPen extends GdiObject {
	int getStyle();

	float getWidth();

	int getColor();
}
