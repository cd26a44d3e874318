/*
 * A slide node that gives access to its colour-map override and, through its cSld child, to the
 * shape tree, background and controls, returning null whenever a needed child is absent.
 */
package com.quaviza.TalmeTix.Model.SldMgr;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.BgNode;
import com.quaviza.Model.Drawing.CSldNode;
import com.quaviza.TalmeTix.Model.SldMaster.CTColorMappingNode;

/*
<?xml version="1.0" encoding="utf-8" standalone="yes"?>
<p:sld xmlns:a="http://schemas.microsoft.com/office/drawing/2006/main" xmlns:r="http://schemas.microsoft.com/office/2006/relationships"
	xmlns:p="http://schemas.microsoft.com/office/powerpoint/2006/main" showMasterPhAnim="1">
<p:cSld>
<p:spTree>
*/
public class SldNode extends BaseNode {
	public SldNode() {
		super();
	}

	/**
	 * Two-level lookup: first the clrMapOvr child, then its overrideClrMapping property; returns
	 * null when either one is missing.
	 */
	public CTColorMappingNode getOverrideClrMapping(){
		BaseNode tmp = getProperty("clrMapOvr");
		if (tmp != null){
			BaseNode mapping = tmp.getProperty("overrideClrMapping");
			if (mapping != null)
				return (CTColorMappingNode)mapping;
		}
		return null;
	}

	/**
	 * Uses the uncast cSld node, so this lookup does not depend on that child being a CSldNode.
	 */
	public BaseNode getSpTreeNode(){
		BaseNode csldNode = getCSldNode();
		if (csldNode != null)
			return csldNode.getProperty("spTree");
		return null;
	}

	public BgNode getBg(){
		CSldNode csNode = getCSld();
		if (csNode != null)
			return csNode.getBg();
		return null;
	}

	public CSldNode getCSld(){
		BaseNode tmp  = getProperty("cSld");
		if (tmp != null)
			return (CSldNode)tmp;
		return null;
	}

	/**
	 * Returns cSld as a plain BaseNode, whereas getCSld casts it and throws ClassCastException for
	 * any other type.
	 */
	public BaseNode getCSldNode() {
		return getProperty("cSld");
	}

	public BaseNode getControls() {
		CSldNode node = getCSld();
		if (node != null)
			return node.getControls();
		return null;
	}
}
