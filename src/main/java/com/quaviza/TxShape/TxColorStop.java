/*
 * A gradient color stop ordered by position so that stops can be sorted; equal positions compare
 * as 0.
 */
package com.quaviza.TxShape;

public class TxColorStop implements Comparable {
	public int color = 0;
	public float pos = 0;

	@Override
	public int compareTo(Object another) {
		TxColorStop other = (TxColorStop) another;
		return (pos < other.pos) ?  -1 : (pos > other.pos) ?  1 :  0;
	}
}
