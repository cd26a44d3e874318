/*
 * System color variant; the string conversion is delegated to Converter.
 */
package com.quaviza.Model.Scheme;

import com.quaviza.Model.Converter;

public class SysClrNode extends BaseClrNode{
	
	public SysClrNode(){		
	}
	public String getColor(){
		return Converter.getSysClr(this);
	}
}
