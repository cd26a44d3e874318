package com.quaviza.metafile.gdi;

/**
 * A point in device or logical units.
 */
public class Point {
	/**
	 * Floats, so mapped device coordinates keep their fractions.
	 */
	public float x;
	public float y;

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
