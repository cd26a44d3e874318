/*
 * Builds an FldNode for a text field element and passes its attributes to convertAttr. pPr and rPr
 * children are parsed by PPrNodeHandle and RPrNodeHandle and kept as the properties "pPr" and
 * "rPr". A t child is parsed by TNodeHandle and added as a child node instead.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.FldNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class FldNodeHandle extends BaseNodeHandle {

	public FldNodeHandle(Converter converter) {
		super(converter);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes atts) {
		if (localName.equalsIgnoreCase("pPr")) {
			currentHandle = new PPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, atts);
		} else if (localName.equalsIgnoreCase("rPr")) {
			currentHandle = new RPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, atts);
		} else if (localName.equalsIgnoreCase("t")) {
			currentHandle = new TNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, atts);
		} else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, name, atts);
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

	@Override
	public void onStartRootElement(String uri, String localName, String name, Attributes atts) {
		rootNode = new FldNode();
		convertAttr(atts);
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {
		BaseNode node = currentHandle.getNode();
		if (node != null) {
			// Any node whose name is not pPr, rPr or t is dropped; the names are compared without
			// regard to case.
			if (node.name.equalsIgnoreCase("pPr")) {
				rootNode.addProperty("pPr", node);
			} else if (node.name.equalsIgnoreCase("rPr")) {
				rootNode.addProperty("rPr", node);
			} else if (node.name.equalsIgnoreCase("t")) {
				// Text goes in as a child rather than a keyed property, appended in the order the
				// t elements end.
				rootNode.addChild(node);
			}
		}
	}

}
