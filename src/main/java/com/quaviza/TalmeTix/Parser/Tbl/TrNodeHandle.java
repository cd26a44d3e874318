/*
 * Builds a TrNode for a table row, copying its h attribute when present. Each tc child is parsed
 * by TcNodeHandle and any other child by the handler from getBaseNodeHandle(). Unlike the cell
 * handlers, finished child nodes are added with addChild instead of as named properties, and a
 * null node from a child handler is skipped.
 */
package com.quaviza.TalmeTix.Parser.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Tbl.TrNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class TrNodeHandle extends BaseNodeHandle{

	public TrNodeHandle(Converter d) {
		super(d);
	}
	
	@Override
	public void onStartElement(String uri, String localName, String qName, Attributes attributes) {
		if(localName.equalsIgnoreCase("tc")){
			currentHandle = new TcNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode node =  currentHandle.getNode();
		if(node != null){
			rootNode.addChild(node);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName, Attributes attributes) {
		rootNode = new TrNode();
		String h = attributes.getValue("h");
		if(h != null){
			rootNode.addAttr("h", h);
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {
		
	}
}
