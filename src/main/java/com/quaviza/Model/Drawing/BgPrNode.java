/*
 * Gives typed access to the fill children of a node: noFill, solidFill, gradFill, blipFill,
 * pattFill and grpFill. getFill picks the first one present in a fixed order, and the per-kind
 * getters each do a single getProperty lookup and cast.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.FillColor.GradFillNode;
import com.quaviza.Model.FillColor.GrpFillNode;
import com.quaviza.Model.FillColor.NofillNode;
import com.quaviza.Model.FillColor.PattFillNode;
import com.quaviza.Model.FillColor.SolidFillNode;

public class BgPrNode extends BaseNode {
	/**
	 * The order of checks sets the priority when several fill children exist; for example, with
	 * both solidFill and gradFill present, solidFill is returned. Null comes back only when all
	 * six lookups miss.
	 */
	public BaseNode getFill(){
		BaseNode fill = getNoFill();
		if(fill == null){
			fill = getSolidFill();
		}
		
		if(fill == null){
			fill = getGradFill();
		}
		
		if(fill == null){
			fill = getBlipFill();
		}
		
		if(fill == null){
			fill = getPattFill();
		}
		
		if( fill == null){
			fill = getGrpFill();
		}
		return fill;
	}
	/**
	 * Each getter casts the stored child, so a child kept under this key must be an instance of
	 * the cast type or the cast throws ClassCastException.
	 */
	public NofillNode getNoFill(){
		BaseNode node = this.getProperty("noFill");
		if(node != null){
			return (NofillNode)node;
		}
		return null;
	}
	
	public SolidFillNode getSolidFill(){
		BaseNode node = this.getProperty("solidFill");
		if(node != null){
			return (SolidFillNode)node;
		}
		return null;
	}
	
	public GradFillNode getGradFill(){
		BaseNode node = this.getProperty("gradFill");
		if(node != null){
			return (GradFillNode)node;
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

	public PattFillNode getPattFill(){
		BaseNode node = this.getProperty("pattFill");
		if(node != null){
			return (PattFillNode)node;
		}
		return null;
	}
	public GrpFillNode getGrpFill(){
		BaseNode node = this.getProperty("grpFill");
		if(node != null){
			return (GrpFillNode)node;
		}
		return null;
	}
}
