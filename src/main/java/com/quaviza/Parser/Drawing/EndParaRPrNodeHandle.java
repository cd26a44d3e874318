/*
 * Parses an end-of-paragraph run properties element into an RPrNode and copies only its sz
 * attribute. Every child element is parsed by the generic base handler. When it ends, its non-null
 * node is stored under that element's local name.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.RPrNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class EndParaRPrNodeHandle extends BaseNodeHandle{

	public EndParaRPrNodeHandle(Converter converter) {
		super(converter);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes atts) {
		currentHandle = getBaseNodeHandle();
		currentHandle.startRootElement(uri, localName, name, atts);
	}

	@Override
	public void onStartRootElement(String uri, String localName, String name, Attributes atts) {
		rootNode = new RPrNode();
		String sz = atts.getValue("sz");
		// Without an sz attribute, the node carries no size entry at all.
		if (sz != null) {
			rootNode.addAttr("sz", sz);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {
		BaseNode node = currentHandle.getNode();
		if (node != null) {
			rootNode.addProperty(localName, node);
		}
	}
}
