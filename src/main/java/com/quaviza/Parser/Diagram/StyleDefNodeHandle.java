/*
 * Builds a plain BaseNode for a style-definition element, named after the element and carrying its
 * attributes. catLst goes to DefaultLstNodeHandle given "cat" and null, each styleLbl to
 * StyleLblNodeHandle, and other elements to the base handler.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class StyleDefNodeHandle extends BaseNodeHandle {

	public StyleDefNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equalsIgnoreCase("catLst")) {
			currentHandle = new DefaultLstNodeHandle(mLocal, "cat", null);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("styleLbl"))
		{
			currentHandle = new StyleLblNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else
		{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
			rootNode = new BaseNode();
			rootNode.name = localName;
			convertAttr(attributes);
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		// Every non-null result, including the catLst list, is renamed to its closing element's
		// local name and added as a child. Nothing is stored as a property.
		BaseNode child = currentHandle.getNode();
		if (child != null) {
			child.name = localName;
			rootNode.addChild(child);
		}
	}

}
