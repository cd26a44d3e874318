/*
 * Builds a TcNode for one table cell. The root start copies the span and merge attributes. txBody
 * children go to TxBodyNodeHandle, tcPr to TcPrNodeHandle, and others to the generic handler. At
 * each child's end, the resulting node is filed either as the tcPr property or as a child.
 */
package com.quaviza.TalmeTix.Parser.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Tbl.TcNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.TxBodyNodeHandle;

import org.xml.sax.Attributes;

public class TcNodeHandle extends BaseNodeHandle {

	public TcNodeHandle(Converter d) {
		super(d);
	}

	@Override
	public void onStartElement(String uri, String localName, final String name,
			Attributes attributes) {
		if(localName.equalsIgnoreCase("txBody"))
		{
			currentHandle=new TxBodyNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
		else if(localName.equalsIgnoreCase("tcPr"))
		{
			currentHandle=new TcPrNodeHandle(mLocal);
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
		
		rootNode=new TcNode();
		// All four attributes are copied as raw strings, and only when present. For example,
		// gridSpan="2" is stored as the text "2", and a cell without merge attributes has no
		// hMerge or vMerge entry.
		String rowSpan=attributes.getValue("rowSpan");
		String gridSpan=attributes.getValue("gridSpan");
		String hMerge=attributes.getValue("hMerge");
		String vMerge=attributes.getValue("vMerge");
		
		if(rowSpan!=null)
		{
			rootNode.addAttr("rowSpan", rowSpan);
		}
		if(gridSpan!=null)
		{
			rootNode.addAttr("gridSpan", gridSpan);
		}
		if(hMerge!=null)
		{
			rootNode.addAttr("hMerge", hMerge);
		}
		if(vMerge!=null)
		{
			rootNode.addAttr("vMerge", vMerge);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, final String name) {
		BaseNode	childNode=currentHandle.getNode();
		if(childNode!=null)
		{
			// Like TblNodeHandle, this checks the built node's own name rather than the element's.
			// A node named tcPr becomes a property, while the text body and any other node are
			// added as children.
			if(childNode.name.equalsIgnoreCase("tcPr"))
			{
				rootNode.addProperty("tcPr", childNode);
			}
			else {
				rootNode.addChild(childNode);
			}
		
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

}
