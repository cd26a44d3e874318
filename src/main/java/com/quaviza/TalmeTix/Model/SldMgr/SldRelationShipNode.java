/*
 * A RelationShipNode subtype that adds no members of its own.
 */
package com.quaviza.TalmeTix.Model.SldMgr;

import com.quaviza.Model.RelationShipNode;

public class SldRelationShipNode extends RelationShipNode {

	public SldRelationShipNode() {
		super();
	}
}
