/*
 * Builds a DataModelNode from a data model element. An extLst child goes to ExtLstNodeHandle,
 * ptLst goes to a list handle that parses each point with PtNodeHandle, cxnLst becomes a list of
 * default connection nodes, and anything else goes to the default handle. Each finished child is
 * stored as a property keyed by its element name, without renaming it.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Diagram.DataModelNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class DataModelNodeHandle extends BaseNodeHandle {

	public DataModelNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName,
			String qName, Attributes attributes) {
		if (localName.equalsIgnoreCase("extLst")){
			currentHandle = new ExtLstNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("ptLst")){
			currentHandle = new DefaultLstNodeHandle(mLocal, "pt", new PtNodeHandle(mLocal));
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("cxnLst")){
			currentHandle = new DefaultLstNodeHandle(mLocal, "cxn", null);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName,
			String qName, Attributes attributes) {
		// Unlike most sibling handles, the root gets no name and its attributes are not converted;
		// LayoutDefNodeHandle also uses this handle for sampData, styleData and clrData.
		rootNode = new DataModelNode();
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode tNode =  currentHandle.getNode();
		if (tNode != null){
			rootNode.addProperty(localName, tNode);
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {
	}

}
