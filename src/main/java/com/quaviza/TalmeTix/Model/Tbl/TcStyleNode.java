/*
 * Gives typed access to a cell style's "fill", "fillRef" and "tcBdr" children; each getter casts
 * the child it finds and returns null when it is absent.
 */
package com.quaviza.TalmeTix.Model.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.StyleRenfenceNode;
import com.quaviza.Model.FillColor.FillStyleNode;

public class TcStyleNode extends BaseNode
{
	public FillStyleNode getFill()
	{
		BaseNode pn = this.getProperty("fill");
		if(pn != null)
		{
			return (FillStyleNode)pn;
		}
		
		return null;
	}
	
	public StyleRenfenceNode getFillRef()
	{
		BaseNode pn = this.getProperty("fillRef");
		if(pn != null)
		{
			return (StyleRenfenceNode)pn;
		}
		
		return null;
	}
	
	public TcBdrNode getTcBdr()
	{
		// Individual border edges are then reached through TcBdrNode's getters.
		BaseNode pn = this.getProperty("tcBdr");
		if(pn != null)
		{
			return (TcBdrNode)pn;
		}
		
		return null;
	}
}
