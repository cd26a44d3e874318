/*
 * Holds one point's values, label text and styling; index -1 matches no curve key.
 */
package com.quaviza.CChart.Component;

import com.quaviza.CChart.Model.CTextPr;

public class CDataElement {

	public float val = 0f; 
	public float x= 0f;
	public float y = 0f;
	
	public float rawVal = Float.NaN;
	
	public boolean showVal = false;
	public CTextPr mTxPr = null;
	
	public String showText = "";
	
	public int index = -1;
}
