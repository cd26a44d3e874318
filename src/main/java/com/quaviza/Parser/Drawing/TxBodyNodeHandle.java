/*
 * Parses a text body into a TxBodyNode. Paragraphs (a:p) become ordered children, and the list
 * style and body properties become named properties. Each child element gets its handle in
 * onStartElement, and onEndElement sorts the finished node by its own name into a property or the
 * child list.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.TxBodyNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/**
 * p:txBody
 * 
 * */
public class TxBodyNodeHandle extends BaseNodeHandle {

	public TxBodyNodeHandle(Converter local)
	{
		super(local);
	}

	@Override
	public void onStartElement(String uri , String name , String qName , Attributes atts)
	{
		if(name.equalsIgnoreCase("p")){
			currentHandle = new PNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}else if(name.equalsIgnoreCase("lstStyle")){
			currentHandle = new LstStyleNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}else if(name.equalsIgnoreCase("bodyPr")){
			currentHandle = new BodyPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}else{
			// Nodes from this fallback handle are not discarded: onEndElement appends any non-null
			// one as an ordinary child alongside the paragraphs.
			currentHandle = getBaseNodeHandle();  //未定义的元素
			currentHandle.startRootElement(uri, name, qName, atts);
		}
	}

	@Override
	public void onStartRootElement(String uri , String name , String qName , Attributes atts)
	{
		rootNode = new TxBodyNode();
	}

	@Override
	public void onEndElement(String uri , String name , String qName)
	{
		BaseNode node = currentHandle.getNode();
		if(node != null)
		{
			// Sorting uses the child node's own name, not the element name passed in, so it
			// depends on the child handles setting that name.
			if(node.name.equalsIgnoreCase("lstStyle")){
				rootNode.addProperty("lstStyle", node);
			}else if(node.name.equalsIgnoreCase("bodyPr")){
				rootNode.addProperty("bodyPr", node);
			}else{
				// Children are appended in document order, which keeps paragraph order intact for
				// rendering.
				rootNode.addChild(node);
			}
		}
	}

	@Override
	public void onCharaters(char[] ch , int start , int length)
	{
		
	}
}
