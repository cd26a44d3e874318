/*
 * Builds a TblStyleLstNode for a list of table styles. The def attribute is kept when present,
 * each tblStyle child is parsed by TableStyleNodeHandle, and every non-null child node is added as
 * a child.
 */
package com.quaviza.TalmeTix.Parser.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Tbl.TblStyleLstNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class TblStyleLstNodeHandle extends BaseNodeHandle {

	public TblStyleLstNodeHandle(Converter d) {
		super(d);
	}

	@Override
	public void onStartElement(String uri, String localName, final String name,
			Attributes attributes) {

		if(localName.equalsIgnoreCase("tblStyle"))
		{
			currentHandle=new TableStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
		else {
			currentHandle=getBaseNodeHandle();	
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName, final String name,
			Attributes attributes) {
		rootNode=new TblStyleLstNode();
		
		
		String def=attributes.getValue("def");
		
		if(def!=null)
		{
			rootNode.addAttr("def", def);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, final String name) {
		BaseNode	childNode=currentHandle.getNode();
		if(childNode!=null)
		{
			// This uses addChild instead of addProperty, so each style in the list is kept as its
			// own child node rather than filed under the shared key "tblStyle". Nodes from other
			// elements are added the same way.
			rootNode.addChild(childNode);		
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

}
