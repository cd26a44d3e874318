/*
 * Builds a ChartPtNode for one data point. The point element's idx attribute is copied onto the
 * node, a v child is parsed by ChartValueNodeHandle, and each non-null child node is stored as a
 * property under its element name.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartPtNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartPtHandle extends BaseNodeHandle {
	
	public ChartPtHandle(Converter d) {
		super(d);
	}
	
	@Override
	public void onStartElement(String uri, String name, String qName,
			Attributes atts) {
		if( name.equalsIgnoreCase("v") )
		{
			currentHandle = new ChartValueNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else
		{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		
	}
	
	@Override
	public void onStartRootElement(String uri, String name, String qName,
			Attributes atts) {
		rootNode = new ChartPtNode();
		
		// idx is optional here; when it is absent, the node simply carries no idx attribute.
		String idx = atts.getValue("idx");
		
		if( idx != null )
		{
			rootNode.addAttr("idx", idx);
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

	@Override
	public void onEndElement(String uri, String name, String qName) {
		BaseNode currentNode = currentHandle.getNode();
		
		if( currentNode != null )
		{
			rootNode.addProperty(name, currentNode);
		}

	}

}
