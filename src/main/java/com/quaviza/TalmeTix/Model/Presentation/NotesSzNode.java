/*
 * An empty subclass of BaseNode whose class alone marks the node's kind.
 */
package com.quaviza.TalmeTix.Model.Presentation;

import com.quaviza.Model.BaseNode;

public class NotesSzNode extends BaseNode {
	public NotesSzNode() {
		super();
	}
}
