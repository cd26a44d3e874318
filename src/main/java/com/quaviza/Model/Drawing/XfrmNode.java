/*
 * Reads and edits a transform node. Position is held in the off child, size in ext, child values
 * in chOff and chExt, and rotation and flips as attributes on the node itself. Getters return raw
 * strings, or null when a child is missing. The update methods rewrite one attribute, and clone
 * copies the main values into another node.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;

public class XfrmNode extends BaseNode {
	/**
	 * 取得<chOff>属性
	 * @return
	 */
	public BaseNode getChOff()
	{
		return this.getProperty("chOff");
	}
	/**
	 * 取得<chExt>属性
	 * @return
	 */
	public BaseNode getChExt()
	{
		return this.getProperty("chExt");
	}
	/**
	 * 取得chOff的x位置
	 * @return
	 */
	public String getChX() {
		// The ch getters read x and y from chOff and cx and cy from chExt. Each returns null when
		// that child is missing.
		BaseNode node = this.getChOff();
		if (node != null) {
			return  node.getAttr("x");
		}
		return null;
	}
	public String getChY() {
		BaseNode node = this.getChOff();
		if (node != null) {
			return  node.getAttr("y");
		}
		return null;
	}
	public String getChCX()
	{
		BaseNode node = this.getChExt();
		if (node != null) {
			return  node.getAttr("cx");
		}
		return null;
	}
	
	public String getChCY()
	{
		BaseNode node = this.getChExt();
		if (node != null) {
			return  node.getAttr("cy");
		}
		return null;
	}
	
	public String getX() {
		BaseNode node = this.getOff();
		if (node != null) {
			return  node.getAttr("x");
		}
		return null;
	}
	public String getY() {
		BaseNode node = this.getOff();
		if (node != null) {
			return  node.getAttr("y");
		}
		return null;
	}
	public String getCX()
	{
		BaseNode node = this.getExt();
		if (node != null) {
			return  node.getAttr("cx");
		}
		return null;
	}
	
	public String getCY()
	{
		BaseNode node = this.getExt();
		if (node != null) {
			return  node.getAttr("cy");
		}
		return null;
	}
	

	public BaseNode getOff()
	{
		return getProperty("off");
	}
	
	public BaseNode getExt()
	{
		return getProperty("ext");
	}

	public boolean getFlipV() {
		// Only "1" or "true", in any letter case, count as flipped. "0", other text or a missing
		// attribute give false, and getFlipH applies the same rule to flipH.
		String flipV = getAttr("flipV");
		if (flipV != null ) {
			return (flipV.equalsIgnoreCase("1") || 
					flipV.equalsIgnoreCase("true"));
		}
		return false;
	}
	
	public boolean getFlipH() {
		String flipV = getAttr("flipH");
		if (flipV != null ) {
			return (flipV.equalsIgnoreCase("1") || 
					flipV.equalsIgnoreCase("true"));
		}
		return false;

	}
	
	public String getRot() {
		String rot = getAttr("rot");
		return rot;
	}
	
	public void updateY(double y)
	{
		// Does nothing when off is absent, so it never creates one. The old y entry is removed
		// before the new value is added. String.valueOf writes the double, so 914400 becomes
		// "914400.0".
		BaseNode off = getOff();
		
		if (off == null) {
			return ;
		}
		
		off.attrs.remove("y");
		off.addAttr("y", String.valueOf(y));
	}
	
	public void updateX(double x)
	{
		BaseNode off = getOff();
		
		if (off == null) {
			return ;
		}
		
		off.attrs.remove("x");
		off.addAttr("x", String.valueOf(x));
	}
	
	/**
	 * Writes height as cy, and in updateW width as cx, on the ext child. It follows the same no-op
	 * and formatting rules as updateY.
	 */
	public void updateH(double h)
	{
		BaseNode ext = getExt();
		if (null == ext) {
			return ;
		}
		
		ext.attrs.remove("cy");
		ext.addAttr("cy", String.valueOf(h));
	}
	
	public void updateW(double w)
	{
		BaseNode ext = getExt();
		if (null == ext) {
			return ;
		}
		
		ext.attrs.remove("cx");
		ext.addAttr("cx", String.valueOf(w));
	}
	
	@Override
	public void clone(BaseNode node)
	{
		// off and ext are always added to the target, even with no attributes. rot, flipH and
		// flipV are copied only when present, and chOff and chExt are not copied.
		BaseNode newOff = new BaseNode();	
		if (getX() != null) newOff.addAttr("x",new String(getX()));
		if (getY() != null) newOff.addAttr("y",new String(getY()));
		
		node.addProperty("off", newOff);
		
		BaseNode newExt = new BaseNode();
		if (getCX() != null) newExt.addAttr("cx",new String(getCX()));
		if (getCY() != null) newExt.addAttr("cy",new String(getCY()));
		
		node.addProperty("ext", newExt);
		
		if (getAttr("rot") != null) {
			node.addAttr("rot", new String(getAttr("rot")));
		}
		
		if (getAttr("flipH") != null) {
			node.addAttr("flipH", new String(getAttr("flipH")));
		}
		
		if (getAttr("flipV") != null) {
			node.addAttr("flipV", new String(getAttr("flipV")));
		}
	}
	
}
