/*
 * Reads a table cell's span and merge attributes as raw, unparsed strings, and casts its "tcPr"
 * child to TcPrNode or returns null.
 */
package com.quaviza.TalmeTix.Model.Tbl;

import com.quaviza.Model.BaseNode;

public class TcNode extends BaseNode
{
	public String getRowSpan()
	{
		return this.getAttr("rowSpan");
	}
	
	public String getGridSpan()
	{
		return this.getAttr("gridSpan");
	}
	
	public String getHMerge()
	{
		return this.getAttr("hMerge");
	}
	
	public String getVMerge()
	{
		return this.getAttr("vMerge");
	}
	
	public TcPrNode getTcPrNode()
	{
		BaseNode n = this.getProperty("tcPr");
		if(n != null)
		{
			return (TcPrNode)n;
		}
		
		return null;
	}
}
