package com.quaviza.CChart.Model;

import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;

/**
 * Holds one legend entry: its order, fill, line, text and symbol type, which starts at
 * Chart_Symbol_Default.
 */
public class CLegendSymbolData {
	
	public int order = -1;
	
	public TxFill color = null;
	
	public TxLn ln = null;
	
	public String text = "";
	
	public int type = CSymbolData.Chart_Symbol_Default;
	
}
