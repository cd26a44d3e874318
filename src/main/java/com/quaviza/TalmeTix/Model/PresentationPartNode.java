/*
 * Gives typed access to the properties of a presentation part. The slide master id list, the slide
 * id list and the slide size are returned as stored. A text style for a level id is looked up in
 * the "defaultTextStyle" child and is null when that child is missing.
 */
package com.quaviza.TalmeTix.Model;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.TextStyle.DefaultTextStyleNode;
import com.quaviza.Model.TextStyle.TextParagraphPropertyNode;

public class PresentationPartNode extends BaseNode {
	public BaseNode getSldMasterIdLstNode(){
		BaseNode ret = null;
		ret = getProperty("sldMasterIdLst");
		return ret;
	}
	
	public BaseNode getSldIdLstNode(){
		BaseNode ret = null;
		ret = getProperty("sldIdLst");
		return ret;
	}
	
	public BaseNode getSldSz(){
		BaseNode ret = null;
		ret = getProperty("sldSz");
		return ret;
	}
	
	public TextParagraphPropertyNode getTxStyleByLvlId(String lvlId){
		TextParagraphPropertyNode ret = null;
		BaseNode item = getProperty("defaultTextStyle");
		if(item!=null){
			DefaultTextStyleNode defaultTextStyleNode = (DefaultTextStyleNode)item;
			ret = defaultTextStyleNode.getTxStyleByLvlId(lvlId);
		}
		return ret;
	}
}
