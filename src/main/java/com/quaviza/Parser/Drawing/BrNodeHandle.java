/*
 * Parses a line-break element into a BrNode that keeps only its run properties. An rPr child is
 * parsed by RPrNodeHandle and stored under "rPr" when it ends. Any other child goes through the
 * generic base handler, and its node is discarded.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.BrNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class BrNodeHandle extends BaseNodeHandle {

	public BrNodeHandle(Converter converter) {
		super(converter);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes atts) {
		if (localName.equalsIgnoreCase("rPr")) {
			currentHandle = new RPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, atts);
		} else {
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, name, atts);
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

	@Override
	public void onStartRootElement(String uri, String localName, String name, Attributes atts) {
		rootNode = new BrNode();
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {
		BaseNode node = currentHandle.getNode();
		if (node != null) {
			// The match uses the built node's name, not the ending element's local name, and
			// ignores case.
			if (node.name.equalsIgnoreCase("rPr")) {
				rootNode.addProperty("rPr", node);
			}
		}
	}

}
