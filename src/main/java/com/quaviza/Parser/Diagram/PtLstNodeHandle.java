/*
 * Collects point elements into a plain BaseNode. Each pt goes to a PtNodeHandle and any other
 * element to the base handler. Every non-null result is added as a child, and the list node itself
 * gets no name or attributes.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class PtLstNodeHandle extends BaseNodeHandle {

	public PtLstNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equalsIgnoreCase("pt")) {
			currentHandle = new PtNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else
		{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		};
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
		rootNode = new BaseNode();
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		// A null node from the sub-handler is skipped. Children keep whatever name their own
		// handler gave them, since nothing renames them here.
		BaseNode child = currentHandle.getNode();
		if (child != null) {
			rootNode.addChild(child);
		}
	}

}
