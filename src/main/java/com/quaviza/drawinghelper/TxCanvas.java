/*
 * A Canvas that also carries per-axis scale factors, an optional colour-matrix filter and its
 * owning page; getActivity reaches the Activity through that page and returns null when no page is
 * set.
 */
package com.quaviza.drawinghelper;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;

import com.quaviza.TxShape.TxPage;

public class TxCanvas extends Canvas {
	
	public float scaleX = 1.0f;
	public float scaleY = 1.0f;
	
	public TxPage mPage = null;
	
	public ColorMatrixColorFilter colorMatrixFilter = null;
	
	public TxCanvas(TxPage page) {
		this.mPage = page;
	}
	
	public Activity getActivity() {
		if (null != mPage) {
			return mPage.getActivity();
		}
		return null;
	}

}
