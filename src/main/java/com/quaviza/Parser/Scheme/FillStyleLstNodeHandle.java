/*
 * Builds a FillStyleLstNode that holds an ordered list of fill definitions. Each child element is
 * routed by name to a fill-specific handler (noFill, solidFill, gradFill, blipFill, pattFill,
 * grpFill), and unknown names fall back to getBaseNodeHandle. Each non-null node that a handler
 * yields is appended as a child. FmtSchemeNodeHandle uses this same handler for both fillStyleLst
 * and bgFillStyleLst.
 */
package com.quaviza.Parser.Scheme;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Scheme.FillStyleLstNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.BlipFillNodeHandle;
import com.quaviza.Parser.FillColor.GradFillNodeHandle;
import com.quaviza.Parser.FillColor.GrpFillNodeHandle;
import com.quaviza.Parser.FillColor.NoFillNodeHandle;
import com.quaviza.Parser.FillColor.PattFillNodeHandle;
import com.quaviza.Parser.FillColor.SolidFillNodeHandle;

import org.xml.sax.Attributes;

public class FillStyleLstNodeHandle extends BaseNodeHandle {

	public FillStyleLstNodeHandle(Converter local)
	{
		super(local);
	}
	
	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		// Names compare case-insensitively, and each match creates a new handler, so no state
		// carries over between sibling fills.
		if (localName.equalsIgnoreCase("noFill")	
				){
			currentHandle=new NoFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("solidFill")	
				){
			currentHandle=new SolidFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("gradFill")	
				){
			currentHandle=new GradFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("blipFill")	
				){
			currentHandle=new BlipFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("pattFill") ){
			currentHandle=new PattFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("grpFill")) {
			currentHandle=new GrpFillNodeHandle(mLocal);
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
		rootNode = new FillStyleLstNode();

	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		// Fills are stored only as children, never as properties, so an entry is identified by its
		// position in the list; two solidFill entries both stay.
		BaseNode childNode = currentHandle.getNode();
		if (childNode != null) {
			rootNode.addChild(childNode);
		}
	}

	/**
	 * Character data between fills is discarded.
	 */
	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

}
