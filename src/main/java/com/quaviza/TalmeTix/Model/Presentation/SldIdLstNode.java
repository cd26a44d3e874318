/*
 * A node type that adds nothing to BaseNode beyond its distinct class.
 */
package com.quaviza.TalmeTix.Model.Presentation;

import com.quaviza.Model.BaseNode;

public class SldIdLstNode extends BaseNode {
	public SldIdLstNode() {
		super();
	}
}
