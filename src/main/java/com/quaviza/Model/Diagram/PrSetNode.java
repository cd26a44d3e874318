/*
 * Reads the presentation settings attributes of a diagram point: flags compare against "1"
 * ignoring case, numbers parse with a fallback of 0, and the layout direction defaults to "norm".
 */
package com.quaviza.Model.Diagram;

import com.quaviza.Model.BaseNode;

public class PrSetNode extends BaseNode {

	/**
	 * Any value other than "1", or no attribute, counts as not a placeholder.
	 */
	public boolean isPlaceholder () {
		if (getAttr("phldr") != null)
		{
			return getAttr("phldr").equalsIgnoreCase("1");
		}
		return false;
		}
	
	public boolean isTextChanged () {
		if (getAttr("custT") != null)
		{
			return getAttr("custT").equalsIgnoreCase("1");
		}
		return false;
		}
	
	/**
	 * Presence alone counts, so even an empty or "0" value gives true.
	 */
	public boolean isPlaceholderText () {
		return (getAttr("phldrT") != null);
		}
	
	public String getPresAssocId ()
	{
		return getAttr("presAssocID");
	}
	
	public String getPresName ()
	{
		return getAttr("presName");
	}
	
	public String getPresStyleLbl ()
	{
		return getAttr("presStyleLbl");
	}
	
	/**
	 * A missing or non-integer attribute yields 0, e.g. "3" gives 3.
	 */
	public int getpresStyleCnt ()
	{
		int nCnt = 0;
		String cnt = getAttr("presStyleCnt");
		if (cnt != null)
		{
			try {
				nCnt = Integer.parseInt (cnt);
			}catch (Exception e)
			{}
		}
		return nCnt;
	}
	
	public int getpresStyleIdx ()
	{
		String sIdx = getAttr("presStyleIdx");
		int idx = 0;
		if (sIdx != null)
		{
			try {
				idx = Integer.parseInt (sIdx);
			}catch (Exception e)
			{}
		}
		return idx;
	}
	
	public void getLayoutVars ()
	{
		getProperty("presLayoutVars");
	}
	
	/**
	 * Returns the "val" of the dir entry in presLayoutVars, and "norm" when presLayoutVars or dir
	 * is missing or dir has no val.
	 */
	public String getDirOfLayoutVars ()
	{
		BaseNode layout = getProperty("presLayoutVars");
		if (layout != null)
		{
			BaseNode dirNode = layout.getProperty("dir");
			if (dirNode != null)
			{
				if (dirNode.getAttr("val") != null)
				{
					return dirNode.getAttr("val");
				}
			}
			
			else
			{
				return "norm";
				}
			}
		
		else {
			return "norm";
			}
		
		return "norm";
		}
	
	/**
	 * A missing or unparsable factor yields 0, e.g. "0.5" gives 0.5.
	 */
	public double getCustLinFactNeighborX ()
	{
		try {
			String cx = getAttr("custLinFactNeighborX");
			if (cx != null)
			{
				return Double.parseDouble(cx);
			}
		}catch (Exception e)
		{
		}
		return 0;
	}
	
	public double getCustLinFactNeighborY ()
	{
		try {
			String cx = getAttr("custLinFactNeighborY");
			if (cx != null)
			{
				return Double.parseDouble(cx);
			}
		}catch (Exception e)
		{
		}
		return 0;
	}
	
}
