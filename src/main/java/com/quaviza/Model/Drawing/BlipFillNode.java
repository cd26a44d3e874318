/*
 * Typed node whose constructor stamps the NodeUtil blip-fill type tag and whose getters cast its
 * "srcRect", "stretch" and "tile" children, returning null when one is missing.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.FillColor.CTRelativeRectNode;
import com.quaviza.Model.FillColor.StretchNode;
import com.quaviza.Model.FillColor.TileNode;
import com.quaviza.Model.NodeUtil;

public class BlipFillNode extends BaseNode {
	/**
	 * Setting type here lets code that switches on the NodeUtil tag recognise the node without an
	 * instanceof check.
	 */
	public BlipFillNode() {
		type = NodeUtil.Node_BlipFill;
	}
	
	public CTRelativeRectNode getSrcRect() {
		BaseNode node = this.getProperty("srcRect");
		if (node != null) {
			return (CTRelativeRectNode) node;
		}
		return null;
	}
	public StretchNode getStretch() {
		BaseNode node = this.getProperty("stretch");
		if (node != null) {
			return (StretchNode) node;
		}
		return null;
	}
	public TileNode getTile() {
		BaseNode node = this.getProperty("tile");
		if (node != null) {
			return (TileNode) node;
		}
		return null;
	}
}
