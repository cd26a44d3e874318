/*
 * Handles a drawing part: a drawing root element is parsed by DrawingNodeHandle and any other
 * element by the default handle. When an element ends, a non-null node from that handle replaces
 * rootNode, so the part's result is the last one returned. Document and character events are
 * ignored.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BasePartHandle;

import org.xml.sax.Attributes;

public class DrawingFileHandle extends BasePartHandle {

	public DrawingFileHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartDocument() {
	}

	@Override
	public void onEndDocument() {
	}

	@Override
	public void onStartElement(String uri, String localName,
			String qName, Attributes attributes) {
		if (localName.equalsIgnoreCase("drawing")){
			currentHandle = new DrawingNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode tNode =  currentHandle.getNode();
		if (tNode != null){
			rootNode = tNode;
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {
	}

}
