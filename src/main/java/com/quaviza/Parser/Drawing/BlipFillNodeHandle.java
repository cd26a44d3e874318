/*
 * Builds a BlipFillNode from a blip-fill element. onStartRootElement copies the dpi and
 * rotWithShape attributes. onStartElement routes each child to a specific handler (blip, srcRect,
 * stretch, tile) or to the generic base handler. When a child ends, onEndElement takes that
 * handler's node and stores it as a property of rootNode.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.BlipFillNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.FillColor.CTRelativeRectNodeHandle;
import com.quaviza.Parser.FillColor.StretchNodeHandle;
import com.quaviza.Parser.FillColor.TileNodeHandle;

import org.xml.sax.Attributes;

public class BlipFillNodeHandle extends BaseNodeHandle {

	public BlipFillNodeHandle(Converter converter) {
		super(converter);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes atts) {
		if (localName.equalsIgnoreCase("blip")) {
			currentHandle = new BlipNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, atts);
		} else if (localName.equalsIgnoreCase("srcRect")) {
			currentHandle = new CTRelativeRectNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, atts);
		} else if (localName.equalsIgnoreCase("stretch")) {
			currentHandle = new StretchNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, atts);
		} else if (localName.equalsIgnoreCase("tile")) {
			currentHandle = new TileNodeHandle(mLocal);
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
		rootNode = new BlipFillNode();
		// Attributes are copied only when present, so a missing dpi leaves no entry instead of a
		// null value.
		String dpi = atts.getValue("dpi");
		if (dpi != null) {
			rootNode.addAttr("dpi", dpi);
		}
		String rotWithShape = atts.getValue("rotWithShape");
		if (rotWithShape != null) {
			rootNode.addAttr("rotWithShape", rotWithShape);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {
		BaseNode node = currentHandle.getNode();
		if (node != null) {
			// A blip node is stored under the fixed key "blip". Every other node is keyed by the
			// local name of the element that just ended, so a closing srcRect gives the key
			// "srcRect".
			if (node.name.equalsIgnoreCase("blip")) {
				rootNode.addProperty("blip", node);
			} else {
				rootNode.addProperty(localName, node);
			}
		}
	}

}
