/*
 * Builds a LayoutNode tree from the SAX events of a layout element. onStartRootElement creates the
 * node and copies the element's attributes into it. For each nested element, onStartElement picks
 * a sub-handler by local name (ignoring case) and starts it as the root of that element.
 * onEndElement then takes the sub-handler's node and attaches it to the root. A nested layoutNode
 * gets a fresh LayoutNodeHandle, so layouts can nest to any depth, and each end event reads
 * whichever sub-handler the latest start stored in currentHandle.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Diagram.LayoutNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.DefaultNodeHandle;

import org.xml.sax.Attributes;

public class LayoutNodeHandle extends BaseNodeHandle {
	
	public LayoutNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		// varLst, shape and presOf share the generic DefaultNodeHandle. alg, constrLst and ruleLst
		// use DefaultLstNodeHandle, given "alg", "constr" or "rule" with null.
		if (localName.equalsIgnoreCase("varLst")) {
			currentHandle = new DefaultNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("alg"))
		{
			currentHandle = new DefaultLstNodeHandle(mLocal, "alg", null);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("shape"))
		{
			currentHandle = new DefaultNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("constrLst"))
		{
			currentHandle = new DefaultLstNodeHandle(mLocal, "constr", null);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("ruleLst"))
		{
			currentHandle = new DefaultLstNodeHandle(mLocal, "rule", null);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("presOf"))
		{
			currentHandle = new DefaultNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("forEach"))
		{
			currentHandle = new ForEachNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("layoutNode"))
		{
			currentHandle = new LayoutNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else if(localName.equalsIgnoreCase("choose"))
		{
			currentHandle = new ChooseNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else
		{
			// Any element not listed above goes to whatever getBaseNodeHandle returns.
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
			// The node keeps the element's own local name, and convertAttr runs only after the
			// node exists so it has something to fill.
			rootNode = new LayoutNode();
			rootNode.name = localName;
			convertAttr(attributes);
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		// For example, in <layoutNode><alg/><layoutNode/></layoutNode> the alg result is stored
		// under property "alg" and the inner node is added as a child. A null result is dropped. A
		// kept child is renamed to the closing element's local name.
		BaseNode child = currentHandle.getNode();
		if (child != null) {
			child.name = localName;
			// nested layout structures become children, everything else a property
			if((localName.equalsIgnoreCase("layoutNode")) 
					|| (localName.equalsIgnoreCase("forEach"))
					|| (localName.equalsIgnoreCase("choose")))
			{
				rootNode.addChild(child);
			}
			else
			{
				rootNode.addProperty(localName, child);
			}
			
		}
	}

}
