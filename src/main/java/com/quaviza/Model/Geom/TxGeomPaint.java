package com.quaviza.Model.Geom;

import android.graphics.Paint;

/**
 * How TxGeomRender fills or strokes the paths: a picture file (image, tried first for fills) or a
 * paint, and for strokes the arrow heads at the start and the end of each path.
 */
public class TxGeomPaint {
	/**
	 * Both fields start out null; set the one the path is drawn with.
	 */
	public String image = null;
	public Paint paint = null;
	/**
	 * One per path end; each starts out null.
	 */
	public TxGeomArrow headArrow = null, tailArrow = null;
}
