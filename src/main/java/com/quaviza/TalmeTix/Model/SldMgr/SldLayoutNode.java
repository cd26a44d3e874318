/*
 * Layout node that reaches into its cSld child to find placeholder shapes, the background, the
 * shape tree and the controls, and also exposes its colour-map override and user-drawn flag. The
 * two placeholder searches walk the shape tree's children in order and return the first shape that
 * matches, or null. Every getter returns null when the child it needs is absent, and a child of an
 * unexpected type makes its cast throw ClassCastException.
 */
package com.quaviza.TalmeTix.Model.SldMgr;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.BgNode;
import com.quaviza.Model.Drawing.CSldNode;
import com.quaviza.Model.Drawing.SpNode;
import com.quaviza.Model.Drawing.SpTreeNode;
import com.quaviza.TalmeTix.Model.LayoutRelationShipNode;
import com.quaviza.TalmeTix.Model.SldMaster.CTColorMappingNode;

import java.util.Iterator;

/*
<?xml version="1.0" encoding="utf-8" standalone="yes"?>
<p:sldLayout xmlns:a="http://schemas.microsoft.com/office/drawing/2006/main" xmlns:r="http://schemas.microsoft.com/office/2006/relationships"
	xmlns:p="http://schemas.microsoft.com/office/powerpoint/2006/main" type="obj" preserve="1">
<p:cSld name="Título e Conteúdo">
<p:spTree>
*/
public class SldLayoutNode extends BaseNode {

	public SldLayoutNode() {
		super();
	}

	/**
	 * Two-level lookup: first the clrMapOvr child, then its overrideClrMapping property; returns
	 * null when either one is absent.
	 */
	public CTColorMappingNode getOverrideClrMapping(){
		BaseNode tmp = getProperty("clrMapOvr");
		if (tmp != null){
			BaseNode mapping = tmp.getProperty("overrideClrMapping");
			if (mapping != null)
				return (CTColorMappingNode)mapping;
		}
		return null;
	}

	public LayoutRelationShipNode getRelationShip(){
		BaseNode tmp = getProperty("Relationship");
		if (tmp != null)
			return (LayoutRelationShipNode)tmp;
		return null;
	}

	/**
	 * Skips null children, unnamed children and any child not named sp (case-insensitively), and
	 * casts the rest to SpNode. Because String.equalsIgnoreCase(null) is false, a null type never
	 * matches anything.
	 */
	public BaseNode getSpNodeByPh(String type){
    	BaseNode bN = getCSldNode();

	    if (bN != null) {
	     	bN = bN.getProperty("spTree");
	      	if ((bN != null) && (bN.childs != null)) {
	        	Iterator<BaseNode> itr = bN.childs.iterator();
	        	while (itr.hasNext()) {
	        		BaseNode i = itr.next();
	        		if ((i == null) || (i.name == null))
	        			continue;
	        		if (!i.name.equalsIgnoreCase("sp"))
	        			continue;
	        		SpNode sp = (SpNode)i;
	        		String phtype = sp.getPhType();
	        		if ((phtype != null) && (phtype.equalsIgnoreCase(type))){
	        			return i;
	        		}
	        	}
	        }
	    }
	    return null;
    }

	/**
	 * The index must match, but the type test is lenient: a null sType, or a shape with no type,
	 * is accepted. For example, with idx 1 and sType body, a shape with index 1 and no type
	 * matches, while one with index 1 and type title is skipped.
	 */
	public BaseNode getSpNodeByPhIdx(String idx, String sType){
    	BaseNode bN = getCSldNode();

	    if (bN != null) {
	     	bN = bN.getProperty("spTree");
	      	if ((bN != null) && (bN.childs != null)) {
	        	Iterator<BaseNode> itr = bN.childs.iterator();
	        	while (itr.hasNext()) {
	        		BaseNode i = itr.next();
	        		if ((i == null) || (i.name == null))
	        			continue;
	        		if (!i.name.equalsIgnoreCase("sp"))
	        			continue;
	        		SpNode sp = (SpNode)i;
	        		String phIdx = sp.getPhIdx();
	        		String phType = sp.getPhType();
	        		if ((phIdx != null) && (phIdx.equalsIgnoreCase(idx))){
	        			if ((sType == null) || (phType == null) || (phType.equalsIgnoreCase(sType)))
	        				return i;
	        		}
	        	}
	        }
	    }
	    return null;
    }

	public BgNode getBg(){
		BaseNode node = getProperty("cSld");
		if (node != null) {
			CSldNode cld = (CSldNode)node;
			return cld.getBg();
		}
		return null;
	}

	/**
	 * Only true or 1 (ignoring case) give true; false, 0, any other value or a missing attribute
	 * all give false.
	 */
	public boolean getUserDrawn(){
		String userDrawn = getAttr("userDrawn");
		if (userDrawn != null){
			if ((userDrawn.equalsIgnoreCase("true")) || (userDrawn.equalsIgnoreCase("1")))
				return true;
		}
		return false;
	}

	/**
	 * Throws ClassCastException if the cSld property holds a node that is not a CSldNode.
	 */
	public CSldNode getCSldNode() {
		BaseNode bN = getProperty("cSld");
		if (bN != null) {
			CSldNode csmNode = (CSldNode)bN;
			return csmNode;
		}
		return null;
	}

	/**
	 * Returns null when either cSld or its spTree property is missing.
	 */
	public SpTreeNode getSpTree(){
		CSldNode csldNode = getCSldNode();
		if (csldNode != null){
			BaseNode spTree = csldNode.getProperty("spTree");
			if (spTree != null)
				return (SpTreeNode)spTree;
		}

		return null;
	}

	/**
	 * Delegates to the cSld node, or returns null when there is none.
	 */
	public BaseNode getControls() {
		BaseNode bN = getProperty("cSld");
		if (bN != null) {
			CSldNode sldNode = (CSldNode)bN;
			return sldNode.getControls();
		}
		return null;
	}
}
