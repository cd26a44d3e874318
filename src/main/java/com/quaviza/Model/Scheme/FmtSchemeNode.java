/*
 * Maps one-based style indices onto its fill, background fill and line style lists, each looked up
 * by key.
 */
package com.quaviza.Model.Scheme;

import com.quaviza.Model.BaseNode;

public class FmtSchemeNode extends BaseNode{
	
	public FmtSchemeNode(){		
	}
	/**
	 * The index is one-based, so index 1 reads the first line style.
	 */
	public LinePropertiesNode getLnNode(int index){
		LnStyleLstNode lst = getLnStyleLstNode();
		if(lst!=null)
		{ 
			return lst.getLnNode(index-1);
		}
		else 
			return null;
	}
	/**
	 * Indices 1 to 999 select from fillStyleLst and indices above 1000 from bgFillStyleLst; 0,
	 * negatives and 1000 yield null. For example, 3 reads fill child 2, and 1002 reads background
	 * child 1.
	 */
	public BaseNode getFillNode(int index){
		if(index>0 && index!=1000)
		{
			if(index<1000){
				FillStyleLstNode node = getFillStyleLstNode();
				if(node==null)
					return null;
				return node.getFillNode(index-1);
			}
			else
			{
				FillStyleLstNode node = getBgFillStyleLstNode();
				if(node==null)
					return null;
				return node.getFillNode(index-1001);
			}
		}
		else 
			return null;
	}
	public FillStyleLstNode getFillStyleLstNode(){
		BaseNode node = getProperty("fillStyleLst");
		if(node!=null){
			return (FillStyleLstNode)node;
		}
		return null;
	}
	public LnStyleLstNode getLnStyleLstNode(){
		BaseNode node = getProperty("lnStyleLst");
		if(node!=null){
			return (LnStyleLstNode)node;
		}
		return null;
	}
	public FillStyleLstNode getBgFillStyleLstNode(){
		BaseNode node = getProperty("bgFillStyleLst");
		if(node!=null){
			return (FillStyleLstNode)node;
		}
		return null;
	}
}
