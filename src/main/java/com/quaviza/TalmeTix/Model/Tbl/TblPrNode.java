/*
 * Reads table properties: the first fill child found, the table style and its id, and boolean
 * flags parsed from attributes through one shared helper.
 */
package com.quaviza.TalmeTix.Model.Tbl;

import com.quaviza.Model.BaseNode;

public class TblPrNode extends BaseNode
{
	/**
	 * Fill keys are tried in the fixed order noFill, solidFill, gradFill, blipFill, pattFill, and
	 * the first one present is returned, so solidFill wins over gradFill; otherwise the "grpFill"
	 * lookup is returned as is.
	 */
	public BaseNode getFill()
	{
		BaseNode pn = this.getProperty("noFill");
		if(pn != null)
		{
			return pn;
		}
		
		pn = this.getProperty("solidFill");
		if(pn != null)
		{
			return pn;
		}
		
		pn = this.getProperty("gradFill");
		if(pn != null)
		{
			return pn;
		}
		
		pn = this.getProperty("blipFill");
		if(pn != null)
		{
			return pn;
		}
		
		pn = this.getProperty("pattFill");
		if(pn != null)
		{
			return pn;
		}
		
		return this.getProperty("grpFill");
	}
	
	public TableStyleNode getTableStyle()
	{
		BaseNode n = this.getProperty("tableStyle");
		if(n != null)
		{
			return (TableStyleNode)n;
		}
		
		return null;
	}
	
	/**
	 * Returns the child's value text rather than the node, so the id is null when there is no
	 * "tableStyleId" child.
	 */
	public String getTableStyleId()
	{
		BaseNode n = this.getProperty("tableStyleId");
		if(n != null)
		{
			return n.value;
		}
		
		return null;
	}
	
	/**
	 * Only "true" or "1", in any case, count as true; "0", "false", "yes" or null all give false,
	 * so a missing attribute reads as false.
	 */
	private boolean getBoolValue(String val)
	{
		if(val == null)
		{
			return false;
		}
		
		if(val.equalsIgnoreCase("true"))
		{
			return true;
		}
		
		if(val.equalsIgnoreCase("1"))
		{
			return true;
		}
		
		return false;
	}
	
	public boolean getRtl()
	{
		String val = this.getAttr("rtl");
		return this.getBoolValue(val);
	}
	
	public boolean getFirstRow()
	{
		String val = this.getAttr("firstRow");
		return this.getBoolValue(val);
	}
	
	public boolean getFirstCol()
	{
		String val = this.getAttr("firstCol");
		return this.getBoolValue(val);
	}
	
	public boolean getLastRow()
	{
		String val = this.getAttr("lastRow");
		return this.getBoolValue(val);
	}
	
	public boolean getLastCol()
	{
		String val = this.getAttr("lastCol");
		return this.getBoolValue(val);
	}
	
	public boolean getBandRow()
	{
		String val = this.getAttr("bandRow");
		return this.getBoolValue(val);
	}
	
	public boolean getBandCol()
	{
		String val = this.getAttr("bandCol");
		return this.getBoolValue(val);
	}
}
