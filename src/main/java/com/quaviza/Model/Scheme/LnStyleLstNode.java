/*
 * Positional list of line property nodes; each child is cast to LinePropertiesNode on zero-based
 * lookup.
 */
package com.quaviza.Model.Scheme;

import com.quaviza.Model.BaseNode;

public class LnStyleLstNode extends BaseNode{
	
	public LnStyleLstNode(){		
	}
	
	public LinePropertiesNode getLnNode(int index){
		BaseNode node = getChildAtIndex(index);
		if(node!=null){
			return (LinePropertiesNode)node;
		}
		return null;
	}
}
