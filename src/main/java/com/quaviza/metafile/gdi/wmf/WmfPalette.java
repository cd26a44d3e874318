package com.quaviza.metafile.gdi.wmf;

import com.quaviza.metafile.gdi.GdiPalette;

/**
 * Logical palette; entries are the PALETTEENTRY values as read.
 */
public class WmfPalette implements GdiPalette {

	/**
	 * Entries are the raw 32-bit record values, not converted to ARGB.
	 */
	private int version;
	private int[] entries;

	public WmfPalette(int version, int[] entries) {
		this.version = version;
		this.entries = entries;
	}
}
