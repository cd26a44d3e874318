/*
 * Collects the Relationship entries of a relationships part into a DiagramsRelationShipNode, keyed
 * by each entry's Id. Each entry keeps its Id, Target and Type attributes and, when Target exists,
 * a path built from the base path given to setPath. End and character events are ignored.
 */
package com.quaviza.Parser.Diagram;

import com.quaviza.Model.Converter;
import com.quaviza.Model.Diagram.DiagramsRelationShipNode;
import com.quaviza.Model.NodeUtil;
import com.quaviza.Model.RelationShipNode;
import com.quaviza.Parser.BasePartHandle;

import org.xml.sax.Attributes;

public class DiagramsRelationShipPartHandle extends BasePartHandle {
	private String rootPath = "";

	public DiagramsRelationShipPartHandle(Converter local) {
		super(local);
	}

	/**
	 * Call before parsing; otherwise paths start from an empty base.
	 */
	public void setPath(String path){
		rootPath = path;
	}
	
	@Override
	public void onStartDocument() {
		// The root is created at document start, so onStartElement depends on this event coming
		// first.
		rootNode = new DiagramsRelationShipNode();
	}

	@Override
	public void onEndDocument() {
	}

	@Override
	public void onStartElement(String uri, String localName,
			String qName, Attributes attributes) {
		
		if (localName.equalsIgnoreCase("Relationship")){
			RelationShipNode node = new RelationShipNode();
			String target = attributes.getValue("Target");
			String id = attributes.getValue("Id");
			String type = attributes.getValue("Type");
			node.addAttr("Id", id);
			node.addAttr("Target", target);
			node.addAttr("Type", type);
			if(target != null){
				// For example, base a/b and Target c.xml give a/b/c.xml, which is then passed
				// through NodeUtil.formatPath.
				String path = rootPath + "/"+ target;
				path = NodeUtil.formatPath(path);
				node.addAttr("path", path);
			}
			rootNode.addProperty(id, node);
		}

	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {
	}

}
