/*
 * A node whose only accessor returns the attribute stored under the key rId.
 */
package com.quaviza.TalmeTix.Model.SldMaster;

import com.quaviza.Model.BaseNode;

public class SldLayoutIdNode extends BaseNode {
	public SldLayoutIdNode() {
		super();
	}
	
	public String getRId(){
		return getAttr("rId");
	}
}
