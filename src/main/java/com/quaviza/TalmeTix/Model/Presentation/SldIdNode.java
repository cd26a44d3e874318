/*
 * A node whose only accessor returns the attribute stored under the key rId.
 */
package com.quaviza.TalmeTix.Model.Presentation;

import com.quaviza.Model.BaseNode;

public class SldIdNode extends BaseNode {
	public SldIdNode() {
		super();
	}
	
	public String getRId(){
		return getAttr("rId");
	}
}
