/*
 * Hex color variant: getColor prefixes the val attribute with '#', so F56B00 gives #F56B00.
 */
package com.quaviza.Model.Scheme;

public class SrgbClrNode extends BaseClrNode{
	
	public SrgbClrNode(){		
	}
	public String getColor(){
		String val =  getAttr("val");
		if(val!=null){
			return "#"+val;
		}
		return null;
	}	
}
