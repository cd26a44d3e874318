/*
 * Builds a TblGridNode listing a table's grid columns: each gridCol start adds a plain BaseNode
 * child that carries the column's w attribute when present.
 */
package com.quaviza.TalmeTix.Parser.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Tbl.TblGridNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class TblGridNodeHandle extends BaseNodeHandle {

	public TblGridNodeHandle(Converter d) {
		super(d);
	}

	@Override
	public void onStartElement(String uri, String localName, final String name,
			Attributes attributes) {

		// gridCol is handled inline with no sub-handler, and its node is attached at once, so
		// nothing needs collecting at its end. Other elements go to the generic handler, but
		// onEndElement attaches nothing, so their results are not added to the grid.
		if(localName.equalsIgnoreCase("gridCol"))
		{
			String width=attributes.getValue("w");
			BaseNode node=new BaseNode();
			if(width!=null)
			{
				node.addAttr("w", width);
			}
			rootNode.addChild(node);
		}
		else {
			currentHandle=getBaseNodeHandle();	
			currentHandle.startRootElement(uri, localName, name, attributes);
		
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName, String name,
			Attributes attributes) {
	
		rootNode=new TblGridNode();
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {

	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

}
