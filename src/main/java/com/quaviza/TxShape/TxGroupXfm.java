/*
 * Group transform whose copy also takes the child offsets chx and chy and their scales, which the
 * group matrix uses; drawing is left to the base transform.
 */
package com.quaviza.TxShape;

import android.graphics.Canvas;

public class TxGroupXfm extends TxXfm {

	@Override
	public void copy(TxXfm t) {
		this.x = t.x;
		this.y = t.y;
		this.finalX = t.finalX;
		this.finalY = t.finalY;
		this.height = t.height;
		this.width = t.width;
		this.flipH = t.flipH;
		this.flipV = t.flipV;
		this.rotate = t.rotate;
		this.chx = t.chx;
		this.chy = t.chy;
		this.scaleChX = t.scaleChX;
		this.scaleChY = t.scaleChY;	
	}


	@Override
	public void draw(Canvas c) {
		super.draw(c);
	}
	

}
