/*
 * Holds border line, fill and indent settings, with two ways of taking another style's fill and
 * nine TxLn lines: merge only fills gaps, while copy overrides. Neither one touches the TxLnStr,
 * indent or string fields.
 */
package com.quaviza.TxShape;

public class TxBordersStyle {
	public TxFill fill = null;
	public TxLn leftLn = null;
	public TxLn rightLn = null;
	public TxLn topLn = null;
	public TxLn bottomLn = null;
	public TxLn betweenLn = null;
	public TxLn trToBlLn = null;
	public TxLn tlToBrLn = null;
	public TxLn insideHLn = null;
	public TxLn insideVLn = null;
	public boolean isEqualLast = true; //cell split,the same,first = last
	public TxLnStr leftLnStr = null;
	public TxLnStr rightLnStr = null;
	public TxLnStr topLnStr = null;
	public TxLnStr bottomLnStr = null;
	public TxLnStr betweenLnStr = null;	
	
	public int hangingIndent = 0;
	public int leftIndent = 0;
	public int rightIndent = 0;
	public boolean hasInd = false;
	
	public String hangingStr = null;
	public String hangingCharsStr = null;
	public String leftStr = null;
	public String leftCharsStr = null;
	public String rightStr = null;
	public String rightCharsStr = null;

	/**
	 * Inherits: each field takes bStyle's value only where this one is still null, so values
	 * already set win. E.g. a local leftLn survives while a missing topLn comes from bStyle. The
	 * references are shared, not duplicated.
	 */
	public void merge(TxBordersStyle bStyle){
		if (bStyle == null) return;
		if (fill == null)
			fill = bStyle.fill;
		if (leftLn == null)
			leftLn = bStyle.leftLn;
		if (rightLn == null)
			rightLn = bStyle.rightLn;
		if (topLn == null)
			topLn = bStyle.topLn;
		if (bottomLn == null)
			bottomLn = bStyle.bottomLn;
		if (betweenLn == null)
			betweenLn = bStyle.betweenLn;
		if (trToBlLn == null)
			trToBlLn = bStyle.trToBlLn ;
		if (tlToBrLn == null)
			tlToBrLn = bStyle.tlToBrLn;
		if (insideHLn == null)
			insideHLn = bStyle.insideHLn;
		if (insideVLn == null)
			insideVLn = bStyle.insideVLn;
	}
	
	/**
	 * Overrides: every non-null field of bStyle replaces this one's, and null fields in bStyle
	 * never clear an existing value.
	 */
	public void copy(TxBordersStyle bStyle){
		if (bStyle == null) return;
		if (bStyle.fill !=null)
			fill = bStyle.fill;
		if (bStyle.leftLn != null)
			leftLn = bStyle.leftLn;
		if (bStyle.rightLn != null)
			rightLn = bStyle.rightLn;
		if (bStyle.topLn != null)
			topLn = bStyle.topLn;
		if (bStyle.bottomLn != null)
			bottomLn = bStyle.bottomLn;
		if (bStyle.betweenLn != null)
			betweenLn = bStyle.betweenLn;
		if (bStyle.trToBlLn != null)
			trToBlLn = bStyle.trToBlLn;
		if (bStyle.tlToBrLn != null)
			tlToBrLn = bStyle.tlToBrLn;
		if (bStyle.insideHLn != null)
			insideHLn = bStyle.insideHLn;
		if (bStyle.insideVLn != null)
			insideVLn = bStyle.insideVLn;
	}
}
