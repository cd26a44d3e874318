/*
 * Builds an RNode from SAX events. rPr, t and drawing children each get their own handler, with
 * the drawing one obtained from the converter instead of constructed, and any other child gets a
 * generic one. When a child ends, an rPr node is stored as the "rPr" property and every other
 * non-null node is appended as a child, which keeps text and drawings in document order.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.RNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class RNodeHandle extends BaseNodeHandle {

	public RNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes attributes) {
		if (localName.equalsIgnoreCase("rPr")) {
			currentHandle = new RPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("t")) {
			currentHandle = new TNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("drawing")) {
			currentHandle = mLocal.getDrawingHandle();
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else {
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {
		BaseNode node = currentHandle.getNode();
		if (node != null) {
			if (node.name.equalsIgnoreCase("rPr")) {
				rootNode.addProperty("rPr", node);
			} else {
				rootNode.addChild(node);
			}
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName,
			String name, Attributes attributes) {
		rootNode = new RNode();
	}
}
