/*
 * Gives typed access to a table node's "tblGrid" and "tblPr" children and reads one grid column's
 * value by its position.
 */
package com.quaviza.TalmeTix.Model.Tbl;

import com.quaviza.Model.BaseNode;

public class TblNode extends BaseNode
{
	public String getWbyIndex(int index)
	{
		BaseNode n = this.getProperty("tblGrid");
		if(n != null && n.childs != null)
		{
			int nc = n.childs.size();
			// Valid indexes run from 0 to size minus 1, so with three grid children, index 3 or -1
			// returns null, and any index on an empty grid does too.
			if(index < 0 || index > nc - 1)
			{
				return null;
			}
			else
			{
	   			BaseNode nUd = n.childs.get(index);
	   			if(nUd != null)
	   			{
	   				return nUd.value;
	   			}
			}
		}
		
		return null;
	}
	
	public TblGridNode getTblGridNode()
	{
		BaseNode n = this.getProperty("tblGrid");
		if(n != null)
		{
			return (TblGridNode)n;
		}
		
		return null;
	}
	
	public TblPrNode getTblPrNode()
	{
		BaseNode n = this.getProperty("tblPr");
		if(n != null)
		{
			return (TblPrNode)n;
		}
		
		return null;
	}
}
