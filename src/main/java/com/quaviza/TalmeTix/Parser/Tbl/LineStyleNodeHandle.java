/*
 * Builds a LineStyleNode for one line-style element. Starting the element creates the node. Each
 * child element goes to a sub-handler chosen by its local name. When that child ends, the node the
 * sub-handler built is stored on the LineStyleNode as a property keyed by the child's local name.
 * Text content is ignored.
 */
package com.quaviza.TalmeTix.Parser.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Tbl.LineStyleNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.StyleRenfenceNodeHandle;
import com.quaviza.Parser.Tbl.LinePropertiesNodeHandle;

import org.xml.sax.Attributes;

public class LineStyleNodeHandle extends BaseNodeHandle {

	public LineStyleNodeHandle(Converter d) {
		super(d);
	}

	@Override
	public void onStartElement(String uri, String localName, final String name,
			Attributes attributes) {
		// Names compare case-insensitively, so "LN" takes the same branch as "ln". Anything else
		// goes to the generic handler from getBaseNodeHandle.
		if(localName.equalsIgnoreCase("ln"))
		{
			currentHandle=new LinePropertiesNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
		else if(localName.equalsIgnoreCase("lnRef"))
		{
			currentHandle=new StyleRenfenceNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
		else {
			currentHandle=getBaseNodeHandle();	
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName,String name, Attributes attributes) {
		rootNode=new LineStyleNode();
	
	}

	@Override
	public void onEndElement(String uri, String localName, final String name) {
		// This reads the handler that the matching onStartElement put in currentHandle. A null
		// node stores nothing, so no property entry appears for that child.
		BaseNode childNode=currentHandle.getNode();
		if(childNode!=null)
		{
			rootNode.addProperty(localName, childNode);
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

}
