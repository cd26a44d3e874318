/*
 * Gives typed access to a node's "tcTxStyle" and "tcStyle" children, casting each to its node type
 * and returning null when the child is absent.
 */
package com.quaviza.TalmeTix.Model.Tbl;

import com.quaviza.Model.BaseNode;

public class TablePartStyleNode extends BaseNode
{
	public TcTxStyleNode getTcTxStyle()
	{
		BaseNode node = this.getProperty("tcTxStyle");
		if(node != null)
		{
			return (TcTxStyleNode)node;
		}
		
		return null;
	}
	
	public TcStyleNode getTcStyle()
	{
		BaseNode node = this.getProperty("tcStyle");
		if(node != null)
		{
			return (TcStyleNode)node;
		}
		
		return null;
	}
}
