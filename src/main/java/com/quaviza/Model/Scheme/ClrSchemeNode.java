/*
 * Gives access to the color scheme entries by child position or by key.
 */
package com.quaviza.Model.Scheme;

import com.quaviza.Model.BaseNode;

public class ClrSchemeNode extends BaseNode{
	
	public ClrSchemeNode(){		
	}
	
	public String getThemeColor(int index) {
		// Positions 0 and 1 are swapped, as are 2 and 3, and other indices pass through unchanged.
		// So index 0 reads child 1, index 3 reads child 2, and index 5 reads child 5.
		int newIndex=index;
		if(newIndex==0) newIndex = 1; else
		if(newIndex==1) newIndex = 0; else
		if(newIndex==2) newIndex = 3; else
		if(newIndex==3) newIndex = 2;
		
		BaseNode node = getChildAtIndex(newIndex);
		if(node!=null){
			// The child is cast to CTColorNode, so every child read by position here must be one.
			CTColorNode color = (CTColorNode)node;
			return color.getColor();
		}
		return null;
			
	}
	public BaseNode getThemeColorByIndex(int index) {
		int newIndex=index;
		if(newIndex==0) newIndex = 1; else
		if(newIndex==1) newIndex = 0; else
		if(newIndex==2) newIndex = 3; else
		if(newIndex==3) newIndex = 2;
		
		BaseNode node = getChildAtIndex(newIndex);
		return node;
			
	}
	public BaseNode getThemeColorByProperty(String key) {	
		return getProperty(key);
			
	}
	
}
