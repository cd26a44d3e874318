/*
 * Builds a ChartRNode for a text run. A t child goes to ChartTHandle for the text, an rPr child
 * goes to RPrNodeHandle for run formatting, and anything else goes to the generic handle. When a
 * child ends, its node, if not null, is stored as a property keyed by the element name, so the
 * text and formatting are found under "t" and "rPr".
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartRNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.RPrNodeHandle;

import org.xml.sax.Attributes;

public class ChartRHandle extends BaseNodeHandle {

	public ChartRHandle(Converter d) {
		super(d);
	}
	
	@Override
	public void onStartElement(String uri, String name, String qName,
			Attributes atts) {
		if( name.equalsIgnoreCase("t") )
		{
			currentHandle = new ChartTHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if( name.equalsIgnoreCase("rPr") )
		{
			currentHandle = new RPrNodeHandle(mLocal);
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
		rootNode = new ChartRNode();
		// The node name is fixed to "r" whatever the element's actual name was.
		rootNode.name = "r";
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
