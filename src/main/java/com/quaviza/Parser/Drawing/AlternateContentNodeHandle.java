/*
 * Parses an alternate-content element into an AlternateContentNode and keeps only its Fallback
 * branch. onStartRootElement must run first because it creates rootNode. onStartElement starts a
 * FallbackNodeHandle for a Fallback child and the generic base handler for any other child, and
 * onEndElement reads that handler's node.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.AlternateContentNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class AlternateContentNodeHandle extends BaseNodeHandle {

	public AlternateContentNodeHandle(Converter converter) {
		super(converter);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes atts) {
		if (localName.equalsIgnoreCase("Fallback")) {
			currentHandle = new FallbackNodeHandle(mLocal);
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
		rootNode = new AlternateContentNode();
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {
		BaseNode node = currentHandle.getNode();
		// Other children are still parsed, but their nodes are dropped here; the check is
		// case-insensitive, so a node named "fallback" also counts.
		if (node != null  &&  node.name.equalsIgnoreCase("Fallback")) {
			rootNode.addProperty("Fallback", node);
		}
	}

}
