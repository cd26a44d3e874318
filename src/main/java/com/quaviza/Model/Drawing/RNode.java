/*
 * A run node that stamps the NodeUtil run tag, exposes its rPr, instrText and sym children, and
 * holds a deleted flag set by callers.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.NodeUtil;

/**
 * run节点
 */
public class RNode extends BaseNode {

	/**
	 * Only changed through setNodeDeleted; it starts false and is not derived from any child or
	 * attribute.
	 */
	private boolean mDeleted = false;

	public RNode() {
		type = NodeUtil.Node_R;
	}

	public BaseNode getRPr() {
		return getProperty("rPr");
	}

	public boolean hadInstrText(){
		return getInstrText() != null;
	}
	
	public BaseNode getInstrText(){
		return this.getProperty("instrText");
	}

	
	/**
	 * Casting a missing child gives null rather than throwing.
	 */
	public SymNode getSymbolNode(){
		BaseNode node = this.getProperty("sym");
		return (SymNode)node;
	}

	public void setNodeDeleted(boolean value){
		this.mDeleted = value;
	}
	
	public boolean isDel(){
		return mDeleted;
	}
}
