/*
 * Resolves a relationship id to the path held by the RelationShipNode stored under that id, or
 * returns null when the id has no entry.
 */
package com.quaviza.TalmeTix.Model;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.RelationShipNode;

public class LayoutRelationShipNode extends BaseNode{
	
	public String getPath(String rId){
		String ret = null;
		BaseNode item = getProperty(rId);
		if(item!=null){
			RelationShipNode ref = (RelationShipNode)item;
			ret = ref.getPath();
		}
		return ret;
	}

}
