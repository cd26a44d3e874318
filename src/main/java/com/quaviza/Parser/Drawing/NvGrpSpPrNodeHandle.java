/*
 * Builds an NvGrpSpPrNode for a group's non-visual properties. cNvPr, cNvGrpSpPr and nvPr children
 * each get a dedicated handler, and their nodes are stored as properties under those same three
 * names. Any other child is parsed by the generic handler, but its node matches none of the names
 * and so is not attached.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.NvGrpSpPrNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/*
 * 分组图形非视觉属性
 */
public class NvGrpSpPrNodeHandle extends BaseNodeHandle {

	public NvGrpSpPrNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
		rootNode = new NvGrpSpPrNode();
		
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if(localName.equalsIgnoreCase("cNvPr")){
			currentHandle = new CNvPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("cNvGrpSpPr")){
			currentHandle = new CNvGrpSpPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("nvPr")){
			currentHandle = new NvPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode node = currentHandle.getNode();
		if(node!=null){
			// Matching uses node.name case-insensitively, so the property key depends on the name
			// the child handler gave its node, not on the XML element name.
			if(node.name.equalsIgnoreCase("cNvPr")){
				rootNode.addProperty("cNvPr", node);
			}else if(node.name.equalsIgnoreCase("cNvGrpSpPr")){
				rootNode.addProperty("cNvGrpSpPr", node);
			}else if(node.name.equalsIgnoreCase("nvPr")){
				rootNode.addProperty("nvPr", node);
			}
			
			
		}
	}

	
	

}
