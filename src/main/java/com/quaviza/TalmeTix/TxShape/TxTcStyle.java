/*
 * Field-only cell style with fill, edge, diagonal and inside horizontal and vertical lines, where
 * null means unset, which mergeStyle relies on.
 */
package com.quaviza.TalmeTix.TxShape;

import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;

public class TxTcStyle {
	public TxFill fill = null; 
    public TxLn leftLn = null;
    public TxLn rightLn = null;
    public TxLn topLn = null;
	public TxLn bottomLn = null;
	public TxLn trToBlLn = null;
	public TxLn tlToBrLn = null;
	
	public TxLn insideHLn = null;
	public TxLn insideVLn = null;
}
