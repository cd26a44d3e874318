/*
 * Builds a ThemeElementNode from its container element. clrScheme goes to ClrSchemeNodeHandle,
 * fmtScheme to FmtSchemeNodeHandle, and any other child to getBaseNodeHandle. Each non-null result
 * is stored as a property under its element's local name, so the schemes are looked up by name
 * rather than by position.
 */
package com.quaviza.Parser.Scheme;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Scheme.ThemeElementNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ThemeElementNodeHandle extends BaseNodeHandle {

	public ThemeElementNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equalsIgnoreCase("clrScheme")) {
			currentHandle = new ClrSchemeNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		} else if (localName.equalsIgnoreCase("fmtScheme")) {
			currentHandle = new FmtSchemeNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		} else {
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}

	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
		rootNode = new ThemeElementNode();

	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		// This class has no onCharaters override, unlike the scheme handlers, so character data is
		// left to the inherited code.
		BaseNode childNode = currentHandle.getNode();
		if (childNode != null) {
			rootNode.addProperty(localName, childNode);
		}
	}

}
