/*
 * A typed node with no members of its own; all behaviour comes from BaseNode.
 */
package com.quaviza.TalmeTix.Model.Presentation;

import com.quaviza.Model.BaseNode;

public class NotesMasterIdLstNode extends BaseNode {
	public NotesMasterIdLstNode() {
		super();
	}
	
}
