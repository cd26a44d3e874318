/*
 * Outline colour setting; it starts filled and black, and clone copies both fields into a new
 * instance.
 */
package com.quaviza.TxShape;

import android.graphics.Color;

public class TxStrokeFill {
	public boolean		noFill;
	public int			color;
	
	public TxStrokeFill()
	{
		noFill = false;
		color = Color.BLACK; 
	}
	
	public TxStrokeFill clone()
	{
		TxStrokeFill ret = new TxStrokeFill();
		ret.noFill = noFill;
		ret.color = color;
		return ret;
	}
	
}
