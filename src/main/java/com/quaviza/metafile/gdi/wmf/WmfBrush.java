/*
 * Holds a brush's style, ARGB colour and hatch index, all fixed at construction; Emf2BmpDc fills
 * nothing for BS_NULL and tiles an 8x8 hatch for BS_HATCHED.
 */
package com.quaviza.metafile.gdi.wmf;

import com.quaviza.metafile.gdi.GdiBrush;

/**
 * Brush made by CreateBrushIndirect; color is ARGB.
 */
public class WmfBrush implements GdiBrush {

	private int style;
	private int color;
	private int hatch;

	public WmfBrush(int style, int color, int hatch) {
		this.style = style;
		this.color = color;
		this.hatch = hatch;
	}

	public int getStyle() {
		return style;
	}

	public int getColor() {
		return color;
	}

	public int getHatch() {
		return hatch;
	}
}
