/*
 * Picks the paragraph properties for one level by building a lookup key.
 */
package com.quaviza.Model.TextStyle;

import com.quaviza.Model.BaseNode;

public class DefaultTextStyleNode extends BaseNode{
	
	public DefaultTextStyleNode(){		
	}
	public TextParagraphPropertyNode getTxStyleByLvlId(String lvlId){
		BaseNode baseNode;
		// An empty id or "0" selects defPPr; otherwise "2" becomes lvl2pPr. A null id throws,
		// since length() is called on it.
		if(lvlId.length()==0 || lvlId.equalsIgnoreCase("0"))
		{
			baseNode = getProperty("defPPr");
		}
		else 
			baseNode = getProperty("lvl"+lvlId+"pPr");
				
		if(baseNode!=null){
			return (TextParagraphPropertyNode)baseNode;
		}
		return null;
	}

}
