/*
 * Groups the title, body and other text style sets, each stored under its own key and cast to
 * DefaultTextStyleNode. Each getter returns null when its key is absent.
 */
package com.quaviza.Model.TextStyle;

import com.quaviza.Model.BaseNode;

public class TxStylesNode extends BaseNode{
	
	public TxStylesNode(){		
	}
	public DefaultTextStyleNode getTitleStyles(){
		BaseNode node = getProperty("titleStyle");
		if(node!=null){
			return (DefaultTextStyleNode)node;
		}
		return null;
	}
	public DefaultTextStyleNode getBodyStyles(){
		BaseNode node = getProperty("bodyStyle");
		if(node!=null){
			return (DefaultTextStyleNode)node;
		}
		return null;		
	}
	public DefaultTextStyleNode getOtherStyles(){
		BaseNode node = getProperty("otherStyle");
		if(node!=null){
			return (DefaultTextStyleNode)node;
		}
		return null;
	}
}
