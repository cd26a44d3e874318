/*
 * Exposes the "sz", "idx" and "type" attributes of a node as raw strings, each null when missing.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;

/*
 * From PlaceHolder
 */

public class PhNode extends BaseNode {

	public String getSz(){
		return this.getAttr("sz");
	}
	
	public String getIdx(){
		return this.getAttr("idx");
	}
	
	public String getType(){
		return this.getAttr("type");
	}
}
