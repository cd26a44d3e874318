/*
 * Carries one pie slice: its value, whole-number degree, explosion, fill, line, data element,
 * index and label text.
 */
package com.quaviza.CChart.Model;

import com.quaviza.CChart.Component.CDataElement;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;

public class CPiePartionData {
	public double val = 0;
	public int degree;
	public float explosion = 0;
	public TxFill fill = null;
	public TxLn ln = null;
	public CDataElement dataEle = null;
	public int index;
	public String dlbls;
}
