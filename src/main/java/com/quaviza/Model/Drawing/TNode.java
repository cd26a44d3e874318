/*
 * Node whose constructor sets its type to NodeUtil.Node_T, and nothing else.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.NodeUtil;

public class TNode extends BaseNode
{
	public TNode()
	{
		this.type = NodeUtil.Node_T;
	}
}
