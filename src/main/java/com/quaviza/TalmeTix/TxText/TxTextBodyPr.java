/*
 * Body settings for a text frame: insets that TxTextBody subtracts from the width and uses for
 * placement, an anchor that picks top, bottom or centred placement, and scale, spacing and wrap
 * values it copies to paragraphs.
 */
package com.quaviza.TalmeTix.TxText;

public class TxTextBodyPr {
	public static int VerticalAlignment_Top = 1;
	public static int VerticalAlignment_Bottom = 2;
	public static int VerticalAlignment_Middle = 3;
	
	public float rot = 0;
	public int vert = 0;
	
	public float lIns = 0;
	public float rIns = 0;
	public float tIns = 0;
	public float bIns = 0;
	
	public int anchor = VerticalAlignment_Top;//Position of text within the text frame
	public float fontScale = 1.f;
	public boolean wrapNone = false;
	public float fLnSpcReduction = 0.f;

}
