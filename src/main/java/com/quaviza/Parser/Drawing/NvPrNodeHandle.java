/*
 * Builds an NvPrNode, copying the isPhoto and userDrawn attributes when present and keeping a ph
 * child as the "ph" property. Other children are parsed by the generic handler but not attached.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.NvPrNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/*
 * 非视觉属性
 */
public class NvPrNodeHandle extends BaseNodeHandle {

	

	public NvPrNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
		rootNode = new NvPrNode();
		// Both attributes are read by name with no namespace URI; absent ones add nothing.
		String isPhoto = attributes.getValue("isPhoto");
		String userDrawn = attributes.getValue("userDrawn");
		if(isPhoto!=null){
			rootNode.addAttr("isPhoto", isPhoto);
		}
		if(userDrawn!=null){
			rootNode.addAttr("userDrawn", userDrawn);
		}
		
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		//占位类型
		if(localName.equalsIgnoreCase("ph")){
			currentHandle = new PhNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		
		
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode node = currentHandle.getNode();
		// The null check comes first, so a child handler that yields no node is skipped before its
		// name is read.
		if(node!=null&&node.name.equalsIgnoreCase("ph")){
			rootNode.addProperty("ph", node);
		}
		
	}

	

	
	

}
