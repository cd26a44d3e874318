/*
 * Holds the bitmap of a pattern brush; Emf2BmpDc repeats it in both directions through a
 * BitmapShader.
 */
package com.quaviza.metafile.gdi.wmf;

import android.graphics.Bitmap;

import com.quaviza.metafile.gdi.GdiPatternBrush;

/**
 * Brush that tiles a bitmap.
 */
public class WmfPatternBrush implements GdiPatternBrush {

	private Bitmap pattern;

	public WmfPatternBrush(Bitmap pattern) {
		this.pattern = pattern;
	}

	public Bitmap getPattern() {
		return pattern;
	}
}
