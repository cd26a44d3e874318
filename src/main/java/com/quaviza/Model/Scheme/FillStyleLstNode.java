/*
 * Positional list of fill nodes: getFillNode returns the child at a zero-based position, or null.
 */
package com.quaviza.Model.Scheme;

import com.quaviza.Model.BaseNode;

public class FillStyleLstNode extends BaseNode{
	
	public FillStyleLstNode(){		
	}
	
	public BaseNode getFillNode(int index){
		BaseNode node = getChildAtIndex(index);
		if(node!=null){
			return node;
		}
		return null;
	}
	 
}
