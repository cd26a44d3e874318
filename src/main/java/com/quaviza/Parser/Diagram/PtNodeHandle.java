/*
 * Builds a DgmPtNode for one diagram point. t goes to TxBodyNodeHandle, prSet to PreSetNodeHandle
 * and spPr to SpPrNodeHandle, each started as the root of its own subtree, while other elements
 * use the base handler. When each element ends, its sub-result is renamed to the closing element's
 * local name and filed either as a property or as a child.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Diagram.DgmPtNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.SpPrNodeHandle;
import com.quaviza.Parser.Drawing.TxBodyNodeHandle;

import org.xml.sax.Attributes;

public class PtNodeHandle extends BaseNodeHandle {

	public PtNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		
		if (localName.equalsIgnoreCase("t")) {
			currentHandle = new TxBodyNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("prSet"))
		{
			currentHandle = new PreSetNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("spPr"))
		{
			currentHandle = new SpPrNodeHandle(mLocal);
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
			rootNode = new DgmPtNode();
			rootNode.name = localName;
			convertAttr(attributes);
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode child = currentHandle.getNode();
		if (child != null) {
			child.name = localName;
			// These three names become properties; for example, a prSet result is stored under
			// "prSet". Any other result, such as one from the base handler, is added as a child.
			if ((localName.equalsIgnoreCase("prSet")) || (localName.equalsIgnoreCase("t")) || (localName.equalsIgnoreCase("spPr"))) {
				rootNode.addProperty(localName, child);
			}
			else
			{
				rootNode.addChild(child);
			}
		}
		
	}

}
