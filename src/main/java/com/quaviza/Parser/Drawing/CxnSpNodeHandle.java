/*
 * Builds a CxnSpNode for a connection shape from three kinds of children: nvCxnSpPr, spPr and
 * style, each parsed by its own handler. Other children are still parsed by the generic base
 * handler, but onEndElement keeps only nodes whose name is one of the three.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.CxnSpNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class CxnSpNodeHandle extends BaseNodeHandle {

	public CxnSpNodeHandle(Converter converter) {
		super(converter);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes atts) {
		if (localName.equalsIgnoreCase("nvCxnSpPr")) {
			currentHandle = new NvCxnSpPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, atts);
		} else if (localName.equalsIgnoreCase("spPr")) {
			currentHandle = new SpPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, atts);
		} else if (localName.equalsIgnoreCase("style")) {
			currentHandle = new StyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, atts);
		} else {
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, name, atts);
		}

	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

	@Override
	public void onStartRootElement(String uri, String localName, String name, Attributes atts) {
		// This node is created before any child starts, since onEndElement adds properties to it.
		rootNode = new CxnSpNode();
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {
		// The keys are fixed strings, chosen by comparing the node's own name without regard to
		// case, so a node named "SPPR" is still stored as "spPr".
		BaseNode node = currentHandle.getNode();
		if (node != null) {
			if (node.name.equalsIgnoreCase("nvCxnSpPr")) {
				rootNode.addProperty("nvCxnSpPr", node);
			} else if (node.name.equalsIgnoreCase("spPr")) {
				rootNode.addProperty("spPr", node);
			} else if (node.name.equalsIgnoreCase("style")) {
				rootNode.addProperty("style", node);
			}
		}
	}

}
