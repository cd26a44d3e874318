/*
 * Reads line settings: fill, dash preset, join style, miter limit and end markers.
 */
package com.quaviza.Model.Scheme;

import com.quaviza.Model.BaseNode;

public class LinePropertiesNode extends BaseNode{
	
	public LinePropertiesNode(){		
	}
	/**
	 * Returns the first fill node present, checking noFill, solidFill, gradFill, then pattFill. It
	 * returns null when none exist.
	 */
	public BaseNode getFill(){
		BaseNode node = getProperty("noFill");
		if(node!=null){
			return node;
		}
		node = getProperty("solidFill");
		if(node!=null){
			return node;
		}
		node = getProperty("gradFill");
		if(node!=null){
			return node;
		}
		node = getProperty("pattFill");
		if(node!=null){
			return node;
		}
		return null;
	}
	public String getPrstDash(){
		BaseNode node = getProperty("prstDash");
		if(node!=null){
			return node.getAttr("val");
		}
		return null;
	}
	public boolean isRound(){
		BaseNode node = getProperty("round");
		return node!=null;
	}
	public boolean isBevel(){
		BaseNode node = getProperty("bevel");
		return node!=null;
	}
	public boolean isMiter(){
		BaseNode node = getProperty("miter");
		return node!=null;
	}
	/**
	 * Shares the miter key with isMiter, so a limit can be found only when isMiter is true.
	 */
	public String getMiterLim(){
		BaseNode node = getProperty("miter");
		if(node!=null){
			return node.getAttr("lim");
		}
		return null;
	}
	public BaseNode getHeadEnd(){
		return getProperty("headEnd");
	}
	public BaseNode getTailEnd(){
		return getProperty("tailEnd");
	}
}
