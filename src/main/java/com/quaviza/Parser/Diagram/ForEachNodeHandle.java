/*
 * Builds a node for a forEach element, nesting a new ForEachNodeHandle for inner forEach elements
 * and a LayoutNodeHandle for layoutNode, so loops and layout nodes can nest to any depth. A presOf
 * child is stored as a property keyed by its name; every other finished child is renamed and
 * appended in document order.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.DefaultNodeHandle;

import org.xml.sax.Attributes;

public class ForEachNodeHandle extends BaseNodeHandle {

	public ForEachNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName,
			String qName, Attributes attributes) {
		if(localName.equalsIgnoreCase("forEach")){
			currentHandle = new ForEachNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("layoutNode")){
			currentHandle = new LayoutNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("presOf")){
			currentHandle = new DefaultNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName,
			String qName, Attributes attributes) {
		// The root keeps the element's name and its attributes as converted by convertAttr.
		rootNode = new BaseNode();
		rootNode.name = localName;
		
		convertAttr(attributes);
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode tNode =  currentHandle.getNode();
		if (tNode != null){
			tNode.name = localName;
			if(localName.equals("presOf")){
				rootNode.addProperty(localName, tNode);
			}else{
				rootNode.addChild(tNode);
			}
		}
	}

}
