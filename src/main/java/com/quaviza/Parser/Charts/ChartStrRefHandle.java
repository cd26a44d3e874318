/*
 * Builds a ChartStrRefNode for a string reference. It pairs a formula in an f child, parsed by
 * ChartFHandle, with cached values in a strCache child, parsed by ChartStrCacheHandle. Each
 * resulting non-null node is stored as a property under its element name, so the two are found
 * under "f" and "strCache".
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartStrRefNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartStrRefHandle extends BaseNodeHandle {

	public ChartStrRefHandle(Converter d) {
		super(d);
	}
	
	@Override
	public void onStartElement(String uri, String name, String qName,
			Attributes atts) {
		if( name.equalsIgnoreCase("strCache") )
		{
			currentHandle = new ChartStrCacheHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if( name.equalsIgnoreCase("f") )
		{
			currentHandle = new ChartFHandle(mLocal);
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
		rootNode = new ChartStrRefNode();
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

	@Override
	public void onEndElement(String uri, String name, String qName) {
		BaseNode currentNode = currentHandle.getNode();
			
		if( currentNode != null )
		{	
			rootNode.addProperty( name, currentNode );
		}

	}

}
