/*
 * Builds a TablePartStyleNode for one part of a table style; TableStyleNodeHandle uses it for
 * wholeTbl, the banding elements, first/last row and column, and the corner cells. tcTxStyle and
 * tcStyle children go to TcTxStyleNodeHandle and TcStyleNodeHandle, and others go to the generic
 * handler. Each finished child node is stored as a property under its local name.
 */
package com.quaviza.TalmeTix.Parser.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Tbl.TablePartStyleNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class TablePartStyleNodeHandle extends BaseNodeHandle {

	public TablePartStyleNodeHandle(Converter d) {
		super(d);
	}

	@Override
	public void onStartElement(String uri, String localName, final String name,
			Attributes attributes) {
		if(localName.equalsIgnoreCase("tcTxStyle"))
		{
			currentHandle=new TcTxStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
		else if(localName.equalsIgnoreCase("tcStyle"))
		{
			currentHandle=new TcStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
		else {
			currentHandle=getBaseNodeHandle();	
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName, String name,
			Attributes attributes) {
		rootNode=new TablePartStyleNode();
	}

	@Override
	public void onEndElement(String uri, String localName, final String name) {
		// A child that yields no node leaves the part style without that property, so a part may
		// carry tcStyle, tcTxStyle, both or neither.
		BaseNode	childNode=currentHandle.getNode();
		if(childNode!=null)
		{
			rootNode.addProperty(localName, childNode);
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

}
