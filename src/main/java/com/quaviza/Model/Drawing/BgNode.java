/*
 * Gives typed access to a node's "bgRef" and "bgPr" children through BaseNode.getProperty,
 * returning null when the child is missing.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;

public class BgNode extends BaseNode {
	public BgRefNode getBgRef(){
		BaseNode node = this.getProperty("bgRef");
		if(node != null){
			return (BgRefNode)node;
		}
		return null;
	}

	public BgPrNode getBgPr(){
		BaseNode node = this.getProperty("bgPr");
		if(node != null){
			return (BgPrNode)node;
		}
		return null;
	}
}
