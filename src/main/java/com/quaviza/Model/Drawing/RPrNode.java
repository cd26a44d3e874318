/*
 * Read-only accessors over one run-properties node. Each method looks up a fixed key and returns
 * the result unchanged: some read an attribute of this node through getAttr, and others read a
 * child node through getProperty. Some keys exist in both forms, so callers must pick the accessor
 * that matches the form the parser stored.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;

public class RPrNode   extends BaseNode
{
	public BaseNode getHlinkClickNode()
	{
		BaseNode click = getProperty("hlinkClick");
		return click;
	}

	/**
	 * Reads "b" as an attribute. getBNode below reads a child stored under the same key, and the
	 * two lookups are independent of each other.
	 */
	public String getB()
	{
		return getAttr("b");
	}
	
	public BaseNode getBNode()
	{
		BaseNode bNode = getProperty("b");
		return bNode;
	}
	
	public BaseNode getU(){
		return getProperty("u");
	}
	/**
	 * Returns the val attribute of the u child, or null when that child is absent.
	 */
	public String getUVal(){
		BaseNode val=getProperty("u");
		if (val!=null) {
			return val.getAttr("val");
		}
		return null;
	}
	
	/**
	 * 
	 *	取得 solidFill 颜色节点
	 */
	public BaseNode getSollidColorNode()
	{
		BaseNode color=getProperty("solidFill");
		return color;
	}
	
	public BaseNode getGraidentFillNode()
	{
		BaseNode graidentFill=getProperty("gradFill");
		return graidentFill;
	}
	
	public BaseNode getBdr()
	{
		return getProperty("bdr");
	}
	
	public BaseNode getShd()
	{
		return getProperty("shd");
	}
	
	public BaseNode getColor()
	{
		return getProperty("color");
	}
	
	public BaseNode getRFonts()
	{
		return getProperty("rFonts");
	}
	
	public BaseNode getTypefaceList()
	{
		return getProperty("typeface");
	}
	
	
	public String getI()
	{
		return getAttr("i");
	}
	public String getStrike()
	{
		return getAttr("strike");
	}
	public String getDstrike()
	{
		return getAttr("dstrike");
	}
	public String getVanish()
	{	
		return getAttr("vanish");
	}
	
	public String getRStyle()
	{
		return getAttr("rStyle");
	}
	
	public String getVertAlign()
	{
		return getAttr("vertAlign");
	}
	
	public String getHighlight()
	{
		return getAttr("highlight");
	}
	
	
	public String getSz()
	{
		return getAttr("sz");
	}
	
	public String getSzCs()
	{
		return getAttr("szCs");
	}
	
	public BaseNode getShadow()
	{
		return getProperty("shadow");
	}
	
	/**
	 * @return whether the vanish attribute is present
	 */
	public boolean hasVanish() {
		return getAttr("vanish")!=null;
	}
}
