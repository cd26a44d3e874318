/*
 * Wraps a node whose "ln" and "lnRef" children are returned already cast to their line-property
 * and style-reference types, or null when absent.
 */
package com.quaviza.TalmeTix.Model.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.StyleRenfenceNode;
import com.quaviza.Model.Scheme.LinePropertiesNode;

public class LineStyleNode extends BaseNode
{
	public LinePropertiesNode getLn()
	{
		// A child of another type under this key makes the cast throw ClassCastException.
		BaseNode pn = this.getProperty("ln");
		if(pn != null)
		{
			return (LinePropertiesNode)pn;
		}
		
		return null;
	}
	
	public StyleRenfenceNode getLnRef()
	{
		BaseNode pn = this.getProperty("lnRef");
		if(pn != null)
		{
			return (StyleRenfenceNode)pn;
		}
		
		return null;
	}
}
