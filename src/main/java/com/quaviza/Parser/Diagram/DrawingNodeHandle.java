/*
 * Reads a drawing element by passing spTree to SpTreeNodeHandle and other children to the default
 * handle. No root node is created at start. Instead, each non-null child node replaces rootNode as
 * it ends, so the result is the node of the last child that returned one.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/**
 * 绘图类
 */
public class DrawingNodeHandle  extends BaseNodeHandle{

	public DrawingNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName,
			String qName, Attributes attributes) {
		if (localName.equalsIgnoreCase("spTree")){
			currentHandle = new SpTreeNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName,
			String qName, Attributes attributes) {		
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
