/*
 * Color variant holding r, g and b attributes; getColor returns null.
 */
package com.quaviza.Model.Scheme;

public class ScrgbClrNode extends BaseClrNode{
	
	public ScrgbClrNode(){		
	}
	public String getColor(){
		String r = getAttr("r");
		String g = getAttr("g");
		String b = getAttr("b");
		return null;
	}	
}
