/*
 * Table-level properties: the flags getTcTablePartStyle checks to pick a cell's part from
 * tableStyle, plus a fill and bRtl.
 */
package com.quaviza.TalmeTix.TxShape;

import com.quaviza.TxShape.TxFill;

public class TxTblPr
{
	public TxFill 				fill = null;
	public boolean				bFirstRow = false;
	public boolean				bFirstCol = false;
	public boolean				bLastRow = false;
	public boolean				bLastCol = false;
	public boolean				bBandRow = false;
	public boolean				bBandCol = false;
	public boolean				bRtl = false;
	public TxTableStyle         tableStyle = null;
}
