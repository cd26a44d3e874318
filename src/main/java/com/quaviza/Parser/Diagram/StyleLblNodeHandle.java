/*
 * Builds a BaseNode for one style label, named after the element and carrying its attributes.
 * style goes to StyleNodeHandle, and fillClrLst and linClrLst both go to DefaultLstNodeHandle
 * given "schemeClr" and a SchemeClrNodeHandle. Anything else goes to the base handler. Each
 * finished sub-result becomes a property keyed by its element's local name.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.StyleNodeHandle;
import com.quaviza.Parser.FillColor.SchemeClrNodeHandle;

import org.xml.sax.Attributes;

public class StyleLblNodeHandle extends BaseNodeHandle {

	public StyleLblNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equalsIgnoreCase("style")) {
			currentHandle = new StyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if (localName.equalsIgnoreCase("fillClrLst")) {
			// Each list gets its own new SchemeClrNodeHandle, so the fill and line lists do not
			// share one handler object.
			currentHandle = new DefaultLstNodeHandle(mLocal, "schemeClr", new SchemeClrNodeHandle(mLocal));
			currentHandle.startRootElement(uri, localName, qName, attributes);			
		}
		else if (localName.equalsIgnoreCase("linClrLst")) {
			currentHandle = new DefaultLstNodeHandle(mLocal, "schemeClr", new SchemeClrNodeHandle(mLocal));
			currentHandle.startRootElement(uri, localName, qName, attributes);		
		}
		else
		{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		};
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
			rootNode = new BaseNode();
			rootNode.name = localName;
			convertAttr(attributes);
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode child = currentHandle.getNode();
		if (child != null) {
			// Renaming to the local name keeps the child's name equal to its property key, for
			// example "fillClrLst".
			child.name = localName;
			rootNode.addProperty(localName, child);
		}
		
	}

}
