/*
 * Reads a style's "styleId" attribute and matches it against a requested id; TblStyleLstNode uses
 * isStyle to pick one style from its list.
 */
package com.quaviza.TalmeTix.Model.Tbl;

import com.quaviza.Model.BaseNode;

public class TableStyleNode extends BaseNode
{
	public String getStyleId()
	{
		return this.getAttr("styleId");
	}
	
	public boolean isStyle(String sId)
	{
		String id = this.getStyleId();
		// A missing id on either side never matches, so an unnamed style is never selected.
		if(id == null || sId == null)
		{
			return false;
		}
		
		if(id.equalsIgnoreCase(sId))
		{
			return true;
		}
		
		return false;
	}
	
	public TablePartStyleNode getTablePartStyle(String sType)
	{
		BaseNode node = this.getProperty(sType);
		if(node != null)
		{
			return (TablePartStyleNode)node;
		}
		
		return null;
	}
}
