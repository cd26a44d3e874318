/*
 * Reads a node's "idx" attribute as an int and gives typed access to six colour children by key.
 * Each colour getter is separate and returns null when its child is absent.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Scheme.HslClrNode;
import com.quaviza.Model.Scheme.PrstClrNode;
import com.quaviza.Model.Scheme.SchemeClrNode;
import com.quaviza.Model.Scheme.ScrgbClrNode;
import com.quaviza.Model.Scheme.SrgbClrNode;
import com.quaviza.Model.Scheme.SysClrNode;

public class BgRefNode extends BaseNode {
	/**
	 * Defaults to 0 when "idx" is missing or cannot be parsed, because the exception is swallowed;
	 * for example "3" gives 3, while "abc" and "" both give 0.
	 */
	public int getIdx(){
		String sIdx = this.getAttr("idx");
		int nIdx = 0;
		if(sIdx != null){
			try{
				nIdx = Integer.valueOf(sIdx);
			}catch(Exception e){
				
			}
		}
		return nIdx;
	}
	/**
	 * Returns null when no "scrgbClr" child exists; the other colour getters below follow the same
	 * lookup and cast.
	 */
	public ScrgbClrNode getScrgbClr(){
		BaseNode node = this.getProperty("scrgbClr");
		if(node != null){
			return (ScrgbClrNode)node;
		}
		return null;
	}
	
	public SrgbClrNode getSrgbClr(){
		BaseNode node = this.getProperty("srgbClr");
		if(node != null){
			return (SrgbClrNode)node;
		}
		return null;
	}
	
	public HslClrNode getHslClr(){
		BaseNode node = this.getProperty("hslClr");
		if(node != null){
			return (HslClrNode)node;
		}
		return null;
	}
	
	public SysClrNode getSysClr(){
		BaseNode node = this.getProperty("sysClr");
		if(node != null){
			return (SysClrNode)node;
		}
		return null;
	}
	
	public SchemeClrNode getSchemeClr(){
		BaseNode node = this.getProperty("schemeClr");
		if(node != null){
			return (SchemeClrNode)node;
		}
		return null;
	}

	public PrstClrNode getPrstClr(){
		BaseNode node = this.getProperty("prstClr");
		if(node != null){
			return (PrstClrNode)node;
		}
		return null;
	}
}
