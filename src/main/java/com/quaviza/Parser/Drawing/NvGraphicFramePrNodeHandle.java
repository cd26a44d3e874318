/*
 * Builds an NvGraphicFramePrNode from its children. cNvPr, nvPr and cNvGraphicFramePr each get
 * their own handler, and any other child is parsed by the generic handler.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.NvGraphicFramePrNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/*
 * 浮动对象框内非视觉属性 指定了浮动对象框内容的锁定状态、组织机构和其他的非视觉特征
 */
public class NvGraphicFramePrNodeHandle extends BaseNodeHandle {

	public NvGraphicFramePrNodeHandle(Converter local) {
		super(local);
	}

	
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
		rootNode = new NvGraphicFramePrNode();
		
	}

	
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if(localName.equalsIgnoreCase("cNvPr")){
			currentHandle = new CNvPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("nvPr")){
			currentHandle = new NvPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("cNvGraphicFramePr")){
			currentHandle = new CNvGraphicFramePrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		
	}

	
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode node = currentHandle.getNode();
		if(node!=null){
			// Only nodes named cNvPr or nvPr, compared case-insensitively, are stored as
			// properties; nodes with any other name, including the cNvGraphicFramePr result and
			// fallback nodes, are not attached to rootNode.
			if(node.name.equalsIgnoreCase("cNvPr")){
				rootNode.addProperty("cNvPr", node);
			}else if(node.name.equalsIgnoreCase("nvPr")){
				rootNode.addProperty("nvPr", node);
			}
		}
	}
	
	

}
