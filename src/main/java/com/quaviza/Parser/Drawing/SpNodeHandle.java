/*
 * Parses a p:sp shape into an SpNode by handing each known child element to its own handle and
 * attaching the finished child nodes as named properties. onStartRootElement creates the node and
 * reads useBgFill. onStartElement picks the handle for the child that just opened and keeps it in
 * currentHandle. onEndElement reads that handle's node and stores it under a property name. The
 * stored property therefore depends on currentHandle still pointing at the handle started for the
 * element that is ending.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.SpNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/**
 * p:sp (Shape)
 * 
 * */
public class SpNodeHandle extends BaseNodeHandle {

	public SpNodeHandle(Converter local)
	{
		super(local);
	}

	@Override
	public void onStartElement(String uri , String name , String qName , Attributes atts)
	{
		if(name.equalsIgnoreCase("nvSpPr"))
		{
			currentHandle = new NvSpPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("cNvPr"))
		{
			currentHandle = new CNvPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("spPr"))
		{
			currentHandle = new SpPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("txBody"))
		{
			currentHandle = new TxBodyNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("txbx"))
		{
			// Unlike the other branches, the text-box handle is obtained from the Converter
			// instead of being constructed here, so its setup is decided by the Converter.
			currentHandle = mLocal.getTextBoxHandle();
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("bodyPr"))
		{
			currentHandle = new BodyPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
			
		}
		else if(name.equalsIgnoreCase("style"))
		{
			currentHandle = new StyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("txXfrm"))
		{
			currentHandle = new XfrmNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if(name.equalsIgnoreCase("txSp"))
		{
			currentHandle = new TxSpNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else
		{
			// Unrecognised children still get a handle so their content is consumed; onEndElement
			// has no branch for their names, so their nodes are not attached.
			currentHandle = getBaseNodeHandle();     //未定义的元素
			currentHandle.startRootElement(uri, name, qName, atts);
		}
	}

	@Override
	public void onStartRootElement(String uri , String name , String qName , Attributes atts)
	{
		rootNode = new SpNode();
		String attr = null;
		// Only the string "1", compared case-insensitively, yields true; any other value such as
		// "0" or "true" yields false, and an absent attribute leaves the field at its default.
		if( (attr = atts.getValue("useBgFill")) != null)
			((SpNode)rootNode).useBgFill = (attr.equalsIgnoreCase("1") ? true : false );
	}

	@Override
	public void onEndElement(String uri , String name , String qName)
	{
		
		// A child handle that produced no node, such as one for an element it did not model, is
		// ignored here.
		BaseNode node  = currentHandle.getNode();
		if(node == null)
			return;
		
		// This check stands apart from the chain below, so after storing nvSpPr the chain still
		// runs.
		if(name.equalsIgnoreCase("nvSpPr")){
			rootNode.addProperty("nvSpPr", node);
		}
		
		// cNvPr is matched on the child node's own name rather than on the ending element's name,
		// while every later branch uses the element name.
		if(node.name.equalsIgnoreCase("cNvPr")){
			rootNode.addProperty("cNvPr", node);
		}else if(name.equalsIgnoreCase("spPr")){
			
			rootNode.addProperty("spPr", node);
		}else if(name.equalsIgnoreCase("style")){
			
			rootNode.addProperty("style", node);
		}else if(name.equalsIgnoreCase("txBody")){
			
			rootNode.addProperty("txBody", node);
		}else if(name.equalsIgnoreCase("txbx")){
			
			rootNode.addProperty("txbx", node);
		}else if(name.equalsIgnoreCase("bodyPr")){
			
			rootNode.addProperty("bodyPr", node);
		}
		else if(name.equalsIgnoreCase("txXfrm")){
			
			rootNode.addProperty("txXfrm", node);
		}else if(name.equalsIgnoreCase("txSp")){
			
			rootNode.addProperty("txSp", node);
		}
	}

	@Override
	public void onCharaters(char[] ch , int start , int length)
	{
		
	}
}
