/*
 * Gives typed access to a cell border node's eight edge and diagonal children; each named getter
 * passes its key to getLn, which does the one lookup and cast.
 */
package com.quaviza.TalmeTix.Model.Tbl;

import com.quaviza.Model.BaseNode;

public class TcBdrNode extends BaseNode
{
	/**
	 * Returns null for an absent key; callers may also pass other keys directly.
	 */
	public LineStyleNode getLn(String name)
	{
		BaseNode pn = this.getProperty(name);
		if(pn != null)
		{
			return (LineStyleNode)pn;
		}
		
		return null;
	}
	
	public LineStyleNode getLeft()
	{
		return this.getLn("left");
	}
	
	public LineStyleNode getRight()
	{
		return this.getLn("right");
	}
	
	public LineStyleNode getTop()
	{
		return this.getLn("top");
	}
	
	public LineStyleNode getBottom()
	{
		return this.getLn("bottom");
	}
	
	public LineStyleNode getInsideH()
	{
		return this.getLn("insideH");
	}
	
	public LineStyleNode getInsideV()
	{
		return this.getLn("insideV");
	}
	
	public LineStyleNode getTl2br()
	{
		return this.getLn("tl2br");
	}
	
	public LineStyleNode getTr2bl()
	{
		return this.getLn("tr2bl");
	}
}
