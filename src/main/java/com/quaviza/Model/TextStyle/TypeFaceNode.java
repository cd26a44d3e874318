/*
 * Font description held in public fields; pitchFamily starts at 0 and charset at 1.
 */
package com.quaviza.Model.TextStyle;

import com.quaviza.Model.BaseNode;

public class TypeFaceNode extends BaseNode{
	
	public String charsetName = null;
	public String name = null;
	public String panose = null;
	public int pitchFamily = 0;
	public int charset = 1;
	
	public TypeFaceNode(){		
	}

	
}
