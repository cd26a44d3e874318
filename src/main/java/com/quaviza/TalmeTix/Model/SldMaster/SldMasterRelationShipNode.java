/*
 * Maps a relationship id to a path by fetching the child property keyed by that id and returning
 * its RelationShipNode path, or null when there is none.
 */
package com.quaviza.TalmeTix.Model.SldMaster;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.RelationShipNode;

public class SldMasterRelationShipNode extends BaseNode {
	public SldMasterRelationShipNode() {
		super();
	}
	
	public String getPath(String rId){
		BaseNode rel = getProperty(rId);
		if (rel != null){
			RelationShipNode rs = (RelationShipNode)rel;
			return rs.getPath();
		}
		return null;
	}
}
