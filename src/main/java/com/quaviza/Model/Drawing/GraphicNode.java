/*
 * Reports the name of its first child via getChildAtIndex(0), or null when none exists.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;

public class GraphicNode extends BaseNode {
	
	public String getChildGraphicName() {
		BaseNode node = getChildAtIndex(0);
		if (node != null) {
			return node.name;
		}
		return null;
	}
}
