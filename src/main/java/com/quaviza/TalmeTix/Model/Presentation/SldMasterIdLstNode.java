/*
 * An empty BaseNode subclass that gives this node kind its own class.
 */
package com.quaviza.TalmeTix.Model.Presentation;

import com.quaviza.Model.BaseNode;

public class SldMasterIdLstNode extends BaseNode {
	public SldMasterIdLstNode() {
		super();
	}
	
}
