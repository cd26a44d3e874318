package com.quaviza.metafile.gdi.emf2bmp;

import com.quaviza.metafile.gdi.GdiObject;
import com.quaviza.metafile.gdi.wmf.WmfPen;

/**
 * Pen of EMR_EXTCREATEPEN: a pen drawn with a brush. Only a solid colour is drawn, so it stands as
 * a plain pen of the brush's colour; a hollow brush draws nothing.
 */
public class Emf2BmpExtPen implements GdiObject {

	private static final int BS_NULL = 1;
	private static final int PS_NULL = 5;

	private WmfPen mPen;

	public Emf2BmpExtPen(int penStyle, float width, int brushStyle, int color) {
		mPen = new WmfPen(brushStyle == BS_NULL ? PS_NULL : penStyle, width, color);
	}

	public WmfPen getPen() {
		return mPen;
	}
}
