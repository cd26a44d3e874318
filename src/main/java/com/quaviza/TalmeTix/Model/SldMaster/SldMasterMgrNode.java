/*
 * Looks up a master's sldMaster and Relationship properties and resolves relationship ids to paths
 * through the latter.
 */
package com.quaviza.TalmeTix.Model.SldMaster;

import com.quaviza.Model.BaseNode;

public class SldMasterMgrNode extends BaseNode {
	public SldMasterMgrNode() {
		super();
	}
	
	public SldMasterNode getSldMaster() {
		BaseNode tmp = getProperty("sldMaster");
		if (tmp != null)
			return (SldMasterNode)tmp;
		return null;
	}
	
	public SldMasterRelationShipNode getRelationShip(){
		BaseNode tmp = getProperty("Relationship");
		if (tmp != null)
			return (SldMasterRelationShipNode)tmp;
		return null;
	}
	
	/**
	 * Returns null when no Relationship property is stored; otherwise the lookup of sID is left to
	 * the relationship node.
	 */
	public String getRelationShipPath(String sID){
		SldMasterRelationShipNode rs = getRelationShip();
		if (rs != null)
			return rs.getPath(sID);
		return null;
	}
}
