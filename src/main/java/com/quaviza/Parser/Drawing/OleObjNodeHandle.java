/*
 * Builds an OleObjNode for an embedded object, passing the element's attributes to the inherited
 * convertAttr right after the node is created. A pic child, parsed by PicNodeHandle, is stored as
 * the "pic" property. Other children go to the generic handler and are not attached.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.OleObjNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/*
 * 嵌入对象
 */
public class OleObjNodeHandle extends BaseNodeHandle {

	public OleObjNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
		rootNode = new OleObjNode();
		this.convertAttr(attributes);
	}

	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if(localName.equalsIgnoreCase("pic")){
			currentHandle = new PicNodeHandle(mLocal);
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
			// Only a node whose name is "pic", compared case-insensitively, is kept; anything else
			// from the generic handler is dropped.
			if(node.name.equalsIgnoreCase("pic")){
				rootNode.addProperty("pic", node);
			}
			
		}
	}

	
	
	

}
