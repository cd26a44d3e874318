/*
 * Builds an NvCxnSpPrNode for a connector's non-visual properties, handing nvPr and cNvPr children
 * to their own handlers and any other child to the generic handler. Each finished node is stored
 * as a property under the closing element's localName. Unrecognised children are therefore kept
 * too, under their own element names.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.NvCxnSpPrNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/*
 * 连接符非视觉属性
 */
public class NvCxnSpPrNodeHandle extends BaseNodeHandle {

	public NvCxnSpPrNodeHandle(Converter local) {
		super(local);
	}

	
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
		rootNode = new NvCxnSpPrNode();

	}

	
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if(localName.equalsIgnoreCase("nvPr")){
			currentHandle = new NvPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("cNvPr")){
			currentHandle = new CNvPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		
	}

	
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode node = currentHandle.getNode();
		if(node!=null){
			rootNode.addProperty(localName, node);
		}
	}

}
