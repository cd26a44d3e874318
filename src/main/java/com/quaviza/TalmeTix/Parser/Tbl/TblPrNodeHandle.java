/*
 * Builds a TblPrNode holding a table's properties. The root start copies seven optional flag
 * attributes. Children go to a handler chosen by local name: tableStyle to TableStyleNodeHandle,
 * tableStyleId to TableStyleIdNodeHandle, the six fill kinds to their fill handlers, and anything
 * else to the generic handler. Each finished child node is stored as a property named by the
 * child's local name.
 */
package com.quaviza.TalmeTix.Parser.Tbl;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.TalmeTix.Model.Tbl.TblPrNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.BlipFillNodeHandle;
import com.quaviza.Parser.FillColor.GradFillNodeHandle;
import com.quaviza.Parser.FillColor.GrpFillNodeHandle;
import com.quaviza.Parser.FillColor.NoFillNodeHandle;
import com.quaviza.Parser.FillColor.PattFillNodeHandle;
import com.quaviza.Parser.FillColor.SolidFillNodeHandle;

import org.xml.sax.Attributes;

public class TblPrNodeHandle extends BaseNodeHandle {

	public TblPrNodeHandle(Converter d) {
		super(d);
	}

	@Override
	public void onStartElement(String uri, String localName, final String name,
			Attributes attributes) {
		// Both an inline style definition (tableStyle) and a style id reference (tableStyleId) are
		// accepted, and each ends up under its own key.
		if (localName.equalsIgnoreCase("tableStyle")) {
			currentHandle = new TableStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("tableStyleId")) {
			currentHandle = new TableStyleIdNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("noFill")) {
			currentHandle = new NoFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("solidFill")) {
			currentHandle = new SolidFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("gradFill")) {
			currentHandle = new GradFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("blipFill")) {
			currentHandle = new BlipFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("pattFill")) {
			currentHandle = new PattFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("grpFill")) {
			currentHandle = new GrpFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else {
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName, String name,
			Attributes attributes) {
		// A fresh node is made per tblPr element, so attribute sets from different tables never
		// mix.
		rootNode = new TblPrNode();

		
		// The attribute is read and stored as "rtl", the name TblPrNode.getRtl reads.
		String rtl=attributes.getValue("rtl");
		// The values are kept as raw strings; nothing here parses them into booleans, so whatever
		// text the attribute holds is stored.
		String firstRow=attributes.getValue("firstRow");
		String firstCol=attributes.getValue("firstCol");
		String lastRow=attributes.getValue("lastRow");
		String lastCol=attributes.getValue("lastCol");
		String bandRow=attributes.getValue("bandRow");
		String bandCol=attributes.getValue("bandCol");
		
		
		// Absent attributes are skipped rather than stored as null, so a tblPr with only
		// firstRow="1" yields one attribute entry, "firstRow" -> "1".
		if(rtl!=null)
		{
			rootNode.addAttr("rtl", rtl);
		}
		if(firstRow!=null)
		{
			rootNode.addAttr("firstRow", firstRow);
		}
		if(firstCol!=null)
		{
			rootNode.addAttr("firstCol", firstCol);
		}
		if(lastRow!=null)
		{
			rootNode.addAttr("lastRow", lastRow);
		}
		if(lastCol!=null)
		{
			rootNode.addAttr("lastCol", lastCol);
		}
		if(bandRow!=null)
		{
			rootNode.addAttr("bandRow", bandRow);
		}
		if(bandCol!=null)
		{
			rootNode.addAttr("bandCol", bandCol);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, final String name) {
		// A null node from the child handler adds nothing.
		BaseNode childNode = currentHandle.getNode();
		if (childNode != null) {
			rootNode.addProperty(localName, childNode);
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

}
