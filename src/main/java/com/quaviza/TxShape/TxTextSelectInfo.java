/*
 * Text position given as a paragraph number plus an offset, both starting at 0.
 */
package com.quaviza.TxShape;

public class TxTextSelectInfo {
	public int section;//段落号
	public int offset;
	
	public TxTextSelectInfo()
	{
		section = 0;
		offset = 0;
	}
}
