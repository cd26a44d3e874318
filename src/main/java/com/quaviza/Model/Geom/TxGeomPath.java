package com.quaviza.Model.Geom;

import com.quaviza.TxShape.TxShapeGeomPath;

/**
 * One geometry path for TxGeomRender: the shape code's path (outline, fill mode, end points and
 * the angles, in radians, the arrow heads point along), stroked unless bStroke is cleared.
 */
public class TxGeomPath extends TxShapeGeomPath {
	/**
	 * Stroked by default, so a path that should only be filled must clear bStroke.
	 */
	public TxGeomPath() {
		bStroke = true;
	}
}
