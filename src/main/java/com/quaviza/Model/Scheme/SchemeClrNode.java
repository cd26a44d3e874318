/*
 * Scheme color variant whose getColor returns null without any lookup.
 */
package com.quaviza.Model.Scheme;

public class SchemeClrNode extends BaseClrNode{
	
	public SchemeClrNode(){		
	}
	public String getColor(){
		return null;
	}	
}
