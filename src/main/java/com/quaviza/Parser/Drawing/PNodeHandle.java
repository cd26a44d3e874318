/*
 * Builds a PNode from SAX events. onStartRootElement creates the empty PNode, and it must run
 * first because the other two callbacks write into it. onStartElement picks a fresh handler by
 * local name (pPr, r, br, fld, endParaRPr, or a generic fallback), starts it and keeps it in
 * currentHandle. onEndElement then reads the node from whichever handler was started last and
 * files it into the PNode.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.PNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class PNodeHandle extends BaseNodeHandle {

	public PNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes attributes) {
		if (localName.equalsIgnoreCase("pPr")) {//段落属性标签
			currentHandle = new PPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("r")) {
			currentHandle = new RNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("br")) {
			currentHandle = new BrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("fld")) {
			currentHandle = new FldNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("endParaRPr")) {
			currentHandle = new EndParaRPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else {
			// Any other child is parsed generically and, if it yields a node, ends up in the
			// PNode's child list.
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {
		BaseNode node = currentHandle.getNode();
		if (node != null) {
			// A node named pPr, or any node ending on an endParaRPr element, is stored as a
			// property keyed by the element's local name; everything else, such as r, br and fld
			// nodes, is appended as a child in document order.
			if (node.name.equalsIgnoreCase("pPr")
					|| localName.equalsIgnoreCase("endParaRPr")) {
				rootNode.addProperty(localName, node);
			} else {
				rootNode.addChild(node);
			}
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName,
			String name, Attributes attributes) {
		rootNode = new PNode();
	}
}
