/*
 * Builds a node for a color definition element. A catLst child goes to a list handle that expects
 * cat items, styleLbl goes to StyleLblNodeHandle, and anything else goes to the default handle.
 * Finished children are renamed to their element name and appended as children in document order,
 * so every styleLbl entry is kept, not one per name.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ColorDefNodeHandle extends BaseNodeHandle {

	public ColorDefNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName,
			String qName, Attributes attributes) {
		if (localName.equalsIgnoreCase("catLst")){
			currentHandle = new DefaultLstNodeHandle(mLocal, "cat", null);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("styleLbl")){
			currentHandle = new StyleLblNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName,
			String qName, Attributes attributes) {
		// The root is a plain BaseNode carrying the element's name and converted attributes.
		rootNode = new BaseNode();
		rootNode.name = localName;
		
		convertAttr(attributes);
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode tNode =  currentHandle.getNode();
		if (tNode != null){
			tNode.name = localName;
			rootNode.addChild(tNode);
		}
	}

}
