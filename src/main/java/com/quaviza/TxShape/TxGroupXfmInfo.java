/*
 * Holds a group's child offset, scales and outer scales, defaulting to no offset and unit scale.
 */
package com.quaviza.TxShape;

public class TxGroupXfmInfo {
	public float chx = 0;
	public float chy = 0;
	
	public float xScale = 1;
	public float yScale = 1;
	
	public boolean hasPosCoord = false;

	public float outsideXScale = 1;
	public float outsideYScale = 1;
}
