/*
 * Builds a ChartStrCacheNode holding cached string points. Each pt child is parsed by
 * ChartPtHandle and added as a child, and the val of ptCount is stored as the "ptCount" attribute.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartStrCacheNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartStrCacheHandle extends BaseNodeHandle {

	public ChartStrCacheHandle(Converter d) {
		super(d);
	}
	
	@Override
	public void onStartElement(String uri, String name, String qName,
			Attributes atts) {
		if( name.equalsIgnoreCase("pt") )
		{
			currentHandle = new ChartPtHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if( name.equalsIgnoreCase("ptCount") )
		{
			// ptCount is read straight from its val attribute, and no child handle is started for
			// it.
			String val = atts.getValue("val");
			
			if( val != null )
				rootNode.addAttr("ptCount",val);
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
		rootNode = new ChartStrCacheNode();
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

	@Override
	public void onEndElement(String uri, String name, String qName) {
		BaseNode currentNode = currentHandle.getNode();
		
		if( currentNode != null )
		{
			// Only pt nodes are kept, added as children in the order their elements end; the node
			// of any other child is discarded.
			if( name.equalsIgnoreCase("pt") )
				rootNode.addChild(currentNode);
		}

	}

}
