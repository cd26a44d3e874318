/*
 * Builds a GraphicFrameNode by handing nvGraphicFramePr, xfrm and graphic children to their own
 * handlers and storing the finished nodes as named properties. Other children are still parsed by
 * the generic handler, but onEndElement drops their nodes because it matches only four names.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.GraphicFrameNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/*
 * 浮动对象图形框
 */
public class GraphicFrameNodeHandle extends BaseNodeHandle {

	public GraphicFrameNodeHandle(Converter local) {
		super(local);
	}

	
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
		rootNode = new GraphicFrameNode();
	}

	
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if(localName.equalsIgnoreCase("nvGraphicFramePr")){
			currentHandle = new NvGraphicFramePrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("xfrm")){
			currentHandle = new XfrmNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if(localName.equalsIgnoreCase("graphic")){
			currentHandle = new GraphicNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		
	}

	
	/**
	 * Text directly inside the frame element is ignored.
	 */
	public void onCharaters(char[] ch, int start, int length) {
		
	}

	
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode node = currentHandle.getNode();
		if(node!=null){
			// Nodes are filed by their own name, not by localName; both "graphicData" and
			// "graphic" map to the "graphic" key, which covers GraphicNodeHandle handing back its
			// inner graphicData node.
			if(node.name.equalsIgnoreCase("nvGraphicFramePr")){
				rootNode.addProperty("nvGraphicFramePr", node);
			}else if(node.name.equalsIgnoreCase("xfrm")){
				rootNode.addProperty("xfrm", node);
			}else if(node.name.equalsIgnoreCase("graphicData")){
				rootNode.addProperty("graphic", node);
			}else if(node.name.equalsIgnoreCase("graphic")){
				rootNode.addProperty("graphic", node);
			}
		}
	}
	
	

}
