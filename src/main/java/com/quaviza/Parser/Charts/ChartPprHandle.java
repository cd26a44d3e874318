/*
 * Extracts the default run properties from a paragraph-properties element. A defRPr child is
 * parsed by RPrNodeHandle and its node becomes this handle's own result; other children get the
 * generic handle and their nodes are discarded.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.RPrNodeHandle;

import org.xml.sax.Attributes;

public class ChartPprHandle extends BaseNodeHandle {

	public ChartPprHandle(Converter d) {
		super(d);
	}
	
	@Override
	public void onStartElement(String uri, String name, String qName,
			Attributes atts) {
		if( name.equalsIgnoreCase("defRPr") )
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

	/**
	 * No node is created here; rootNode is assigned only when a defRPr element ends.
	 */
	@Override
	public void onStartRootElement(String uri, String name, String qName,
			Attributes atts) {
		
	}

	@Override
	public void onEndElement(String uri, String name, String qName) {
		BaseNode currentNode = currentHandle.getNode();
		if( currentNode != null && name.equalsIgnoreCase("defRPr") )
		{
			rootNode = currentNode;
		}
		
	}

}
