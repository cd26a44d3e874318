/*
 * Returns the four reference children of a style node: fontRef, fillRef, lnRef and effectRef. Each
 * is cast to StyleRenfenceNode, and null is returned when that child is missing.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;

public class StyleNode  extends BaseNode
{
	public StyleRenfenceNode getFontRef()
	{
		BaseNode fontRef=getProperty("fontRef");
		if (fontRef!=null) {
			return (StyleRenfenceNode)fontRef ; 
		}
		return null;
	}
	public StyleRenfenceNode getFillRef()
	{
		BaseNode fillRef=getProperty("fillRef");
		if (fillRef!=null) {
			return (StyleRenfenceNode)fillRef ; 
		}
		return null;
	}
	public StyleRenfenceNode getLnRef()
	{
		BaseNode lnRef=getProperty("lnRef");
		if (lnRef!=null) {
			return (StyleRenfenceNode)lnRef ; 
		}
		return null;
	}
	public StyleRenfenceNode getEffectRef()
	{
		BaseNode effectRef=getProperty("effectRef");
		if (effectRef!=null) {
			return (StyleRenfenceNode)effectRef ; 
		}
		return null;
	}
}
