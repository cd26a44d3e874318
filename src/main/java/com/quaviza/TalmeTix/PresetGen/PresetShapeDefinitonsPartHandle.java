/*
 * Entry handler for a preset shape definitions document: a presetShapeDefinitons element is parsed
 * by PresetShapeDefinitonsNodeHandle and any other element by the handler from
 * getBaseNodeHandle(). The document start and end callbacks and character data are ignored.
 */
package com.quaviza.TalmeTix.PresetGen;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BasePartHandle;

import org.xml.sax.Attributes;

public class PresetShapeDefinitonsPartHandle extends BasePartHandle{

	public PresetShapeDefinitonsPartHandle(Converter root) {
		super(root);
	}
	
	@Override
	public void onStartDocument() {
		
	}
	
	@Override
	public void onStartElement(String uri, String localName, String qName, Attributes attributes) {
		
		if(localName.equalsIgnoreCase("presetShapeDefinitons")){
			currentHandle = new PresetShapeDefinitonsNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		
	}
	
	@Override
	public void onEndDocument() {
		
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode node =  currentHandle.getNode();
		if(node != null){
			// Each non-null result replaces rootNode rather than being added to it, so the part
			// keeps only the most recently finished node.
			rootNode = node;
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {
		
	}

}
