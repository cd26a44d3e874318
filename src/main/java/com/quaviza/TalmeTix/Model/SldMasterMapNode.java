/*
 * Indexes slide master managers by id and finds the master whose "Relationship" child lists a
 * given layout path. Both lookups walk every manager and each of its relationship entries in map
 * iteration order. They compare each entry's "path" attribute case-insensitively and stop at the
 * first match, one returning the manager and the other its relationship node.
 */
package com.quaviza.TalmeTix.Model;

import com.quaviza.Model.BaseNode;
import com.quaviza.TalmeTix.Model.SldMaster.SldMasterMgrNode;

import java.util.Iterator;
import java.util.Map;

public class SldMasterMapNode extends BaseNode {
	
	public BaseNode getSldMaster(String rId){
		BaseNode ret = null;
		ret = getProperty(rId);
		return ret;
	}
	
	public SldMasterMgrNode getSldMasterByLayoutPath(String layoutRefPath){
		SldMasterMgrNode ret = null;
		if (propertys == null) return ret;

		// Every value in this map is cast to SldMasterMgrNode, so any other stored type throws
		// ClassCastException. Managers without relationship entries are skipped.
		Iterator it = propertys.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			BaseNode item = (BaseNode)entry.getValue();
			SldMasterMgrNode mgr = (SldMasterMgrNode)item;
			BaseNode relationNode = mgr.getProperty("Relationship");
			if(relationNode!=null  && relationNode.propertys!=null ){
				Iterator is = relationNode.propertys.entrySet().iterator();
				while (is.hasNext()) {
					Map.Entry ientry = (Map.Entry) is.next();
					BaseNode iitem = (BaseNode)ientry.getValue();
					if(iitem!=null){
						String sPath = iitem.getAttr("path");
						// If two masters list the same layout path, the one the iteration reaches
						// first wins.
						if(sPath!=null && sPath.equalsIgnoreCase(layoutRefPath) ){
							ret = mgr;
							return ret;
						}
					}
				}
			}
		}
		return ret;
	}
	
	public BaseNode getSldMasterRelationshipByLayoutPath(String layoutRefPath){
		BaseNode ret = null;
		if (propertys == null) return ret;

		Iterator it = propertys.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			BaseNode item = (BaseNode)entry.getValue();
			SldMasterMgrNode mgr = (SldMasterMgrNode)item;
			BaseNode relationNode = mgr.getProperty("Relationship");
			if(relationNode!=null  && relationNode.propertys!=null ){
				Iterator is = relationNode.propertys.entrySet().iterator();
				while (is.hasNext()) {
					Map.Entry ientry = (Map.Entry) is.next();
					BaseNode iitem = (BaseNode)ientry.getValue();
					if(iitem!=null){
						String sPath = iitem.getAttr("path");
						if(sPath!=null && sPath.equalsIgnoreCase(layoutRefPath) ){
							ret = relationNode;
							return ret;
						}
					}
				}
			}
		}
		return ret;
	}
	
}
