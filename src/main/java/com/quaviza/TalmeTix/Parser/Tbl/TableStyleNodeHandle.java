/*
 * Builds a TableStyleNode for one table style definition. The root start records the styleId and
 * styleName attributes. Each child then goes to a handler picked by its local name: tblBg to
 * TableBackGroundStyleNodeHandle, the thirteen part names from wholeTbl to NwCell to
 * TablePartStyleNodeHandle, and anything else to the generic base handler. When a child ends, its
 * node is stored as a property under the child's local name.
 */
package com.quaviza.TalmeTix.Parser.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Tbl.TableStyleNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class TableStyleNodeHandle extends BaseNodeHandle {

	public TableStyleNodeHandle(Converter d) {
		super(d);
	}

	@Override
	public void onStartElement(String uri, String localName,
			final String name, Attributes attributes) {
		// All part names share one handler type, so the difference between, say, band1H and
		// firstRow survives only as the property key chosen in onEndElement. Matching ignores
		// case, so "neCell" in the input takes the "NeCell" branch.
		if (localName.equalsIgnoreCase("tblBg")) {
			currentHandle = new TableBackGroundStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("wholeTbl")) {
			currentHandle = new TablePartStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("band1H")) {
			currentHandle = new TablePartStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("band2H")) {
			currentHandle = new TablePartStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("band1V")) {
			currentHandle = new TablePartStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("band2V")) {
			currentHandle = new TablePartStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("firstCol")) {
			currentHandle = new TablePartStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("lastCol")) {
			currentHandle = new TablePartStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("firstRow")) {
			currentHandle = new TablePartStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("lastRow")) {
			currentHandle = new TablePartStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("seCell")) {
			currentHandle = new TablePartStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("swCell")) {
			currentHandle = new TablePartStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("NeCell")) {
			currentHandle = new TablePartStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("NwCell")) {
			currentHandle = new TablePartStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else {
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName, String name,
			Attributes attributes) {
		// A new node is made per element, so each table style element gets its own TableStyleNode.
		rootNode = new TableStyleNode();		
		
		// getValue returns null for an absent attribute. The checks below keep a missing attribute
		// out of the node instead of storing null, so a style with only styleId has a single
		// attribute entry.
		String styleId=attributes.getValue("styleId");
		String styleName=attributes.getValue("styleName");
		
		if(styleId!=null)
		{
			rootNode.addAttr("styleId", styleId);
		}
		if(styleName!=null)
		{
			rootNode.addAttr("styleName", styleName);
		}
		
	}

	@Override
	public void onEndElement(String uri, String localName, final String name) {
		// Example: after a band1H child ends, its TablePartStyleNode is added under the key
		// "band1H". A null result from the child handler is skipped.
		BaseNode childNode = currentHandle.getNode();
		if (childNode != null) {
			rootNode.addProperty(localName, childNode);
		}

	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

}
