/*
 * Returns a node's "prst" attribute as a raw string and its "avLst" child cast to AvLstNode, each
 * null when absent.
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Geom.AvLstNode;

/*
 * geometry
 */

public class PrstGeom extends BaseNode {
	
	public String getPrst() {
		return this.getAttr("prst");
	}

	public AvLstNode getAvLst() {
		BaseNode node = this.getProperty("avLst");
		if (node != null) {
			return (AvLstNode) node;
		}
		return null;
	}
	
}
