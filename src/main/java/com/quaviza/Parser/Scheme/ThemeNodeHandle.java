/*
 * Sits at the top of the handler chain in this package. It builds a ThemeNode, sends the
 * themeElements child to ThemeElementNodeHandle, which descends into the colour and format
 * schemes, and sends other children to getBaseNodeHandle.
 */
package com.quaviza.Parser.Scheme;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Scheme.ThemeNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ThemeNodeHandle extends BaseNodeHandle {

	public ThemeNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equalsIgnoreCase("themeElements")) {
			currentHandle = new ThemeElementNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		} else {
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}

	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
		rootNode = new ThemeNode();

	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		// Each non-null child node becomes a property of the ThemeNode keyed by localName, for
		// example themeElements.
		BaseNode childNode = currentHandle.getNode();
		if (childNode != null) {
			rootNode.addProperty(localName, childNode);
		}
	}

}
