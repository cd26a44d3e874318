/*
 * Public field holder for a font's typeface, charset, panose and pitch.
 */
package com.quaviza.TalmeTix.TxText;

public class TxTextFont {

	public String typeface;
	public int charset;
	public String panose;
	public int pitch;

	public TxTextFont() {

	}
}
