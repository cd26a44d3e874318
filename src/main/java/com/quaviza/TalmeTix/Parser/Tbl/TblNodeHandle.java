/*
 * Builds a TblNode for a table. tblGrid, tblPr and tr children are parsed by their own handlers
 * and other children by the generic one. At each child's end, the resulting node is filed
 * according to the name that node carries.
 */
package com.quaviza.TalmeTix.Parser.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Tbl.TblNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class TblNodeHandle extends BaseNodeHandle {

	public TblNodeHandle(Converter d) {
		super(d);
	}

	@Override
	public void onStartElement(String uri, String localName, final String name,
			Attributes attributes) {
		if (localName.equalsIgnoreCase("tblGrid")) {
			currentHandle = new TblGridNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("tblPr")) {
			currentHandle = new TblPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("tr")) {
			currentHandle = new TrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else {
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName, String name,
			Attributes attributes) {
		rootNode = new TblNode();

	}

	@Override
	public void onEndElement(String uri, String localName, final String name) {
		// Unlike most handlers here, this branches on childNode.name rather than localName. A node
		// named tblGrid or tblPr becomes a property under that name. Every other node, such as a
		// row, is added as a child, so rows form a child list rather than keyed entries.
		BaseNode childNode = currentHandle.getNode();
		if (childNode != null) {
			if (childNode.name.equalsIgnoreCase("tblGrid")) {
				rootNode.addProperty("tblGrid", childNode);
			} else if (childNode.name.equalsIgnoreCase("tblPr")) {
				rootNode.addProperty("tblPr", childNode);
			} else {
				rootNode.addChild(childNode);
			}
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

}
