/*
 * Collects each element named "shape", in any letter case, from a parsed drawing part. When a
 * shape starts, a fresh DefaultNodeHandle begins building its node. When it ends, the built node
 * is added as a child of a root node that is created on first use.
 */
package com.quaviza.TalmeTix.Model;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BasePartHandle;
import com.quaviza.Parser.DefaultNodeHandle;

import org.xml.sax.Attributes;

public class VmlDrawingHandle extends BasePartHandle {

	public VmlDrawingHandle(Converter d) {
		super(d);
	}
	
	@Override
	public void onStartElement(String uri, String name, String qName,
			Attributes atts) {
		if(name.equalsIgnoreCase("shape")){
			currentHandle = new DefaultNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
	}
	
	@Override
	public void onEndElement(String uri, String name, String qName) {
		BaseNode node = currentHandle.getNode();
		if(name.equalsIgnoreCase("shape") && node!=null ){
			if(rootNode == null){
				rootNode = new BaseNode();
			}
			rootNode.addChild(node);
		}
	}
}
