/*
 * Holds a manual position and size; each value is NaN until set.
 */
package com.quaviza.CChart.Model;

public class CManualLayoutData {
	
	public float x = Float.NaN;
	
	public float y = Float.NaN;
	
	public float w = Float.NaN;
	
	public float h = Float.NaN;
}
