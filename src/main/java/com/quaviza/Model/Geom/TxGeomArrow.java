package com.quaviza.Model.Geom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

/**
 * A line-end arrow head by its DrawingML type name: none, arrow, triangle, stealth, diamond or
 * oval; any other name draws nothing.
 */
public class TxGeomArrow {
	public String sType;

	public TxGeomArrow(String sType) {
		this.sType = sType;
	}

	/**
	 * A new arrow with the same type name, which is the only state it holds.
	 */
	@Override
	public TxGeomArrow clone() {
		return new TxGeomArrow(sType);
	}

	/**
	 * Draws the head with its tip at pt, its wings opening along angle (radians), sized from the
	 * paint's stroke width.
	 */
	public void draw(Canvas canvas, Point pt, float angle, Paint paint) {
		TxGeomRender.processArrow(canvas, this, paint, pt, angle);
	}
}
