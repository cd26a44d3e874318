/*
 * Node tagged with type Node_SYM on construction, carrying public symFont and symChar strings.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.NodeUtil;

public class SymNode  extends BaseNode
{
	public  String symFont;
	public  String symChar;
	
	
	public SymNode()
	{
		this.type = NodeUtil.Node_SYM;
	}
}
