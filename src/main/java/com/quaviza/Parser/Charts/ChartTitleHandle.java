/*
 * Builds a ChartTitleNode from a title element. The title text in tx goes to ChartTxHandle, layout
 * to ChartLayoutHandle, spPr to SpPrNodeHandle and txPr to ChartTxPrHandle. Child nodes are stored
 * as properties under their element names, while overlay contributes only its val, copied into the
 * "overlay" attribute.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartTitleNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.SpPrNodeHandle;

import org.xml.sax.Attributes;

public class ChartTitleHandle extends BaseNodeHandle {

	public ChartTitleHandle(Converter d) {
		super(d);
	}
	
	@Override
	public void onStartElement(String uri, String name, String qName,
			Attributes atts) {
		if( name.equalsIgnoreCase("tx") )
		{
			currentHandle = new ChartTxHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if( name.equalsIgnoreCase("overlay") )
		{
			// overlay starts no child handle; without val, the attribute is simply absent.
			String val = atts.getValue("val");
			
			if( val != null )
				rootNode.addAttr("overlay",val);
			
		}
		else if( name.equalsIgnoreCase("layout") )
		{
			currentHandle = new ChartLayoutHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if( name.equalsIgnoreCase("spPr") )
		{
			currentHandle = new SpPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);	
		}
		else if( name.equalsIgnoreCase("txPr") )
		{
			currentHandle = new ChartTxPrHandle(mLocal);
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
		rootNode = new ChartTitleNode();
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

	@Override
	public void onEndElement(String uri, String name, String qName) {
		BaseNode currentNode = currentHandle.getNode();
		
		if( currentNode != null )
		{			
			// Keys come from the element name, so the title text is found under "tx" and the text
			// properties under "txPr".
			rootNode.addProperty(name, currentNode);
		}
			
	}

}
