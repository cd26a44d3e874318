/*
 * Builds an ExtNode for one extension element. A dataModelExt child is turned straight into a
 * DataModelExtNode property, copying relId only when present, with no child handle involved. Other
 * children go to the default handle, but since onEndElement does nothing, their results are never
 * attached.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Diagram.DataModelExtNode;
import com.quaviza.Model.Diagram.ExtNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ExtNodeHandle extends BaseNodeHandle {

	public ExtNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName,
			String qName, Attributes attributes) {
		if(localName.equalsIgnoreCase("dataModelExt")){
			DataModelExtNode node = new DataModelExtNode();
			String realid = attributes.getValue("relId");
			if(realid != null){
				node.addAttr("relId", realid);
			}
			// Repeated dataModelExt children share this one key.
			rootNode.addProperty("dataModelExt", node);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName,
			String qName, Attributes attributes) {
		rootNode = new ExtNode();
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {
	}

}
