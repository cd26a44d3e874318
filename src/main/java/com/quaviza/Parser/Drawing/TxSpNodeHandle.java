/*
 * Parses a p:txSp wrapper by delegating its txBody child to TxBodyNodeHandle and adopting the
 * resulting node as its own. No node of its own is created at the start, and every non-txBody
 * child is consumed by the fallback handle and then dropped. The class is package-private, so it
 * is reachable only from handles in this package such as SpNodeHandle.
 */
package com.quaviza.Parser.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

/**
 * 
 * p:txSp
 * 
 * */
class TxSpNodeHandle extends BaseNodeHandle {

	public TxSpNodeHandle(Converter local)
	{
		super(local);
	}

	@Override
	public void onStartElement(String uri , String name , String qName , Attributes atts)
	{
		if(name.equalsIgnoreCase("txBody"))
		{
			currentHandle = new TxBodyNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}		
		else
		{
			currentHandle = getBaseNodeHandle(); // 未定义的元素
			currentHandle.startRootElement(uri, name, qName, atts);
		}
	}

	@Override
	public void onStartRootElement(String uri , String name , String qName , Attributes atts)
	{
		
	}

	@Override
	public void onEndElement(String uri , String name , String qName)
	{
		BaseNode node = currentHandle.getNode();
		if(node != null)
		{
			// the parsed txBody becomes this handle's node
			if(node.name.equalsIgnoreCase("txBody")){
				rootNode = node;
			}
		}
	}
}
