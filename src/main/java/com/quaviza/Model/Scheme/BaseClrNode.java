/*
 * Shared supertype of the color variant nodes, adding nothing to BaseNode.
 */
package com.quaviza.Model.Scheme;

import com.quaviza.Model.BaseNode;

public class BaseClrNode extends BaseNode{
	
	public BaseClrNode(){	
	}	
}
