/*
 * Builds a node for a choose element whose if and else branches are parsed by ConditionNodeHandle,
 * flagged as else only for the latter, and any other child by the default handle. Each finished
 * child is renamed to its element name and stored as a property under that name, so repeated if
 * elements share one key.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChooseNodeHandle extends BaseNodeHandle {

	public ChooseNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName,
			String qName, Attributes attributes) {
		if (localName.equalsIgnoreCase("if")){
			currentHandle = new ConditionNodeHandle(mLocal, false);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("else")){
			currentHandle = new ConditionNodeHandle(mLocal, true);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName,
			String qName, Attributes attributes) {
		// The root keeps the element's own name and the attributes converted by convertAttr.
		rootNode = new BaseNode();
		rootNode.name = localName;
		
		convertAttr(attributes);
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode tNode =  currentHandle.getNode();
		if (tNode != null){
			tNode.name = localName;
			rootNode.addProperty(localName, tNode);
		}
	}

}
