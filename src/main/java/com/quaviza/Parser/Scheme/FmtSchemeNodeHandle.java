/*
 * Builds a FmtSchemeNode from a format-scheme element. It delegates fillStyleLst and
 * bgFillStyleLst to FillStyleLstNodeHandle and lnStyleLst to LnStyleLstNodeHandle, and stores each
 * resulting node as a property named after its element.
 */
package com.quaviza.Parser.Scheme;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Scheme.FmtSchemeNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class FmtSchemeNodeHandle extends BaseNodeHandle {

	public FmtSchemeNodeHandle(Converter local)
	{
		super(local);
	}
	
	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equalsIgnoreCase("fillStyleLst")	
				){
			currentHandle=new FillStyleLstNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("bgFillStyleLst")	
				){
			// Background fills use the same handler as ordinary fills. The two results are told
			// apart only by their property key, localName.
			currentHandle=new FillStyleLstNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("lnStyleLst") ){
			currentHandle=new LnStyleLstNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else {
			currentHandle=getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
			}

	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
		rootNode = new FmtSchemeNode();

	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		// Only properties are set, with no children, so a repeated element name goes through
		// addProperty again with the same key.
		BaseNode childNode = currentHandle.getNode();
		if (childNode != null) {
			rootNode.addProperty(localName, childNode);
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

}
