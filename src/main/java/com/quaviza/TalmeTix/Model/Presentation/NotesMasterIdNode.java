/*
 * A typed node with no members of its own; it relies entirely on BaseNode.
 */
package com.quaviza.TalmeTix.Model.Presentation;

import com.quaviza.Model.BaseNode;

public class NotesMasterIdNode extends BaseNode {
	public NotesMasterIdNode() {
		super();
	}
}
