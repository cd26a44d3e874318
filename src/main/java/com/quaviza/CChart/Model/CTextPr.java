/*
 * Holds text formatting: bold, italics, underline, strike, colour, size, caps, spacing and an
 * optional fill.
 */
package com.quaviza.CChart.Model;

import android.graphics.Color;

import com.quaviza.TxShape.TxFill;

public class CTextPr {
	public boolean bold = false;
	public boolean italics = false;
	public boolean underLine = false;
	public boolean strike = false;
	public int color = Color.BLACK;
	public float sz = 24;
	public int cap = 0;
	public int spacing = 0;
	public TxFill fill = null;
	
	/**
	 * Copies every field from pr into this object and does nothing for null; the fill object is
	 * shared, not duplicated.
	 */
	public void clone(CTextPr pr){
		if(pr == null){
			return;
		}
		bold = pr.bold;
		italics = pr.italics;
		underLine = pr.underLine;
		strike = pr.strike;
		color = pr.color;
		sz = pr.sz;
		cap = pr.cap;
		spacing = pr.spacing;
		fill = pr.fill;
	}
}
