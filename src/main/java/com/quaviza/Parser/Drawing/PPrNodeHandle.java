/*
 * Reuses the property parsing of TextParagraphPropertyNodeHandle, but createRootNode supplies a
 * PPrNode, so the result carries that node type.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.PPrNode;
import com.quaviza.Parser.TextStyle.TextParagraphPropertyNodeHandle;

public class PPrNodeHandle extends TextParagraphPropertyNodeHandle {

	public PPrNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void createRootNode() {
		rootNode = new PPrNode();
	}
	
}
