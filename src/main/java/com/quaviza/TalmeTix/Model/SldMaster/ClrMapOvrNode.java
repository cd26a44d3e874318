/*
 * A typed node with no members of its own; all behaviour comes from BaseNode.
 */
package com.quaviza.TalmeTix.Model.SldMaster;

import com.quaviza.Model.BaseNode;

public class ClrMapOvrNode  extends BaseNode {
	public ClrMapOvrNode() {
		super();
	}
}
