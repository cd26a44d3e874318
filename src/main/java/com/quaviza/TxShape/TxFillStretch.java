/*
 * Four fractional insets, one per edge, all zero by default.
 */
package com.quaviza.TxShape;

public class TxFillStretch {
	public float leftP = 0;
	public float rightP = 0;
	public float topP = 0;
	public float bottomP = 0;

}
