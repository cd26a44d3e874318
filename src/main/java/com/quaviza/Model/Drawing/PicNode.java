/*
 * A picture node that builds on SpNode. It reaches its image through the "blipFill" child and that
 * child's "blip", and takes its non-visual properties from "nvPicPr".
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;

/**
 * 表示一幅图片 
 */
public class PicNode extends SpNode {

	public BaseNode getBlip() {
		BaseNode blipFill = getBlipFill();
		if (blipFill != null) {
			return blipFill.getProperty("blip");
		}
		return null;
	} 
	
	public BlipFillNode getBlipFill(){
		BaseNode node = this.getProperty("blipFill");
		if(node != null){
			return (BlipFillNode)node;
		}
		return null;
	}
	
	/**
	 * The image reference is the "embed" attribute of blipFill/blip, returned as an unresolved
	 * string.
	 */
	public String getImageUri() {
		BaseNode blip = this.getBlip();
		if (blip != null) {
			return blip.getAttr("embed");
		}
		return null;
	}
	
	public BaseNode getBlipFillSrcRect() {
		BlipFillNode blipFill = getBlipFill();
		if (blipFill != null) {
			return blipFill.getSrcRect();
		}
		return null;
	}
	
	/**
	 * Overridden so that SpNode code asking for non-visual properties receives the "nvPicPr" child
	 * instead.
	 */
	@Override
	public BaseNode getNvSpPrNode() {
		return this.getProperty("nvPicPr");
	}

}
