/*
 * Holds one color choice and resolves it to a string. Each typed getter looks up a fixed key and
 * casts the stored node to the matching variant, returning null when the key is absent. getColor
 * tries these getters in a fixed priority order.
 */
package com.quaviza.Model.Scheme;

import com.quaviza.Model.BaseNode;

public class CTColorNode extends BaseNode{
	
	public CTColorNode(){		
	}
	public ScrgbClrNode getScrgbClr(){
		BaseNode node = getProperty("scrgbClr");
		if(node!=null){
			return (ScrgbClrNode)node;
		}
		return null;
	}
	public SrgbClrNode getSrgbClr(){
		BaseNode node = getProperty("srgbClr");
		if(node!=null){
			return (SrgbClrNode)node;
		}
		return null;
	}
	public HslClrNode getHslClr(){
		BaseNode node = getProperty("hslClr");
		if(node!=null){
			return (HslClrNode)node;
		}
		return null;
	}
	public SysClrNode getSysClr(){
		BaseNode node = getProperty("sysClr");
		if(node!=null){
			return (SysClrNode)node;
		}
		return null;
	}
	public SchemeClrNode getSchemeClr(){
		BaseNode node = getProperty("schemeClr");
		if(node!=null){
			return (SchemeClrNode)node;
		}
		return null;
	}
	public PrstClrNode getPrstClr(){
		BaseNode node = getProperty("prstClr");
		if(node!=null){
			return (PrstClrNode)node;
		}
		return null;
	}
	/**
	 * The first variant present wins, in the order scrgb, srgb, hsl, sys, scheme, prst, and the
	 * result is null if none is present. A present variant whose getColor returns null still ends
	 * the search, so later variants are not tried.
	 */
	public String getColor(){
		ScrgbClrNode scrgb = getScrgbClr();
		if(scrgb!=null){
			return scrgb.getColor();
		}
		SrgbClrNode srgb = getSrgbClr();
		if(srgb!=null){
			return srgb.getColor();
		}
		HslClrNode hsl = getHslClr();
		if(hsl!=null){
			return hsl.getColor();
		}
		SysClrNode sys = getSysClr();
		if(sys!=null){
			return sys.getColor();
		}
		SchemeClrNode scheme = getSchemeClr();
		if(scheme!=null){
			return scheme.getColor();
		}
		PrstClrNode prst = getPrstClr();
		if(prst!=null){
			return prst.getColor();
		}
		return null;
				
	}
}
