/*
 * Plain field holder for one table cell's properties: fill, four edge lines, two diagonal lines,
 * margins, an anchor value and flag, and clipping, which defaults to on.
 */
package com.quaviza.TalmeTix.TxShape;

import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;

public class TxTcPr {
	public TxFill fill = null; 
    public TxLn leftLn = null;
    public TxLn rightLn = null;
    public TxLn topLn = null;
	public TxLn bottomLn = null;
	public TxLn tlToBrLn = null;
	public TxLn blToTrLn = null;
	
	public float marL = 0;
	public float marR = 0;
	public float marT = 0;
	public float marB = 0;

	public int anchor = 0;
	public boolean anchorCtr = false;
	public boolean bClip = true;
	
}
