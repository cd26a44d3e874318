/*
 * Resolves relationship entries of a slide part to paths, either by id alone or by id together
 * with a required Type attribute. The layout and notes-slide shortcuts read fixed keys.
 */
package com.quaviza.TalmeTix.Model;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.RelationShipNode;

import java.util.Iterator;
import java.util.Map;

public class SldRelationShipPartNode extends BaseNode{
	public String getPath(String id){
		String ret = null;
		BaseNode item = getProperty(id);
		if(item!=null){
			RelationShipNode ref = (RelationShipNode)item;
			ret = ref.getPath();
		}
		
		return ret;
	}
	
	/**
	 * If the entry under id has the wanted Type, its path is returned. Otherwise the first entry
	 * of any id whose Type matches is used, and failing that the id's own path. An unknown id
	 * returns null without searching.
	 */
	public String getPath(String id, String type){
		String ret = null;
		BaseNode item = getProperty(id);
		
		if(item!=null && type.equals(item.getAttr("Type"))){
			RelationShipNode ref = (RelationShipNode)item;
			ret = ref.getPath();
			return ret;
		}
		
		if(item!=null && propertys!=null){
			Iterator it = propertys.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				BaseNode pNode = (BaseNode) entry.getValue();
				if(pNode!=null){
					if(type.equals(pNode.getAttr("Type") ) ){
						RelationShipNode ref = (RelationShipNode)pNode;
						ret = ref.getPath();
						return ret;
					}
				}
			}
			ret = ((RelationShipNode)item).getPath();
		}
		
		return ret;
	}
	
	public String getSlideLayoutPath(){
		String TAG_KEY_SLDLAYOUT = "Key_SlideLayout";
		return getPath(TAG_KEY_SLDLAYOUT);
	}
	
	public String getNotesSlidePath(){
		String TAG_KEY_NOTESLIDE = "Key_NotesSlide";
		return getPath(TAG_KEY_NOTESLIDE);
	}
}
