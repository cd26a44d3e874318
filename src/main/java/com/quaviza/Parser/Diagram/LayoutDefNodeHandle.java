/*
 * Builds the root node of a layout definition. A layoutNode child goes to LayoutNodeHandle, catLst
 * becomes a list of default cat nodes, and sampData, styleData and clrData each go to a
 * DataModelNodeHandle; other elements use the default handle. As each child ends, layoutNode
 * results are appended as children, while every other non-null result becomes a property keyed by
 * its element name.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/**
 * 布局信息转换类
 */
public class LayoutDefNodeHandle extends BaseNodeHandle {

	public LayoutDefNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName,
			String qName, Attributes attributes) {
		if (localName.equalsIgnoreCase("layoutNode")){
			currentHandle = new LayoutNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("catLst")){
			currentHandle = new DefaultLstNodeHandle(mLocal, "cat", null);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("sampData")){
			currentHandle = new DataModelNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("styleData")){
			currentHandle = new DataModelNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("clrData")){
			currentHandle = new DataModelNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName,
			String qName, Attributes attributes) {
		// The root has no name and no converted attributes, unlike most handles here.
		rootNode = new BaseNode();
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode tNode =  currentHandle.getNode();
		if (tNode != null){
			if(localName.equalsIgnoreCase("layoutNode")){
				rootNode.addChild(tNode);
			}else{
				// This keeps sampData, styleData and clrData apart under their own keys even
				// though one handle type builds all three.
				rootNode.addProperty(localName, tNode);
			}
		}
	}

}
