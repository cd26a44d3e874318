/*
 * An empty BaseNode subclass that gives this node kind its own class.
 */
package com.quaviza.TalmeTix.Model.SldMaster;

import com.quaviza.Model.BaseNode;

public class SldLayoutIdLstNode extends BaseNode {
	public SldLayoutIdLstNode() {
		super();
	}	
}
