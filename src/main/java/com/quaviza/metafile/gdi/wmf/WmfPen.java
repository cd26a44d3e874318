/*
 * Holds a pen's style, color and width for WMF drawing, with equality and hashing over all three
 * values.
 */
package com.quaviza.metafile.gdi.wmf;

import com.quaviza.metafile.gdi.GdiPen;

public class WmfPen implements GdiPen {

	private int style;
	private int color;
	private float width;
	
	public WmfPen(int s, float w, int c){
		this.style = s;
		// Zero, negative and NaN widths all fail the test and become 1.0f, so getWidth never
		// returns them.
		this.width = (w > 0) ? w : 1.0f;
		this.color = c;
	}

	@Override
	public int getStyle() {
		return this.style;
	}

	@Override
	public float getWidth() {
		return this.width;
	}

	@Override
	public int getColor() {
		return this.color;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + color;
		result = prime * result + style;
		// The float width joins int arithmetic and is then truncated. For example, 3100 + 2.5
		// gives 3102, so pens differing only in fractional width can share a hash.
		return (int) (prime * result + width);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		WmfPen other = (WmfPen) obj;
		if (color != other.color)
			return false;
		if (style != other.style)
			return false;
		return width == other.width;
	}
    
	@Override
	public String toString(){
		return "BmpPen style :" + style + " color:" + color + " width:" + width;
	}

}
