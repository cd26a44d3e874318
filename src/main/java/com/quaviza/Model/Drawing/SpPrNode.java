/*
 * Accessors for a shape-properties node: its transform, its line node and its fill. The fill can
 * be stored under any one of six alternative keys. getFill returns the first fill present in a
 * fixed order, while each typed getter reads one key, casts it and returns null when it is absent.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.FillColor.GradFillNode;
import com.quaviza.Model.FillColor.GrpFillNode;
import com.quaviza.Model.FillColor.NofillNode;
import com.quaviza.Model.FillColor.PattFillNode;
import com.quaviza.Model.FillColor.SolidFillNode;
import com.quaviza.Model.Scheme.LinePropertiesNode;

public class SpPrNode  extends BaseNode
{
	public BaseNode getXfrm()
	{
		return this.getProperty("xfrm");
	}

	public LinePropertiesNode getLn() {
		BaseNode lnNode = this.getProperty("ln");
		if (lnNode != null) {
			return  (LinePropertiesNode )lnNode;
		}
		return null;
	}

	public BaseNode getFill(){
		// The order decides ties: noFill, solidFill, gradFill, blipFill, pattFill, then grpFill.
		// For example, a node holding both solidFill and gradFill yields solidFill. With none of
		// the first five present, the grpFill lookup result is returned as is.
		BaseNode node =getProperty("noFill");
		if (node!=null) {
			return node;
		}
		node =getProperty("solidFill");
		if (node!=null) {
			return node;
		}
		node =getProperty("gradFill");
		if (node!=null) {
			return node;
		}
		node =getProperty("blipFill");
		if (node!=null) {
			return node;
		}
		node =getProperty("pattFill");
		if (node!=null) {
			return node;
		}
		
		node =getProperty("grpFill");
		return node;
	}

	public NofillNode getNoFill() {
		BaseNode node = this.getProperty("noFill");
		if (node != null) {
			
			return  (NofillNode)node;
		}
		return null;
	}

	public SolidFillNode getSolidFill() {
		BaseNode node = this.getProperty("solidFill");
		if (node != null) {

			return  (SolidFillNode )node;
		}
		return null;
	}

	public GradFillNode getGradFill() {
		BaseNode node = this.getProperty("gradFill");
		if (node != null) {

			return  (GradFillNode )node;
		}
		return null;
	}


	public BlipFillNode getBlipFill() {
		BaseNode node = this.getProperty("blipFill");
		if (node != null) {

			return  (BlipFillNode ) node;
		}
		return null;
	}

	public PattFillNode getPattFill() {
		BaseNode node = this.getProperty("pattFill");

		if (node != null) {

			return  (PattFillNode) node;
		}
		return null;
	}

	public GrpFillNode getGrpFill() {
		BaseNode node = this.getProperty("grpFill");
		if (node != null) {

			return  (GrpFillNode)node;
		}
		return null;
	}
}
