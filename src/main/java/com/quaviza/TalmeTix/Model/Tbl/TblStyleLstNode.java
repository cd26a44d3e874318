/*
 * Finds a table style by id among a list node's children.
 */
package com.quaviza.TalmeTix.Model.Tbl;

import com.quaviza.Model.BaseNode;

import java.util.Iterator;

public class TblStyleLstNode extends BaseNode
{
	public TableStyleNode getTableStyleById(String sId)
	{
		if(this.childs == null)
		{
			return null;
		}
		
		Iterator<BaseNode> itr = childs.iterator();
		
		BaseNode child;
		
		// Scans in order and returns the first case-insensitive match, so with duplicate ids the
		// earlier style wins; null children are skipped, and a null sId finds nothing.
		while(itr.hasNext())
		{
			child = itr.next();
			if(child == null)
			{
				continue;
			}
			
			TableStyleNode tsn = (TableStyleNode)child;
			if(tsn.isStyle(sId))
			{
				return tsn;
			}
		}
		
		return null;
	}
}
