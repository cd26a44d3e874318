/*
 * Entry point for a theme's elements: color lookups go to the clrScheme node, and fill and line
 * lookups go to the fmtScheme node, each found by key. Every method returns null when its target
 * node is absent and passes indices on unchanged.
 */
package com.quaviza.Model.Scheme;

import com.quaviza.Model.BaseNode;

public class ThemeElementNode extends BaseNode{
	
	public ThemeElementNode(){		
	}
	public ClrSchemeNode getClrScheme(){
		BaseNode node = getProperty("clrScheme");
		if(node!=null){
			return (ClrSchemeNode)node;
		}
		return null;
	}
	public FmtSchemeNode getFmtScheme(){
		BaseNode node = getProperty("fmtScheme");
		if(node!=null){
			return (FmtSchemeNode)node;
		}
		return null;
	}
	/**
	 * Index rules, including the one-based numbering and the split at 1000, are applied in
	 * FmtSchemeNode.
	 */
	public BaseNode getFillNode(int index){
		FmtSchemeNode node = getFmtScheme();
		if(node!=null){
			return node.getFillNode(index);
		}
		return null;
	}
	public LinePropertiesNode getLnNode(int index){
		FmtSchemeNode node = getFmtScheme();
		if(node!=null){
			return node.getLnNode(index);
		}
		return null;
	
	}
	public BaseNode getThemeColorByProperty(String key) {
		ClrSchemeNode node = getClrScheme();
		if(node!=null){
			return node.getThemeColorByProperty(key);
		}
		return null;
			
	}

	/**
	 * Swapping of the first four positions happens in ClrSchemeNode, not here.
	 */
	public BaseNode getThemeColorByIndex(int index) {
		ClrSchemeNode node = getClrScheme();
		if(node!=null){
			return node.getThemeColorByIndex(index);
		}
		return null;
			
	}

	public String getThemeColor(int index) {
		ClrSchemeNode node = getClrScheme();
		if(node!=null){
			return node.getThemeColor(index);
		}
		return null;	
	}
}
