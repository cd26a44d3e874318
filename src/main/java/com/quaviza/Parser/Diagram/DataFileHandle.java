/*
 * Handles a diagram data part: a dataModel root element is parsed by DataModelNodeHandle and any
 * other element by the default handle. When an element ends, a non-null node from the chosen
 * handle becomes the part's rootNode, so the last one returned wins. Document start, document end
 * and character events are ignored.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BasePartHandle;

import org.xml.sax.Attributes;

public class DataFileHandle extends BasePartHandle {

	public DataFileHandle(Converter local) {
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
		if (localName.equalsIgnoreCase("dataModel")){
			currentHandle = new DataModelNodeHandle(mLocal);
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
