/*
 * Fill marker whose isGrpFill flag makes TxGroupShape.getFill defer to the parent.
 */
package com.quaviza.TxShape;

public class TxGrpFill extends TxFill {
	public TxGrpFill() {
		isGrpFill = true;
	}
}
