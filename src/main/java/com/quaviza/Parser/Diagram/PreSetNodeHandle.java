/*
 * Builds a PrSetNode from a presentation-set element. style goes to StyleNodeHandle,
 * presLayoutVars to the generic DefaultNodeHandle, and anything else to the base handler. Every
 * non-null sub-result becomes a property keyed by its element's local name, never a child.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Diagram.PrSetNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.DefaultNodeHandle;
import com.quaviza.Parser.Drawing.StyleNodeHandle;

import org.xml.sax.Attributes;

public class PreSetNodeHandle extends BaseNodeHandle {

	public PreSetNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equalsIgnoreCase("style")) {
			currentHandle = new StyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("presLayoutVars"))
		{
			currentHandle = new DefaultNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else
		{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
			// Only attributes are copied here. The node's name is set by whoever attaches it, as
			// PtNodeHandle does when prSet ends.
			rootNode = new PrSetNode();
			convertAttr(attributes);
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode child = currentHandle.getNode();
		if (child != null) {
			child.name = localName;
			rootNode.addProperty(localName, child);
		}
	}

}
