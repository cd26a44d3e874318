/*
 * Builds the ChartSpaceNode at the top of a chart part. A chart child is parsed by ChartHandle,
 * spPr by SpPrNodeHandle, and other children by the generic handle. Each child node that is not
 * null is stored as a property under its element name, so the chart and its shape properties are
 * found under "chart" and "spPr".
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartSpaceNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.SpPrNodeHandle;

import org.xml.sax.Attributes;

public class ChartSpaceHandle extends BaseNodeHandle {

	public ChartSpaceHandle(Converter d) {
		super(d);
	}
	
	@Override
	public void onStartElement(String uri, String name, String qName,
			Attributes atts) 
	{
		if( name.equalsIgnoreCase("chart") )
		{
			currentHandle = new ChartHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if( name.equalsIgnoreCase("spPr") )
		{
			currentHandle = new SpPrNodeHandle(mLocal);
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
		// A fresh root is made for each chart-space element, and every child gathered in
		// onEndElement attaches to this instance.
		rootNode = new ChartSpaceNode();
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
