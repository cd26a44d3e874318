/*
 * Tile offsets, scales and per-axis tile modes, defaulting to no offset, unit scale and repeat.
 */
package com.quaviza.TxShape;

import android.graphics.Shader;


public class TxFillTile {
	public float tx = 0;
	public float ty = 0;
	
	public float sx = 1;
	public float sy = 1;
	
	public Shader.TileMode tileX = Shader.TileMode.REPEAT;
	public Shader.TileMode tileY = Shader.TileMode.REPEAT;

}
