/*
 * Builds a CNvPrNode from a non-visual drawing properties element. onStartRootElement copies the
 * name, hidden, descr and id attributes when present. Every child element, hlinkClick and
 * hlinkHover included, is parsed by a generic base handler. onEndElement stores each non-null
 * result under the local name of the element that ended.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.CNvPrNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class CNvPrNodeHandle extends BaseNodeHandle {

	public CNvPrNodeHandle(Converter converter) {
		super(converter);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes atts) {
		if (localName.equalsIgnoreCase("hlinkClick")) {
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, name, atts);
		}
		if (localName.equalsIgnoreCase("hlinkHover")) {
			currentHandle = getBaseNodeHandle();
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
		rootNode = new CNvPrNode();
		// A local called name would clash with the parameter of that name, so this one is
		// cNvPrName.
		String cNvPrName = atts.getValue("name");
		if (cNvPrName != null) {
			rootNode.addAttr("name", cNvPrName);
		}
		String hidden = atts.getValue("hidden");
		if (hidden != null) {
			rootNode.addAttr("hidden", hidden);
		}
		String descr = atts.getValue("descr");
		if (descr != null) {
			rootNode.addAttr("descr", descr);
		}
		String sid = atts.getValue("id");
		if (sid != null) {
			rootNode.addAttr("id", sid);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {
		// For example, an ending hlinkClick element stores its node under the key "hlinkClick".
		BaseNode node = currentHandle.getNode();
		if (node != null) {
			rootNode.addProperty(localName, node);
		}
	}

}
