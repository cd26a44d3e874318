/*
 * Builds a TableBackGroundStyleNode from a table background element. A fill child is parsed by
 * FillStyleNodeHandle, a fillRef child by StyleRenfenceNodeHandle, and any other child by the
 * generic base handler. When each child ends, the node its handler built is added as a property
 * named by the child's local name; a fillRef child, for example, ends up under the key "fillRef".
 * Character data is not kept.
 */
package com.quaviza.TalmeTix.Parser.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Tbl.TableBackGroundStyleNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.StyleRenfenceNodeHandle;
import com.quaviza.Parser.FillColor.FillStyleNodeHandle;

import org.xml.sax.Attributes;

public class TableBackGroundStyleNodeHandle extends BaseNodeHandle {

	public TableBackGroundStyleNodeHandle(Converter d) {
		super(d);
	}

	@Override
	public void onStartElement(String uri, String localName, final String name,
			Attributes attributes) {
		if(localName.equalsIgnoreCase("fill"))
		{
			currentHandle=new FillStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
		else if(localName.equalsIgnoreCase("fillRef"))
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
	public void onStartRootElement(String uri, String localName, String name,
			Attributes attributes) {
		rootNode=new TableBackGroundStyleNode();
		
	}

	@Override
	public void onEndElement(String uri, String localName, final String name) {
		// Only a non-null result is recorded; currentHandle is the handler onStartElement picked
		// for this child.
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
