/*
 * A node exposing its cx and cy attributes as raw strings, returned without parsing or conversion.
 */
package com.quaviza.TalmeTix.Model.Presentation;

import com.quaviza.Model.BaseNode;

public class SldSzNode extends BaseNode {
	public SldSzNode() {
		super();
	}
	
	public String getCX(){
		return getAttr("cx");
	}
	
	public String getCY(){
		return getAttr("cy");
	}
}
