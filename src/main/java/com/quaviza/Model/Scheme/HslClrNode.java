/*
 * HSL color variant; the string conversion is delegated entirely to Converter.
 */
package com.quaviza.Model.Scheme;

import com.quaviza.Model.Converter;

public class HslClrNode extends BaseClrNode{
	
	public HslClrNode(){		
	}
	public String getColor(){
		return Converter.getHslClr(this);
	}
}
