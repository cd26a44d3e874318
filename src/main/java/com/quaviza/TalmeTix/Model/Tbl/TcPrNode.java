/*
 * Reads cell properties: the first fill child present and six line-property children for the four
 * edges and two diagonals, each cast to LinePropertiesNode or null.
 */
package com.quaviza.TalmeTix.Model.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Scheme.LinePropertiesNode;

public class TcPrNode extends BaseNode
{
	/**
	 * Fill keys are tried in the fixed order noFill, solidFill, gradFill, blipFill, pattFill, then
	 * grpFill; the first present wins, so a cell with both noFill and solidFill reports noFill.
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
	
	public LinePropertiesNode getLnL()
	{
		// Each line getter returns null when its key is absent; a child of another type under the
		// key makes the cast throw ClassCastException.
		BaseNode pn = this.getProperty("lnL");
		if(pn != null)
		{
			return (LinePropertiesNode)pn;
		}
		
		return null;
	}
	
	public LinePropertiesNode getLnR()
	{
		BaseNode pn = this.getProperty("lnR");
		if(pn != null)
		{
			return (LinePropertiesNode)pn;
		}
		
		return null;
	}
	
	public LinePropertiesNode getLnT()
	{
		BaseNode pn = this.getProperty("lnT");
		if(pn != null)
		{
			return (LinePropertiesNode)pn;
		}
		
		return null;
	}
	
	public LinePropertiesNode getLnB()
	{
		BaseNode pn = this.getProperty("lnB");
		if(pn != null)
		{
			return (LinePropertiesNode)pn;
		}
		
		return null;
	}
	
	public LinePropertiesNode getLnTlToBr()
	{
		BaseNode pn = this.getProperty("lnTlToBr");
		if(pn != null)
		{
			return (LinePropertiesNode)pn;
		}
		
		return null;
	}
	
	public LinePropertiesNode getLnBlToTr()
	{
		BaseNode pn = this.getProperty("lnBlToTr");
		if(pn != null)
		{
			return (LinePropertiesNode)pn;
		}
		
		return null;
	}
}
