/*
 * Parses a graphic element whose only handled child is graphicData, which goes to
 * GraphicDataNodeHandle. When that child's node comes back, it replaces the placeholder
 * GraphicNode as this handler's root, so the parent receives the graphicData node rather than a
 * wrapper.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.GraphicNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/*
 * 图形
 */
public class GraphicNodeHandle extends BaseNodeHandle {

	public GraphicNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
		rootNode = new GraphicNode();
		
		
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		// Only graphicData starts a child handler; other child elements are not routed anywhere.
		if(localName.equalsIgnoreCase("graphicData")){
			currentHandle = new GraphicDataNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode node = currentHandle.getNode();
		if(node!=null){
			rootNode = node;
		}
		
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {
		
		
	}

	

}
