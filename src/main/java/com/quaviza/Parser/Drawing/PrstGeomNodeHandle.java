/*
 * Builds a PrstGeom from SAX events, copying the prst attribute when present and storing each
 * child's parsed node as a property keyed by the child's local name. avLst children go to
 * AvLstNodeHandle and all others to the generic handler.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.PrstGeom;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Geom.AvLstNodeHandle;

import org.xml.sax.Attributes;

public class PrstGeomNodeHandle extends BaseNodeHandle {

	public PrstGeomNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes attributes) {

		// 是否为avLst标签
		if (localName.equalsIgnoreCase("avLst")) {
			currentHandle = new AvLstNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else {
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {
		// currentHandle is the handler started by the last onStartElement, so this assumes a child
		// was started before it ends.
		BaseNode node = currentHandle.getNode();
		if (node != null) {
			rootNode.addProperty(localName, node);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName,
			String name, Attributes attributes) {
		rootNode = new PrstGeom();
		String prst = attributes.getValue("prst");
		if (prst != null) {
			rootNode.addAttr("prst", prst);
		}
	}
}
