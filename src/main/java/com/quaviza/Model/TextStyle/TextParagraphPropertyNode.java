/*
 * Exposes one set of paragraph-level properties. Spacing, bullet and default run nodes are looked
 * up by key, and plain settings come from attributes. The run-level getters forward to the defRPr
 * node and return null whenever that node or its value is absent.
 */
package com.quaviza.Model.TextStyle;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.RPrNode;

public class TextParagraphPropertyNode extends BaseNode{
	
	public TextParagraphPropertyNode(){		
	}
	
	/**
	 * The first bullet node present wins, checked in the order buNone, buChar, buAutoNum, buBlip.
	 */
	public BaseNode getBulletNode(){
		BaseNode node = getProperty("buNone");
		if(node!=null){
			return node;
		}
		node = getProperty("buChar");
		if(node!=null){
			return node;
		}
		node = getProperty("buAutoNum");
		if(node!=null){
			return node;
		}
		node = getProperty("buBlip");
		if(node!=null){
			return node;
		}
		return null;
	}
	 
	public BaseNode getBulletClrNode(){
		BaseNode node = getProperty("buClr");
		return node;
	}
	 
	//lnSpc: TextSpacingNode
	//spcBef: TextSpacingNode
	//spcAft:TextSpacingNode
	public TextSpacingNode getLnSpc(){
		BaseNode node = getProperty("lnSpc");
		if(node!=null){
			return (TextSpacingNode)node;
		}
		return null;
	}
	
	public TextSpacingNode getSpcBef(){
		BaseNode node = getProperty("spcBef");
		if(node!=null){
			return (TextSpacingNode)node;
		}
		return null;
	}
	
	public TextSpacingNode getSpcAft(){
		BaseNode node = getProperty("spcAft");
		if(node!=null){
			return (TextSpacingNode)node;
		}
		return null;
	}
	
	//algn:String
	public String getAlgn(){
		return getAttr("algn");
	}
	
	public String getStrike(){
		RPrNode node = getDefRPr();
		if(node!=null){
			return node.getStrike();
		}
		return null;
	}
	/**
	 * Unlike the other run getters, this one reads the val attribute off the underline node, and
	 * it checks that node for null first.
	 */
	public String getU(){
		RPrNode node = getDefRPr();
		if(node!=null && node.getU()!=null){
			return node.getU().getAttr("val");
		}
		return null;
	}
	public String getI(){
		RPrNode node = getDefRPr();
		if(node!=null){
			return node.getI();
		}
		return null;
	}
	public String getB(){
		RPrNode node = getDefRPr();
		if(node!=null){
			return node.getB();
		}
		return null;
	}
	public String getSz(){
		RPrNode node = getDefRPr();
		if(node!=null){
			return node.getSz();
		}
		return null;
	}
	/**
	 * Both fill getters depend on getDefRPr, so a missing defRPr yields null.
	 */
	public BaseNode getSolidFill(){
		RPrNode node = getDefRPr();
		if(node!=null){
			return node.getSollidColorNode();
		}
		return null;
	}
	public BaseNode getGraidentFillNode(){
		RPrNode node = getDefRPr();
		if(node!=null){
			return node.getGraidentFillNode();
		}
		return null;
	}
	//defRPr
	public RPrNode getDefRPr(){
		// The cast requires the defRPr key to hold an RPrNode.
		BaseNode node = getProperty("defRPr");
		if(node!=null){
			return (RPrNode)node;
		}
		return null;
	}
	
	//lvl:String
	public String getLvl(){
		return getAttr("lvl");
	}
	//indent: String;
	public String getIndent(){
		return getAttr("indent");
	}
	//defTabSz: String
	public String getDefTabSz(){
		return getAttr("defTabSz");
	}
	
	//marL": String
	public String getMarL(){
		return getAttr("marL");
	}
	//marR": String
	public String getMarR(){
		return getAttr("marR");
	}
	public String getFontAlign(){
		return getAttr("fontAlgn");
	}
}
