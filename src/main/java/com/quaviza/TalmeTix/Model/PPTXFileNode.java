/*
 * Acts as the root store for a parsed package, keeping every part, map and cache as a named
 * property or attribute of this node under a fixed string key. Each setter writes under that key
 * and the matching getter reads it back, casting it to the expected node type. Slide layouts and
 * slide masters are reached through two map nodes, one keyed by layout path and one keyed by
 * master id, and the add methods create these maps on first use. The slide master for a layout is
 * parsed lazily: if its manager holds no stored master, the parser given to the constructor is
 * asked to process it.
 */
package com.quaviza.TalmeTix.Model;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Scheme.ThemeNode;
import com.quaviza.TalmeTix.Model.SldMaster.SldMasterMgrNode;
import com.quaviza.TalmeTix.Model.SldMaster.SldMasterNode;
import com.quaviza.TalmeTix.Model.SldMgr.SldLayoutMgrNode;
import com.quaviza.TalmeTix.Model.SldMgr.SldLayoutNode;
import com.quaviza.TalmeTix.Model.Tbl.TblStyleLstNode;
import com.quaviza.TalmeTix.Parser.PPTXParser;

public class PPTXFileNode extends BaseNode {
	
	/**
	 * The constructor sets this parser once, and getSldMasterByLayoutPath uses it to parse a
	 * master part on demand.
	 */
	private PPTXParser pptxParser = null;
	
	public PPTXFileNode(PPTXParser parser){
		pptxParser = parser;
	}
	
	/**
	 * Geometry scripts are attributes of a child node stored under "GeomJs", which is created on
	 * the first call.
	 */
	public void setGeomJs(String geomName, String geomJs){
		BaseNode geomJsRoot = getProperty("GeomJs");
		if( geomJsRoot==null){
			geomJsRoot = new BaseNode();
			addProperty("GeomJs", geomJsRoot);
		}
		geomJsRoot.addAttr(geomName, geomJs);
	}
	
	/**
	 * Returns null both when no script node exists and when the name is absent. checkGeomJs tells
	 * these cases apart by testing the attrs map directly.
	 */
	public String getGeomJs(String geomName){
		String value = null;
		BaseNode geomJsRoot = getProperty("GeomJs");
		if( geomJsRoot !=null){
			value = geomJsRoot.getAttr(geomName);
		}
		return value;
	}
	
	/**
	 * Reports a name as present whenever the key exists in the attrs map, whatever value is stored
	 * with it. Returns false when the "GeomJs" node or its map does not exist yet.
	 */
	public boolean checkGeomJs(String geomName){
		boolean found = false;
		BaseNode geomJsRoot = getProperty("GeomJs");
		if( geomJsRoot!=null && geomJsRoot.attrs!=null){
			found = geomJsRoot.attrs.containsKey(geomName);
		}
		return found;
	}
	
	public void setRootRelationShipNode(BaseNode node){
		// This key string is repeated in getRootRelationShipNode, and both copies must match or
		// the getter returns null. The same holds for each other local key constant and its
		// getter.
		String TAG_KEY_ROOT_RELATIONSHIP_NODE = "Key_RootRelationShip";
		addProperty(TAG_KEY_ROOT_RELATIONSHIP_NODE, node);
	}
	
	public BaseNode getRootRelationShipNode(){
		BaseNode ret = null;
		String TAG_KEY_ROOT_RELATIONSHIP_NODE = "Key_RootRelationShip";
		ret  = getProperty(TAG_KEY_ROOT_RELATIONSHIP_NODE);
		return ret;
	}
	
	public void setPresentationNode(BaseNode node){
		String TAG_KEY_PRESENTATION_NODE = "Key_Presentation";
		addProperty(TAG_KEY_PRESENTATION_NODE, node);
	}
	/**
	 * Casts whatever was stored under "Key_Presentation". setPresentationNode accepts any
	 * BaseNode, so storing another type makes this getter throw ClassCastException.
	 */
	public PresentationPartNode getPresentationNode(){
		PresentationPartNode ret = null;
		String TAG_KEY_PRESENTATION_NODE = "Key_Presentation";
		BaseNode item = getProperty(TAG_KEY_PRESENTATION_NODE);
		if(item!=null){
			ret = (PresentationPartNode)item;
		}
		return ret;
	}
	
	public void setPresentationRelationShipNode(BaseNode node){
		String TAG_KEY_PRESENTATION_RELATIONSHIP_NODE = "Key_PresentationRelationShip";
		addProperty(TAG_KEY_PRESENTATION_RELATIONSHIP_NODE, node);
	}
	public BaseNode getPresentationRelationShipNode(){
		BaseNode ret = null;
		String TAG_KEY_PRESENTATION_RELATIONSHIP_NODE = "Key_PresentationRelationShip";
		ret  = getProperty(TAG_KEY_PRESENTATION_RELATIONSHIP_NODE);
		return ret;
	}
	
	public void setSldMasterMapNode(BaseNode node){
		String TAG_KEY_SLDMASTERMAP_NODE = "Key_SldMasterMap";
		addProperty(TAG_KEY_SLDMASTERMAP_NODE, node);
	}
	
	public BaseNode getSldMasterMapNode(){
		BaseNode ret = null;
		String TAG_KEY_SLDMASTERMAP_NODE = "Key_SldMasterMap";
		ret  = getProperty(TAG_KEY_SLDMASTERMAP_NODE);
		return ret;
	}
	
	/**
	 * Creates the master map lazily as a SldMasterMapNode, because both master lookups cast the
	 * map to that type. It then files the manager under idStr.
	 */
	public void addSldMasterMgr(String idStr, BaseNode node){
		BaseNode root =  getSldMasterMapNode();
		if(root==null){
			root = new SldMasterMapNode();
			setSldMasterMapNode(root);
		}
		root.addProperty(idStr, node);
	}
	
	public void setSldLayoutMapNode(BaseNode node){
		String TAG_KEY_SLDLAYOUTMAP_NODE = "Key_SldLayoutMap";
		addProperty(TAG_KEY_SLDLAYOUTMAP_NODE, node);
	}
	
	public BaseNode getSldLayoutMapNode(){
		BaseNode ret = null;
		String TAG_KEY_SLDLAYOUTMAP_NODE = "Key_SldLayoutMap";
		ret  = getProperty(TAG_KEY_SLDLAYOUTMAP_NODE);
		return ret;
	}
	
	/**
	 * Unlike the master map, the layout map is a plain BaseNode keyed by layout path.
	 * getSldLayoutMgr casts each entry to SldLayoutMgrNode, so only such nodes belong here.
	 */
	public void addSldLayoutMgr(String path, BaseNode node){
		BaseNode root =  getSldLayoutMapNode();
		if(root==null){
			root = new BaseNode();
			setSldLayoutMapNode(root);
		}
		root.addProperty(path, node);
	}
	
	/**
	 * Returns null for a null path, a missing layout map or an unknown path. Otherwise it returns
	 * the layout held by the manager that getSldLayoutMgr finds.
	 */
	public SldLayoutNode getSldLayout(String layoutRefPath){
		SldLayoutNode ret = null;
		
		if(layoutRefPath==null) return ret;
		SldLayoutMgrNode mgr = getSldLayoutMgr(layoutRefPath);
		if(mgr!=null){
			ret = mgr.getSldLayout();
		}
		return ret;
	}
	
	public SldLayoutMgrNode getSldLayoutMgr(String layoutRefPath){
		SldLayoutMgrNode ret = null;
		BaseNode root =  getSldLayoutMapNode();
		if(root!=null){
			BaseNode item = root.getProperty(layoutRefPath);
			if(root!=null){
				ret = (SldLayoutMgrNode)item;
			}
		}
		return ret;
	}
	
	/**
	 * Finds the master manager whose relationship entries list this layout path, then returns the
	 * master stored under "sldMaster". If none is stored, it hands the manager to the parser and
	 * returns the parser's result.
	 */
	public SldMasterNode getSldMasterByLayoutPath(String layoutRefPath){
		SldMasterNode ret = null;
		if(layoutRefPath==null) return ret;
		BaseNode root =  getSldMasterMapNode();
		if(root!=null){
			SldMasterMapNode mnode = (SldMasterMapNode)root;
			SldMasterMgrNode mgr = mnode.getSldMasterByLayoutPath(layoutRefPath);
			if(mgr==null) return ret;
			ret = (SldMasterNode)mgr.getProperty("sldMaster");
			if(ret==null){
				ret = (SldMasterNode)pptxParser.processSlideMasterPart(mgr);
			}
		}
		return ret;
	}

	/**
	 * Returns the whole relationship node of the first master that lists the layout, not a single
	 * entry. Returns null when no master map exists or no master lists the path.
	 */
	public BaseNode getSldMasterRelationshipByLayoutPath(String layoutRefPath){
		BaseNode ret = null;
		if(layoutRefPath==null) return ret;
		BaseNode root =  getSldMasterMapNode();
		if(root!=null){
			SldMasterMapNode mnode = (SldMasterMapNode)root;
			ret = mnode.getSldMasterRelationshipByLayoutPath(layoutRefPath);
		}
		return ret;
	}
	
	/**
	 * Slide size comes from the presentation part's "sldSz" property, so this returns null until a
	 * presentation node has been set.
	 */
	public BaseNode GetSldSz(){
		BaseNode ret = null;
		BaseNode item = getPresentationNode();
		if(item != null){
			PresentationPartNode ref = (PresentationPartNode)item;
			ret = ref.getSldSz();
		}
		return ret;
	}
	
	public BaseNode getImageMapNode(){
		BaseNode ret = null;
		String TAG_KEY_IMAGEMAP_NODE = "Key_ImageMap";
		ret  = getProperty(TAG_KEY_IMAGEMAP_NODE);
		return ret;
	}
	
	 public void setImageMapNode(BaseNode node){
		String TAG_KEY_IMAGEMAP_NODE = "Key_ImageMap";
		addProperty(TAG_KEY_IMAGEMAP_NODE, node);
	}
	 
	/**
	 * Image references are attributes of the "Key_ImageMap" node, which setImageUri creates on
	 * first use. The getter and setter share that one map.
	 */
	public String getImageUrl(String key){
		String ret = null;
		BaseNode root = getImageMapNode();
		if(root!=null){
			ret  = root.getAttr(key);
		}
		return ret;
	}
	
	public void setImageUri(String key, String value){
		BaseNode root = getImageMapNode();
		if(root==null){
			root = new BaseNode();
			setImageMapNode(root);
		}
		root.addAttr(key, value);
	}
	
	/**
	 * This fixed-key theme is separate from the themes of setTheme and getTheme, which sit
	 * directly on this node under the caller's name. A caller's name equal to a fixed key would
	 * therefore share that entry's key.
	 */
	public void setThemeNode(BaseNode node){
		String TAG_KEY_THEME_NODE = "TAG_Key_Theme";
		addProperty(TAG_KEY_THEME_NODE, node);
	}
	
	public ThemeNode getThemeNode(){
		ThemeNode ret = null;
		String TAG_KEY_THEME_NODE = "TAG_Key_Theme";
		BaseNode item = getProperty(TAG_KEY_THEME_NODE);
		if(item!=null){
			ret = (ThemeNode)item;
		}
		return ret;
	}

	public void setTheme(String sname, BaseNode baseNode){
		addProperty(sname, baseNode);
	}
	
	public ThemeNode getTheme(String sname){
		ThemeNode ret = null;
		BaseNode item = getProperty(sname);
		if(item!=null){
			ret = (ThemeNode)item;
		}
		return ret;
	}
	
	/**
	 * Two table style lists are kept under separate keys, the one set here and a default one, and
	 * both getters cast to TblStyleLstNode.
	 */
	public void setTableStylesNode(BaseNode node){
		String TAG_KEY_TABLESTYLES_NODE = "TAG_Key_TableStyles";
		addProperty(TAG_KEY_TABLESTYLES_NODE, node);
	}
	public void setDefaultTableStylesNode(BaseNode node){
		String TAG_KEY_TABLESTYLES_NODE = "TAG_Key_default_TableStyles";
		addProperty(TAG_KEY_TABLESTYLES_NODE, node);
	}
	
	public TblStyleLstNode getTableStylesNode(){
		TblStyleLstNode ret = null;
		String TAG_KEY_TABLESTYLES_NODE = "TAG_Key_TableStyles";
		BaseNode item = getProperty(TAG_KEY_TABLESTYLES_NODE);
		if(item!=null){
			ret = (TblStyleLstNode)item;
		}
		return ret;
	}
	public TblStyleLstNode getDefaultTableStylesNode(){
		TblStyleLstNode ret = null;
		String TAG_KEY_TABLESTYLES_NODE = "TAG_Key_default_TableStyles";
		BaseNode item = getProperty(TAG_KEY_TABLESTYLES_NODE);
		if(item!=null){
			ret = (TblStyleLstNode)item;
		}
		return ret;
	}
}
