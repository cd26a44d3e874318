package com.quaviza.TalmeTix.TxText;

/**
 * Line spacing held as either a percentage or a point value.
 */
public class TxLineSpace {

	 
	/**
	 * Neither setter changes this flag, so callers must set it to match the value they store.
	 */
	public boolean isPercentVal = false;  
	private float value = 0.0f;   //percent value or point value

	public TxLineSpace() {
	}
	/**
	 * @param val percent line space value
	 */
	public void setPercentVal(float val) {
		value = val;
	}
	
	/**
	 * @param val for point space is point
	 */
	public void setPTVal(float val) {
		value = val;
	}
	
	public float getValue() {
		return value;
	}

}
