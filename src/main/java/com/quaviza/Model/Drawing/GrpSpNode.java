/*
 * Gives shortcut getters for a group-shape node. The transform and fill are read through its
 * "grpSpPr" child, typed as GrpSpPrNode, and the hidden flag through cNvPr.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;

public class GrpSpNode extends BaseNode {

	public GrpSpPrNode getGrpSpPrNode() {
		BaseNode node = this.getProperty("grpSpPr");
		if (node != null) {
			return (GrpSpPrNode) node;
		}
		return null;
	}

	/**
	 * The xfrm is looked up under grpSpPr; null if either level is missing.
	 */
	public XfrmNode getXfrmNode() {
		BaseNode node = getGrpSpPrNode();
		if (node != null) {
			BaseNode xFrmNode = node.getProperty("xfrm");
			if (xFrmNode != null) {
				return (XfrmNode) xFrmNode;
			}
		}
		return null;
	}

	/**
	 * Uses the fill choice inherited by GrpSpPrNode from SpPrNode.
	 */
	public BaseNode getFillNode(){
		GrpSpPrNode spPrNode = this.getGrpSpPrNode();
		if(spPrNode != null){
			BaseNode node = spPrNode.getFill();
			if(node != null ){
				return node;
			}
		}
		return null;
	}


	public NvGrpSpPrNode getNvGrpSpPrNode(){
		BaseNode node = getProperty("nvGrpSpPr");
		if(node != null){
			return (NvGrpSpPrNode)node;
		}
		return null;
	}

	/**
	 * A direct "cNvPr" child is checked first, and if it carries a hidden attribute that value
	 * decides, even when it is "0". Only otherwise is nvGrpSpPr/cNvPr consulted, and only exact
	 * "1" means hidden.
	 */
	public boolean isHidden(){
		BaseNode nvPrNode = getProperty("cNvPr");
		if (nvPrNode != null && nvPrNode.getAttr("hidden") != null) {
			return nvPrNode.getAttr("hidden").equals("1");
		}else{
			nvPrNode = getNvGrpSpPrNode();
			if(nvPrNode != null){
				BaseNode base = nvPrNode.getProperty("cNvPr");
				if(base != null && base.getAttr("hidden") != null){
					return base.getAttr("hidden").equals("1");
				}
			}
		}
		return false;
	}

}
