/*
 * Wraps a fill-style element whose fill is one of six child properties (noFill, solidFill,
 * gradFill, blipFill, pattFill, grpFill), looked up by name through getProperty. getFill returns
 * whichever one is present without regard to its type, while the typed getters cast that same
 * lookup to the concrete node class.
 */
package com.quaviza.Model.FillColor;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.BlipFillNode;

public class FillStyleNode extends BaseNode {
	// noFill 0..1
	// solidFill 0..1
	// gradFill 0..1
	// blipFill 0..1
	// pattFill 0..1
	// grpFill 0..1
	public BaseNode getFill() {
		// Checks in a fixed order and returns the first hit, so if both solidFill and pattFill
		// were stored, solidFill wins; null when none of the six is present.
		BaseNode fill=this.getProperty("noFill");
		if(fill!=null) return fill;
		fill=this.getProperty("solidFill");
		if(fill!=null) return fill;
		fill=this.getProperty("gradFill");
		if(fill!=null) return fill;
		fill=this.getProperty("blipFill");
		if(fill!=null) return fill;
		fill=this.getProperty("pattFill");
		if(fill!=null) return fill;
		fill=this.getProperty("grpFill");
		return fill;		
	}
	public NofillNode getNoFill() {
		BaseNode fill=this.getProperty("noFill");
		if(fill!=null) {
			return (NofillNode)fill;
		}
		return null;
	}
	public SolidFillNode getSolidFill() {
		BaseNode fill=this.getProperty("solidFill");
		if(fill!=null) {
			return (SolidFillNode)fill;
		}
		return null;
	}
	public GradFillNode getGradFill() {
		BaseNode fill=this.getProperty("gradFill");
		if(fill!=null) {
			return (GradFillNode)fill;
		}
		return null;
	}
	public BlipFillNode getBlipFill() {
		BaseNode fill=this.getProperty("blipFill");
		if(fill!=null) {
			return (BlipFillNode)fill;
		}
		return null;
	}
	public PattFillNode getPattFill() {
		BaseNode fill=this.getProperty("pattFill");
		if(fill!=null) {
			return (PattFillNode)fill;
		}
		return null;
	}
	public GrpFillNode getGrpFill() {
		BaseNode fill=this.getProperty("grpFill");
		if(fill!=null) {
			return (GrpFillNode)fill;
		}
		return null;
	}	
}
