/*
 * Top of the theme tree: every lookup first fetches the themeElements node and forwards the call
 * to it unchanged, returning null if that node is missing. A call such as getThemeColor(0) passes
 * through ThemeElementNode to ClrSchemeNode, where it reads child 1 of the color scheme.
 */
package com.quaviza.Model.Scheme;

import com.quaviza.Model.BaseNode;

public class ThemeNode extends BaseNode{
	
	public ThemeNode(){		
	}
	public ThemeElementNode getThemeElements(){
		BaseNode node = getProperty("themeElements");
		if(node!=null){
			return (ThemeElementNode)node;
		}
		return null;
	}
	public BaseNode getThemeColorByProperty(String key) {
		ThemeElementNode node = getThemeElements();
		if(node!=null){
			return node.getThemeColorByProperty(key);
		}
		return null;
			
	}

	public BaseNode getThemeColorByIndex(int index) {
		ThemeElementNode node = getThemeElements();
		if(node!=null){
			return node.getThemeColorByIndex(index);
		}
		return null;
			
	}

	public String getThemeColor(int index) {
		ThemeElementNode node = getThemeElements();
		if(node!=null){
			return node.getThemeColor(index);
		}
		return null;	
	}
	public BaseNode getFillNode(int index){
		ThemeElementNode node = getThemeElements();
		if(node!=null){
			return node.getFillNode(index);
		}
		return null;
	}
	public LinePropertiesNode getLnNode(int index){
		ThemeElementNode node = getThemeElements();
		if(node!=null){
			return node.getLnNode(index);
		}
		return null;
	
	}
	
}
