/*
 * Builds an LnStyleLstNode that holds line styles in document order. Each ln child is parsed by
 * LinePropertiesNodeHandle and appended as a child, and any other child goes to getBaseNodeHandle.
 */
package com.quaviza.Parser.Scheme;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Scheme.LnStyleLstNode;
import com.quaviza.Parser.FillColor.BaseColorNodeHandle;
import com.quaviza.Parser.Tbl.LinePropertiesNodeHandle;

import org.xml.sax.Attributes;

public class LnStyleLstNodeHandle extends BaseColorNodeHandle {

	public LnStyleLstNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equalsIgnoreCase("ln")) {
			currentHandle = new LinePropertiesNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		} else {
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}

	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
		rootNode = new LnStyleLstNode();

	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		// A null node from the sub-handler is skipped, so the list holds only entries whose
		// handler produced a node.
		BaseNode childNode = currentHandle.getNode();
		if (childNode != null) {
			rootNode.addChild(childNode);
		}
	}

	/**
	 * Text inside the list is ignored.
	 */
	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

}
