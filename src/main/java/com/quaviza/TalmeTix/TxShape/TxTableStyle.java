/*
 * Holds a table's background fill and one cell style for each table part, all null until set;
 * getTcTablePartStyle picks among the row, column, band and whole-table parts by cell position.
 */
package com.quaviza.TalmeTix.TxShape;

import com.quaviza.TxShape.TxFill;

public class TxTableStyle
{
	/**
	 * Drawn across the whole table rectangle before any cell.
	 */
	public TxFill                tblBg = null;
	public TxTcTablePartStyle    wholeTbl = null;
	public TxTcTablePartStyle    band1H = null;
	public TxTcTablePartStyle    band2H = null;
	public TxTcTablePartStyle    band1V = null;
	public TxTcTablePartStyle    band2V = null;
	public TxTcTablePartStyle    lastCol = null;
	public TxTcTablePartStyle    lastRow = null;
	public TxTcTablePartStyle    firstCol = null;
	public TxTcTablePartStyle    firstRow = null;
	public TxTcTablePartStyle    seCell = null;
	public TxTcTablePartStyle    swCell = null;
	public TxTcTablePartStyle    neCell = null;
	public TxTcTablePartStyle    nwCell = null;

	public TxTableStyle()
	{

	}
}
