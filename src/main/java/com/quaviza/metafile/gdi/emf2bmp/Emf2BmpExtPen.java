package com.quaviza.metafile.gdi.emf2bmp;

import com.quaviza.metafile.gdi.GdiObject;
import com.quaviza.metafile.gdi.wmf.WmfPen;
import com.quaviza.metafile.parser.EmfConstants;

/**
 * Pen of EMR_EXTCREATEPEN: a pen drawn with a brush. Only a solid colour is drawn, so it stands as
 * a plain pen of the brush's colour; a hollow brush draws nothing.
 */
public class Emf2BmpExtPen implements GdiObject {

	private WmfPen mPen;

	public Emf2BmpExtPen(int penStyle, float width, int brushStyle, int color) {
		// A hollow brush turns the whole style into PS_NULL, which setPenToPaint never draws; cap
		// and join bits are dropped too.
		mPen = new WmfPen(brushStyle == EmfConstants.BS_NULL ? EmfConstants.PS_NULL : penStyle, width, color);
	}

	public WmfPen getPen() {
		return mPen;
	}
}
