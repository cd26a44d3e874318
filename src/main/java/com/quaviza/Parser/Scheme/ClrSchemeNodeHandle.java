/*
 * Builds a ClrSchemeNode from a colour-scheme element by handing each child element to its own
 * sub-handler and collecting the node that sub-handler yields. Fourteen slot names, such as dk1,
 * accent1 and hlink, all map to CTColorNodeHandle, and any other child goes to the handler from
 * getBaseNodeHandle. Each result is stored both as an ordered child and as a property keyed by the
 * element's local name.
 */
package com.quaviza.Parser.Scheme;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Scheme.ClrSchemeNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.FillColor.CTColorNodeHandle;

import org.xml.sax.Attributes;

public class ClrSchemeNodeHandle extends BaseNodeHandle {

	/**
	 * The Converter goes to the base class and is passed on as mLocal to every sub-handler created
	 * below.
	 */
	public ClrSchemeNodeHandle(Converter local)
	{
		super(local);
	}
	
	@Override
	public void onStartElement(String uri, String localName, String qName,
			Attributes attributes) {
		// Names are compared case-insensitively, so dk1 and DK1 both select a fresh
		// CTColorNodeHandle. Each branch replaces currentHandle, so only the most recently started
		// child is tracked.
		if (localName.equalsIgnoreCase("dk1")	
				){
			currentHandle=new CTColorNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("lt1")	
				){
			currentHandle=new CTColorNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("dk2")	
				){
			currentHandle=new CTColorNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("lt2")	
				){
			currentHandle=new CTColorNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("accent1")	
				){
			currentHandle=new CTColorNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("accent2")	
				){
			currentHandle=new CTColorNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("accent3")	
				){
			currentHandle=new CTColorNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("accent4")	
				){
			currentHandle=new CTColorNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("accent5")	
				){
			currentHandle=new CTColorNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("accent6")	
				){
			currentHandle=new CTColorNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("hlink")	
				){
			currentHandle=new CTColorNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("folHlink") ){
			currentHandle=new CTColorNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("tx1")) {
			currentHandle=new CTColorNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else if (localName.equalsIgnoreCase("bg1")) {
			currentHandle=new CTColorNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
		else {
			// Children not listed above still get a handler, so currentHandle is replaced instead
			// of being left on the previous slot's handler.
			currentHandle=getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
			}

	}

	@Override
	public void onStartRootElement(String uri, String localName, String qName,
			Attributes attributes) {
		// Creates the node that collects the colour slots; it has to exist before onEndElement
		// adds anything to it.
		rootNode = new ClrSchemeNode();

	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		// Null nodes are skipped. A non-null node is added twice: as a child, which keeps document
		// order, and as a property under localName, so accent1 can be looked up directly by name.
		BaseNode childNode = currentHandle.getNode();
		if (childNode != null) {
			rootNode.addChild(childNode);
			rootNode.addProperty(localName, childNode);
		}
	}

	/**
	 * Character data directly inside the scheme is ignored.
	 */
	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

}
