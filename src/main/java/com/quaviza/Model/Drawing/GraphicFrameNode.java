/*
 * Gives shortcut getters for a graphic-frame node. The hidden flag and placeholder are read
 * through the "nvGraphicFramePr" child, the xfrm is a direct child, and the inner graphic's name
 * is delegated to GraphicNode.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;

public class GraphicFrameNode extends BaseNode {

	
	private NvGraphicFramePrNode getNvGraphicFramePr(){
		BaseNode node = this.getProperty("nvGraphicFramePr");
		if(node != null){
			return (NvGraphicFramePrNode)node;
		}
		return null;
	}

	/**
	 * True only when cNvPr carries hidden exactly "1"; the comparison is case-sensitive, and a
	 * missing path or attribute gives false.
	 */
	public boolean isHidden(){
		BaseNode nvGraphicFramePr = getNvGraphicFramePr();
		if(nvGraphicFramePr != null){
			BaseNode cNvpr = nvGraphicFramePr.getProperty("cNvPr");
			if(cNvpr != null && cNvpr.getAttr("hidden") != null){
				return cNvpr.getAttr("hidden").equals("1");
			}
		}
		return false;
	}
	
	/**
	 * Returns the name of the first child of "graphic", or null when there is no graphic or it has
	 * no children.
	 */
	public String getChildGraphicName(){
		GraphicNode node = getGraphicNode();
		if(node != null){
			return node.getChildGraphicName();
		}
		return null;
	}
	
	
	/**
	 * Walks nvGraphicFramePr, then nvPr, then ph, casting the last node to PhNode.
	 */
	public PhNode getPhNode(){
		BaseNode nvProp = getProperty("nvGraphicFramePr");
		if (nvProp != null) {
			BaseNode nvPr = nvProp.getProperty("nvPr");
			if (nvPr != null) {
				BaseNode ph = nvPr.getProperty("ph");
				if (ph != null) {
					return (PhNode) ph;
				}
			}
		}
		return null;
	}

	/**
	 * Unlike CxnSpNode, xfrm here is a direct child rather than being under a properties child.
	 */
	public XfrmNode getXfrm(){
		BaseNode node = this.getProperty("xfrm");
		if(node != null){
			return (XfrmNode)node;
		}
		return null;
	}
	public GraphicNode getGraphicNode(){
		BaseNode node = this.getProperty("graphic");
		if(node != null){
			return (GraphicNode)node;
		}
		return null;
	}
}
