/*
 * Builds a CNvGraphicFramePrNode from a graphic frame's non-visual properties element. Every child
 * except graphicFrameLocks is parsed by the generic base handler. When that child ends, its node
 * is stored under the ending element's local name.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.CNvGraphicFramePrNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class CNvGraphicFramePrNodeHandle extends BaseNodeHandle {

	public CNvGraphicFramePrNodeHandle(Converter converter) {
		super(converter);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes atts) {
		// graphicFrameLocks is skipped
		if (!localName.equalsIgnoreCase("graphicFrameLocks")) {
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, name, atts);
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

	@Override
	public void onStartRootElement(String uri, String localName, String name, Attributes atts) {
		rootNode = new CNvGraphicFramePrNode();
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {
		// A null node from the child handler is ignored rather than stored.
		BaseNode node = currentHandle.getNode();
		if (node != null) {
			rootNode.addProperty(localName, node);
		}
	}
}
