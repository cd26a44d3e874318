/*
 * Builds an ExtLstNode from an extension list: ext children are parsed by ExtNodeHandle and others
 * by the default handle. Every non-null result is appended as a child in document order, without
 * renaming. The root takes neither the element's name nor its attributes.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Diagram.ExtLstNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ExtLstNodeHandle extends BaseNodeHandle {

	public ExtLstNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName,
			String qName, Attributes attributes) {
		if(localName.equalsIgnoreCase("ext")){
			currentHandle = new ExtNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName,
			String qName, Attributes attributes) {
		rootNode = new ExtLstNode();
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode tNode =  currentHandle.getNode();
		if (tNode != null){
			rootNode.addChild(tNode);
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {
	}

}
