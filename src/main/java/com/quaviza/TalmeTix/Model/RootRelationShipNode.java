/*
 * Derives package paths from this node's value, the presentation target. For example,
 * "ppt/presentation.xml" gives the folder "ppt" and the relationship part
 * "ppt/_rels/presentation.xml.rels", and a null value gives null from each method.
 */
package com.quaviza.TalmeTix.Model;

import com.quaviza.Model.BaseNode;

public class RootRelationShipNode extends BaseNode{
	
	public String getPresentationTarget(){
		String ret = value;
		return ret;
	}
	
	public String getPresentationPartPath(){
		String path = null;
		if(value!=null){
			int index = value.lastIndexOf("/");
			path = value.substring(0, index);
		}
		return path;
	}
	
	public String getPresentationPartRelationShipPath(){
		String path = null;
		if(value!=null){
			int index = value.lastIndexOf("/");
			path = value.substring(0, index);
			String item_name = value.substring(index+1, value.length());
			path = path + "/_rels/" + item_name + ".rels";
		}
		return path;
	}
}
