/*
 * Builds a FallbackNode from the fallback branch of alternate content. Each child is routed by
 * local name: oleObj and control both go to OleObjNodeHandle, sp to SpNodeHandle, pic to
 * PicNodeHandle, and anything else to the generic base handler. onEndElement stores every non-null
 * child node under the ending element's local name.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.FallbackNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class FallbackNodeHandle extends BaseNodeHandle {

	public FallbackNodeHandle(Converter converter) {
		super(converter);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes atts) {
		if (localName.equalsIgnoreCase("oleObj") || localName.equalsIgnoreCase("control")) {
			currentHandle = new OleObjNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, atts);
		} else if (localName.equals("sp")){
			currentHandle = new SpNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, atts);
		} else if (localName.equalsIgnoreCase("pic")) {
			currentHandle = new PicNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, atts);
		} else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, name, atts);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName, String name, Attributes atts) {
		rootNode = new FallbackNode();
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {
		BaseNode node = currentHandle.getNode();
		if (node != null) {
			rootNode.addProperty(localName, node);
		}
	}

}
