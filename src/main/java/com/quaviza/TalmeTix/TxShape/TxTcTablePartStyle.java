/*
 * Pairs a cell style with a cell text style and merges another instance into them as a fallback.
 * mergeStyle fills only what is still unset, so values already present win over those merged in
 * later. A whole missing style object is taken from the other instance. Otherwise null fill and
 * lines, a zero color and default bold or italic values are copied field by field.
 */
package com.quaviza.TalmeTix.TxShape;

import com.quaviza.TxShape.TxTcTxStyle;

public class TxTcTablePartStyle {

	
	public TxTcStyle tcStyle = null;
	public TxTcTxStyle tcTxStyle = null;

	public TxTcTablePartStyle() {

	}
	
	/**
	 * When this side's style is null the other's object is taken by reference, not copied, so a
	 * later field-level merge into it also changes the source instance's style; a null argument
	 * does nothing.
	 */
	public void mergeStyle(TxTcTablePartStyle tcTablePartStyle) {
		if(tcTablePartStyle == null) return;
		if(tcStyle == null) {
			tcStyle = tcTablePartStyle.tcStyle;
		} else if(tcTablePartStyle.tcStyle != null) {
			if(tcStyle.fill == null) tcStyle.fill = tcTablePartStyle.tcStyle.fill;
			if(tcStyle.leftLn == null) tcStyle.leftLn = tcTablePartStyle.tcStyle.leftLn;
			if(tcStyle.rightLn == null) tcStyle.rightLn = tcTablePartStyle.tcStyle.rightLn;
			if(tcStyle.topLn == null) tcStyle.topLn = tcTablePartStyle.tcStyle.topLn;
			if(tcStyle.bottomLn == null) tcStyle.bottomLn = tcTablePartStyle.tcStyle.bottomLn;
			if(tcStyle.insideHLn == null) tcStyle.insideHLn = tcTablePartStyle.tcStyle.insideHLn;
			if(tcStyle.insideVLn == null) tcStyle.insideVLn = tcTablePartStyle.tcStyle.insideVLn;
		}

		if(tcTxStyle == null) {
			tcTxStyle = tcTablePartStyle.tcTxStyle;
		} else if(tcTablePartStyle.tcTxStyle != null) {
			if(tcTxStyle.color == 0) tcTxStyle.color = tcTablePartStyle.tcTxStyle.color;
			if(tcTxStyle.bold == TxTcTxStyle.TxTcTxStyle_OnOffStyle_Def) tcTxStyle.bold = tcTablePartStyle.tcTxStyle.bold;
			if(tcTxStyle.italic == TxTcTxStyle.TxTcTxStyle_OnOffStyle_Def) tcTxStyle.italic = tcTablePartStyle.tcTxStyle.italic;
		}
		
	}

}
