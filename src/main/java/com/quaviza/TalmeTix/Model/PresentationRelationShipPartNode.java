/*
 * Maps relationship ids to RelationShipNode entries and turns their targets into part paths.
 * getTargetPartName resolves a target against the current slide folder, and the path and
 * relationship-name helpers split that result at its last slash. Theme and table style paths are
 * read from fixed-key entries.
 */
package com.quaviza.TalmeTix.Model;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.RelationShipNode;

public class PresentationRelationShipPartNode extends BaseNode{
	public String getTarget(String rId){
		String ret = null;
		BaseNode item = getProperty(rId);
		if(item!=null){
			RelationShipNode ref = (RelationShipNode)item;
			ret = ref.getTarget();
		}
		return ret;
	}
	
	public String getTargetPartPath(String rId, String curSlidePath){
		String ret = null;
		String target = getTargetPartName(rId, curSlidePath);
		if(target !=null){
			int off = target.lastIndexOf("/");
			ret = target.substring(0, off);
		}
		return ret;
	}
	
	/**
	 * Builds the relationship part name for the target, so "ppt/slides/slide1.xml" becomes
	 * "ppt/slides/_rels/slide1.xml.rels".
	 */
	public String getTargetPartRelationName(String rId, String curSlidePath){
		String ret = null;
		String target = getTargetPartName(rId, curSlidePath);
		if(target !=null){
			int off = target.lastIndexOf("/");
			String item_path = target.substring(0, off);
			String item_name = target.substring(off+1,  target.length());
			ret = item_path + "/_rels/" + item_name + ".rels";
		}
		return ret;
	}
	
	/**
	 * A target starting with '/' is absolute and loses only that slash. Any other target is joined
	 * to curSlidePath, so "../media/a.png" with "ppt/slides" gives "ppt/slides/../media/a.png",
	 * with the ".." left in place.
	 */
	public String getTargetPartName(String rId, String curSlidePath){
		String ret = null;
		String target = null;
		BaseNode item = getProperty(rId);
		if(item!=null){
			RelationShipNode ref = (RelationShipNode)item;
			target = ref.getTarget();
		}
		
		if(target !=null){
			
			if(target.charAt(0)=='/'){
				ret = target.substring(1);
			}
			else{
				ret = curSlidePath+"/"+target;
			}
		}
		return ret;
	}
	
	public String getPath(String rId){
		String ret = null;
		BaseNode item = getProperty(rId);
		if(item!=null){
			RelationShipNode ref = (RelationShipNode)item;
			ret = ref.getPath();
		}
		return ret;
	}
	
	public String getThemePath(){
		String ret = null;
		String TAG_KEY_THEME_NODE = "TAG_Key_Theme";
		BaseNode item = getProperty(TAG_KEY_THEME_NODE);
		if(item!=null){
			RelationShipNode ref = (RelationShipNode)item;
			ret = ref.getPath();
		}
		return ret;
	}
	
	public String getTableStylesPath(){
		String ret = null;
		String TAG_KEY_TABLESTYLES_NODE = "TAG_Key_TableStyles";
		BaseNode item = getProperty(TAG_KEY_TABLESTYLES_NODE);
		if(item!=null){
			RelationShipNode ref = (RelationShipNode)item;
			ret = ref.getPath();
		}
		return ret;
	}
}
