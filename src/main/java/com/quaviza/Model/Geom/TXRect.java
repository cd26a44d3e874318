package com.quaviza.Model.Geom;

/**
 * A shape's bounds for the geometry engine; the edges are in the caller's units (the .ppt reader
 * passes its anchor), and only the width and height enter the shape's guides.
 */
public class TXRect {
	/**
	 * All four edges start at 0, so a rect with only right and bottom set spans 0..right by
	 * 0..bottom.
	 */
	public double left, top, right, bottom;

	/**
	 * Negative when right lies left of left; nothing here orders the edges.
	 */
	public double getWidth() {
		return right - left;
	}

	public double getHeight() {
		return bottom - top;
	}
}
