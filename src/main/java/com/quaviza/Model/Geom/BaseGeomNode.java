/*
 * Builds and queries the parts of a geometry node: the guide lists avLst and gdLst, the rect and
 * the path list, all stored as named properties keyed by GeomUtil tags. The Must getters create
 * and attach an empty list on first use, and the add methods go through them, so callers can
 * append guides or paths without creating the parent first.
 */
package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

import java.util.Iterator;

public class BaseGeomNode extends BaseNode {	
	/**
	 * Rewrites the fmla of every avLst guide whose name matches case-insensitively; when no guide
	 * matches nothing is added, though an empty avLst is still attached if there was none.
	 */
	public void overrideAv(String name, String fmla) {
		if(name==null || fmla==null) return;
		AvLstNode node=this.getAvLstNodeMust();
		if(node!=null) {
			if(node.childs!=null) {
				// if name exists, replace its fmla
				Iterator<BaseNode> it=node.childs.iterator();
				while(it.hasNext()) {
					BaseNode ae=it.next();
					if(ae==null) continue;
					// Every avLst child must be a GdNode here, or the cast throws
					// ClassCastException.
					GdNode gd=(GdNode)ae;
					String gd_name=gd.getAttr(GeomUtil.TAG_Name);
					if(gd_name!=null && gd_name.equalsIgnoreCase(name)) {
						gd.addAttr(GeomUtil.TAG_Fmla, fmla);
					}
				}
			}
		}
	}
	public AvLstNode getAvLstNode() {
		BaseNode child=this.getProperty(GeomUtil.TAG_AvLst);
		if(child!=null) {
			return (AvLstNode)child;
		}
		return null;
	}
	public AvLstNode getAvLstNodeMust() {
		AvLstNode node=this.getAvLstNode();
		if(node==null) {
			node=new AvLstNode();
			this.addProperty(GeomUtil.TAG_AvLst, node);
		}
		return node;
	}	
	public GdLstNode getGdLstNode() {
		BaseNode child=this.getProperty(GeomUtil.TAG_GdLst);
		if(child!=null) {
			return (GdLstNode)child;
		}
		return null;
	}
	public GdLstNode getGdLstNodeMust() {
		GdLstNode node=this.getGdLstNode();
		if(node==null) {
			node=new GdLstNode();
			this.addProperty(GeomUtil.TAG_GdLst, node);
		}
		return node;
	}
	/**
	 * Appends a new guide even when one with the same name already exists; overrideAv is the way
	 * to change an existing one. A null name or fmla leaves the node untouched.
	 */
	public void addAv(String name, String fmla) {
		if(name==null || fmla==null) return;
		AvLstNode parent=this.getAvLstNodeMust();
		GdNode node=new GdNode();
		node.addAttr(GeomUtil.TAG_Name, name);
		node.addAttr(GeomUtil.TAG_Fmla, fmla);
		parent.addChild(node);
	}
	public void addGd(String name, String fmla) {
		if(name==null || fmla==null) return;
		GdLstNode parent=this.getGdLstNodeMust();
		GdNode node=new GdNode();
		node.addAttr(GeomUtil.TAG_Name, name);
		node.addAttr(GeomUtil.TAG_Fmla, fmla);
		parent.addChild(node);		
	}
	public GeomRectNode getGeomRect() {
		BaseNode child=this.getProperty(GeomUtil.TAG_Rect);
		if(child!=null) {
			return (GeomRectNode)child;
		}
		return null;
	}
	/**
	 * All four edges are required; if any is null no rect is stored at all.
	 */
	public void addRect(String l, String t, String r, String b) {
		if(l==null || r==null || t==null || b==null) return;
		GeomRectNode node=new GeomRectNode();
		node.addAttr(GeomUtil.TAG_L, l);
		node.addAttr(GeomUtil.TAG_R, r);
		node.addAttr(GeomUtil.TAG_T, t);
		node.addAttr(GeomUtil.TAG_B, b);
		this.addProperty(GeomUtil.TAG_Rect, node);
	}		
	public PathLstNode getPathLstNode() {
		BaseNode child=this.getProperty(GeomUtil.TAG_PathLst);
		if(child!=null) {
			return (PathLstNode)child;
		}
		return null;
	}
	public PathLstNode getPathLstNodeMust() {
		PathLstNode node=this.getPathLstNode();
		if(node==null) {
			node=new PathLstNode();
			this.addProperty(GeomUtil.TAG_PathLst, node);
		}
		return node;
	}	
	/**
	 * add node and return node
	 */
	public PathNode addPathReturn(String w, String h, String fill, String stroke) {
		// Only non-null arguments become attributes, so a null w leaves the width off the path;
		// the new path goes after any existing ones and is returned so the caller can add moveTo,
		// lnTo and close children.
		PathLstNode parent=this.getPathLstNodeMust();
		PathNode node=new PathNode();
		if(w!=null) node.addAttr(GeomUtil.TAG_W, w);
		if(h!=null) node.addAttr(GeomUtil.TAG_H, h);
		if(fill!=null) node.addAttr(GeomUtil.TAG_Fill, fill);
		if(stroke!=null) node.addAttr(GeomUtil.TAG_Stroke, stroke);
		parent.addChild(node);
		return node;
		//<a:path w="8636794">
		//<a:moveTo><a:pt x="1293214" y="242663"/></a:moveTo>
		//<a:lnTo><a:pt x="1042647" y="239572"/></a:lnTo>
		//<a:close/>
		//</a:path>		
	}	
}
