/*
 * Spacing value node that gives a percentage or a point amount as attribute strings.
 */
package com.quaviza.Model.TextStyle;

import com.quaviza.Model.BaseNode;

public class TextSpacingNode extends BaseNode{
	
	public TextSpacingNode(){		
	}
	public String getSpcPct(){
		return getAttr("spcPct");
	}
	public String getSpcPts(){
		return getAttr("spcPts");
	}
}
