/*
 * Holds a series marker's symbol name, size, fill and line, all empty at first.
 */
package com.quaviza.CChart.Model;

import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;

public class CMarkerData {

	public String mSymbolType = null;
	public int mSize = 0;
	public TxFill mFill = null;	
	public TxLn mLine = null;	
}
