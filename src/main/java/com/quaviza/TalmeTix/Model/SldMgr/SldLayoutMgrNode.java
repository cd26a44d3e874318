/*
 * Pairs a layout node with its relationship node, keeping both as keyed properties that the
 * setters write and the getters cast back.
 */
package com.quaviza.TalmeTix.Model.SldMgr;

import com.quaviza.Model.BaseNode;
import com.quaviza.TalmeTix.Model.LayoutRelationShipNode;

public class SldLayoutMgrNode extends BaseNode {

	public SldLayoutMgrNode() {
		super();
	}

	public SldLayoutNode getSldLayout() {
		BaseNode tmp = getProperty("sldLayout");
		if (tmp != null)
			return (SldLayoutNode)tmp;
		return null;
	}

	/**
	 * The key matches getSldLayout, but that getter casts to SldLayoutNode, so any other node type
	 * stored here throws ClassCastException when read.
	 */
	public void setSldLayout(BaseNode node){
		addProperty("sldLayout", node);
	}

	public LayoutRelationShipNode getRelationShipNode(){
		BaseNode tmp = getProperty("Relationship");
		if (tmp != null)
			return (LayoutRelationShipNode)tmp;
		return null;
	}

	public String getRelationShipPath(String sID){
		LayoutRelationShipNode rs = getRelationShipNode();
		if (rs != null)
			return rs.getPath(sID);
		return null;
	}

	/**
	 * Stored under the same key that getRelationShipNode and getRelationShipPath read.
	 */
	public void setRelationShipNode(BaseNode node){
		addProperty("Relationship", node);
	}
}
