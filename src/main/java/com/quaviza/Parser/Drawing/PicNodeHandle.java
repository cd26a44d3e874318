/*
 * Builds a PicNode named "pic" from SAX events. onStartElement starts a dedicated handler for
 * blipFill, spPr, style or nvPicPr children, with nvPicPr reusing NvSpPrNodeHandle, and starts a
 * generic handler for anything else. onEndElement files each finished non-null node as a keyed
 * property of the PicNode, never as a child node.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.PicNode;
import com.quaviza.Model.NodeUtil;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class PicNodeHandle extends BaseNodeHandle {

	public PicNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes attributes) {
		if (localName.equalsIgnoreCase("blipFill")) {
			currentHandle = new BlipFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("spPr")) {
			currentHandle = new SpPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("style")) {
			currentHandle = new StyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("nvPicPr")) {
			currentHandle = new NvSpPrNodeHandle(mLocal);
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
			// The blipFill key is chosen by the node's type rather than the element name, and spPr
			// by the local name. Every other node is keyed by its local name, so a style element
			// lands under "style".
			if (node.type == NodeUtil.Node_BlipFill.intValue()) {
				rootNode.addProperty("blipFill", node);
			} else if (localName.equalsIgnoreCase("spPr")) {
				rootNode.addProperty("spPr", node);
			} else {
				rootNode.addProperty(localName, node);
			}
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName,
			String name, Attributes attributes) {
		rootNode = new PicNode();
		rootNode.name = "pic";
	}
}
