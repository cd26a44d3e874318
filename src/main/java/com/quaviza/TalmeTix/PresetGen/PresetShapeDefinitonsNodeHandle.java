/*
 * Builds a PresetShapeDefinitonsNode and gives it one child per nested element. Every child
 * element, whatever its name, is parsed by a new BaseGeomNodeHandle, and the node that handler
 * yields is added with addChild only when it is not null.
 */
package com.quaviza.TalmeTix.PresetGen;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Geom.BaseGeomNodeHandle;

import org.xml.sax.Attributes;

public class PresetShapeDefinitonsNodeHandle extends BaseNodeHandle{

	public PresetShapeDefinitonsNodeHandle(Converter root) {
		super(root);
	}
	
	@Override
	public void onStartElement(String uri, String localName, String qName, Attributes attributes) {
		
		currentHandle = new BaseGeomNodeHandle(mLocal);
		currentHandle.startRootElement(uri, localName, qName, attributes);
		
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode node =  currentHandle.getNode();
		if(node != null){
			rootNode.addChild(node);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName, Attributes attributes) {
		rootNode = new PresetShapeDefinitonsNode();
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {
		
	}

}
