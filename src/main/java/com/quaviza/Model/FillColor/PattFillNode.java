/*
 * Reads a pattern fill: the foreground and background colour children, cast to CTColorNode, and
 * the prst attribute as a raw string; each getter returns null when its child or attribute is
 * absent.
 */
package com.quaviza.Model.FillColor;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Scheme.CTColorNode;

// <a:pattFill prst="pct30"><a:fgClr><a:srgbClr val="000080"/></a:fgClr><a:bgClr><a:srgbClr val="FFFF00"/></a:bgClr></a:pattFill>

public class PattFillNode extends BaseNode {
	// fgClr 0..1
	// bgClr 0..1
	// prst attribute
	public CTColorNode getBgColorNode() {
		BaseNode prop=this.getProperty("bgClr");
		if (prop != null) {
			return (CTColorNode)prop;
		}
		return null;		
	}
	public CTColorNode getFgColorNode() {
		BaseNode prop=this.getProperty("fgClr");
		if (prop != null) {
			return (CTColorNode)prop;
		}
		return null;		
	}	
	public String getPrst() {
		String attrib=this.getAttr("prst");
		return attrib;
	}
}
