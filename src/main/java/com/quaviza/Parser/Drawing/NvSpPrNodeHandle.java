/*
 * Builds an NvSpPrNode for a shape's non-visual properties: nvPr, cNvPr and cNvSpPr children go to
 * their own handlers, and all others go to the generic handler. Every non-null result is stored as
 * a property keyed by the closing element's localName, so unrecognised children are kept as well.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.NvSpPrNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/*
 * 非视觉属性
 */
public class NvSpPrNodeHandle extends BaseNodeHandle {

	public NvSpPrNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
		rootNode = new NvSpPrNode();
		
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if(localName.equalsIgnoreCase("nvPr")){
			currentHandle = new NvPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("cNvPr")){
			currentHandle = new CNvPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("cNvSpPr")){
			// cNvSpPr is routed to CNvSpPrNodeHandle.
			currentHandle = new CNvSpPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode node = currentHandle.getNode();
		if(node!=null){
			// Keyed by localName rather than node.name, so the key follows the XML element name
			// even if the child handler names its node differently; for example, a cNvPr element
			// is stored under "cNvPr".
			rootNode.addProperty(localName, node);
		}
	}

	

}
