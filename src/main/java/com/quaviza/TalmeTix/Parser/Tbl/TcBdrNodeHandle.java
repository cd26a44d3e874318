/*
 * Builds a TcBdrNode for a cell's borders. The eight edge elements (left, right, top, bottom,
 * insideH, insideV, tl2br and tr2bl) are each parsed by LineStyleNodeHandle, so every edge becomes
 * a LineStyleNode that may hold an ln or lnRef property. Other children go to the generic handler.
 * When a child ends, its node is stored as a property under that child's local name.
 */
package com.quaviza.TalmeTix.Parser.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Tbl.TcBdrNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class TcBdrNodeHandle extends BaseNodeHandle {

	public TcBdrNodeHandle(Converter d) {
		super(d);
	}

	@Override
	public void onStartElement(String uri, String localName, final String name,
			Attributes attributes) {
		// The branches differ only in the name they test. The edge a line belongs to is kept
		// solely through the property key set in onEndElement, so a new edge name needs only
		// another branch here. Matching is case-insensitive.
		if(localName.equalsIgnoreCase("left"))
		{
			currentHandle=new LineStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
		else if(localName.equalsIgnoreCase("right"))
		{
			currentHandle=new LineStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
		else if(localName.equalsIgnoreCase("top"))
		{
			currentHandle=new LineStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
		else if(localName.equalsIgnoreCase("bottom"))
		{
			currentHandle=new LineStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
		else if(localName.equalsIgnoreCase("insideH"))
		{
			currentHandle=new LineStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
		else if(localName.equalsIgnoreCase("insideV"))
		{
			currentHandle=new LineStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
		else if(localName.equalsIgnoreCase("tl2br"))
		{
			currentHandle=new LineStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
		else if(localName.equalsIgnoreCase("tr2bl"))
		{
			currentHandle=new LineStyleNodeHandle(mLocal);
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
		rootNode=new TcBdrNode();
	}

	@Override
	public void onEndElement(String uri, String localName, final String name) {
		// Example: a top element holding ln ends as a LineStyleNode with the property "ln", stored
		// here under "top". A child whose handler builds no node leaves no key.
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
