package com.quaviza.Model.Geom;

import android.graphics.Path;
import android.graphics.Point;

/**
 * One geometry path for TxGeomRender: its outline, fill mode ("none" leaves it unfilled), whether
 * it is stroked, and its end points with the angles (radians) the arrow heads point along.
 */
public class TxGeomPath {
	public Path path = null;
	public String fillMode = null;
	public boolean bStroke = true;
	public Point beginPoint = null, endPoint = null;
	public float beginAngle = 0, endAngle = 0;
}
