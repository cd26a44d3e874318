/*
 * Draws a connector shape: layout fits it to the screen before the base layout, and draw applies
 * that fit and the transform, then paints fill and line over a box of the shape's own size.
 */
package com.quaviza.TxShape;

import android.graphics.RectF;
import android.util.Log;

import com.quaviza.drawinghelper.TxCanvas;

public class TxCxnShape extends TxShape {
	public TxFill fill = null;
	public TxLn ln = null;
	
	public TxShapeGeom geom = null;


	@Override
	public TxFill getFill(TxPage p) {
		return null;
	}

	@Override
	public boolean layout(TxPage p, int psId, int colWidth) {
		super.fitScreen(p,psId,colWidth);
		return super.layout(p, psId, colWidth);
	}
	@Override
	public void draw(TxCanvas c) {
		if (isHidden) return;
		c.save();

		try {
			super.drawFitScreen(c);
			xfm.draw(c);
			RectF r = new RectF(0, 0, xfm.width, xfm.height);

			// Without geometry, fill and then line are painted straight onto the box; otherwise
			// the geometry paints both.
			if (geom == null) {
				if (fill != null) fill.draw(c, r);
				if (ln != null) ln.draw(c, r);
			} else geom.draw(c, fill, ln, r);
		} catch (Exception ex) {
			Log.d("pptx2Html", "TxCxnShape draw exception:" + ex.toString());
		}

		c.restore();

	}

}
