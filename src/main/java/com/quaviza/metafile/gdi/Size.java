package com.quaviza.metafile.gdi;

/**
 * An extent; used to hand back the previous window or viewport extent.
 */
public class Size {
	/**
	 * Floats like Point. EmfParser passes null wherever an out Size is asked.
	 */
	public float width;
	public float height;

	public Size(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
