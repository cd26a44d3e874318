/*
 * Builds a ChartRichNode for rich text. Each p child is parsed with ChartPHandle and other
 * children with the generic handle, and each resulting non-null node is stored as a property named
 * after its element.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartRichNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartRichHandle extends BaseNodeHandle {

	public ChartRichHandle(Converter d) {
		super(d);
	}
	
	@Override
	public void onStartElement(String uri, String name, String qName,
			Attributes atts) {
		if( name.equalsIgnoreCase("p") )
		{
			currentHandle = new ChartPHandle(mLocal);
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
		rootNode = new ChartRichNode();
		
		
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

	@Override
	public void onEndElement(String uri, String name, String qName) {
		BaseNode currentNode = currentHandle.getNode();
		
		if( currentNode != null )
		{	
			// Each child node is keyed by its element name, so every paragraph is stored under the
			// key "p".
			rootNode.addProperty(name, currentNode);
		}
			
	}

}
