/*
 * Node type with no accessors of its own beyond BaseNode.
 */
package com.quaviza.Model.Scheme;

import com.quaviza.Model.BaseNode;

public class GraySclNode extends BaseNode{
	
	public GraySclNode(){		
	}
	
}
