/*
 * Parses a non-visual shape properties element. onStartRootElement creates a CSldNode and copies
 * the txBox attribute when present. An spLocks child is parsed by SpLocksNodeHandle and any other
 * child by the generic base handler. onEndElement stores each non-null child node under the ending
 * element's local name.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.CSldNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class CNvSpPrNodeHandle extends BaseNodeHandle{

	public CNvSpPrNodeHandle(Converter converter) {
		super(converter);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes atts) {
		if (localName.equalsIgnoreCase("spLocks")) {
			currentHandle = new SpLocksNodeHandle(mLocal);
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
		rootNode = new CSldNode();
		String txBox = atts.getValue("txBox");
		if(txBox != null){
			rootNode.addAttr("txBox", txBox);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {
		// For example, a closing spLocks element stores the SpLocksNodeHandle result under
		// "spLocks".
		BaseNode node = currentHandle.getNode();
		if (node != null) {
			rootNode.addProperty(localName, node);
		}
	}

}
