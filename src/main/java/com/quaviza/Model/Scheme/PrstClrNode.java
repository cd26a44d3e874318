/*
 * Preset color variant whose getColor always returns null here.
 */
package com.quaviza.Model.Scheme;

public class PrstClrNode extends BaseClrNode{
	
	public PrstClrNode(){		
	}
	public String getColor(){
		return null;
	}	
}
