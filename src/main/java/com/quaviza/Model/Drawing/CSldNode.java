/*
 * Returns the "bg" child cast to BgNode and the "controls" child untyped, each null when absent.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;

public class CSldNode extends BaseNode {
	public BgNode getBg(){
		BaseNode node = this.getProperty("bg");
		if(node != null){
			return (BgNode)node;
		}
		return null;
	}

	public BaseNode getControls(){
		BaseNode node = this.getProperty("controls");
		if(node != null){
			return node;
		}
		return null;
	}
}
